/*
 * Binds the views of the activity_edit_billing_address layout to typed, final fields for the
 * billing form. inflate creates the layout and bind resolves its twenty-two required children by
 * id in a fixed order. bind then either constructs the binding or throws a NullPointerException
 * naming the first id it could not find. No listeners, adapters or checked states are set here, so
 * every behaviour of the form is wired by whoever holds the binding.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

/**
 * Only bind creates instances, so all public fields are non-null views under one root, fixed for
 * the binding's lifetime.
 */
public final class ActivityEditBillingAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, which the layout's top element
   * must satisfy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnSaveChanges;

  @NonNull
  public final NexaBookEditText etBillingAddress;

  @NonNull
  public final NexaBookEditText etBillingAddressAlternative;

  @NonNull
  public final NexaBookEditText etCityBilling;

  @NonNull
  public final NexaBookEditText etCompanyName;

  @NonNull
  public final NexaBookEditText etStateBilling;

  @NonNull
  public final NexaBookEditText etTaxAdmin;

  @NonNull
  public final NexaBookEditText etTaxNo;

  @NonNull
  public final LinearLayout llBillingAddressForm;

  /**
   * Bound as a plain container. Its visibility is whatever the layout declares until a caller
   * changes it.
   */
  @NonNull
  public final LinearLayout llCorporateBilling;

  /**
   * The two radio buttons and rgBilling are bound separately. This class sets no checked state and
   * no listener on them.
   */
  @NonNull
  public final NexaRegularRadioButton rbCorporateBilling;

  @NonNull
  public final NexaRegularRadioButton rbPersonalBilling;

  @NonNull
  public final RadioGroup rgBilling;

  /**
   * This class attaches no adapter or selection listener to the spinner.
   */
  @NonNull
  public final Spinner spinnerBillingCountry;

  @NonNull
  public final TextInputLayout tilBillingAddress;

  @NonNull
  public final TextInputLayout tilBillingAddressAlternative;

  @NonNull
  public final TextInputLayout tilCityBilling;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilStateBilling;

  @NonNull
  public final TextInputLayout tilTaxAdmin;

  @NonNull
  public final TextInputLayout tilTaxNo;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private and unchecked: it stores whatever bind passes, and bind has already rejected every
   * null.
   */
  private ActivityEditBillingAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnSaveChanges, @NonNull NexaBookEditText etBillingAddress,
      @NonNull NexaBookEditText etBillingAddressAlternative,
      @NonNull NexaBookEditText etCityBilling, @NonNull NexaBookEditText etCompanyName,
      @NonNull NexaBookEditText etStateBilling, @NonNull NexaBookEditText etTaxAdmin,
      @NonNull NexaBookEditText etTaxNo, @NonNull LinearLayout llBillingAddressForm,
      @NonNull LinearLayout llCorporateBilling, @NonNull NexaRegularRadioButton rbCorporateBilling,
      @NonNull NexaRegularRadioButton rbPersonalBilling, @NonNull RadioGroup rgBilling,
      @NonNull Spinner spinnerBillingCountry, @NonNull TextInputLayout tilBillingAddress,
      @NonNull TextInputLayout tilBillingAddressAlternative,
      @NonNull TextInputLayout tilCityBilling, @NonNull TextInputLayout tilCompanyName,
      @NonNull TextInputLayout tilStateBilling, @NonNull TextInputLayout tilTaxAdmin,
      @NonNull TextInputLayout tilTaxNo, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.etBillingAddress = etBillingAddress;
    this.etBillingAddressAlternative = etBillingAddressAlternative;
    this.etCityBilling = etCityBilling;
    this.etCompanyName = etCompanyName;
    this.etStateBilling = etStateBilling;
    this.etTaxAdmin = etTaxAdmin;
    this.etTaxNo = etTaxNo;
    this.llBillingAddressForm = llBillingAddressForm;
    this.llCorporateBilling = llCorporateBilling;
    this.rbCorporateBilling = rbCorporateBilling;
    this.rbPersonalBilling = rbPersonalBilling;
    this.rgBilling = rgBilling;
    this.spinnerBillingCountry = spinnerBillingCountry;
    this.tilBillingAddress = tilBillingAddress;
    this.tilBillingAddressAlternative = tilBillingAddressAlternative;
    this.tilCityBilling = tilCityBilling;
    this.tilCompanyName = tilCompanyName;
    this.tilStateBilling = tilStateBilling;
    this.tilTaxAdmin = tilTaxAdmin;
    this.tilTaxNo = tilTaxNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_billing_address, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup can leave the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBillingAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The first null breaks out with id still set to that lookup, so the error names the earliest
    // missing view in this sequence and no later ones.
    missingId: {
      id = R.id.btn_save_changes;
      NexaBoldButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      // Ids here mix cases, such as et_BillingAddress beside et_city_billing and
      // spinnerBillingCountry. R.id names are case-sensitive, so the layout must use exactly this
      // spelling.
      id = R.id.et_BillingAddress;
      NexaBookEditText etBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAddress == null) {
        break missingId;
      }

      id = R.id.et_BillingAddress_alternative;
      NexaBookEditText etBillingAddressAlternative = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAddressAlternative == null) {
        break missingId;
      }

      id = R.id.et_city_billing;
      NexaBookEditText etCityBilling = ViewBindings.findChildViewById(rootView, id);
      if (etCityBilling == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      NexaBookEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_state_billing;
      NexaBookEditText etStateBilling = ViewBindings.findChildViewById(rootView, id);
      if (etStateBilling == null) {
        break missingId;
      }

      id = R.id.et_tax_admin;
      NexaBookEditText etTaxAdmin = ViewBindings.findChildViewById(rootView, id);
      if (etTaxAdmin == null) {
        break missingId;
      }

      id = R.id.et_tax_no;
      NexaBookEditText etTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNo == null) {
        break missingId;
      }

      id = R.id.ll_billingAddressForm;
      LinearLayout llBillingAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddressForm == null) {
        break missingId;
      }

      id = R.id.ll_corporate_billing;
      LinearLayout llCorporateBilling = ViewBindings.findChildViewById(rootView, id);
      if (llCorporateBilling == null) {
        break missingId;
      }

      id = R.id.rb_corporate_billing;
      NexaRegularRadioButton rbCorporateBilling = ViewBindings.findChildViewById(rootView, id);
      if (rbCorporateBilling == null) {
        break missingId;
      }

      id = R.id.rb_personal_billing;
      NexaRegularRadioButton rbPersonalBilling = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonalBilling == null) {
        break missingId;
      }

      id = R.id.rg_billing;
      // A view with this id but of a type other than RadioGroup fails at assignment with a
      // ClassCastException, not with the missing-view error.
      RadioGroup rgBilling = ViewBindings.findChildViewById(rootView, id);
      if (rgBilling == null) {
        break missingId;
      }

      id = R.id.spinnerBillingCountry;
      Spinner spinnerBillingCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillingCountry == null) {
        break missingId;
      }

      id = R.id.til_BillingAddress;
      TextInputLayout tilBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilBillingAddress == null) {
        break missingId;
      }

      id = R.id.til_BillingAddress_alternative;
      TextInputLayout tilBillingAddressAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tilBillingAddressAlternative == null) {
        break missingId;
      }

      id = R.id.til_city_billing;
      TextInputLayout tilCityBilling = ViewBindings.findChildViewById(rootView, id);
      if (tilCityBilling == null) {
        break missingId;
      }

      id = R.id.til_company_name;
      TextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_state_billing;
      TextInputLayout tilStateBilling = ViewBindings.findChildViewById(rootView, id);
      if (tilStateBilling == null) {
        break missingId;
      }

      id = R.id.til_tax_admin;
      TextInputLayout tilTaxAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tilTaxAdmin == null) {
        break missingId;
      }

      id = R.id.til_tax_no;
      TextInputLayout tilTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (tilTaxNo == null) {
        break missingId;
      }

      // The toolbar id is also used by the credit card binding, but the search covers only views
      // under this root.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. A root that is not a RelativeLayout
      // fails this cast with a ClassCastException.
      return new ActivityEditBillingAddressBinding((RelativeLayout) rootView, btnSaveChanges,
          etBillingAddress, etBillingAddressAlternative, etCityBilling, etCompanyName,
          etStateBilling, etTaxAdmin, etTaxNo, llBillingAddressForm, llCorporateBilling,
          rbCorporateBilling, rbPersonalBilling, rgBilling, spinnerBillingCountry,
          tilBillingAddress, tilBillingAddressAlternative, tilCityBilling, tilCompanyName,
          tilStateBilling, tilTaxAdmin, tilTaxNo, toolbar);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName gives a
    // package:type/entry string; for example, a missing et_tax_no yields one ending in
    // id/et_tax_no.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any partial result, so bind and both inflate overloads either return
    // a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
