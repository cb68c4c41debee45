/*
 * Binds an OnlyPaymentActivity to its views with ButterKnife. The constructor searches a root view
 * for each resource id, checks that the view has the type its field expects, and stores it in that
 * field on the activity. It also attaches listeners to the coupon button, the points button and
 * the birthday text, and each listener calls back into the activity. unbind undoes all of this in
 * one call: it clears the target, nulls every field and detaches the three listeners. The layout
 * must already be inflated when the constructor runs, and unbind may be called only once per
 * binding.
 */
package com.meltemex.loungeme.ui.payment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

public class OnlyPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. Once unbind sets it to null, it acts as the "already
   * cleared" flag, so its being non-null means the bindings are live.
   */
  private OnlyPaymentActivity target;

  /**
   * The add-coupon view, kept here as well as in target.btnAddCoupon. unbind nulls the activity
   * field first, so it uses this copy afterwards to remove the click listener.
   */
  private View btnAddCouponView;

  /**
   * The use-points view, kept for the same reason as btnAddCouponView: unbind needs it to detach
   * the click listener after target.btnUsePoints is nulled.
   */
  private View btnUsePointsView;

  /**
   * The birthday view, kept so unbind can remove its touch listener. Unlike the two buttons, this
   * one carries an OnTouchListener, not a click listener.
   */
  private View tvBirthdayView;

  /**
   * Uses the window's decor view as the search root, so every id anywhere in the activity's window
   * can be found. It has to run after the activity has set its content view; otherwise the
   * required lookups below find nothing and throw.
   */
  public OnlyPaymentActivity_ViewBinding(OnlyPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the work; the one-argument constructor delegates here. Lookups run in order, so the
   * first id that is missing or has the wrong class throws and stops binding there. Fields after
   * that point are left unassigned.
   */
  public OnlyPaymentActivity_ViewBinding(final OnlyPaymentActivity target, View source) {
    this.target = target;

    // A reused local for the three views that need both a field assignment and a listener, so each
    // can be looked up once and then handed to castView and setOnClickListener or
    // setOnTouchListener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class. The quoted description, such as "field 'tvTitle'", only appears
    // in that exception's message, to identify the failing binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NexaBoldTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", NexaBoldTextView.class);
    target.tvHeaderAirport = Utils.findRequiredViewAsType(source, R.id.tv_header_airport, "field 'tvHeaderAirport'", NexaBookTextView.class);
    target.tvHeaderLounge = Utils.findRequiredViewAsType(source, R.id.tv_header_lounge, "field 'tvHeaderLounge'", NexaBookTextView.class);
    target.tvHeaderAdultChildCount = Utils.findRequiredViewAsType(source, R.id.tv_header_adult_child_count, "field 'tvHeaderAdultChildCount'", NexaBookTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NexaBookTextView.class);
    target.flFabPrice = Utils.findRequiredViewAsType(source, R.id.fl_fab_price, "field 'flFabPrice'", CardView.class);
    target.tvEditInvoiceBillingType = Utils.findRequiredViewAsType(source, R.id.tv_edit_invoice_billing_type, "field 'tvEditInvoiceBillingType'", NexaBookTextView.class);
    target.tvEditInvoiceBillingAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_invoice_billing_address, "field 'tvEditInvoiceBillingAddress'", NexaBookTextView.class);
    target.btnEditInvoice = Utils.findRequiredViewAsType(source, R.id.btn_edit_invoice, "field 'btnEditInvoice'", NexaBoldTextView.class);
    target.cvEditInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.cv_edit_invoice_address, "field 'cvEditInvoiceAddress'", CardView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", NexaBoldTextView.class);
    target.tvCurrencyDifference = Utils.findRequiredViewAsType(source, R.id.tv_currency_difference, "field 'tvCurrencyDifference'", NexaBookTextView.class);
    target.tvCurrencyAmount = Utils.findRequiredViewAsType(source, R.id.tv_currency_amount, "field 'tvCurrencyAmount'", NexaBookTextView.class);
    target.tvDiscountUsed = Utils.findRequiredViewAsType(source, R.id.tv_discount_used, "field 'tvDiscountUsed'", NexaBoldTextView.class);
    target.rlDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rl_discount_coupon, "field 'rlDiscountCoupon'", RelativeLayout.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", NexaBookEditText.class);
    // Split into findRequiredView plus castView, not done in one call, because the untyped View is
    // also needed for the listener. The description mentions the handler method too, so a failure
    // message covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_add_coupon, "field 'btnAddCoupon' and method 'addCouponClicked'");
    target.btnAddCoupon = Utils.castView(view, R.id.btn_add_coupon, "field 'btnAddCoupon'", NexaBoldButton.class);
    // Stored before the listener is attached, so the reference unbind relies on exists as soon as
    // the listener does.
    btnAddCouponView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable runnable it posts to the
    // main thread has run. As a result, a rapid double tap on the coupon button reaches
    // addCouponClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View p0 is ignored; addCouponClicked takes no arguments and reads whatever
        // state it needs from the activity's bound fields, such as the coupon code field.
        target.addCouponClicked();
      }
    });
    target.llDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    target.tvPointsUsed = Utils.findRequiredViewAsType(source, R.id.tv_points_used, "field 'tvPointsUsed'", NexaBoldTextView.class);
    target.rlPoints = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rlPoints'", RelativeLayout.class);
    target.etPointsUsed = Utils.findRequiredViewAsType(source, R.id.et_points_used, "field 'etPointsUsed'", NexaBookEditText.class);
    target.etPointsEqualCurrency = Utils.findRequiredViewAsType(source, R.id.et_points_equal_currency, "field 'etPointsEqualCurrency'", NexaBookEditText.class);
    // Same pattern as the coupon button: one lookup, a typed cast into the field, the raw view
    // kept for unbind, then a debounced click listener.
    view = Utils.findRequiredView(source, R.id.btn_use_points, "field 'btnUsePoints' and method 'addPointClicked'");
    target.btnUsePoints = Utils.castView(view, R.id.btn_use_points, "field 'btnUsePoints'", NexaBoldButton.class);
    btnUsePointsView = view;
    // This debounced listener follows the same rule as the coupon one, so a fast double tap on Use
    // Points produces a single addPointClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // As with the coupon handler, the click's View argument is dropped; addPointClicked gets
        // no parameters.
        target.addPointClicked();
      }
    });
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    // The plain lookups from here to the end of the constructor need no listener, so they use the
    // single-step findRequiredViewAsType, and unbind only needs to null their fields.
    target.llCreditCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_credit_card_container, "field 'llCreditCardContainer'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", NexaBoldButton.class);
    target.llDiscountCouponDetail = Utils.findRequiredViewAsType(source, R.id.ll_discount_coupon_detail, "field 'llDiscountCouponDetail'", LinearLayout.class);
    target.tvPointsName = Utils.findRequiredViewAsType(source, R.id.tv_points_name, "field 'tvPointsName'", NexaBookTextView.class);
    target.tvPointsPrice = Utils.findRequiredViewAsType(source, R.id.tv_points_price, "field 'tvPointsPrice'", NexaBookTextView.class);
    target.llPointsDetail = Utils.findRequiredViewAsType(source, R.id.ll_points_detail, "field 'llPointsDetail'", LinearLayout.class);
    target.tilPointsUsed = Utils.findRequiredViewAsType(source, R.id.til_points_used, "field 'tilPointsUsed'", TextInputLayout.class);
    target.tilPointsEqualCurrency = Utils.findRequiredViewAsType(source, R.id.til_points_equal_currency, "field 'tilPointsEqualCurrency'", TextInputLayout.class);
    target.rlBirthdayAlternative = Utils.findRequiredViewAsType(source, R.id.rl_birthday_alternative, "field 'rlBirthdayAlternative'", RelativeLayout.class);
    target.rlCurrencyDifference = Utils.findRequiredViewAsType(source, R.id.rl_currency_difference, "field 'rlCurrencyDifference'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", NexaBookTextView.class);
    target.tvMembershipDescription = Utils.findRequiredViewAsType(source, R.id.tv_membership_description, "field 'tvMembershipDescription'", NexaBookTextView.class);
    target.ivSavedCreditCardRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_saved_credit_card_radio_button, "field 'ivSavedCreditCardRadioButton'", ImageView.class);
    target.tvBaseCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_base_credit_card_number, "field 'tvBaseCreditCardNumber'", NexaBookTextView.class);
    target.ivBaseCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_base_card_icon, "field 'ivBaseCardIcon'", ImageView.class);
    // ExpandableLinearLayout is a project widget, not an Android one, so castView checks against
    // that exact class. A plain LinearLayout with this id in the layout would fail the type check.
    target.expllCreditCard = Utils.findRequiredViewAsType(source, R.id.expll_credit_card, "field 'expllCreditCard'", ExpandableLinearLayout.class);
    target.cvSavedCreditCard = Utils.findRequiredViewAsType(source, R.id.cv_saved_credit_card, "field 'cvSavedCreditCard'", CardView.class);
    target.ivAddCreditCardRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_add_credit_card_radio_button, "field 'ivAddCreditCardRadioButton'", ImageView.class);
    target.etCardNameSurname = Utils.findRequiredViewAsType(source, R.id.et_card_name_surname, "field 'etCardNameSurname'", NexaBookEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", NexaBookEditText.class);
    target.etSkt = Utils.findRequiredViewAsType(source, R.id.et_skt, "field 'etSkt'", NexaBookEditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", NexaBookEditText.class);
    target.cbSaveCardInfo = Utils.findRequiredViewAsType(source, R.id.cb_save_card_info, "field 'cbSaveCardInfo'", CheckBox.class);
    target.expllAddCreditCard = Utils.findRequiredViewAsType(source, R.id.expll_add_credit_card, "field 'expllAddCreditCard'", ExpandableLinearLayout.class);
    target.cvAddCreditCard = Utils.findRequiredViewAsType(source, R.id.cv_add_credit_card, "field 'cvAddCreditCard'", CardView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", NexaBookTextView.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tvPaymentPrice'", NexaBookTextView.class);
    target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tvDiscountName'", NexaBookTextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", NexaBookTextView.class);
    target.tilCouponCode = Utils.findRequiredViewAsType(source, R.id.til_coupon_code, "field 'tilCouponCode'", TextInputLayout.class);
    target.expllDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.expll_discount_coupon, "field 'expllDiscountCoupon'", ExpandableLinearLayout.class);
    target.expllPoints = Utils.findRequiredViewAsType(source, R.id.expll_points, "field 'expllPoints'", ExpandableLinearLayout.class);
    target.tilCardNameSurname = Utils.findRequiredViewAsType(source, R.id.til_card_name_surname, "field 'tilCardNameSurname'", TextInputLayout.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.til_card_number, "field 'tilCardNumber'", TextInputLayout.class);
    target.tilSkt = Utils.findRequiredViewAsType(source, R.id.til_skt, "field 'tilSkt'", TextInputLayout.class);
    target.tilCvv = Utils.findRequiredViewAsType(source, R.id.til_cvv, "field 'tilCvv'", TextInputLayout.class);
    target.ivDiscountCouponPlusOrMinus = Utils.findRequiredViewAsType(source, R.id.iv_discount_coupon_plus_or_minus, "field 'ivDiscountCouponPlusOrMinus'", ImageView.class);
    target.ivPointsPlusOrMinus = Utils.findRequiredViewAsType(source, R.id.iv_points_plus_or_minus, "field 'ivPointsPlusOrMinus'", ImageView.class);
    target.ivAlipayRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_alipay_radio_button, "field 'ivAlipayRadioButton'", ImageView.class);
    target.ivAlipayIcon = Utils.findRequiredViewAsType(source, R.id.iv_alipay_icon, "field 'ivAlipayIcon'", ImageView.class);
    target.spinnerAlipayCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_alipay_country_code, "field 'spinnerAlipayCountryCode'", Spinner.class);
    target.expllAlipay = Utils.findRequiredViewAsType(source, R.id.expll_alipay, "field 'expllAlipay'", ExpandableLinearLayout.class);
    target.cvAlipay = Utils.findRequiredViewAsType(source, R.id.cv_alipay, "field 'cvAlipay'", CardView.class);
    target.ivAlternativePaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_alternative_payment_radio_button, "field 'ivAlternativePaymentRadioButton'", ImageView.class);
    target.spinnerAlternativePaymentChoice = Utils.findRequiredViewAsType(source, R.id.spinner_alternative_payment_choice, "field 'spinnerAlternativePaymentChoice'", Spinner.class);
    target.spinnerAlternativePaymentCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_alternative_payment_country_code, "field 'spinnerAlternativePaymentCountryCode'", Spinner.class);
    target.llAlternativePaymentCountry = Utils.findRequiredViewAsType(source, R.id.ll_alternative_payment_country, "field 'llAlternativePaymentCountry'", LinearLayout.class);
    target.expllAlternativePayment = Utils.findRequiredViewAsType(source, R.id.expll_alternative_payment, "field 'expllAlternativePayment'", ExpandableLinearLayout.class);
    target.cvAlternativePayment = Utils.findRequiredViewAsType(source, R.id.cv_alternative_payment, "field 'cvAlternativePayment'", CardView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", NexaBookEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etConsumerId = Utils.findRequiredViewAsType(source, R.id.et_consumer_id, "field 'etConsumerId'", NexaBookEditText.class);
    target.tilConsumerId = Utils.findRequiredViewAsType(source, R.id.til_consumer_id, "field 'tilConsumerId'", TextInputLayout.class);
    // Unlike the other ids here, this one is spinnerPhoneCode, not a snake_case name. The lookup
    // and the layout must agree on exactly that spelling.
    target.spinnerPhoneCode = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCode, "field 'spinnerPhoneCode'", Spinner.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NexaBookEditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etNationId = Utils.findRequiredViewAsType(source, R.id.et_nation_id, "field 'etNationId'", NexaBookEditText.class);
    target.tilNationId = Utils.findRequiredViewAsType(source, R.id.til_nation_id, "field 'tilNationId'", TextInputLayout.class);
    // The birthday view is the only one here that gets a touch listener instead of a click
    // listener, and it is not debounced.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onBirthdayClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", NexaBookTextView.class);
    tvBirthdayView = view;
    // A plain View.OnTouchListener receives every touch event on the view, including down, move
    // and up, so onBirthdayClicked is called several times per gesture. It must inspect the
    // MotionEvent to pick which one to act on.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean is passed straight back to Android. Returning true consumes the event, so
        // the view's own onTouchEvent handling, such as focus and click processing, is skipped for
        // it. Returning false lets that default handling run.
        return target.onBirthdayClicked(p0, p1);
      }
    });
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.tvPointsValue = Utils.findRequiredViewAsType(source, R.id.tv_points_value, "field 'tvPointsValue'", NexaBookTextView.class);
    target.expllIdealPayment = Utils.findRequiredViewAsType(source, R.id.expll_ideal_payment, "field 'expllIdealPayment'", ExpandableLinearLayout.class);
    target.cvIdealPayment = Utils.findRequiredViewAsType(source, R.id.cv_ideal_payment, "field 'cvIdealPayment'", CardView.class);
    // The field name and the resource id differ here (spinnerIdealPayment versus
    // spinner_ideal_payment_country_code). Only the id in R.id is used for the lookup; the field
    // name just sets which activity field is assigned.
    target.spinnerIdealPayment = Utils.findRequiredViewAsType(source, R.id.spinner_ideal_payment_country_code, "field 'spinnerIdealPayment'", Spinner.class);
    target.ivIdealPaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_ideal_payment_radio_button, "field 'ivIdealPaymentRadioButton'", ImageView.class);
    target.expllSofortPayment = Utils.findRequiredViewAsType(source, R.id.expll_sofort_payment, "field 'expllSofortPayment'", ExpandableLinearLayout.class);
    target.cvSofortPayment = Utils.findRequiredViewAsType(source, R.id.cv_sofort_payment, "field 'cvSofortPayment'", CardView.class);
    // This binding also has a field name that differs from its id, like the iDEAL spinner above.
    // Renaming either one in the layout or the activity has to be mirrored in this line.
    target.spinnerSofortPayment = Utils.findRequiredViewAsType(source, R.id.spinner_sofort_payment_country_code, "field 'spinnerSofortPayment'", Spinner.class);
    target.ivSofortPaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.iv_sofort_payment_radio_button, "field 'ivSofortPaymentRadioButton'", ImageView.class);
  }

  /**
   * Releases the activity's view references and listeners, for example when the activity is being
   * torn down. A second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    OnlyPaymentActivity target = this.target;
    // The guard makes a repeated unbind fail loudly. It works because target is set to null right
    // below, on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked as released even though the
    // local copy is still used for the nulling that follows.
    this.target = null;

    // Every view field that the constructor assigned is set back to null here. The activity then
    // holds no references to its view tree through these fields, and any later access to them
    // gives a NullPointerException.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvHeaderTitle = null;
    target.tvHeaderAirport = null;
    target.tvHeaderLounge = null;
    target.tvHeaderAdultChildCount = null;
    target.tvPrice = null;
    target.flFabPrice = null;
    target.tvEditInvoiceBillingType = null;
    target.tvEditInvoiceBillingAddress = null;
    target.btnEditInvoice = null;
    target.cvEditInvoiceAddress = null;
    target.tvPriceTotal = null;
    target.tvCurrencyDifference = null;
    target.tvCurrencyAmount = null;
    target.tvDiscountUsed = null;
    target.rlDiscountCoupon = null;
    target.etCouponCode = null;
    target.btnAddCoupon = null;
    target.llDiscountCoupon = null;
    target.tvPointsUsed = null;
    target.rlPoints = null;
    target.etPointsUsed = null;
    target.etPointsEqualCurrency = null;
    target.btnUsePoints = null;
    target.llPoints = null;
    target.llCreditCardContainer = null;
    target.cbAgreement = null;
    target.btnPay = null;
    target.llDiscountCouponDetail = null;
    target.tvPointsName = null;
    target.tvPointsPrice = null;
    target.llPointsDetail = null;
    target.tilPointsUsed = null;
    target.tilPointsEqualCurrency = null;
    target.rlBirthdayAlternative = null;
    target.rlCurrencyDifference = null;
    target.tvAgreement = null;
    target.tvMembershipDescription = null;
    target.ivSavedCreditCardRadioButton = null;
    target.tvBaseCreditCardNumber = null;
    target.ivBaseCardIcon = null;
    target.expllCreditCard = null;
    target.cvSavedCreditCard = null;
    target.ivAddCreditCardRadioButton = null;
    target.etCardNameSurname = null;
    target.etCardNumber = null;
    target.etSkt = null;
    target.etCvv = null;
    target.cbSaveCardInfo = null;
    target.expllAddCreditCard = null;
    target.cvAddCreditCard = null;
    target.tvPaymentName = null;
    target.tvPaymentPrice = null;
    target.tvDiscountName = null;
    target.tvDiscountPrice = null;
    target.tilCouponCode = null;
    target.expllDiscountCoupon = null;
    target.expllPoints = null;
    target.tilCardNameSurname = null;
    target.tilCardNumber = null;
    target.tilSkt = null;
    target.tilCvv = null;
    target.ivDiscountCouponPlusOrMinus = null;
    target.ivPointsPlusOrMinus = null;
    target.ivAlipayRadioButton = null;
    target.ivAlipayIcon = null;
    target.spinnerAlipayCountryCode = null;
    target.expllAlipay = null;
    target.cvAlipay = null;
    target.ivAlternativePaymentRadioButton = null;
    target.spinnerAlternativePaymentChoice = null;
    target.spinnerAlternativePaymentCountryCode = null;
    target.llAlternativePaymentCountry = null;
    target.expllAlternativePayment = null;
    target.cvAlternativePayment = null;
    target.etEmail = null;
    target.tilEmail = null;
    target.etConsumerId = null;
    target.tilConsumerId = null;
    target.spinnerPhoneCode = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etNationId = null;
    target.tilNationId = null;
    target.tvBirthday = null;
    target.tilPhone = null;
    target.tvPointsValue = null;
    target.expllIdealPayment = null;
    target.cvIdealPayment = null;
    target.spinnerIdealPayment = null;
    target.ivIdealPaymentRadioButton = null;
    target.expllSofortPayment = null;
    target.cvSofortPayment = null;
    target.spinnerSofortPayment = null;
    target.ivSofortPaymentRadioButton = null;

    // The listeners are removed through the saved views, not through the activity's fields,
    // because those fields were nulled just above. The anonymous listeners capture target, so
    // detaching them stops the views from holding on to the activity.
    btnAddCouponView.setOnClickListener(null);
    btnAddCouponView = null;
    // Same teardown for the use-points button: detach the debounced click listener, then drop the
    // stored view.
    btnUsePointsView.setOnClickListener(null);
    btnUsePointsView = null;
    // The birthday view had a touch listener, not a click listener, so setOnTouchListener(null) is
    // the call that detaches it; clearing its click listener would leave the touch handler in
    // place.
    tvBirthdayView.setOnTouchListener(null);
    tvBirthdayView = null;
  }
}
