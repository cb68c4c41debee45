/*
 * Fills TwoGuestCard's two name views and two label views from ids found under a source view, and
 * sets all four fields to null on unbind.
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

public class TwoGuestCard_ViewBinding implements Unbinder {
  private TwoGuestCard target;

  @UiThread
  public TwoGuestCard_ViewBinding(TwoGuestCard target) {
    // With the card as source, the lookups search the layout inflated into it.
    this(target, target);
  }

  @UiThread
  public TwoGuestCard_ViewBinding(TwoGuestCard target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view type differs, so the card layout must
    // provide all four ids.
    target.tvFirstGuest = Utils.findRequiredViewAsType(source, R.id.tv_first_guest, "field 'tvFirstGuest'", NexaBoldTextView.class);
    target.tvSecondGuest = Utils.findRequiredViewAsType(source, R.id.tv_second_guest, "field 'tvSecondGuest'", NexaBoldTextView.class);
    target.guest1 = Utils.findRequiredViewAsType(source, R.id.guest1, "field 'guest1'", NexaBookTextView.class);
    target.guest2 = Utils.findRequiredViewAsType(source, R.id.guest2, "field 'guest2'", NexaBookTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoGuestCard target = this.target;
    // Unbinding again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstGuest = null;
    target.tvSecondGuest = null;
    target.guest1 = null;
    target.guest2 = null;
  }
}
