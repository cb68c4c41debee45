/*
 * Connects LoungeListDialogFragment's annotated fields to views found under the given root, wires
 * the close view's click to onCloseClicked, and reverses all of it in unbind. The constructor runs
 * on the UI thread, and unbind may succeed only once per binding.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class LoungeListDialogFragment_ViewBinding implements Unbinder {
  private LoungeListDialogFragment target;

  private View ivCloseView;

  @UiThread
  public LoungeListDialogFragment_ViewBinding(final LoungeListDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the layout
    // lacks iv_close.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so dismiss is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.rvPacketLounges = Utils.findRequiredViewAsType(source, R.id.rv_packet_lounges, "field 'rvPacketLounges'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoungeListDialogFragment target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvPacketLounges = null;
    target.llBase = null;

    // Removing the listener drops the view's reference to the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
