/*
 * Selects whether the confirmation screen shows its signup or login message.
 */
package com.meltemex.loungeme.ui.loginsignup;

public enum  ConfirmTypeEnum {
    SIGNUP,
    LOGIN
}
