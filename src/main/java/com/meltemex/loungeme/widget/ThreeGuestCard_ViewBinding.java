/*
 * Looks up ThreeGuestCard's three name views by id under a source view, stores them in the card's
 * fields, and clears those fields on unbind.
 */
package com.meltemex.loungeme.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class ThreeGuestCard_ViewBinding implements Unbinder {
  private ThreeGuestCard target;

  @UiThread
  public ThreeGuestCard_ViewBinding(ThreeGuestCard target) {
    // Passing the card as source means the search covers the card's inflated children.
    this(target, target);
  }

  @UiThread
  public ThreeGuestCard_ViewBinding(ThreeGuestCard target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not a NexaBoldTextView.
    target.tvFirstGuest = Utils.findRequiredViewAsType(source, R.id.tv_first_guest, "field 'tvFirstGuest'", NexaBoldTextView.class);
    target.tvSecondGuest = Utils.findRequiredViewAsType(source, R.id.tv_second_guest, "field 'tvSecondGuest'", NexaBoldTextView.class);
    target.tvThirdGuest = Utils.findRequiredViewAsType(source, R.id.tv_third_guest, "field 'tvThirdGuest'", NexaBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeGuestCard target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstGuest = null;
    target.tvSecondGuest = null;
    target.tvThirdGuest = null;
  }
}
