/*
 * Wraps one list of payment method entries behind a getter and a setter. The list is null until
 * set, and getMethods hands back the stored list itself, so changes made through it show up in
 * this object.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.AlternativePaymentMethodDto;

import java.io.Serializable;
import java.util.ArrayList;

public class AlternativePaymentMethodsResponse implements Serializable {
    private ArrayList<AlternativePaymentMethodDto> methods;

    public ArrayList<AlternativePaymentMethodDto> getMethods() {
        return methods;
    }

    public void setMethods(ArrayList<AlternativePaymentMethodDto> methods) {
        this.methods = methods;
    }
}
