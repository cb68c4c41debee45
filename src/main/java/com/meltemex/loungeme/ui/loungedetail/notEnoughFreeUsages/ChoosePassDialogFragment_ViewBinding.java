/*
 * Binds ChoosePassDialogFragment to its inflated layout. The constructor looks up five views by
 * id, checks each one's type and writes it straight into the fragment's package-visible fields,
 * then wires the close icon to onCloseClick. unbind nulls those fields and removes the close
 * listener, and may run only once per binding.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class ChoosePassDialogFragment_ViewBinding implements Unbinder {
  private ChoosePassDialogFragment target;

  private View ivCloseView;

  @UiThread
  public ChoosePassDialogFragment_ViewBinding(final ChoosePassDialogFragment target, View source
  ) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // mismatch fails at bind time rather than at first use.
    target.rvMyPasses = Utils.findRequiredViewAsType(source, R.id.rv_popup_mypasses, "field 'rvMyPasses'", RecyclerView.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", NexaBookTextView.class);
    target.btnCancelPass = Utils.findRequiredViewAsType(source, R.id.btn_cancel_pass, "field 'btnCancelPass'", NexaBoldButton.class);
    // The close icon has no field in the fragment, so it is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    ivCloseView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePassDialogFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPasses = null;
    target.llGif = null;
    target.gifContainer = null;
    target.tvHeader = null;
    target.btnCancelPass = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
