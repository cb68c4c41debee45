/*
 * Binds each annotated view field of CreditCardEditActivity to its view in the layout, and clears
 * the fields again later. The one-argument constructor searches the window's decor view, while the
 * two-argument form does the lookup from any given root. Each lookup throws an exception naming
 * the field when the id is missing or the view has a different type, so the layout and the field
 * types must stay in step. unbind nulls every field and refuses a second call.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;

public class CreditCardEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which null marks the bindings as already released.
   */
  private CreditCardEditActivity target;

  public CreditCardEditActivity_ViewBinding(CreditCardEditActivity target) {
    // The decor view is the root of the whole window, so the lookup covers every view the activity
    // has put on screen.
    this(target, target.getWindow().getDecorView());
  }

  public CreditCardEditActivity_ViewBinding(CreditCardEditActivity target, View source) {
    this.target = target;

    // Each call finds the view by its id and casts it. The description string only serves to name
    // the field in the error that is thrown when the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivChip = Utils.findRequiredViewAsType(source, R.id.iv_chip, "field 'ivChip'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.etCardNameSurname = Utils.findRequiredViewAsType(source, R.id.et_card_name_surname, "field 'etCardNameSurname'", NexaBookEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", NexaBookEditText.class);
    target.etSkt = Utils.findRequiredViewAsType(source, R.id.et_skt, "field 'etSkt'", NexaBookEditText.class);
    target.btnSaveChanges = Utils.findRequiredViewAsType(source, R.id.btn_save_changes, "field 'btnSaveChanges'", NexaBoldButton.class);
    target.tilCardNameSurname = Utils.findRequiredViewAsType(source, R.id.til_card_name_surname, "field 'tilCardNameSurname'", TextInputLayout.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.til_card_number, "field 'tilCardNumber'", TextInputLayout.class);
    target.tilSkt = Utils.findRequiredViewAsType(source, R.id.til_skt, "field 'tilSkt'", TextInputLayout.class);
    target.rlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'rlCardInfo'", RelativeLayout.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", NexaRegularCheckBox.class);
    target.svCardEdittexts = Utils.findRequiredViewAsType(source, R.id.sv_card_edittexts, "field 'svCardEdittexts'", ScrollView.class);
    target.visaLogo = Utils.findRequiredViewAsType(source, R.id.rl_visa_logo, "field 'visaLogo'", RelativeLayout.class);
    target.jcbLogo = Utils.findRequiredViewAsType(source, R.id.rl_jcb_logo, "field 'jcbLogo'", RelativeLayout.class);
    target.maestroLogo = Utils.findRequiredViewAsType(source, R.id.rl_maestro_logo, "field 'maestroLogo'", RelativeLayout.class);
    target.masterCardLogo = Utils.findRequiredViewAsType(source, R.id.rl_master_card_logo, "field 'masterCardLogo'", RelativeLayout.class);
    target.electronVisaLogo = Utils.findRequiredViewAsType(source, R.id.rl_visa_electron_logo, "field 'electronVisaLogo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreditCardEditActivity target = this.target;
    // A second unbind fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.toolbar = null;
    target.ivChip = null;
    target.tvCardNumber = null;
    target.tvNameSurname = null;
    target.tvExpireDate = null;
    target.etCardNameSurname = null;
    target.etCardNumber = null;
    target.etSkt = null;
    target.btnSaveChanges = null;
    target.tilCardNameSurname = null;
    target.tilCardNumber = null;
    target.tilSkt = null;
    target.rlCardInfo = null;
    target.cbDefault = null;
    target.svCardEdittexts = null;
    target.visaLogo = null;
    target.jcbLogo = null;
    target.maestroLogo = null;
    target.masterCardLogo = null;
    target.electronVisaLogo = null;
  }
}
