/*
 * Binds EditProfileActivity's profile form to views found under a root view: name, phone, email,
 * address and billing inputs with their TextInputLayout wrappers, spinners, radio groups and their
 * buttons, the billing and corporate-billing sections, the photo views, toolbar and buttons. It
 * wires three handlers: a touch listener on the birthday text calls onBirthdayClicked, and
 * debounced clicks on the save and update-password buttons call onSaveChangesClick and
 * onUpdatePasswordClicked. unbind undoes all of this once, nulling each field and detaching the
 * three listeners, and a later call throws.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.editprofile;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Views carrying listeners are kept here so unbind can detach them after the activity's fields
   * are nulled.
   */
  private View tvBirthdayView;
  private View btnSaveChangesView;
  private View btnUpdatePasswordView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searches from the window's decor view, which holds the whole activity layout, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    // Holds the activity only until unbind; the listeners below call back into it.
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws IllegalStateException naming the field, and a
    // view of another class fails the cast the same way, so no field is left null after
    // construction.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NexaBookEditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", NexaBookEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NexaBookEditText.class);
    // The birthday text gets a touch listener rather than a click listener, so onBirthdayClicked
    // runs for every MotionEvent of a gesture, such as a down and an up for one tap, without
    // debouncing, and its return value decides whether the event is consumed.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onBirthdayClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", NexaBookTextView.class);
    tvBirthdayView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onBirthdayClicked(p0, p1);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", NexaBookEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_changes, "field 'btnSaveChanges' and method 'onSaveChangesClick'");
    target.btnSaveChanges = Utils.castView(view, R.id.btn_save_changes, "field 'btnSaveChanges'", NexaBoldButton.class);
    btnSaveChangesView = view;
    // Debounced: taps arriving in quick succession call onSaveChangesClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesClick();
      }
    });
    // From here on the fields are plain lookups with no listeners; reactions such as spinner
    // selection or checkbox changes are not wired by this binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
    target.cbIsBillingAddressSameAddress = Utils.findRequiredViewAsType(source, R.id.cb_isBillingAddressSameAddress, "field 'cbIsBillingAddressSameAddress'", CheckBox.class);
    target.spinnerBillingCountry = Utils.findRequiredViewAsType(source, R.id.spinnerBillingCountry, "field 'spinnerBillingCountry'", Spinner.class);
    target.etBillingAddress = Utils.findRequiredViewAsType(source, R.id.et_BillingAddress, "field 'etBillingAddress'", NexaBookEditText.class);
    target.llBillingAddressForm = Utils.findRequiredViewAsType(source, R.id.ll_billingAddressForm, "field 'llBillingAddressForm'", LinearLayout.class);
    target.etTckn = Utils.findRequiredViewAsType(source, R.id.et_tckn, "field 'etTckn'", NexaBookEditText.class);
    // Radio groups and their buttons are bound separately, so the activity can read the checked id
    // from the group or address one button directly.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.spinnerNationality = Utils.findRequiredViewAsType(source, R.id.spinnerNationality, "field 'spinnerNationality'", Spinner.class);
    target.rgBilling = Utils.findRequiredViewAsType(source, R.id.rg_billing, "field 'rgBilling'", RadioGroup.class);
    target.llCorporateBilling = Utils.findRequiredViewAsType(source, R.id.ll_corporate_billing, "field 'llCorporateBilling'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", NexaBookEditText.class);
    target.etTaxAdmin = Utils.findRequiredViewAsType(source, R.id.et_tax_admin, "field 'etTaxAdmin'", NexaBookEditText.class);
    target.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'etTaxNo'", NexaBookEditText.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", NexaRegularRadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", NexaRegularRadioButton.class);
    target.rbNothing = Utils.findRequiredViewAsType(source, R.id.rb_nothing, "field 'rbNothing'", NexaRegularRadioButton.class);
    target.rbPersonalBilling = Utils.findRequiredViewAsType(source, R.id.rb_personal_billing, "field 'rbPersonalBilling'", NexaRegularRadioButton.class);
    target.rbCorporateBilling = Utils.findRequiredViewAsType(source, R.id.rb_corporate_billing, "field 'rbCorporateBilling'", NexaRegularRadioButton.class);
    // Each TextInputLayout wrapper is bound alongside its edit text, such as tilName with etName,
    // so the activity can reach both the wrapper and the input.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.tilSurname = Utils.findRequiredViewAsType(source, R.id.til_surname, "field 'tilSurname'", TextInputLayout.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.tilTckn = Utils.findRequiredViewAsType(source, R.id.til_tckn, "field 'tilTckn'", TextInputLayout.class);
    target.tilState = Utils.findRequiredViewAsType(source, R.id.til_state, "field 'tilState'", TextInputLayout.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'tilCity'", TextInputLayout.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.til_address, "field 'tilAddress'", TextInputLayout.class);
    target.tilAddressAlternative = Utils.findRequiredViewAsType(source, R.id.til_address_alternative, "field 'tilAddressAlternative'", TextInputLayout.class);
    target.tilStateBilling = Utils.findRequiredViewAsType(source, R.id.til_state_billing, "field 'tilStateBilling'", TextInputLayout.class);
    target.tilCityBilling = Utils.findRequiredViewAsType(source, R.id.til_city_billing, "field 'tilCityBilling'", TextInputLayout.class);
    target.tilBillingAddress = Utils.findRequiredViewAsType(source, R.id.til_BillingAddress, "field 'tilBillingAddress'", TextInputLayout.class);
    target.tilBillingAddressAlternative = Utils.findRequiredViewAsType(source, R.id.til_BillingAddress_alternative, "field 'tilBillingAddressAlternative'", TextInputLayout.class);
    target.tilCompanyName = Utils.findRequiredViewAsType(source, R.id.til_company_name, "field 'tilCompanyName'", TextInputLayout.class);
    target.tilTaxAdmin = Utils.findRequiredViewAsType(source, R.id.til_tax_admin, "field 'tilTaxAdmin'", TextInputLayout.class);
    target.tilTaxNo = Utils.findRequiredViewAsType(source, R.id.til_tax_no, "field 'tilTaxNo'", TextInputLayout.class);
    target.etAddressAlternative = Utils.findRequiredViewAsType(source, R.id.et_address_alternative, "field 'etAddressAlternative'", NexaBookEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", NexaBookEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", NexaBookEditText.class);
    target.etBillingState = Utils.findRequiredViewAsType(source, R.id.et_state_billing, "field 'etBillingState'", NexaBookEditText.class);
    target.etBillingCity = Utils.findRequiredViewAsType(source, R.id.et_city_billing, "field 'etBillingCity'", NexaBookEditText.class);
    target.etBillingAddressAlternative = Utils.findRequiredViewAsType(source, R.id.et_BillingAddress_alternative, "field 'etBillingAddressAlternative'", NexaBookEditText.class);
    target.ivProfilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'ivProfilePhoto'", CircleImageView.class);
    // btnAddPhoto and btnUpdatePassword_ are bound with no listener, unlike btnUpdatePassword
    // below, which has a distinct id and gets a click handler.
    target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btn_add_photo, "field 'btnAddPhoto'", NexaBoldButton.class);
    target.btnUpdatePassword_ = Utils.findRequiredViewAsType(source, R.id.btn_update_password_, "field 'btnUpdatePassword_'", NexaBoldButton.class);
    target.rlUpdatePhoto = Utils.findRequiredViewAsType(source, R.id.rl_update_photo, "field 'rlUpdatePhoto'", RelativeLayout.class);
    // Same required lookup and debounced click as the save button, routed to
    // onUpdatePasswordClicked.
    view = Utils.findRequiredView(source, R.id.btn_update_password, "field 'btnUpdatePassword' and method 'onUpdatePasswordClicked'");
    target.btnUpdatePassword = Utils.castView(view, R.id.btn_update_password, "field 'btnUpdatePassword'", NexaBoldButton.class);
    btnUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePasswordClicked();
      }
    });
    target.spinnerPhoneCode = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCode, "field 'spinnerPhoneCode'", Spinner.class);
    target.spinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'spinnerCurrency'", Spinner.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", NexaBookEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field so the nulling below can still reach the
    // activity; a second call finds null and throws.
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views of a layout that has been
    // torn down.
    target.etName = null;
    target.etSurname = null;
    target.etPhone = null;
    target.tvBirthday = null;
    target.etAddress = null;
    target.btnSaveChanges = null;
    target.toolbar = null;
    target.spinnerCountry = null;
    target.cbIsBillingAddressSameAddress = null;
    target.spinnerBillingCountry = null;
    target.etBillingAddress = null;
    target.llBillingAddressForm = null;
    target.etTckn = null;
    target.rgSex = null;
    target.spinnerNationality = null;
    target.rgBilling = null;
    target.llCorporateBilling = null;
    target.etCompanyName = null;
    target.etTaxAdmin = null;
    target.etTaxNo = null;
    target.rbWoman = null;
    target.rbMan = null;
    target.rbNothing = null;
    target.rbPersonalBilling = null;
    target.rbCorporateBilling = null;
    target.tilName = null;
    target.tilSurname = null;
    target.tilPhone = null;
    target.tilTckn = null;
    target.tilState = null;
    target.tilCity = null;
    target.tilAddress = null;
    target.tilAddressAlternative = null;
    target.tilStateBilling = null;
    target.tilCityBilling = null;
    target.tilBillingAddress = null;
    target.tilBillingAddressAlternative = null;
    target.tilCompanyName = null;
    target.tilTaxAdmin = null;
    target.tilTaxNo = null;
    target.etAddressAlternative = null;
    target.etState = null;
    target.etCity = null;
    target.etBillingState = null;
    target.etBillingCity = null;
    target.etBillingAddressAlternative = null;
    target.ivProfilePhoto = null;
    target.btnAddPhoto = null;
    target.btnUpdatePassword_ = null;
    target.rlUpdatePhoto = null;
    target.btnUpdatePassword = null;
    target.spinnerPhoneCode = null;
    target.spinnerCurrency = null;
    target.etEmail = null;
    target.tilEmail = null;

    // The anonymous listeners capture the activity, so detaching them and dropping the kept views
    // removes the references the views hold to it through them.
    tvBirthdayView.setOnTouchListener(null);
    tvBirthdayView = null;
    btnSaveChangesView.setOnClickListener(null);
    btnSaveChangesView = null;
    btnUpdatePasswordView.setOnClickListener(null);
    btnUpdatePasswordView = null;
  }
}
