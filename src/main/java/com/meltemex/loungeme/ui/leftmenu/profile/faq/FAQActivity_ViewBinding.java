/*
 * Looks up the toolbar and the FAQ list by id and assigns them to the activity's fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has another type. The target is cleared on
 * the first unbind, so a second call throws IllegalStateException.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.faq;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  public FAQActivity_ViewBinding(FAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvFaq = null;
  }
}
