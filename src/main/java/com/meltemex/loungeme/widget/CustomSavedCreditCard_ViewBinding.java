/*
 * ButterKnife binding for CustomSavedCreditCard. It assigns the check mark, number text, brand
 * icon, row root and divider fields by id lookup in the source view, and on unbind it sets them to
 * null.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class CustomSavedCreditCard_ViewBinding implements Unbinder {
  private CustomSavedCreditCard target;

  public CustomSavedCreditCard_ViewBinding(CustomSavedCreditCard target) {
    // The target view is used as its own source, so lookups search its inflated children.
    this(target, target);
  }

  public CustomSavedCreditCard_ViewBinding(CustomSavedCreditCard target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_number, "field 'tvCreditCardNumber'", NexaBookTextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // The divider field is a plain View, so it is found without a class cast, and only a missing
    // id fails.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
  }

  @Override
  public void unbind() {
    CustomSavedCreditCard target = this.target;
    // After a first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvCreditCardNumber = null;
    target.ivCardIcon = null;
    target.rlMain = null;
    target.viewBottomLine = null;
  }
}
