/*
 * Defines a one-method callback, onSuccess, with no arguments or result.
 */
package com.meltemex.loungeme.utils;

public interface DialogCallback {
    void onSuccess();
}
