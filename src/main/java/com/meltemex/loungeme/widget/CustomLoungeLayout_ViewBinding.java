/*
 * Connects a CustomLoungeLayout to its ten child views and releases them again. The constructor
 * resolves each field by id under the source view and casts it to the declared type. If a view is
 * absent or of another type, it throws an exception naming the field, so the inflated layout must
 * contain every id. unbind may run only once: it clears the stored target first, so a second call
 * throws IllegalStateException, then nulls each field reference.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class CustomLoungeLayout_ViewBinding implements Unbinder {
  private CustomLoungeLayout target;

  public CustomLoungeLayout_ViewBinding(CustomLoungeLayout target) {
    // Searches the lounge view itself, which is the root that init inflated its layout into.
    this(target, target);
  }

  public CustomLoungeLayout_ViewBinding(CustomLoungeLayout target, View source) {
    this.target = target;

    target.ivLoungePrimaryPhoto = Utils.findRequiredViewAsType(source, R.id.iv_loungePrimaryPhoto, "field 'ivLoungePrimaryPhoto'", ImageView.class);
    target.btnDirection = Utils.findRequiredViewAsType(source, R.id.btn_direction, "field 'btnDirection'", NexaBoldButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", NexaBoldTextView.class);
    target.tvTerminal = Utils.findRequiredViewAsType(source, R.id.tv_terminal, "field 'tvTerminal'", NexaBookTextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NexaBookTextView.class);
    target.flFabPrice = Utils.findRequiredViewAsType(source, R.id.fl_fab_price, "field 'flFabPrice'", CardView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.fabLike2 = Utils.findRequiredViewAsType(source, R.id.fab_like2, "field 'fabLike2'", ShineButton.class);
    target.cvFabLike = Utils.findRequiredViewAsType(source, R.id.cv_fab_like, "field 'cvFabLike'", CardView.class);
  }

  @Override
  public void unbind() {
    CustomLoungeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so getParams or the click listeners would throw
    // NullPointerException if they ran.
    target.ivLoungePrimaryPhoto = null;
    target.btnDirection = null;
    target.tvName = null;
    target.tvTerminal = null;
    target.rlCard = null;
    target.tvPrice = null;
    target.flFabPrice = null;
    target.rlMain = null;
    target.fabLike2 = null;
    target.cvFabLike = null;
  }
}
