/*
 * Binds the edit-profile screen's inflated layout to typed fields, so callers reach each view
 * without calling findViewById themselves. Control enters through one of the inflate overloads or
 * directly through bind. Both inflate overloads end in bind, which looks up every child view by
 * its resource id in a fixed order. If every lookup succeeds, bind hands all the views to the
 * private constructor in that same order. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so callers either get a fully populated binding or no
 * binding at all.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the exact view passed to bind, cast to
     * RelativeLayout there, not a looked-up child.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NexaBoldButton btnAddPhoto;

    @NonNull
    public final NexaBoldButton btnSaveChanges;

    /**
     * Filled from R.id.btn_update_password_ (with a trailing underscore), not from
     * R.id.btn_update_password. Keep that pairing in mind when renaming either id in the layout.
     */
    @NonNull
    public final NexaBoldButton btnUpdatePassword;

    /**
     * Filled from R.id.btn_update_password. The "1" suffix keeps its field name apart from
     * btnUpdatePassword, whose id differs only by a trailing underscore.
     */
    @NonNull
    public final NexaBoldButton btnUpdatePassword1;

    /**
     * Filled from R.id.cb_isBillingAddressSameAddress. The field name is the id with its
     * underscore dropped and the following letter capitalised.
     */
    @NonNull
    public final NexaRegularCheckBox cbIsBillingAddressSameAddress;

    @NonNull
    public final NexaBookEditText etAddress;

    @NonNull
    public final NexaBookEditText etAddressAlternative;

    /**
     * Filled from R.id.et_BillingAddress. The capital B in the id carries through unchanged,
     * giving etBillingAddress.
     */
    @NonNull
    public final NexaBookEditText etBillingAddress;

    /**
     * Filled from R.id.et_BillingAddress_alternative, the only id here mixing capitalised and
     * lower-case words after the prefix.
     */
    @NonNull
    public final NexaBookEditText etBillingAddressAlternative;

    @NonNull
    public final NexaBookEditText etCity;

    @NonNull
    public final NexaBookEditText etCityBilling;

    @NonNull
    public final NexaBookEditText etCompanyName;

    @NonNull
    public final NexaBookEditText etEmail;

    @NonNull
    public final NexaBookEditText etName;

    @NonNull
    public final NexaBookEditText etPhone;

    @NonNull
    public final NexaBookEditText etState;

    @NonNull
    public final NexaBookEditText etStateBilling;

    @NonNull
    public final NexaBookEditText etSurname;

    @NonNull
    public final NexaBookEditText etTaxAdmin;

    @NonNull
    public final NexaBookEditText etTaxNo;

    /**
     * Filled from R.id.et_tckn and paired by name with tilTckn further down, which comes from
     * R.id.til_tckn.
     */
    @NonNull
    public final NexaBookEditText etTckn;

    /**
     * Typed as CircleImageView from the de.hdodenhof library rather than a framework ImageView, so
     * the layout element with this id must be that class.
     */
    @NonNull
    public final CircleImageView ivProfilePhoto;

    /**
     * Filled from R.id.ll_billingAddressForm, whose camel-case tail keeps its capital F in the
     * field name.
     */
    @NonNull
    public final LinearLayout llBillingAddressForm;

    @NonNull
    public final LinearLayout llCorporateBilling;

    @NonNull
    public final NexaRegularRadioButton rbCorporateBilling;

    @NonNull
    public final NexaRegularRadioButton rbMan;

    @NonNull
    public final NexaRegularRadioButton rbNothing;

    @NonNull
    public final NexaRegularRadioButton rbPersonalBilling;

    @NonNull
    public final NexaRegularRadioButton rbWoman;

    /**
     * Both radio groups are bound separately from the radio buttons declared above. The binding
     * records each view by id only and holds no link between a group and its buttons.
     */
    @NonNull
    public final RadioGroup rgBilling;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final RelativeLayout rlUpdatePhoto;

    /**
     * The spinner ids are already camel case in the layout (R.id.spinnerBillingCountry and the
     * like), so these fields carry the id names unchanged.
     */
    @NonNull
    public final Spinner spinnerBillingCountry;

    @NonNull
    public final Spinner spinnerCountry;

    @NonNull
    public final Spinner spinnerCurrency;

    @NonNull
    public final Spinner spinnerNationality;

    @NonNull
    public final Spinner spinnerPhoneCode;

    /**
     * Each TextInputLayout field below has an edit-text field above with the same suffix
     * (tilAddress with etAddress, and so on). Both are looked up independently by their own ids.
     */
    @NonNull
    public final TextInputLayout tilAddress;

    @NonNull
    public final TextInputLayout tilAddressAlternative;

    @NonNull
    public final TextInputLayout tilBillingAddress;

    @NonNull
    public final TextInputLayout tilBillingAddressAlternative;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilCityBilling;

    @NonNull
    public final TextInputLayout tilCompanyName;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextInputLayout tilState;

    @NonNull
    public final TextInputLayout tilStateBilling;

    @NonNull
    public final TextInputLayout tilSurname;

    @NonNull
    public final TextInputLayout tilTaxAdmin;

    @NonNull
    public final TextInputLayout tilTaxNo;

    @NonNull
    public final TextInputLayout tilTckn;

    /**
     * Filled from R.id.toolbar. It is a RelativeLayout found among the root's descendants and is a
     * separate object from rootView, even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Typed as a text view rather than an edit text. It is the last view bind looks up, so it is
     * also the last id that can be reported as missing.
     */
    @NonNull
    public final NexaBookTextView tvBirthday;

    /**
     * Parameters arrive in exactly the order bind passes them. Long runs share one type (sixteen
     * edit texts, sixteen input layouts), so swapping two neighbours of the same type still
     * compiles and silently wires the wrong view to a field.
     */
    private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull NexaBoldButton btnAddPhoto,
            @NonNull NexaBoldButton btnSaveChanges, @NonNull NexaBoldButton btnUpdatePassword,
            @NonNull NexaBoldButton btnUpdatePassword1,
            @NonNull NexaRegularCheckBox cbIsBillingAddressSameAddress, @NonNull NexaBookEditText etAddress,
            @NonNull NexaBookEditText etAddressAlternative, @NonNull NexaBookEditText etBillingAddress,
            @NonNull NexaBookEditText etBillingAddressAlternative, @NonNull NexaBookEditText etCity,
            @NonNull NexaBookEditText etCityBilling, @NonNull NexaBookEditText etCompanyName,
            @NonNull NexaBookEditText etEmail, @NonNull NexaBookEditText etName,
            @NonNull NexaBookEditText etPhone, @NonNull NexaBookEditText etState,
            @NonNull NexaBookEditText etStateBilling, @NonNull NexaBookEditText etSurname,
            @NonNull NexaBookEditText etTaxAdmin, @NonNull NexaBookEditText etTaxNo,
            @NonNull NexaBookEditText etTckn, @NonNull CircleImageView ivProfilePhoto,
            @NonNull LinearLayout llBillingAddressForm, @NonNull LinearLayout llCorporateBilling,
            @NonNull NexaRegularRadioButton rbCorporateBilling, @NonNull NexaRegularRadioButton rbMan,
            @NonNull NexaRegularRadioButton rbNothing, @NonNull NexaRegularRadioButton rbPersonalBilling,
            @NonNull NexaRegularRadioButton rbWoman, @NonNull RadioGroup rgBilling, @NonNull RadioGroup rgSex,
            @NonNull RelativeLayout rlUpdatePhoto, @NonNull Spinner spinnerBillingCountry,
            @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerCurrency, @NonNull Spinner spinnerNationality,
            @NonNull Spinner spinnerPhoneCode, @NonNull TextInputLayout tilAddress,
            @NonNull TextInputLayout tilAddressAlternative, @NonNull TextInputLayout tilBillingAddress,
            @NonNull TextInputLayout tilBillingAddressAlternative, @NonNull TextInputLayout tilCity,
            @NonNull TextInputLayout tilCityBilling, @NonNull TextInputLayout tilCompanyName,
            @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
            @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilState,
            @NonNull TextInputLayout tilStateBilling, @NonNull TextInputLayout tilSurname,
            @NonNull TextInputLayout tilTaxAdmin, @NonNull TextInputLayout tilTaxNo,
            @NonNull TextInputLayout tilTckn, @NonNull RelativeLayout toolbar,
            @NonNull NexaBookTextView tvBirthday) {
        // Plain reference assignments only. No view is inspected or altered while the binding is
        // built.
        this.rootView = rootView;
        this.btnAddPhoto = btnAddPhoto;
        this.btnSaveChanges = btnSaveChanges;
        this.btnUpdatePassword = btnUpdatePassword;
        this.btnUpdatePassword1 = btnUpdatePassword1;
        this.cbIsBillingAddressSameAddress = cbIsBillingAddressSameAddress;
        this.etAddress = etAddress;
        this.etAddressAlternative = etAddressAlternative;
        this.etBillingAddress = etBillingAddress;
        this.etBillingAddressAlternative = etBillingAddressAlternative;
        this.etCity = etCity;
        this.etCityBilling = etCityBilling;
        this.etCompanyName = etCompanyName;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etState = etState;
        this.etStateBilling = etStateBilling;
        this.etSurname = etSurname;
        this.etTaxAdmin = etTaxAdmin;
        this.etTaxNo = etTaxNo;
        this.etTckn = etTckn;
        this.ivProfilePhoto = ivProfilePhoto;
        this.llBillingAddressForm = llBillingAddressForm;
        this.llCorporateBilling = llCorporateBilling;
        this.rbCorporateBilling = rbCorporateBilling;
        this.rbMan = rbMan;
        this.rbNothing = rbNothing;
        this.rbPersonalBilling = rbPersonalBilling;
        this.rbWoman = rbWoman;
        this.rgBilling = rgBilling;
        this.rgSex = rgSex;
        this.rlUpdatePhoto = rlUpdatePhoto;
        this.spinnerBillingCountry = spinnerBillingCountry;
        this.spinnerCountry = spinnerCountry;
        this.spinnerCurrency = spinnerCurrency;
        this.spinnerNationality = spinnerNationality;
        this.spinnerPhoneCode = spinnerPhoneCode;
        this.tilAddress = tilAddress;
        this.tilAddressAlternative = tilAddressAlternative;
        this.tilBillingAddress = tilBillingAddress;
        this.tilBillingAddressAlternative = tilBillingAddressAlternative;
        this.tilCity = tilCity;
        this.tilCityBilling = tilCityBilling;
        this.tilCompanyName = tilCompanyName;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilPhone = tilPhone;
        this.tilState = tilState;
        this.tilStateBilling = tilStateBilling;
        this.tilSurname = tilSurname;
        this.tilTaxAdmin = tilTaxAdmin;
        this.tilTaxNo = tilTaxNo;
        this.tilTckn = tilTckn;
        this.toolbar = toolbar;
        this.tvBirthday = tvBirthday;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance on every call, namely the view originally given to bind.
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The inflated tree is returned
        // detached, and no container supplies its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater returns the parent instead of the new view, and bind would then
        // search and cast the parent. Passing parent still lets the inflater derive layout
        // parameters from it.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        // The view is attached here instead. The parent is used only on this branch, so a caller
        // passing true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding wraps the freshly inflated root, whether or not it was attached
        // just above.
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the last attempted id survives a break. After the
        // block it names the view that could not be found.
        int id;
        // Each null lookup breaks out of this block, skipping the return at its end and falling
        // through to the throw below. Reaching the return therefore means every lookup found a
        // view.
        missingId: {
            id = R.id.btn_add_photo;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and returns null when no descendant has the id. The generic result
            // is cast to the declared type at this assignment, so a view of the wrong class fails
            // here with a ClassCastException rather than breaking.
            NexaBoldButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missingId;
            }

            // Lookups run in a fixed sequence, and the first absent id stops the search. If both
            // btn_save_changes and et_city were absent, only btn_save_changes would be reported.
            id = R.id.btn_save_changes;
            NexaBoldButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveChanges == null) {
                break missingId;
            }

            // The trailing-underscore id goes into btnUpdatePassword. The id without the
            // underscore is looked up next and goes into btnUpdatePassword1.
            id = R.id.btn_update_password_;
            NexaBoldButton btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdatePassword == null) {
                break missingId;
            }

            id = R.id.btn_update_password;
            NexaBoldButton btnUpdatePassword1 = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdatePassword1 == null) {
                break missingId;
            }

            id = R.id.cb_isBillingAddressSameAddress;
            NexaRegularCheckBox cbIsBillingAddressSameAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbIsBillingAddressSameAddress == null) {
                break missingId;
            }

            // From here the edit texts are looked up in alphabetical order of field name. That
            // order is also the constructor's parameter order, which bind must match.
            id = R.id.et_address;
            NexaBookEditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_address_alternative;
            NexaBookEditText etAddressAlternative = ViewBindings.findChildViewById(rootView, id);
            if (etAddressAlternative == null) {
                break missingId;
            }

            // Resource ids are case-sensitive, so et_BillingAddress must be written exactly so in
            // the layout for this lookup to succeed.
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

            id = R.id.et_city;
            NexaBookEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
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

            id = R.id.et_email;
            NexaBookEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_name;
            NexaBookEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            NexaBookEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_state;
            NexaBookEditText etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.et_state_billing;
            NexaBookEditText etStateBilling = ViewBindings.findChildViewById(rootView, id);
            if (etStateBilling == null) {
                break missingId;
            }

            id = R.id.et_surname;
            NexaBookEditText etSurname = ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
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

            // Last of the edit-text lookups. The CircleImageView, the two linear layouts and the
            // radio buttons follow.
            id = R.id.et_tckn;
            NexaBookEditText etTckn = ViewBindings.findChildViewById(rootView, id);
            if (etTckn == null) {
                break missingId;
            }

            // The inferred target type is CircleImageView. If the layout declares a different view
            // class under iv_profile_photo, this line throws ClassCastException instead of
            // producing the missing-view error.
            id = R.id.iv_profile_photo;
            CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePhoto == null) {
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

            id = R.id.rb_man;
            NexaRegularRadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
            if (rbMan == null) {
                break missingId;
            }

            id = R.id.rb_nothing;
            NexaRegularRadioButton rbNothing = ViewBindings.findChildViewById(rootView, id);
            if (rbNothing == null) {
                break missingId;
            }

            id = R.id.rb_personal_billing;
            NexaRegularRadioButton rbPersonalBilling = ViewBindings.findChildViewById(rootView, id);
            if (rbPersonalBilling == null) {
                break missingId;
            }

            id = R.id.rb_woman;
            NexaRegularRadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
            if (rbWoman == null) {
                break missingId;
            }

            // The radio groups are fetched after all five radio buttons, but each lookup is
            // independent of the others, so this order affects only which missing id gets reported
            // first.
            id = R.id.rg_billing;
            RadioGroup rgBilling = ViewBindings.findChildViewById(rootView, id);
            if (rgBilling == null) {
                break missingId;
            }

            id = R.id.rg_sex;
            RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
            if (rgSex == null) {
                break missingId;
            }

            id = R.id.rl_update_photo;
            RelativeLayout rlUpdatePhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdatePhoto == null) {
                break missingId;
            }

            // The five spinners are looked up consecutively, with ids matching their field names
            // exactly.
            id = R.id.spinnerBillingCountry;
            Spinner spinnerBillingCountry = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBillingCountry == null) {
                break missingId;
            }

            id = R.id.spinnerCountry;
            Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCountry == null) {
                break missingId;
            }

            id = R.id.spinnerCurrency;
            Spinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCurrency == null) {
                break missingId;
            }

            id = R.id.spinnerNationality;
            Spinner spinnerNationality = ViewBindings.findChildViewById(rootView, id);
            if (spinnerNationality == null) {
                break missingId;
            }

            id = R.id.spinnerPhoneCode;
            Spinner spinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPhoneCode == null) {
                break missingId;
            }

            // The sixteen TextInputLayout lookups mirror the edit-text sequence above, suffix for
            // suffix.
            id = R.id.til_address;
            TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
            if (tilAddress == null) {
                break missingId;
            }

            id = R.id.til_address_alternative;
            TextInputLayout tilAddressAlternative = ViewBindings.findChildViewById(rootView, id);
            if (tilAddressAlternative == null) {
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

            id = R.id.til_city;
            TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
            if (tilCity == null) {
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

            id = R.id.til_email;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.til_name;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.til_phone;
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.til_state;
            TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
            if (tilState == null) {
                break missingId;
            }

            id = R.id.til_state_billing;
            TextInputLayout tilStateBilling = ViewBindings.findChildViewById(rootView, id);
            if (tilStateBilling == null) {
                break missingId;
            }

            id = R.id.til_surname;
            TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
            if (tilSurname == null) {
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

            id = R.id.til_tckn;
            TextInputLayout tilTckn = ViewBindings.findChildViewById(rootView, id);
            if (tilTckn == null) {
                break missingId;
            }

            // Because findChildViewById skips the root, this id must belong to a descendant. A
            // root that itself carried R.id.toolbar would not satisfy this lookup.
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Final lookup. Passing it means all views exist, and control moves to the constructor
            // call.
            id = R.id.tv_birthday;
            NexaBookTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups succeed. A root that is
            // not a RelativeLayout therefore fails with ClassCastException at this point, not with
            // the missing-view exception below.
            return new ActivityEditProfileBinding((RelativeLayout) rootView, btnAddPhoto, btnSaveChanges,
                    btnUpdatePassword, btnUpdatePassword1, cbIsBillingAddressSameAddress, etAddress,
                    etAddressAlternative, etBillingAddress, etBillingAddressAlternative, etCity, etCityBilling,
                    etCompanyName, etEmail, etName, etPhone, etState, etStateBilling, etSurname, etTaxAdmin, etTaxNo,
                    etTckn, ivProfilePhoto, llBillingAddressForm, llCorporateBilling, rbCorporateBilling, rbMan,
                    rbNothing, rbPersonalBilling, rbWoman, rgBilling, rgSex, rlUpdatePhoto, spinnerBillingCountry,
                    spinnerCountry, spinnerCurrency, spinnerNationality, spinnerPhoneCode, tilAddress,
                    tilAddressAlternative, tilBillingAddress, tilBillingAddressAlternative, tilCity, tilCityBilling,
                    tilCompanyName, tilEmail, tilName, tilPhone, tilState, tilStateBilling, tilSurname, tilTaxAdmin,
                    tilTaxNo, tilTckn, toolbar, tvBirthday);
        }
        // Reached only through a break, with id holding the first absent view's id.
        // getResourceName turns it into a string of the form package:id/entry, so a missing
        // et_city yields an entry part of et_city.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object. Only
        // the first missing id appears in the message, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
