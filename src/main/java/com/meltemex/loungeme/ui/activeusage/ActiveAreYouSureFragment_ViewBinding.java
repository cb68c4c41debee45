/*
 * Connects the two buttons in the confirmation fragment's layout to the fragment's handler
 * methods, and removes those connections on unbind. The constructor must run on the fragment's
 * inflated view before any click can reach the handlers.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class ActiveAreYouSureFragment_ViewBinding implements Unbinder {

    private ActiveAreYouSureFragment target;
    private View continueAddGuestButton;
    private View dismissButton;

    public ActiveAreYouSureFragment_ViewBinding(final ActiveAreYouSureFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the string names the
        // handler for that error message.
        continueAddGuestButton = Utils.findRequiredView(source, R.id.btn_continue_add_guest, "method 'onContinueAddGuestClick'");
        // The debouncing listener drops a click that arrives before the previous one has finished,
        // so a quick double tap calls the handler once.
        continueAddGuestButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueAddGuestClick();
            }
        });

        dismissButton = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onDismissClick'");
        dismissButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDismissClick();
            }
        });

    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        continueAddGuestButton.setOnClickListener(null);
        continueAddGuestButton = null;
        dismissButton.setOnClickListener(null);
        dismissButton = null;
    }
}
