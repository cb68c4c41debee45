/*
 * Payment outcome carrying only an error message, which stays null when none is supplied.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import java.io.Serializable;

public class DoPaymentResult implements Serializable {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
