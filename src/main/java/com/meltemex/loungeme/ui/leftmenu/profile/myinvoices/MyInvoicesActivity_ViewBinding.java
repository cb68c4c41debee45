/*
 * Injects the four view fields of MyInvoicesActivity and clears them again. ButterKnife.bind(this)
 * in that activity creates an instance that uses the activity's window decor view as the root.
 * Each lookup throws at once if its id is absent or the view has another type.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.myinvoices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class MyInvoicesActivity_ViewBinding implements Unbinder {
  private MyInvoicesActivity target;

  @UiThread
  public MyInvoicesActivity_ViewBinding(MyInvoicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoicesActivity_ViewBinding(MyInvoicesActivity target, View source) {
    this.target = target;

    target.rvMyInvoices = Utils.findRequiredViewAsType(source, R.id.rv_my_invoices, "field 'rvMyInvoices'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoicesActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyInvoices = null;
    target.toolbar = null;
    target.gifContainer = null;
    target.llGif = null;
  }
}
