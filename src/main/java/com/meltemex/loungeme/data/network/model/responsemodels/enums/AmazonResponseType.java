/*
 * Declares four fixed response outcome constants, in the order listed.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum AmazonResponseType {
    SUCCESS,
    FAIL,
    MANY_FACES,
    FACE_DETECTION_FAIL

}
