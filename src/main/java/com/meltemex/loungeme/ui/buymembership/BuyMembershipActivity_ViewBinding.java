/*
 * Looks up the activity's widgets by resource id in a view tree, stores each one into a field of
 * the activity, and attaches click and touch listeners that forward to the activity's handler
 * methods. The constructor does the binding in a single pass. Each required lookup fails fast when
 * an id is absent or the view has an unexpected class. Views that receive a listener are also kept
 * in private fields of this object, so that unbind can detach exactly those listeners later. Once
 * bound, the only valid further call is a single unbind, which clears every activity field and
 * every listener so the view tree no longer points back to the activity.
 */
package com.meltemex.loungeme.ui.buymembership;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the binding for one activity instance between construction and unbind. The Unbinder
 * contract means callers keep this object and call unbind when the views must be released.
 */
public class BuyMembershipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are populated. It is set in the constructor and set back to null by
   * unbind, and that null value is how unbind detects a repeated call.
   */
  private BuyMembershipActivity target;

  /**
   * These eleven fields each hold a view that received a listener: two touch listeners and nine
   * click listeners. Each view is also stored in a field on the activity, but unbind nulls those
   * first and then relies on these copies to reach the same views and detach their listeners.
   */
  private View birthdayView;
  private View photoShootView;
  private View photoHeaderView;
  private View editProfilePhotoView;
  private View photoContinueView;
  private View addressHeaderView;
  private View addressContinueView;
  private View paymentHeaderView;
  private View addCouponView;
  private View usePointsView;
  private View birthdayAlternativePaymentView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window can be found.
   * This only works after the activity has set its content view; before that the ids are absent
   * and the first required lookup throws.
   */
  public BuyMembershipActivity_ViewBinding(BuyMembershipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs one lookup per bound widget against source. The order follows the field list, not the
   * screen layout. If any lookup throws, construction aborts part way, leaving earlier activity
   * fields assigned and later ones untouched, and no Unbinder is returned to clear them.
   */
  public BuyMembershipActivity_ViewBinding(final BuyMembershipActivity target, View source) {
    this.target = target;

    // Shared scratch variable for the views that need both a field and a listener. The untyped
    // reference is needed to register the listener and to keep it for unbind, while castView
    // supplies the typed value for the activity field.
    View view;
    // findRequiredViewAsType combines the id lookup with a checked cast. The quoted description
    // only feeds the exception message, so a missing ll_photo_collapsing_part reports the field
    // name llPhotoCollapsingPart instead of a bare id.
    target.llPhotoCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_photo_collapsing_part, "field 'llPhotoCollapsingPart'", LinearLayout.class);
    target.ivPhotoTick = Utils.findRequiredViewAsType(source, R.id.iv_photo_tick, "field 'ivPhotoTick'", ImageView.class);
    target.ivAddressTick = Utils.findRequiredViewAsType(source, R.id.iv_address_tick, "field 'ivAddressTick'", ImageView.class);
    target.ivPaymenyTick = Utils.findRequiredViewAsType(source, R.id.iv_paymeny_tick, "field 'ivPaymenyTick'", ImageView.class);
    target.llAdressCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_adress_collapsing_part, "field 'llAdressCollapsingPart'", LinearLayout.class);
    target.llPaymentCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_payment_collapsing_part, "field 'llPaymentCollapsingPart'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NexaBookEditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", NexaBookEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NexaBookEditText.class);
    // The description names both the field and the handler, because this single lookup serves
    // both. A missing tv_birthday therefore reports that both bindings failed.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onBirthdayClicked'");
    // castView re-checks the type of the view already found, so a layout that declares tv_birthday
    // as a plain view class fails here, even though the lookup on the previous line succeeded.
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", NexaBookTextView.class);
    // Kept so unbind can clear the touch listener after target.tvBirthday has already been nulled.
    birthdayView = view;
    // A touch listener, not a click listener, is used here. onBirthdayClicked therefore receives
    // every MotionEvent for the view (down, move, up, cancel) and must filter by action itself.
    // Whatever boolean it returns is passed straight back to the framework: true consumes the
    // event, and false lets normal touch handling continue.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onBirthdayClicked(v, event);
      }
    });
    // Plain field bindings with no listener. Only the cast type matters here: etAddress through
    // llBillingAddressForm must match the declared widget classes exactly, or be subclasses of
    // them.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", NexaBookEditText.class);
    target.etTckn = Utils.findRequiredViewAsType(source, R.id.et_tckn, "field 'etTckn'", NexaBookEditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
    target.cbIsBillingAddressSameAddress = Utils.findRequiredViewAsType(source, R.id.cb_isBillingAddressSameAddress, "field 'cbIsBillingAddressSameAddress'", CheckBox.class);
    target.spinnerBillingCountry = Utils.findRequiredViewAsType(source, R.id.spinnerBillingCountry, "field 'spinnerBillingCountry'", Spinner.class);
    target.etBillingAddress = Utils.findRequiredViewAsType(source, R.id.et_BillingAddress, "field 'etBillingAddress'", NexaBookEditText.class);
    target.llBillingAddressForm = Utils.findRequiredViewAsType(source, R.id.ll_billingAddressForm, "field 'llBillingAddressForm'", LinearLayout.class);
    // Same two-step pattern as the birthday view, but registered as a click. The handler takes no
    // arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_photo_shoot, "field 'btnPhotoShoot' and method 'onPhotoShootClick'");
    target.btnPhotoShoot = Utils.castView(view, R.id.btn_photo_shoot, "field 'btnPhotoShoot'", NexaBookTextView.class);
    photoShootView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step queued by
    // the previous click has run on the main thread. That gate is shared by all debouncing
    // listeners, so a quick tap on this button can swallow a near-simultaneous tap on any other
    // bound button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoShootClick();
      }
    });
    // Header, price, points, billing and address widgets follow, all bound without listeners. Any
    // interaction with them, such as spinner selection, radio changes or checkbox toggles, has to
    // be handled by code outside this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NexaBoldTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NexaBookTextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", NexaBoldTextView.class);
    target.tvHeaderInfo = Utils.findRequiredViewAsType(source, R.id.tv_header_info, "field 'tvHeaderInfo'", NexaBookTextView.class);
    target.tvHeaderAirport = Utils.findRequiredViewAsType(source, R.id.tv_header_airport, "field 'tvHeaderAirport'", NexaBookTextView.class);
    target.tvPointsName = Utils.findRequiredViewAsType(source, R.id.tv_points_name, "field 'tvPointsName'", NexaBookTextView.class);
    target.tvPointsPrice = Utils.findRequiredViewAsType(source, R.id.tv_points_price, "field 'tvPointsPrice'", NexaBookTextView.class);
    target.llPointsDetail = Utils.findRequiredViewAsType(source, R.id.ll_points_detail, "field 'llPointsDetail'", LinearLayout.class);
    target.tilPointsUsed = Utils.findRequiredViewAsType(source, R.id.til_points_used, "field 'tilPointsUsed'", TextInputLayout.class);
    target.tilPointsEqualCurrency = Utils.findRequiredViewAsType(source, R.id.til_points_equal_currency, "field 'tilPointsEqualCurrency'", TextInputLayout.class);
    target.rlBirthdayAlternative = Utils.findRequiredViewAsType(source, R.id.rl_birthday_alternative, "field 'rlBirthdayAlternative'", RelativeLayout.class);
    target.rlCurrencyDifference = Utils.findRequiredViewAsType(source, R.id.rl_currency_difference, "field 'rlCurrencyDifference'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", NexaBookTextView.class);
    // rgSex and rgBilling are bound as RadioGroup, while their individual buttons are bound
    // further down as NexaRegularRadioButton. Both the group and each button must be present in
    // the same source tree.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.spinnerNationality = Utils.findRequiredViewAsType(source, R.id.spinnerNationality, "field 'spinnerNationality'", Spinner.class);
    target.rgBilling = Utils.findRequiredViewAsType(source, R.id.rg_billing, "field 'rgBilling'", RadioGroup.class);
    target.llCorporateBilling = Utils.findRequiredViewAsType(source, R.id.ll_corporate_billing, "field 'llCorporateBilling'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", NexaBookEditText.class);
    target.etTaxAdmin = Utils.findRequiredViewAsType(source, R.id.et_tax_admin, "field 'etTaxAdmin'", NexaBookEditText.class);
    target.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'etTaxNo'", NexaBookEditText.class);
    target.etAddressAlternative = Utils.findRequiredViewAsType(source, R.id.et_address_alternative, "field 'etAddressAlternative'", NexaBookEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", NexaBookEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", NexaBookEditText.class);
    // The field names put Billing before State and City, while the ids put billing last
    // (et_state_billing, et_city_billing). The description string uses the field name, so error
    // messages name etBillingState and not the id.
    target.etBillingState = Utils.findRequiredViewAsType(source, R.id.et_state_billing, "field 'etBillingState'", NexaBookEditText.class);
    target.etBillingCity = Utils.findRequiredViewAsType(source, R.id.et_city_billing, "field 'etBillingCity'", NexaBookEditText.class);
    target.etBillingAddressAlternative = Utils.findRequiredViewAsType(source, R.id.et_BillingAddress_alternative, "field 'etBillingAddressAlternative'", NexaBookEditText.class);
    target.spinnerPhoneCode = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCode, "field 'spinnerPhoneCode'", Spinner.class);
    // toolbar is bound as a RelativeLayout, so the layout's toolbar id must resolve to a
    // RelativeLayout or a subclass of it, not to a framework Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.flFabPrice = Utils.findRequiredViewAsType(source, R.id.fl_fab_price, "field 'flFabPrice'", CardView.class);
    // The three section headers (photo, address, payment) each forward a click to their own
    // handler. Each header is also kept as a field so the activity can change it directly.
    view = Utils.findRequiredView(source, R.id.rl_photo_header, "field 'rlPhotoHeader' and method 'onPhotoHeaderClick'");
    target.rlPhotoHeader = Utils.castView(view, R.id.rl_photo_header, "field 'rlPhotoHeader'", RelativeLayout.class);
    photoHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoHeaderClick();
      }
    });
    // This second view also calls onPhotoShootClick, so tapping the profile picture and tapping
    // btn_photo_shoot run the same handler. Each view has its own listener instance and its own
    // stored reference, and both are cleared separately in unbind.
    view = Utils.findRequiredView(source, R.id.iv_edit_profile_photo, "field 'ivEditProfilePhoto' and method 'onPhotoShootClick'");
    target.ivEditProfilePhoto = Utils.castView(view, R.id.iv_edit_profile_photo, "field 'ivEditProfilePhoto'", CircleImageView.class);
    editProfilePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoShootClick();
      }
    });
    // The photo section's continue button is wired here. The address section's button is wired
    // below, at btn_adress_continue.
    view = Utils.findRequiredView(source, R.id.btn_photo_continue, "field 'btnPhotoContinue' and method 'onPhotoContinueClick'");
    target.btnPhotoContinue = Utils.castView(view, R.id.btn_photo_continue, "field 'btnPhotoContinue'", NexaBoldButton.class);
    photoContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_header, "field 'rlAddressHeader' and method 'onAddressHeaderClick'");
    target.rlAddressHeader = Utils.castView(view, R.id.rl_address_header, "field 'rlAddressHeader'", RelativeLayout.class);
    addressHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressHeaderClick();
      }
    });
    // The gender and billing-type radio buttons are bound individually, next to their groups bound
    // earlier, so the activity can check or read a specific option directly.
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", NexaRegularRadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", NexaRegularRadioButton.class);
    target.rbNothing = Utils.findRequiredViewAsType(source, R.id.rb_nothing, "field 'rbNothing'", NexaRegularRadioButton.class);
    target.rbPersonalBilling = Utils.findRequiredViewAsType(source, R.id.rb_personal_billing, "field 'rbPersonalBilling'", NexaRegularRadioButton.class);
    target.rbCorporateBilling = Utils.findRequiredViewAsType(source, R.id.rb_corporate_billing, "field 'rbCorporateBilling'", NexaRegularRadioButton.class);
    // The id and the field both use the spelling adress, while the handler is
    // onAddressContinueClick. The description string keeps each spelling, so renaming one side in
    // the layout or the activity breaks the lookup.
    view = Utils.findRequiredView(source, R.id.btn_adress_continue, "field 'btnAdressContinue' and method 'onAddressContinueClick'");
    target.btnAdressContinue = Utils.castView(view, R.id.btn_adress_continue, "field 'btnAdressContinue'", NexaBoldButton.class);
    addressContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressContinueClick();
      }
    });
    // Opens the third section. The handler and the header field follow the same pattern as the
    // photo and address headers above.
    view = Utils.findRequiredView(source, R.id.rl_payment_header, "field 'rlPaymentHeader' and method 'onPaymentHeaderClick'");
    target.rlPaymentHeader = Utils.castView(view, R.id.rl_payment_header, "field 'rlPaymentHeader'", RelativeLayout.class);
    paymentHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentHeaderClick();
      }
    });
    target.cbSaveCardInfo = Utils.findRequiredViewAsType(source, R.id.cb_save_card_info, "field 'cbSaveCardInfo'", CheckBox.class);
    // The payment continue button gets a field only and no listener here, unlike the photo and
    // address continue buttons, so this binding does not route its clicks anywhere.
    target.btnPaymentContinue = Utils.findRequiredViewAsType(source, R.id.btn_payment_continue, "field 'btnPaymentContinue'", NexaBoldButton.class);
    // The TextInputLayout wrappers for the form fields are bound separately from their EditTexts.
    // Each pair has to exist in the layout, and the activity can address the wrapper and the text
    // field independently.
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
    // The edit-invoice card widgets are bound without listeners. btnEditInvoice is typed as a bold
    // text view, not a button, and this binding attaches no click handler to it.
    target.tvEditInvoiceBillingType = Utils.findRequiredViewAsType(source, R.id.tv_edit_invoice_billing_type, "field 'tvEditInvoiceBillingType'", NexaBookTextView.class);
    target.tvEditInvoiceBillingAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_invoice_billing_address, "field 'tvEditInvoiceBillingAddress'", NexaBookTextView.class);
    target.btnEditInvoice = Utils.findRequiredViewAsType(source, R.id.btn_edit_invoice, "field 'btnEditInvoice'", NexaBoldTextView.class);
    target.cvEditInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.cv_edit_invoice_address, "field 'cvEditInvoiceAddress'", CardView.class);
    // These price summary views include payment, discount, total and currency difference. They are
    // bound for display only.
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", NexaBookTextView.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tvPaymentPrice'", NexaBookTextView.class);
    target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tvDiscountName'", NexaBookTextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", NexaBookTextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", NexaBoldTextView.class);
    target.tvCurrencyDifference = Utils.findRequiredViewAsType(source, R.id.tv_currency_difference, "field 'tvCurrencyDifference'", NexaBookTextView.class);
    target.tvCurrencyAmount = Utils.findRequiredViewAsType(source, R.id.tv_currency_amount, "field 'tvCurrencyAmount'", NexaBookTextView.class);
    target.tvDiscountUsed = Utils.findRequiredViewAsType(source, R.id.tv_discount_used, "field 'tvDiscountUsed'", NexaBoldTextView.class);
    // These coupon section views are followed by the coupon code input pair and then the add
    // button, which is the only one in the group with a listener.
    target.ivDiscountCouponPlusOrMinus = Utils.findRequiredViewAsType(source, R.id.iv_discount_coupon_plus_or_minus, "field 'ivDiscountCouponPlusOrMinus'", ImageView.class);
    target.rlDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rl_discount_coupon, "field 'rlDiscountCoupon'", RelativeLayout.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", NexaBookEditText.class);
    target.tilCouponCode = Utils.findRequiredViewAsType(source, R.id.til_coupon_code, "field 'tilCouponCode'", TextInputLayout.class);
    // Coupon entry goes through addCouponClicked. Because of the debouncing gate, a double tap on
    // this button runs the handler once, not twice.
    view = Utils.findRequiredView(source, R.id.btn_add_coupon, "field 'btnAddCoupon' and method 'addCouponClicked'");
    target.btnAddCoupon = Utils.castView(view, R.id.btn_add_coupon, "field 'btnAddCoupon'", NexaBoldButton.class);
    addCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCouponClicked();
      }
    });
    // llDiscountCoupon and expllDiscountCoupon are bound as separate fields, one a LinearLayout
    // and the other an ExpandableLinearLayout. The cast fails if expll_discount_coupon is declared
    // with any other class.
    target.llDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    target.expllDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.expll_discount_coupon, "field 'expllDiscountCoupon'", ExpandableLinearLayout.class);
    // The points section mirrors the coupon section: a used label, a plus/minus icon, a row, two
    // inputs, then a button with a listener.
    target.tvPointsUsed = Utils.findRequiredViewAsType(source, R.id.tv_points_used, "field 'tvPointsUsed'", NexaBoldTextView.class);
    target.ivPointsPlusOrMinus = Utils.findRequiredViewAsType(source, R.id.iv_points_plus_or_minus, "field 'ivPointsPlusOrMinus'", ImageView.class);
    target.rlPoints = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rlPoints'", RelativeLayout.class);
    target.etPointsUsed = Utils.findRequiredViewAsType(source, R.id.et_points_used, "field 'etPointsUsed'", NexaBookEditText.class);
    target.etPointsEqualCurrency = Utils.findRequiredViewAsType(source, R.id.et_points_equal_currency, "field 'etPointsEqualCurrency'", NexaBookEditText.class);
    // Points are applied through addPointClicked. The field is named btnUsePoints, but the handler
    // name says Point, so the names do not line up one-to-one.
    view = Utils.findRequiredView(source, R.id.btn_use_points, "field 'btnUsePoints' and method 'addPointClicked'");
    target.btnUsePoints = Utils.castView(view, R.id.btn_use_points, "field 'btnUsePoints'", NexaBoldButton.class);
    usePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPointClicked();
      }
    });
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.expllPoints = Utils.findRequiredViewAsType(source, R.id.expll_points, "field 'expllPoints'", ExpandableLinearLayout.class);
    // The saved card option is bound: its radio image, masked number text, brand icon, container
    // and expandable body. None of them gets a listener here.
    target.ivSavedCreditCardRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_saved_credit_card_radio_button, "field 'ivSavedCreditCardRadioButton'", ImageView.class);
    target.tvBaseCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_base_credit_card_number, "field 'tvBaseCreditCardNumber'", NexaBookTextView.class);
    target.ivBaseCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_base_card_icon, "field 'ivBaseCardIcon'", ImageView.class);
    target.llCreditCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_credit_card_container, "field 'llCreditCardContainer'", LinearLayout.class);
    target.expllCreditCard = Utils.findRequiredViewAsType(source, R.id.expll_credit_card, "field 'expllCreditCard'", ExpandableLinearLayout.class);
    target.cvSavedCreditCard = Utils.findRequiredViewAsType(source, R.id.cv_saved_credit_card, "field 'cvSavedCreditCard'", CardView.class);
    // The new card form follows. etCardNumber and etSkt are bound as CardEditText while etCvv is a
    // NexaBookEditText, so the layout must declare exactly those classes or subclasses of them.
    target.ivAddCreditCardRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_add_credit_card_radio_button, "field 'ivAddCreditCardRadioButton'", ImageView.class);
    target.etCardNameSurname = Utils.findRequiredViewAsType(source, R.id.et_card_name_surname, "field 'etCardNameSurname'", NexaBookEditText.class);
    target.tilCardNameSurname = Utils.findRequiredViewAsType(source, R.id.til_card_name_surname, "field 'tilCardNameSurname'", TextInputLayout.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CardEditText.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.til_card_number, "field 'tilCardNumber'", TextInputLayout.class);
    target.etSkt = Utils.findRequiredViewAsType(source, R.id.et_skt, "field 'etSkt'", CardEditText.class);
    target.tilSkt = Utils.findRequiredViewAsType(source, R.id.til_skt, "field 'tilSkt'", TextInputLayout.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", NexaBookEditText.class);
    target.tilCvv = Utils.findRequiredViewAsType(source, R.id.til_cvv, "field 'tilCvv'", TextInputLayout.class);
    target.expllAddCreditCard = Utils.findRequiredViewAsType(source, R.id.expll_add_credit_card, "field 'expllAddCreditCard'", ExpandableLinearLayout.class);
    target.cvAddCreditCard = Utils.findRequiredViewAsType(source, R.id.cv_add_credit_card, "field 'cvAddCreditCard'", CardView.class);
    // The Alipay option follows the same pattern as the card options: a radio image, an icon, a
    // country code spinner, an expandable body and a wrapping card.
    target.ivAlipayRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_alipay_radio_button, "field 'ivAlipayRadioButton'", ImageView.class);
    target.ivAlipayIcon = Utils.findRequiredViewAsType(source, R.id.iv_alipay_icon, "field 'ivAlipayIcon'", ImageView.class);
    target.spinnerAlipayCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_alipay_country_code, "field 'spinnerAlipayCountryCode'", Spinner.class);
    target.expllAlipay = Utils.findRequiredViewAsType(source, R.id.expll_alipay, "field 'expllAlipay'", ExpandableLinearLayout.class);
    target.cvAlipay = Utils.findRequiredViewAsType(source, R.id.cv_alipay, "field 'cvAlipay'", CardView.class);
    // The alternative payment option has the largest block. It covers choice and country spinners,
    // email, consumer id, phone, national id and a birthday field that has its own touch listener.
    target.ivAlternativePaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_alternative_payment_radio_button, "field 'ivAlternativePaymentRadioButton'", ImageView.class);
    target.spinnerAlternativePaymentChoice = Utils.findRequiredViewAsType(source, R.id.spinner_alternative_payment_choice, "field 'spinnerAlternativePaymentChoice'", Spinner.class);
    target.spinnerAlternativePaymentCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_alternative_payment_country_code, "field 'spinnerAlternativePaymentCountryCode'", Spinner.class);
    target.llAlternativePaymentCountry = Utils.findRequiredViewAsType(source, R.id.ll_alternative_payment_country, "field 'llAlternativePaymentCountry'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", NexaBookEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etConsumerId = Utils.findRequiredViewAsType(source, R.id.et_consumer_id, "field 'etConsumerId'", NexaBookEditText.class);
    target.tilConsumerId = Utils.findRequiredViewAsType(source, R.id.til_consumer_id, "field 'tilConsumerId'", TextInputLayout.class);
    target.spinnerPhoneCodeAlternativePayment = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCode_alternative_payment, "field 'spinnerPhoneCodeAlternativePayment'", Spinner.class);
    target.etPhoneAlternativePayment = Utils.findRequiredViewAsType(source, R.id.et_phone_alternative_payment, "field 'etPhoneAlternativePayment'", NexaBookEditText.class);
    target.tilPhoneAlternativePayment = Utils.findRequiredViewAsType(source, R.id.til_phone_alternative_payment, "field 'tilPhoneAlternativePayment'", TextInputLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etNationId = Utils.findRequiredViewAsType(source, R.id.et_nation_id, "field 'etNationId'", NexaBookEditText.class);
    target.tilNationId = Utils.findRequiredViewAsType(source, R.id.til_nation_id, "field 'tilNationId'", TextInputLayout.class);
    // Same touch-based pattern as tv_birthday. The handler receives the view and every
    // MotionEvent, and its boolean result decides whether the event is consumed.
    view = Utils.findRequiredView(source, R.id.tv_birthday_alternative_payment, "field 'tvBirthdayAlternativePayment' and method 'onBirthdayClickedAlternativePayment'");
    target.tvBirthdayAlternativePayment = Utils.castView(view, R.id.tv_birthday_alternative_payment, "field 'tvBirthdayAlternativePayment'", NexaBookTextView.class);
    // Kept so unbind can clear this touch listener, just as birthdayView is for the first birthday
    // field.
    birthdayAlternativePaymentView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onBirthdayClickedAlternativePayment(v, event);
      }
    });
    target.expllAlternativePayment = Utils.findRequiredViewAsType(source, R.id.expll_alternative_payment, "field 'expllAlternativePayment'", ExpandableLinearLayout.class);
    target.cvAlternativePayment = Utils.findRequiredViewAsType(source, R.id.cv_alternative_payment, "field 'cvAlternativePayment'", CardView.class);
    // cbAgreement is bound as NexaRegularCheckBox. cbSaveCardInfo and
    // cbIsBillingAddressSameAddress were bound as plain CheckBox, which accepts any CheckBox
    // subclass.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", NexaRegularCheckBox.class);
    target.llDiscountCouponDetail = Utils.findRequiredViewAsType(source, R.id.ll_discount_coupon_detail, "field 'llDiscountCouponDetail'", LinearLayout.class);
    target.tvPointsValue = Utils.findRequiredViewAsType(source, R.id.tv_points_value, "field 'tvPointsValue'", NexaBookTextView.class);
    // The iDEAL and Sofort options each get an expandable body, a card, a country code spinner and
    // a radio image. For both spinners the field name drops the country_code part of the id, for
    // example spinnerIdealPayment bound from spinner_ideal_payment_country_code.
    target.expllIdealPayment = Utils.findRequiredViewAsType(source, R.id.expll_ideal_payment, "field 'expllIdealPayment'", ExpandableLinearLayout.class);
    target.cvIdealPayment = Utils.findRequiredViewAsType(source, R.id.cv_ideal_payment, "field 'cvIdealPayment'", CardView.class);
    target.spinnerIdealPayment = Utils.findRequiredViewAsType(source, R.id.spinner_ideal_payment_country_code, "field 'spinnerIdealPayment'", Spinner.class);
    target.ivIdealPaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_ideal_payment_radio_button, "field 'ivIdealPaymentRadioButton'", ImageView.class);
    target.expllSofortPayment = Utils.findRequiredViewAsType(source, R.id.expll_sofort_payment, "field 'expllSofortPayment'", ExpandableLinearLayout.class);
    target.cvSofortPayment = Utils.findRequiredViewAsType(source, R.id.cv_sofort_payment, "field 'cvSofortPayment'", CardView.class);
    target.spinnerSofortPayment = Utils.findRequiredViewAsType(source, R.id.spinner_sofort_payment_country_code, "field 'spinnerSofortPayment'", Spinner.class);
    target.ivSofortPaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_sofort_payment_radio_button, "field 'ivSofortPaymentRadioButton'", ImageView.class);
  }

  /**
   * Releases every reference this binding created. It may run only once: the first call clears
   * target, and any later call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is set to null.
    // Clearing this.target first means a second call fails even if something below throws.
    BuyMembershipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, 150 in all. This drops the
    // activity's references to the view tree. Any activity code that reads these fields after
    // unbind gets null.
    target.llPhotoCollapsingPart = null;
    target.ivPhotoTick = null;
    target.ivAddressTick = null;
    target.ivPaymenyTick = null;
    target.llAdressCollapsingPart = null;
    target.llPaymentCollapsingPart = null;
    target.etName = null;
    target.etSurname = null;
    target.etPhone = null;
    // Nulling tvBirthday does not detach its listener. The same view is still reachable through
    // birthdayView, and its listener is cleared in the second half of this method.
    target.tvBirthday = null;
    target.etAddress = null;
    target.etTckn = null;
    target.spinnerCountry = null;
    target.cbIsBillingAddressSameAddress = null;
    target.spinnerBillingCountry = null;
    target.etBillingAddress = null;
    target.llBillingAddressForm = null;
    target.btnPhotoShoot = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvHeaderTitle = null;
    target.tvHeaderInfo = null;
    target.tvHeaderAirport = null;
    target.tvPointsName = null;
    target.tvPointsPrice = null;
    target.llPointsDetail = null;
    target.tilPointsUsed = null;
    target.tilPointsEqualCurrency = null;
    target.rlBirthdayAlternative = null;
    target.rlCurrencyDifference = null;
    target.tvAgreement = null;
    target.rgSex = null;
    target.spinnerNationality = null;
    target.rgBilling = null;
    target.llCorporateBilling = null;
    target.etCompanyName = null;
    target.etTaxAdmin = null;
    target.etTaxNo = null;
    target.etAddressAlternative = null;
    target.etState = null;
    target.etCity = null;
    target.etBillingState = null;
    target.etBillingCity = null;
    target.etBillingAddressAlternative = null;
    target.spinnerPhoneCode = null;
    target.toolbar = null;
    target.flFabPrice = null;
    // The header and continue views nulled here, rlPhotoHeader, ivEditProfilePhoto and
    // btnPhotoContinue, still carry listeners at this point. Those are removed below through the
    // private view fields.
    target.rlPhotoHeader = null;
    target.ivEditProfilePhoto = null;
    target.btnPhotoContinue = null;
    target.rlAddressHeader = null;
    target.rbWoman = null;
    target.rbMan = null;
    target.rbNothing = null;
    target.rbPersonalBilling = null;
    target.rbCorporateBilling = null;
    target.btnAdressContinue = null;
    target.rlPaymentHeader = null;
    target.cbSaveCardInfo = null;
    target.btnPaymentContinue = null;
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
    target.tvEditInvoiceBillingType = null;
    target.tvEditInvoiceBillingAddress = null;
    target.btnEditInvoice = null;
    target.cvEditInvoiceAddress = null;
    target.tvPaymentName = null;
    target.tvPaymentPrice = null;
    target.tvDiscountName = null;
    target.tvDiscountPrice = null;
    target.tvPriceTotal = null;
    target.tvCurrencyDifference = null;
    target.tvCurrencyAmount = null;
    target.tvDiscountUsed = null;
    target.ivDiscountCouponPlusOrMinus = null;
    target.rlDiscountCoupon = null;
    target.etCouponCode = null;
    target.tilCouponCode = null;
    // btnAddCoupon is released as a field here. Its listener stays attached until addCouponView is
    // cleared below.
    target.btnAddCoupon = null;
    target.llDiscountCoupon = null;
    target.expllDiscountCoupon = null;
    target.tvPointsUsed = null;
    target.ivPointsPlusOrMinus = null;
    target.rlPoints = null;
    target.etPointsUsed = null;
    target.etPointsEqualCurrency = null;
    target.btnUsePoints = null;
    target.llPoints = null;
    target.expllPoints = null;
    target.ivSavedCreditCardRadioButton = null;
    target.tvBaseCreditCardNumber = null;
    target.ivBaseCardIcon = null;
    target.llCreditCardContainer = null;
    target.expllCreditCard = null;
    target.cvSavedCreditCard = null;
    target.ivAddCreditCardRadioButton = null;
    target.etCardNameSurname = null;
    target.tilCardNameSurname = null;
    target.etCardNumber = null;
    target.tilCardNumber = null;
    target.etSkt = null;
    target.tilSkt = null;
    target.etCvv = null;
    target.tilCvv = null;
    target.expllAddCreditCard = null;
    target.cvAddCreditCard = null;
    target.ivAlipayRadioButton = null;
    target.ivAlipayIcon = null;
    target.spinnerAlipayCountryCode = null;
    target.expllAlipay = null;
    target.cvAlipay = null;
    target.ivAlternativePaymentRadioButton = null;
    target.spinnerAlternativePaymentChoice = null;
    target.spinnerAlternativePaymentCountryCode = null;
    target.llAlternativePaymentCountry = null;
    target.etEmail = null;
    target.tilEmail = null;
    target.etConsumerId = null;
    target.tilConsumerId = null;
    target.spinnerPhoneCodeAlternativePayment = null;
    target.etPhoneAlternativePayment = null;
    target.tilPhoneAlternativePayment = null;
    target.llPhone = null;
    target.etNationId = null;
    target.tilNationId = null;
    // This is the second touch-listener view. Its field is released here, and
    // birthdayAlternativePaymentView still holds the same view for the detach step.
    target.tvBirthdayAlternativePayment = null;
    target.expllAlternativePayment = null;
    target.cvAlternativePayment = null;
    target.cbAgreement = null;
    target.llDiscountCouponDetail = null;
    target.tvPointsValue = null;
    target.expllIdealPayment = null;
    target.cvIdealPayment = null;
    target.spinnerIdealPayment = null;
    target.ivIdealPaymentRadioButton = null;
    target.expllSofortPayment = null;
    target.cvSofortPayment = null;
    target.spinnerSofortPayment = null;
    target.ivSofortPaymentRadioButton = null;

    // Each anonymous listener captured target, so a view would otherwise keep the activity
    // reachable. Setting the listener to null breaks that chain. No null checks are needed,
    // because the constructor either assigned all eleven of these fields or threw before an
    // instance existed.
    birthdayView.setOnTouchListener(null);
    birthdayView = null;
    // The nine click listeners are removed the same way as the touch listeners. After that, the
    // stored view reference is dropped as well.
    photoShootView.setOnClickListener(null);
    photoShootView = null;
    photoHeaderView.setOnClickListener(null);
    photoHeaderView = null;
    // editProfilePhotoView and photoShootView both led to onPhotoShootClick. Each holds its own
    // listener, so both must be detached.
    editProfilePhotoView.setOnClickListener(null);
    editProfilePhotoView = null;
    photoContinueView.setOnClickListener(null);
    photoContinueView = null;
    addressHeaderView.setOnClickListener(null);
    addressHeaderView = null;
    addressContinueView.setOnClickListener(null);
    addressContinueView = null;
    paymentHeaderView.setOnClickListener(null);
    paymentHeaderView = null;
    addCouponView.setOnClickListener(null);
    addCouponView = null;
    usePointsView.setOnClickListener(null);
    usePointsView = null;
    // This is the last stored view. After this line the binding holds no views and no activity,
    // and the only thing left to do with it is to discard it.
    birthdayAlternativePaymentView.setOnTouchListener(null);
    birthdayAlternativePaymentView = null;
  }
}
