/*
 * Binds PaymentFailureActivity's annotated fields to views found under a root view and routes
 * clicks on all three buttons to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Each button is also kept in a view7f… field so unbind can detach its
 * listener later. unbind nulls every bound field and rejects a second call.
 */
package com.meltemex.loungeme.ui.payment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class PaymentFailureActivity_ViewBinding implements Unbinder {
  private PaymentFailureActivity target;

  private View view7f0800cc;

  private View view7f080082;

  private View view7f0800a1;

  @UiThread
  public PaymentFailureActivity_ViewBinding(PaymentFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentFailureActivity_ViewBinding(final PaymentFailureActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id; the quoted text names the
    // field in that error.
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btnTryAgain' and method 'onViewClicked'");
    target.btnTryAgain = Utils.castView(view, R.id.btn_try_again, "field 'btnTryAgain'", NexaBoldButton.class);
    view7f0800cc = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_center, "field 'btnCallCenter' and method 'onViewClicked'");
    target.btnCallCenter = Utils.castView(view, R.id.btn_call_center, "field 'btnCallCenter'", NexaBoldButton.class);
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_main_page, "field 'btnGoMainPage' and method 'onViewClicked'");
    target.btnGoMainPage = Utils.castView(view, R.id.btn_go_main_page, "field 'btnGoMainPage'", NexaBoldButton.class);
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFailureActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifContainer = null;
    target.btnTryAgain = null;
    target.btnCallCenter = null;
    target.btnGoMainPage = null;

    // Listeners are removed so the buttons no longer hold references back to the activity.
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
  }
}
