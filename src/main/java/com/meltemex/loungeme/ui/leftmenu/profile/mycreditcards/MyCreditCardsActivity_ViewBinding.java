/*
 * Finds the toolbar, card list, add button and empty-state layout in a root view and assigns them
 * to the activity's fields. Each lookup fails if the view is missing or has a different type.
 * unbind clears them and may run only once.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class MyCreditCardsActivity_ViewBinding implements Unbinder {
  private MyCreditCardsActivity target;

  @UiThread
  public MyCreditCardsActivity_ViewBinding(MyCreditCardsActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCreditCardsActivity_ViewBinding(MyCreditCardsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvMyCards = Utils.findRequiredViewAsType(source, R.id.rv_my_cards, "field 'rvMyCards'", RecyclerView.class);
    target.btnAddNewCard = Utils.findRequiredViewAsType(source, R.id.btn_add_new_card, "field 'btnAddNewCard'", NexaBoldButton.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreditCardsActivity target = this.target;
    // The target is nulled first, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMyCards = null;
    target.btnAddNewCard = null;
    target.llGif = null;
  }
}
