/*
 * Contract for screens that show or hide a loading indicator and receive error messages.
 */
package com.meltemex.loungeme.ui.base;

public interface MvpView {
    void showLoading();
    void hideLoading();
    void onError(String errorMessage);
}
