/*
 * Assigns OneGuestCard's two text fields from views found by id under a source view, and sets them
 * to null on unbind.
 */
package com.meltemex.loungeme.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class OneGuestCard_ViewBinding implements Unbinder {
  private OneGuestCard target;

  @UiThread
  public OneGuestCard_ViewBinding(OneGuestCard target) {
    // The card itself is the source, so the ids are searched in its inflated layout.
    this(target, target);
  }

  @UiThread
  public OneGuestCard_ViewBinding(OneGuestCard target, View source) {
    this.target = target;

    // Throws if tv_first_guest or guest1 is missing, or is not of the expected text view type.
    target.tvFirstGuest = Utils.findRequiredViewAsType(source, R.id.tv_first_guest, "field 'tvFirstGuest'", NexaBoldTextView.class);
    target.guest1 = Utils.findRequiredViewAsType(source, R.id.guest1, "field 'guest1'", NexaBookTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneGuestCard target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstGuest = null;
    target.guest1 = null;
  }
}
