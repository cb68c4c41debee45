/*
 * Contact-form message built in one constructor call. It has no accessors, so its fields are read
 * only by reflection, as Gson does when writing JSON.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class ContactRequest {

    private String nameSurname;

    private String email;

    private String phone;

    private String subject;

    private String message;

    public ContactRequest(String nameSurname, String email, String phone, String subject, String message) {
        this.nameSurname = nameSurname;
        this.email = email;
        this.phone = phone;
        this.subject = subject;
        this.message = message;
    }
}
