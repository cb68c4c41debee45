/*
 * Binds the row's text view to the holder's tvLoungeName field and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class LoungeListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoungeListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public LoungeListRecyclerViewAdapter$ViewHolder_ViewBinding(LoungeListRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if tv_lounge_name is missing from the row or is not a
    // NexaBoldTextView.
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_lounge_name, "field 'tvLoungeName'", NexaBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoungeListRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoungeName = null;
  }
}
