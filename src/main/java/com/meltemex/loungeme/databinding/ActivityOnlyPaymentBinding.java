/*
 * Turns the activity_only_payment layout into one object whose public final fields hold each of
 * its named views, so callers reach a view by field instead of looking it up by id. Control runs
 * from the one-argument inflate to the three-argument inflate, which inflates the layout,
 * optionally attaches it and hands the root to bind. bind looks up every view by its R.id in a
 * fixed order and stops at the first one absent from the tree. It either passes all of them to the
 * private constructor or throws a NullPointerException naming the absent id. The root must be a
 * RelativeLayout, because bind casts it to one before construction.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * instance refers to a view that bind actually found under the root. The fields are final and set
 * once; binding another view tree means calling bind or inflate again for a new instance. The
 * class stores references only: text, checked state and visibility live in the views themselves,
 * and holding an instance keeps the root and every bound view reachable.
 */
public final class ActivityOnlyPaymentBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and read only through getRoot; it is the same object bind
   * received, already cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnAddCoupon;

  /**
   * Declared with the text-view class that tvTitle also uses, not the button class of btnPay,
   * btnAddCoupon and btnUsePoints, so code written against that button class cannot take this
   * field without a cast.
   */
  @NonNull
  public final NexaBoldTextView btnEditInvoice;

  @NonNull
  public final NexaBoldButton btnPay;

  @NonNull
  public final NexaBoldButton btnUsePoints;

  @NonNull
  public final NexaRegularCheckBox cbAgreement;

  @NonNull
  public final NexaRegularCheckBox cbSaveCardInfo;

  /**
   * The cv fields, like flFabPrice, are androidx CardView instances; listeners or styling set on
   * them live on the views themselves, and this class neither tracks nor resets them.
   */
  @NonNull
  public final CardView cvAddCreditCard;

  @NonNull
  public final CardView cvAlipay;

  @NonNull
  public final CardView cvAlternativePayment;

  @NonNull
  public final CardView cvEditInvoiceAddress;

  @NonNull
  public final CardView cvIdealPayment;

  @NonNull
  public final CardView cvSavedCreditCard;

  @NonNull
  public final CardView cvSofortPayment;

  @NonNull
  public final NexaBookEditText etCardNameSurname;

  /**
   * One of only two et fields declared as CardEditText, the other being etSkt; the remaining et
   * fields share a different edit-text class, so only these two expose CardEditText members
   * without a cast.
   */
  @NonNull
  public final CardEditText etCardNumber;

  @NonNull
  public final NexaBookEditText etConsumerId;

  @NonNull
  public final NexaBookEditText etCouponCode;

  @NonNull
  public final NexaBookEditText etCvv;

  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final NexaBookEditText etNationId;

  @NonNull
  public final NexaBookEditText etPhone;

  @NonNull
  public final NexaBookEditText etPointsEqualCurrency;

  @NonNull
  public final NexaBookEditText etPointsUsed;

  @NonNull
  public final CardEditText etSkt;

  /**
   * Eight fields use the app's ExpandableLinearLayout; whatever expanded or collapsed state they
   * hold belongs to those views, so a fresh inflate starts from whatever the layout declares.
   */
  @NonNull
  public final ExpandableLinearLayout expllAddCreditCard;

  @NonNull
  public final ExpandableLinearLayout expllAlipay;

  @NonNull
  public final ExpandableLinearLayout expllAlternativePayment;

  @NonNull
  public final ExpandableLinearLayout expllCreditCard;

  @NonNull
  public final ExpandableLinearLayout expllDiscountCoupon;

  @NonNull
  public final ExpandableLinearLayout expllIdealPayment;

  @NonNull
  public final ExpandableLinearLayout expllPoints;

  @NonNull
  public final ExpandableLinearLayout expllSofortPayment;

  /**
   * Named with an fl prefix but declared as CardView, the same type bind's lookup for fl_fab_price
   * casts to.
   */
  @NonNull
  public final CardView flFabPrice;

  /**
   * The iv fields ending in RadioButton are plain ImageView objects, which carry no checked state
   * of their own, so which option is selected has to be kept outside these views and only shown
   * through the image they display.
   */
  @NonNull
  public final ImageView ivAddCreditCardRadioButton;

  @NonNull
  public final ImageView ivAlipayIcon;

  @NonNull
  public final ImageView ivAlipayRadioButton;

  @NonNull
  public final ImageView ivAlternativePaymentRadioButton;

  @NonNull
  public final ImageView ivBaseCardIcon;

  @NonNull
  public final ImageView ivDiscountCouponPlusOrMinus;

  @NonNull
  public final ImageView ivIdealPaymentIcon;

  @NonNull
  public final ImageView ivIdealPaymentRadioButton;

  @NonNull
  public final ImageView ivPointsPlusOrMinus;

  @NonNull
  public final ImageView ivSavedCreditCardRadioButton;

  @NonNull
  public final ImageView ivSofortPaymentIcon;

  @NonNull
  public final ImageView ivSofortPaymentRadioButton;

  @NonNull
  public final LinearLayout llAlternativePaymentCountry;

  @NonNull
  public final LinearLayout llCreditCardContainer;

  @NonNull
  public final LinearLayout llDiscountCoupon;

  @NonNull
  public final LinearLayout llDiscountCouponDetail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsDetail;

  @NonNull
  public final RelativeLayout rlBirthdayAlternative;

  @NonNull
  public final RelativeLayout rlCurrencyDifference;

  /**
   * This and the other rl fields ending in Logo are bound as RelativeLayout containers, not
   * ImageView, so image setters are not available on these fields without reaching into the
   * container.
   */
  @NonNull
  public final RelativeLayout rlDinnersclubLogo;

  @NonNull
  public final RelativeLayout rlDiscountCoupon;

  @NonNull
  public final RelativeLayout rlDiscoverLogo;

  @NonNull
  public final RelativeLayout rlJcbLogo;

  @NonNull
  public final RelativeLayout rlMaestroLogo;

  @NonNull
  public final RelativeLayout rlMasterCardLogo;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final RelativeLayout rlUnionpayLogo;

  @NonNull
  public final RelativeLayout rlVisaElectronLogo;

  @NonNull
  public final RelativeLayout rlVisaLogo;

  /**
   * Six Spinner fields; none gets an adapter or a selection here, so entries and selected position
   * come from the layout or from code that runs after binding.
   */
  @NonNull
  public final Spinner spinnerAlipayCountryCode;

  @NonNull
  public final Spinner spinnerAlternativePaymentChoice;

  @NonNull
  public final Spinner spinnerAlternativePaymentCountryCode;

  @NonNull
  public final Spinner spinnerIdealPaymentCountryCode;

  /**
   * Its id resource entry is spinnerPhoneCode in camelCase while the other ids here are
   * snake_case; the field name comes out the same, but a missing-view message from bind shows the
   * camelCase entry.
   */
  @NonNull
  public final Spinner spinnerPhoneCode;

  @NonNull
  public final Spinner spinnerSofortPaymentCountryCode;

  /**
   * Each til field has an et field with the same suffix, eleven pairs in all; bind looks each one
   * up on its own, so nothing here checks that an edit text actually sits inside the
   * TextInputLayout of the matching name.
   */
  @NonNull
  public final TextInputLayout tilCardNameSurname;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilConsumerId;

  @NonNull
  public final TextInputLayout tilCouponCode;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNationId;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPointsEqualCurrency;

  @NonNull
  public final TextInputLayout tilPointsUsed;

  @NonNull
  public final TextInputLayout tilSkt;

  /**
   * Declared as RelativeLayout despite the name, so any API that requires a specific toolbar
   * widget class accepts it only if that class is a RelativeLayout subclass.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBookTextView tvAgreement;

  @NonNull
  public final NexaBookTextView tvBaseCreditCardNumber;

  @NonNull
  public final NexaBookTextView tvBirthday;

  @NonNull
  public final NexaBookTextView tvCurrencyAmount;

  @NonNull
  public final NexaBookTextView tvCurrencyDifference;

  @NonNull
  public final NexaBookTextView tvDiscountName;

  @NonNull
  public final NexaBookTextView tvDiscountPrice;

  /**
   * tvDiscountUsed, tvPointsUsed, tvHeaderTitle, tvPriceTotal and tvTitle share the text-view
   * class of btnEditInvoice, while every other tv field uses a different one; a helper typed for
   * one of the two classes accepts only that group.
   */
  @NonNull
  public final NexaBoldTextView tvDiscountUsed;

  @NonNull
  public final NexaBookTextView tvEditInvoiceBillingAddress;

  @NonNull
  public final NexaBookTextView tvEditInvoiceBillingType;

  @NonNull
  public final NexaBookTextView tvHeaderAdultChildCount;

  @NonNull
  public final NexaBookTextView tvHeaderAirport;

  @NonNull
  public final NexaBookTextView tvHeaderLounge;

  @NonNull
  public final NexaBoldTextView tvHeaderTitle;

  @NonNull
  public final NexaBookTextView tvMembershipDescription;

  @NonNull
  public final NexaBookTextView tvPaymentName;

  @NonNull
  public final NexaBookTextView tvPaymentPrice;

  @NonNull
  public final NexaBookTextView tvPointsName;

  @NonNull
  public final NexaBookTextView tvPointsPrice;

  @NonNull
  public final NexaBoldTextView tvPointsUsed;

  @NonNull
  public final NexaBookTextView tvPointsValue;

  @NonNull
  public final NexaBookTextView tvPrice;

  @NonNull
  public final NexaBoldTextView tvPriceTotal;

  /**
   * tvTitle is the last view bind looks up, so a missing tv_title is reported only when every
   * other view was found.
   */
  @NonNull
  public final NexaBoldTextView tvTitle;

  /**
   * Stores the arguments as given, with no checks; bind is its only caller and has already
   * rejected every null lookup, which is what makes the NonNull annotations on the fields hold,
   * since those annotations add no runtime check. The parameter order must match the argument list
   * at the end of bind exactly: many neighbours share a type, so swapping two of the same type
   * still compiles and silently binds each field to the other's view.
   */
  private ActivityOnlyPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddCoupon, @NonNull NexaBoldTextView btnEditInvoice,
      @NonNull NexaBoldButton btnPay, @NonNull NexaBoldButton btnUsePoints,
      @NonNull NexaRegularCheckBox cbAgreement, @NonNull NexaRegularCheckBox cbSaveCardInfo,
      @NonNull CardView cvAddCreditCard, @NonNull CardView cvAlipay,
      @NonNull CardView cvAlternativePayment, @NonNull CardView cvEditInvoiceAddress,
      @NonNull CardView cvIdealPayment, @NonNull CardView cvSavedCreditCard,
      @NonNull CardView cvSofortPayment, @NonNull NexaBookEditText etCardNameSurname,
      @NonNull CardEditText etCardNumber, @NonNull NexaBookEditText etConsumerId,
      @NonNull NexaBookEditText etCouponCode, @NonNull NexaBookEditText etCvv,
      @NonNull NexaBookEditText etEmail, @NonNull NexaBookEditText etNationId,
      @NonNull NexaBookEditText etPhone, @NonNull NexaBookEditText etPointsEqualCurrency,
      @NonNull NexaBookEditText etPointsUsed, @NonNull CardEditText etSkt,
      @NonNull ExpandableLinearLayout expllAddCreditCard,
      @NonNull ExpandableLinearLayout expllAlipay,
      @NonNull ExpandableLinearLayout expllAlternativePayment,
      @NonNull ExpandableLinearLayout expllCreditCard,
      @NonNull ExpandableLinearLayout expllDiscountCoupon,
      @NonNull ExpandableLinearLayout expllIdealPayment,
      @NonNull ExpandableLinearLayout expllPoints,
      @NonNull ExpandableLinearLayout expllSofortPayment, @NonNull CardView flFabPrice,
      @NonNull ImageView ivAddCreditCardRadioButton, @NonNull ImageView ivAlipayIcon,
      @NonNull ImageView ivAlipayRadioButton, @NonNull ImageView ivAlternativePaymentRadioButton,
      @NonNull ImageView ivBaseCardIcon, @NonNull ImageView ivDiscountCouponPlusOrMinus,
      @NonNull ImageView ivIdealPaymentIcon, @NonNull ImageView ivIdealPaymentRadioButton,
      @NonNull ImageView ivPointsPlusOrMinus, @NonNull ImageView ivSavedCreditCardRadioButton,
      @NonNull ImageView ivSofortPaymentIcon, @NonNull ImageView ivSofortPaymentRadioButton,
      @NonNull LinearLayout llAlternativePaymentCountry, @NonNull LinearLayout llCreditCardContainer,
      @NonNull LinearLayout llDiscountCoupon, @NonNull LinearLayout llDiscountCouponDetail,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llPointsDetail, @NonNull RelativeLayout rlBirthdayAlternative,
      @NonNull RelativeLayout rlCurrencyDifference, @NonNull RelativeLayout rlDinnersclubLogo,
      @NonNull RelativeLayout rlDiscountCoupon, @NonNull RelativeLayout rlDiscoverLogo,
      @NonNull RelativeLayout rlJcbLogo, @NonNull RelativeLayout rlMaestroLogo,
      @NonNull RelativeLayout rlMasterCardLogo, @NonNull RelativeLayout rlPoints,
      @NonNull RelativeLayout rlUnionpayLogo, @NonNull RelativeLayout rlVisaElectronLogo,
      @NonNull RelativeLayout rlVisaLogo, @NonNull Spinner spinnerAlipayCountryCode,
      @NonNull Spinner spinnerAlternativePaymentChoice,
      @NonNull Spinner spinnerAlternativePaymentCountryCode,
      @NonNull Spinner spinnerIdealPaymentCountryCode, @NonNull Spinner spinnerPhoneCode,
      @NonNull Spinner spinnerSofortPaymentCountryCode,
      @NonNull TextInputLayout tilCardNameSurname, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilConsumerId, @NonNull TextInputLayout tilCouponCode,
      @NonNull TextInputLayout tilCvv, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilNationId, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPointsEqualCurrency, @NonNull TextInputLayout tilPointsUsed,
      @NonNull TextInputLayout tilSkt, @NonNull RelativeLayout toolbar,
      @NonNull NexaBookTextView tvAgreement, @NonNull NexaBookTextView tvBaseCreditCardNumber,
      @NonNull NexaBookTextView tvBirthday, @NonNull NexaBookTextView tvCurrencyAmount,
      @NonNull NexaBookTextView tvCurrencyDifference, @NonNull NexaBookTextView tvDiscountName,
      @NonNull NexaBookTextView tvDiscountPrice, @NonNull NexaBoldTextView tvDiscountUsed,
      @NonNull NexaBookTextView tvEditInvoiceBillingAddress,
      @NonNull NexaBookTextView tvEditInvoiceBillingType,
      @NonNull NexaBookTextView tvHeaderAdultChildCount,
      @NonNull NexaBookTextView tvHeaderAirport, @NonNull NexaBookTextView tvHeaderLounge,
      @NonNull NexaBoldTextView tvHeaderTitle, @NonNull NexaBookTextView tvMembershipDescription,
      @NonNull NexaBookTextView tvPaymentName, @NonNull NexaBookTextView tvPaymentPrice,
      @NonNull NexaBookTextView tvPointsName, @NonNull NexaBookTextView tvPointsPrice,
      @NonNull NexaBoldTextView tvPointsUsed, @NonNull NexaBookTextView tvPointsValue,
      @NonNull NexaBookTextView tvPrice, @NonNull NexaBoldTextView tvPriceTotal,
      @NonNull NexaBoldTextView tvTitle) {
    // Every final field must be assigned exactly once in this constructor; a new field without an
    // assignment here fails compilation, and no assignment reads another field, so their order
    // does not matter.
    this.rootView = rootView;
    this.btnAddCoupon = btnAddCoupon;
    this.btnEditInvoice = btnEditInvoice;
    this.btnPay = btnPay;
    this.btnUsePoints = btnUsePoints;
    this.cbAgreement = cbAgreement;
    this.cbSaveCardInfo = cbSaveCardInfo;
    this.cvAddCreditCard = cvAddCreditCard;
    this.cvAlipay = cvAlipay;
    this.cvAlternativePayment = cvAlternativePayment;
    this.cvEditInvoiceAddress = cvEditInvoiceAddress;
    this.cvIdealPayment = cvIdealPayment;
    this.cvSavedCreditCard = cvSavedCreditCard;
    this.cvSofortPayment = cvSofortPayment;
    this.etCardNameSurname = etCardNameSurname;
    this.etCardNumber = etCardNumber;
    this.etConsumerId = etConsumerId;
    this.etCouponCode = etCouponCode;
    this.etCvv = etCvv;
    this.etEmail = etEmail;
    this.etNationId = etNationId;
    this.etPhone = etPhone;
    this.etPointsEqualCurrency = etPointsEqualCurrency;
    this.etPointsUsed = etPointsUsed;
    this.etSkt = etSkt;
    this.expllAddCreditCard = expllAddCreditCard;
    this.expllAlipay = expllAlipay;
    this.expllAlternativePayment = expllAlternativePayment;
    this.expllCreditCard = expllCreditCard;
    this.expllDiscountCoupon = expllDiscountCoupon;
    this.expllIdealPayment = expllIdealPayment;
    this.expllPoints = expllPoints;
    this.expllSofortPayment = expllSofortPayment;
    this.flFabPrice = flFabPrice;
    this.ivAddCreditCardRadioButton = ivAddCreditCardRadioButton;
    this.ivAlipayIcon = ivAlipayIcon;
    this.ivAlipayRadioButton = ivAlipayRadioButton;
    this.ivAlternativePaymentRadioButton = ivAlternativePaymentRadioButton;
    this.ivBaseCardIcon = ivBaseCardIcon;
    this.ivDiscountCouponPlusOrMinus = ivDiscountCouponPlusOrMinus;
    this.ivIdealPaymentIcon = ivIdealPaymentIcon;
    this.ivIdealPaymentRadioButton = ivIdealPaymentRadioButton;
    this.ivPointsPlusOrMinus = ivPointsPlusOrMinus;
    this.ivSavedCreditCardRadioButton = ivSavedCreditCardRadioButton;
    this.ivSofortPaymentIcon = ivSofortPaymentIcon;
    this.ivSofortPaymentRadioButton = ivSofortPaymentRadioButton;
    this.llAlternativePaymentCountry = llAlternativePaymentCountry;
    this.llCreditCardContainer = llCreditCardContainer;
    this.llDiscountCoupon = llDiscountCoupon;
    this.llDiscountCouponDetail = llDiscountCouponDetail;
    this.llPhone = llPhone;
    this.llPoints = llPoints;
    this.llPointsDetail = llPointsDetail;
    this.rlBirthdayAlternative = rlBirthdayAlternative;
    this.rlCurrencyDifference = rlCurrencyDifference;
    this.rlDinnersclubLogo = rlDinnersclubLogo;
    this.rlDiscountCoupon = rlDiscountCoupon;
    this.rlDiscoverLogo = rlDiscoverLogo;
    this.rlJcbLogo = rlJcbLogo;
    this.rlMaestroLogo = rlMaestroLogo;
    this.rlMasterCardLogo = rlMasterCardLogo;
    this.rlPoints = rlPoints;
    this.rlUnionpayLogo = rlUnionpayLogo;
    this.rlVisaElectronLogo = rlVisaElectronLogo;
    this.rlVisaLogo = rlVisaLogo;
    this.spinnerAlipayCountryCode = spinnerAlipayCountryCode;
    this.spinnerAlternativePaymentChoice = spinnerAlternativePaymentChoice;
    this.spinnerAlternativePaymentCountryCode = spinnerAlternativePaymentCountryCode;
    this.spinnerIdealPaymentCountryCode = spinnerIdealPaymentCountryCode;
    this.spinnerPhoneCode = spinnerPhoneCode;
    this.spinnerSofortPaymentCountryCode = spinnerSofortPaymentCountryCode;
    this.tilCardNameSurname = tilCardNameSurname;
    this.tilCardNumber = tilCardNumber;
    this.tilConsumerId = tilConsumerId;
    this.tilCouponCode = tilCouponCode;
    this.tilCvv = tilCvv;
    this.tilEmail = tilEmail;
    this.tilNationId = tilNationId;
    this.tilPhone = tilPhone;
    this.tilPointsEqualCurrency = tilPointsEqualCurrency;
    this.tilPointsUsed = tilPointsUsed;
    this.tilSkt = tilSkt;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvBaseCreditCardNumber = tvBaseCreditCardNumber;
    this.tvBirthday = tvBirthday;
    this.tvCurrencyAmount = tvCurrencyAmount;
    this.tvCurrencyDifference = tvCurrencyDifference;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountUsed = tvDiscountUsed;
    this.tvEditInvoiceBillingAddress = tvEditInvoiceBillingAddress;
    this.tvEditInvoiceBillingType = tvEditInvoiceBillingType;
    this.tvHeaderAdultChildCount = tvHeaderAdultChildCount;
    this.tvHeaderAirport = tvHeaderAirport;
    this.tvHeaderLounge = tvHeaderLounge;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMembershipDescription = tvMembershipDescription;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvPointsName = tvPointsName;
    this.tvPointsPrice = tvPointsPrice;
    this.tvPointsUsed = tvPointsUsed;
    this.tvPointsValue = tvPointsValue;
    this.tvPrice = tvPrice;
    this.tvPriceTotal = tvPriceTotal;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with a RelativeLayout return type, so callers
   * holding this class get RelativeLayout methods without a cast while code typed against
   * ViewBinding still receives a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference itself, so changes made through it affect the live root of this
    // binding.
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams from and ignores the
   * root element's layout_ attributes; the root gets parameters only when some caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityOnlyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // False is required in this path, because the three-argument inflate dereferences parent when
    // attachToParent is true and parent is null here.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, as parent.addView is called without
   * a check. With false, parent may be null or a container that only supplies the LayoutParams
   * type for the inflated root.
   */
  @NonNull
  public static ActivityOnlyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attachment: with true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would then
    // search from the parent and cast it to RelativeLayout. Passing parent still lets the root's
    // layout_ attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_only_payment, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, gives the same attachment that attachToRoot true
      // would, while root keeps pointing at the inflated RelativeLayout.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // root already added to parent, and nothing here removes it.
    return bind(root);
  }

  /**
   * Works on any view tree with the right ids and view types, not only one inflated by this class.
   * The root itself is never matched against an id: ViewBindings.findChildViewById searches only
   * the root's children and their descendants, and when an id appears more than once it returns
   * the first match in child order.
   */
  @NonNull
  public static ActivityOnlyPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labelled block lets any failed check leave with a single break that skips the
    // constructor call; the block ends only by that break or by the return at its bottom, so code
    // after it always runs as the error path.
    missingId: {
      // id is reassigned just before each lookup, so after a break it still holds the id that
      // failed. Example: with btn_add_coupon present and btn_edit_invoice absent, the second check
      // breaks and id is left equal to R.id.btn_edit_invoice.
      id = R.id.btn_add_coupon;
      // findChildViewById returns a generic type, so assigning to a typed local inserts a cast: a
      // view found under this id but of another class throws ClassCastException here and never
      // reaches the missing-view path.
      NexaBoldButton btnAddCoupon = ViewBindings.findChildViewById(rootView, id);
      // Only a null result counts as missing, meaning no view under the root's children has this
      // id; a view that exists but is invisible or gone still binds.
      if (btnAddCoupon == null) {
        break missingId;
      }

      id = R.id.btn_edit_invoice;
      NexaBoldTextView btnEditInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInvoice == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first failure, so with several views
      // absent only the earliest is reported; once that one is restored, the next run can report a
      // later id, such as tv_title after btn_pay.
      id = R.id.btn_pay;
      NexaBoldButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Every lookup starts again from the root's children, so bind's work grows with both the
      // number of bound views and the size of the tree, and calling it again on the same tree
      // repeats the whole search.
      id = R.id.btn_use_points;
      NexaBoldButton btnUsePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePoints == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      NexaRegularCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_save_card_info;
      NexaRegularCheckBox cbSaveCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveCardInfo == null) {
        break missingId;
      }

      id = R.id.cv_add_credit_card;
      CardView cvAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAddCreditCard == null) {
        break missingId;
      }

      id = R.id.cv_alipay;
      CardView cvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cvAlipay == null) {
        break missingId;
      }

      id = R.id.cv_alternative_payment;
      CardView cvAlternativePayment = ViewBindings.findChildViewById(rootView, id);
      if (cvAlternativePayment == null) {
        break missingId;
      }

      id = R.id.cv_edit_invoice_address;
      CardView cvEditInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvEditInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.cv_ideal_payment;
      CardView cvIdealPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvIdealPayment == null) {
        break missingId;
      }

      id = R.id.cv_saved_credit_card;
      CardView cvSavedCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cvSavedCreditCard == null) {
        break missingId;
      }

      id = R.id.cv_sofort_payment;
      CardView cvSofortPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvSofortPayment == null) {
        break missingId;
      }

      id = R.id.et_card_name_surname;
      NexaBookEditText etCardNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (etCardNameSurname == null) {
        break missingId;
      }

      // The local is typed CardEditText, so a view under et_card_number of the plain edit-text
      // class used by etCvv fails with ClassCastException unless that class extends CardEditText.
      id = R.id.et_card_number;
      CardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_consumer_id;
      NexaBookEditText etConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerId == null) {
        break missingId;
      }

      id = R.id.et_coupon_code;
      NexaBookEditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      NexaBookEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_email;
      NexaBookEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_nation_id;
      NexaBookEditText etNationId = ViewBindings.findChildViewById(rootView, id);
      if (etNationId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      NexaBookEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_points_equal_currency;
      NexaBookEditText etPointsEqualCurrency = ViewBindings.findChildViewById(rootView, id);
      if (etPointsEqualCurrency == null) {
        break missingId;
      }

      id = R.id.et_points_used;
      NexaBookEditText etPointsUsed = ViewBindings.findChildViewById(rootView, id);
      if (etPointsUsed == null) {
        break missingId;
      }

      id = R.id.et_skt;
      CardEditText etSkt = ViewBindings.findChildViewById(rootView, id);
      if (etSkt == null) {
        break missingId;
      }

      id = R.id.expll_add_credit_card;
      ExpandableLinearLayout expllAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (expllAddCreditCard == null) {
        break missingId;
      }

      id = R.id.expll_alipay;
      ExpandableLinearLayout expllAlipay = ViewBindings.findChildViewById(rootView, id);
      if (expllAlipay == null) {
        break missingId;
      }

      id = R.id.expll_alternative_payment;
      ExpandableLinearLayout expllAlternativePayment = ViewBindings.findChildViewById(rootView, id);
      if (expllAlternativePayment == null) {
        break missingId;
      }

      id = R.id.expll_credit_card;
      ExpandableLinearLayout expllCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (expllCreditCard == null) {
        break missingId;
      }

      id = R.id.expll_discount_coupon;
      ExpandableLinearLayout expllDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (expllDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.expll_ideal_payment;
      ExpandableLinearLayout expllIdealPayment = ViewBindings.findChildViewById(rootView, id);
      if (expllIdealPayment == null) {
        break missingId;
      }

      id = R.id.expll_points;
      ExpandableLinearLayout expllPoints = ViewBindings.findChildViewById(rootView, id);
      if (expllPoints == null) {
        break missingId;
      }

      id = R.id.expll_sofort_payment;
      ExpandableLinearLayout expllSofortPayment = ViewBindings.findChildViewById(rootView, id);
      if (expllSofortPayment == null) {
        break missingId;
      }

      // Looked up as a CardView to match the field, so any view under fl_fab_price that is not a
      // CardView or subclass passes the null check and then fails at the cast.
      id = R.id.fl_fab_price;
      CardView flFabPrice = ViewBindings.findChildViewById(rootView, id);
      if (flFabPrice == null) {
        break missingId;
      }

      id = R.id.iv_add_credit_card_radio_button;
      ImageView ivAddCreditCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCreditCardRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_alipay_icon;
      ImageView ivAlipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayIcon == null) {
        break missingId;
      }

      id = R.id.iv_alipay_radio_button;
      ImageView ivAlipayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_alternative_payment_radio_button;
      ImageView ivAlternativePaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternativePaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_base_card_icon;
      ImageView ivBaseCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_discount_coupon_plus_or_minus;
      ImageView ivDiscountCouponPlusOrMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCouponPlusOrMinus == null) {
        break missingId;
      }

      id = R.id.iv_ideal_payment_icon;
      ImageView ivIdealPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIdealPaymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_ideal_payment_radio_button;
      ImageView ivIdealPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivIdealPaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_points_plus_or_minus;
      ImageView ivPointsPlusOrMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsPlusOrMinus == null) {
        break missingId;
      }

      id = R.id.iv_saved_credit_card_radio_button;
      ImageView ivSavedCreditCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedCreditCardRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_sofort_payment_icon;
      ImageView ivSofortPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSofortPaymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_sofort_payment_radio_button;
      ImageView ivSofortPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSofortPaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.ll_alternative_payment_country;
      LinearLayout llAlternativePaymentCountry = ViewBindings.findChildViewById(rootView, id);
      if (llAlternativePaymentCountry == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_container;
      LinearLayout llCreditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_discount_coupon;
      LinearLayout llDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.ll_discount_coupon_detail;
      LinearLayout llDiscountCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_points_detail;
      LinearLayout llPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPointsDetail == null) {
        break missingId;
      }

      id = R.id.rl_birthday_alternative;
      RelativeLayout rlBirthdayAlternative = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdayAlternative == null) {
        break missingId;
      }

      id = R.id.rl_currency_difference;
      RelativeLayout rlCurrencyDifference = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrencyDifference == null) {
        break missingId;
      }

      id = R.id.rl_dinnersclub_logo;
      RelativeLayout rlDinnersclubLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDinnersclubLogo == null) {
        break missingId;
      }

      id = R.id.rl_discount_coupon;
      RelativeLayout rlDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.rl_discover_logo;
      RelativeLayout rlDiscoverLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverLogo == null) {
        break missingId;
      }

      id = R.id.rl_jcb_logo;
      RelativeLayout rlJcbLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlJcbLogo == null) {
        break missingId;
      }

      id = R.id.rl_maestro_logo;
      RelativeLayout rlMaestroLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlMaestroLogo == null) {
        break missingId;
      }

      id = R.id.rl_master_card_logo;
      RelativeLayout rlMasterCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterCardLogo == null) {
        break missingId;
      }

      id = R.id.rl_points;
      RelativeLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.rl_unionpay_logo;
      RelativeLayout rlUnionpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlUnionpayLogo == null) {
        break missingId;
      }

      id = R.id.rl_visa_electron_logo;
      RelativeLayout rlVisaElectronLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlVisaElectronLogo == null) {
        break missingId;
      }

      id = R.id.rl_visa_logo;
      RelativeLayout rlVisaLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlVisaLogo == null) {
        break missingId;
      }

      id = R.id.spinner_alipay_country_code;
      Spinner spinnerAlipayCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlipayCountryCode == null) {
        break missingId;
      }

      id = R.id.spinner_alternative_payment_choice;
      Spinner spinnerAlternativePaymentChoice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlternativePaymentChoice == null) {
        break missingId;
      }

      id = R.id.spinner_alternative_payment_country_code;
      Spinner spinnerAlternativePaymentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlternativePaymentCountryCode == null) {
        break missingId;
      }

      id = R.id.spinner_ideal_payment_country_code;
      Spinner spinnerIdealPaymentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdealPaymentCountryCode == null) {
        break missingId;
      }

      // The id entry here is camelCase, so a missing spinner is reported as
      // package:id/spinnerPhoneCode rather than in the snake_case form the other messages use.
      id = R.id.spinnerPhoneCode;
      Spinner spinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCode == null) {
        break missingId;
      }

      id = R.id.spinner_sofort_payment_country_code;
      Spinner spinnerSofortPaymentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSofortPaymentCountryCode == null) {
        break missingId;
      }

      // til and et views are looked up independently even where their names pair up, so a layout
      // that moves an edit text out of its TextInputLayout still binds without complaint.
      id = R.id.til_card_name_surname;
      TextInputLayout tilCardNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNameSurname == null) {
        break missingId;
      }

      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.til_consumer_id;
      TextInputLayout tilConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (tilConsumerId == null) {
        break missingId;
      }

      id = R.id.til_coupon_code;
      TextInputLayout tilCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCouponCode == null) {
        break missingId;
      }

      id = R.id.til_cvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_nation_id;
      TextInputLayout tilNationId = ViewBindings.findChildViewById(rootView, id);
      if (tilNationId == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_points_equal_currency;
      TextInputLayout tilPointsEqualCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tilPointsEqualCurrency == null) {
        break missingId;
      }

      id = R.id.til_points_used;
      TextInputLayout tilPointsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tilPointsUsed == null) {
        break missingId;
      }

      id = R.id.til_skt;
      TextInputLayout tilSkt = ViewBindings.findChildViewById(rootView, id);
      if (tilSkt == null) {
        break missingId;
      }

      // The toolbar id must resolve to a RelativeLayout or subclass; a widget here that does not
      // extend RelativeLayout fails with ClassCastException rather than being reported missing.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      NexaBookTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_base_credit_card_number;
      NexaBookTextView tvBaseCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      NexaBookTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_currency_amount;
      NexaBookTextView tvCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency_difference;
      NexaBookTextView tvCurrencyDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyDifference == null) {
        break missingId;
      }

      id = R.id.tv_discount_name;
      NexaBookTextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountName == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      NexaBookTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      // Unlike the two tv_discount lookups before it, tv_discount_used is cast to the text-view
      // class of tvTitle, so changing its class in the layout to match those neighbours makes this
      // cast fail.
      id = R.id.tv_discount_used;
      NexaBoldTextView tvDiscountUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUsed == null) {
        break missingId;
      }

      id = R.id.tv_edit_invoice_billing_address;
      NexaBookTextView tvEditInvoiceBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInvoiceBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_invoice_billing_type;
      NexaBookTextView tvEditInvoiceBillingType = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInvoiceBillingType == null) {
        break missingId;
      }

      id = R.id.tv_header_adult_child_count;
      NexaBookTextView tvHeaderAdultChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAdultChildCount == null) {
        break missingId;
      }

      id = R.id.tv_header_airport;
      NexaBookTextView tvHeaderAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAirport == null) {
        break missingId;
      }

      id = R.id.tv_header_lounge;
      NexaBookTextView tvHeaderLounge = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLounge == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      NexaBoldTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_membership_description;
      NexaBookTextView tvMembershipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipDescription == null) {
        break missingId;
      }

      id = R.id.tv_payment_name;
      NexaBookTextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tv_payment_price;
      NexaBookTextView tvPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tv_points_name;
      NexaBookTextView tvPointsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsName == null) {
        break missingId;
      }

      id = R.id.tv_points_price;
      NexaBookTextView tvPointsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsPrice == null) {
        break missingId;
      }

      id = R.id.tv_points_used;
      NexaBoldTextView tvPointsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsUsed == null) {
        break missingId;
      }

      id = R.id.tv_points_value;
      NexaBookTextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NexaBookTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      NexaBoldTextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      // Last check; passing it means every argument handed to the constructor below is non-null.
      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast to RelativeLayout happens only
      // here, so a root of another ViewGroup class passes every lookup and then throws
      // ClassCastException; a root that is not a ViewGroup makes findChildViewById return null at
      // once, so btn_add_coupon is reported missing.
      return new ActivityOnlyPaymentBinding((RelativeLayout) rootView, btnAddCoupon,
          btnEditInvoice, btnPay, btnUsePoints, cbAgreement, cbSaveCardInfo, cvAddCreditCard,
          cvAlipay, cvAlternativePayment, cvEditInvoiceAddress, cvIdealPayment, cvSavedCreditCard,
          cvSofortPayment, etCardNameSurname, etCardNumber, etConsumerId, etCouponCode, etCvv,
          etEmail, etNationId, etPhone, etPointsEqualCurrency, etPointsUsed, etSkt,
          expllAddCreditCard, expllAlipay, expllAlternativePayment, expllCreditCard,
          expllDiscountCoupon, expllIdealPayment, expllPoints, expllSofortPayment, flFabPrice,
          ivAddCreditCardRadioButton, ivAlipayIcon, ivAlipayRadioButton,
          ivAlternativePaymentRadioButton, ivBaseCardIcon, ivDiscountCouponPlusOrMinus,
          ivIdealPaymentIcon, ivIdealPaymentRadioButton, ivPointsPlusOrMinus,
          ivSavedCreditCardRadioButton, ivSofortPaymentIcon, ivSofortPaymentRadioButton,
          llAlternativePaymentCountry, llCreditCardContainer, llDiscountCoupon,
          llDiscountCouponDetail, llPhone, llPoints, llPointsDetail, rlBirthdayAlternative,
          rlCurrencyDifference, rlDinnersclubLogo, rlDiscountCoupon, rlDiscoverLogo, rlJcbLogo,
          rlMaestroLogo, rlMasterCardLogo, rlPoints, rlUnionpayLogo, rlVisaElectronLogo, rlVisaLogo,
          spinnerAlipayCountryCode, spinnerAlternativePaymentChoice,
          spinnerAlternativePaymentCountryCode, spinnerIdealPaymentCountryCode, spinnerPhoneCode,
          spinnerSofortPaymentCountryCode, tilCardNameSurname, tilCardNumber, tilConsumerId,
          tilCouponCode, tilCvv, tilEmail, tilNationId, tilPhone, tilPointsEqualCurrency,
          tilPointsUsed, tilSkt, toolbar, tvAgreement, tvBaseCreditCardNumber, tvBirthday,
          tvCurrencyAmount, tvCurrencyDifference, tvDiscountName, tvDiscountPrice, tvDiscountUsed,
          tvEditInvoiceBillingAddress, tvEditInvoiceBillingType, tvHeaderAdultChildCount,
          tvHeaderAirport, tvHeaderLounge, tvHeaderTitle, tvMembershipDescription, tvPaymentName,
          tvPaymentPrice, tvPointsName, tvPointsPrice, tvPointsUsed, tvPointsValue, tvPrice,
          tvPriceTotal, tvTitle);
    }
    // id holds the R.id value of the failed lookup, and getResourceName turns it into the full
    // "package:type/entry" form. For example, a missing pay button is reported as
    // "com.meltemex.loungeme:id/btn_pay". This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever sees a partial binding; the constructor
    // never ran, so no instance exists, and callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
