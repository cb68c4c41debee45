/*
 * Binds an EditBillingAddressActivity to the views in its layout. The constructors look up
 * twenty-two views by resource id under a root view and store each in a field of the activity, and
 * unbind later sets those same fields back to null. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content must be on its window before binding. The held
 * target reference shows whether the fields are still bound, which lets unbind run only once per
 * binding.
 */
package com.meltemex.loungeme.ui.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

public class EditBillingAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards, so a second unbind can be detected.
   */
  private EditBillingAddressActivity target;

  public EditBillingAddressActivity_ViewBinding(EditBillingAddressActivity target) {
    // Delegates with the decor view as the search root, so each id below is looked up across the
    // whole window content; if the content view is not yet set, the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public EditBillingAddressActivity_ViewBinding(EditBillingAddressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent under source or the view is not of the given class. Binding then stops at the first
    // such view, and the fields after it stay unassigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.spinnerBillingCountry = Utils.findRequiredViewAsType(source, R.id.spinnerBillingCountry, "field 'spinnerBillingCountry'", Spinner.class);
    target.etStateBilling = Utils.findRequiredViewAsType(source, R.id.et_state_billing, "field 'etStateBilling'", NexaBookEditText.class);
    target.etCityBilling = Utils.findRequiredViewAsType(source, R.id.et_city_billing, "field 'etCityBilling'", NexaBookEditText.class);
    target.etBillingAddress = Utils.findRequiredViewAsType(source, R.id.et_BillingAddress, "field 'etBillingAddress'", NexaBookEditText.class);
    target.etBillingAddressAlternative = Utils.findRequiredViewAsType(source, R.id.et_BillingAddress_alternative, "field 'etBillingAddressAlternative'", NexaBookEditText.class);
    target.llBillingAddressForm = Utils.findRequiredViewAsType(source, R.id.ll_billingAddressForm, "field 'llBillingAddressForm'", LinearLayout.class);
    target.rbPersonalBilling = Utils.findRequiredViewAsType(source, R.id.rb_personal_billing, "field 'rbPersonalBilling'", NexaRegularRadioButton.class);
    target.rbCorporateBilling = Utils.findRequiredViewAsType(source, R.id.rb_corporate_billing, "field 'rbCorporateBilling'", NexaRegularRadioButton.class);
    target.rgBilling = Utils.findRequiredViewAsType(source, R.id.rg_billing, "field 'rgBilling'", RadioGroup.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", NexaBookEditText.class);
    target.etTaxAdmin = Utils.findRequiredViewAsType(source, R.id.et_tax_admin, "field 'etTaxAdmin'", NexaBookEditText.class);
    target.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'etTaxNo'", NexaBookEditText.class);
    target.llCorporateBilling = Utils.findRequiredViewAsType(source, R.id.ll_corporate_billing, "field 'llCorporateBilling'", LinearLayout.class);
    target.btnSaveChanges = Utils.findRequiredViewAsType(source, R.id.btn_save_changes, "field 'btnSaveChanges'", NexaBoldButton.class);
    target.tilStateBilling = Utils.findRequiredViewAsType(source, R.id.til_state_billing, "field 'tilStateBilling'", TextInputLayout.class);
    target.tilCityBilling = Utils.findRequiredViewAsType(source, R.id.til_city_billing, "field 'tilCityBilling'", TextInputLayout.class);
    target.tilBillingAddress = Utils.findRequiredViewAsType(source, R.id.til_BillingAddress, "field 'tilBillingAddress'", TextInputLayout.class);
    target.tilBillingAddressAlternative = Utils.findRequiredViewAsType(source, R.id.til_BillingAddress_alternative, "field 'tilBillingAddressAlternative'", TextInputLayout.class);
    target.tilCompanyName = Utils.findRequiredViewAsType(source, R.id.til_company_name, "field 'tilCompanyName'", TextInputLayout.class);
    target.tilTaxAdmin = Utils.findRequiredViewAsType(source, R.id.til_tax_admin, "field 'tilTaxAdmin'", TextInputLayout.class);
    target.tilTaxNo = Utils.findRequiredViewAsType(source, R.id.til_tax_no, "field 'tilTaxNo'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    EditBillingAddressActivity target = this.target;
    // Clearing twice throws instead of passing silently, because the first call has already nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the activity
    // once unbind returns.
    this.target = null;

    // Each view field set in the constructor is nulled here. A field added to one list must be
    // added to the other, or the activity keeps a reference to that view after unbinding.
    target.toolbar = null;
    target.spinnerBillingCountry = null;
    target.etStateBilling = null;
    target.etCityBilling = null;
    target.etBillingAddress = null;
    target.etBillingAddressAlternative = null;
    target.llBillingAddressForm = null;
    target.rbPersonalBilling = null;
    target.rbCorporateBilling = null;
    target.rgBilling = null;
    target.etCompanyName = null;
    target.etTaxAdmin = null;
    target.etTaxNo = null;
    target.llCorporateBilling = null;
    target.btnSaveChanges = null;
    target.tilStateBilling = null;
    target.tilCityBilling = null;
    target.tilBillingAddress = null;
    target.tilBillingAddressAlternative = null;
    target.tilCompanyName = null;
    target.tilTaxAdmin = null;
    target.tilTaxNo = null;
  }
}
