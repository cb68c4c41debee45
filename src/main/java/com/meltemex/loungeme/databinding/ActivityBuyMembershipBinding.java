/*
 * Connects the view tree of the activity_buy_membership layout to typed, final fields so callers
 * can reach each required child without their own lookups. Data flows one way: either inflate
 * overload builds the tree, hands its root to bind, and bind looks up every required child by
 * resource id before passing all of them to the private constructor. If any single lookup finds
 * nothing, bind stops and throws, so no instance ever exists with a null field. The fields are
 * assigned once in the constructor and never change, so a new view tree needs a new binding from
 * inflate or bind.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds 162 public child views plus the private root, and implements the single getRoot method
 * that ViewBinding requires. Callers reach views through these fields instead of calling
 * findViewById themselves. Because every field is final and checked in bind, code using a binding
 * can read any field without a null check. The instance does no listening, state keeping or layout
 * work of its own.
 */
public final class ActivityBuyMembershipBinding implements ViewBinding {
  /**
   * The view handed to bind, stored as a RelativeLayout. bind casts it to that type only after
   * every child lookup has succeeded. It is kept private and exposed only through getRoot, which
   * is what an activity passes to setContentView or a parent adds to its hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The btn fields cover seven views whose names share the btn prefix. Five are NexaBoldButton,
   * while btnEditInvoice and btnPhotoShoot are text view classes. Click handling must be set on
   * these fields by the caller, since this class attaches no listeners.
   */
  @NonNull
  public final NexaBoldButton btnAddCoupon;

  @NonNull
  public final NexaBoldButton btnAdressContinue;

  /**
   * Typed as NexaBoldTextView, not as a button class, despite its btn prefix. Code that expects
   * Button methods on it will not compile. To change its type, the layout element and the local
   * variable in bind must change together with this field.
   */
  @NonNull
  public final NexaBoldTextView btnEditInvoice;

  @NonNull
  public final NexaBoldButton btnPaymentContinue;

  @NonNull
  public final NexaBoldButton btnPhotoContinue;

  /**
   * A NexaBookTextView rather than a button, unlike most btn fields. It differs in class from
   * btnEditInvoice, which uses NexaBoldTextView.
   */
  @NonNull
  public final NexaBookTextView btnPhotoShoot;

  @NonNull
  public final NexaBoldButton btnUsePoints;

  /**
   * Three NexaRegularCheckBox fields. This class reads no checked state from them and sets none,
   * so any default comes from the layout and any reaction needs a listener added by the caller.
   */
  @NonNull
  public final NexaRegularCheckBox cbAgreement;

  /**
   * Nothing in this class ties this check box to llBillingAddressForm or the billing inputs. Any
   * show or hide behaviour between them has to be wired by the caller.
   */
  @NonNull
  public final NexaRegularCheckBox cbIsBillingAddressSameAddress;

  @NonNull
  public final NexaRegularCheckBox cbSaveCardInfo;

  /**
   * Seven CardView fields with the cv prefix. Six of them share a name suffix with an ImageView
   * whose name ends in RadioButton, for example cvAlipay with ivAlipayRadioButton. The names are
   * the only link between them in this class.
   */
  @NonNull
  public final CardView cvAddCreditCard;

  @NonNull
  public final CardView cvAlipay;

  @NonNull
  public final CardView cvAlternativePayment;

  /**
   * The only cv field with no matching iv...RadioButton field. It sits beside
   * tvEditInvoiceBillingAddress and tvEditInvoiceBillingType by name only.
   */
  @NonNull
  public final CardView cvEditInvoiceAddress;

  @NonNull
  public final CardView cvIdealPayment;

  @NonNull
  public final CardView cvSavedCreditCard;

  @NonNull
  public final CardView cvSofortPayment;

  /**
   * The 26 et fields each have a til field with the same suffix, such as etCvv and tilCvv. The
   * binding keeps the two as separate references. Text is read through the et field, while
   * anything set on the til field goes through that field, and nothing here keeps the two in step.
   */
  @NonNull
  public final NexaBookEditText etAddress;

  @NonNull
  public final NexaBookEditText etAddressAlternative;

  @NonNull
  public final NexaBookEditText etBillingAddress;

  @NonNull
  public final NexaBookEditText etBillingAddressAlternative;

  @NonNull
  public final NexaBookEditText etCardNameSurname;

  /**
   * Declared as CardEditText, not NexaBookEditText. Anything specific to CardEditText is reachable
   * only through this field and etSkt.
   */
  @NonNull
  public final CardEditText etCardNumber;

  @NonNull
  public final NexaBookEditText etCity;

  @NonNull
  public final NexaBookEditText etCityBilling;

  @NonNull
  public final NexaBookEditText etCompanyName;

  @NonNull
  public final NexaBookEditText etConsumerId;

  @NonNull
  public final NexaBookEditText etCouponCode;

  @NonNull
  public final NexaBookEditText etCvv;

  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final NexaBookEditText etName;

  @NonNull
  public final NexaBookEditText etNationId;

  @NonNull
  public final NexaBookEditText etPhone;

  @NonNull
  public final NexaBookEditText etPhoneAlternativePayment;

  @NonNull
  public final NexaBookEditText etPointsEqualCurrency;

  @NonNull
  public final NexaBookEditText etPointsUsed;

  /**
   * Shares the CardEditText class with etCardNumber, which sets these two apart from the other 24
   * et fields. Its name is used as it stands.
   */
  @NonNull
  public final CardEditText etSkt;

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

  @NonNull
  public final NexaBookEditText etTckn;

  /**
   * Eight ExpandableLinearLayout fields. Seven share a suffix with a cv or ll section, while
   * expllCreditCard has no cv field of the same name. Expanding and collapsing is left to the
   * widget and its callers, since this class never calls it.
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
   * A CardView despite the fl prefix, so it has no FrameLayout-only API. bind casts the found view
   * to CardView when it assigns the local variable.
   */
  @NonNull
  public final CardView flFabPrice;

  /**
   * There are 16 iv fields. The six whose names end in RadioButton are plain ImageView, not
   * RadioButton. They take part in no RadioGroup, so any one-of-many selection among them must be
   * kept by the caller's code, for example by swapping their drawables.
   */
  @NonNull
  public final ImageView ivAddCreditCardRadioButton;

  @NonNull
  public final ImageView ivAddressTick;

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

  /**
   * The only iv field typed as CircleImageView, from the de.hdodenhof library. Code that needs
   * that class's extras, such as border settings, must go through this field rather than treating
   * it as a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivEditProfilePhoto;

  @NonNull
  public final ImageView ivIdealPaymentIcon;

  @NonNull
  public final ImageView ivIdealPaymentRadioButton;

  /**
   * The spelling matches the id R.id.iv_paymeny_tick used in bind. Renaming only one side breaks
   * the match.
   */
  @NonNull
  public final ImageView ivPaymenyTick;

  @NonNull
  public final ImageView ivPhotoTick;

  @NonNull
  public final ImageView ivPointsPlusOrMinus;

  @NonNull
  public final ImageView ivSavedCreditCardRadioButton;

  @NonNull
  public final ImageView ivSofortPaymentIcon;

  @NonNull
  public final ImageView ivSofortPaymentRadioButton;

  /**
   * Twelve LinearLayout fields. Several carry names that pair them with a header rl field, such as
   * llPaymentCollapsingPart with rlPaymentHeader, but visibility and sizing between them are not
   * handled here.
   */
  @NonNull
  public final LinearLayout llAdressCollapsingPart;

  @NonNull
  public final LinearLayout llAlternativePaymentCountry;

  @NonNull
  public final LinearLayout llBillingAddressForm;

  @NonNull
  public final LinearLayout llCorporateBilling;

  @NonNull
  public final LinearLayout llCreditCardContainer;

  @NonNull
  public final LinearLayout llDiscountCoupon;

  @NonNull
  public final LinearLayout llDiscountCouponDetail;

  @NonNull
  public final LinearLayout llPaymentCollapsingPart;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhotoCollapsingPart;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsDetail;

  /**
   * Five NexaRegularRadioButton fields. The layout decides which RadioGroup holds each one, since
   * bind finds every button by id from the root and never through rgBilling or rgSex.
   */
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
   * One of two RadioGroup fields. Reading the checked id from it returns layout ids such as
   * R.id.rb_personal_billing, so the caller compares against R.id constants rather than against
   * these fields.
   */
  @NonNull
  public final RadioGroup rgBilling;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Fifteen RelativeLayout fields besides the root and toolbar. Eight of them end in Logo and are
   * held as RelativeLayout containers, not images, so their content is set inside the layout.
   */
  @NonNull
  public final RelativeLayout rlAddressHeader;

  @NonNull
  public final RelativeLayout rlBirthdayAlternative;

  @NonNull
  public final RelativeLayout rlCurrencyDifference;

  /**
   * One of the eight ...Logo RelativeLayout fields. They are looked up in the same way as the
   * others, so each must be present in the layout even if the caller hides it.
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
  public final RelativeLayout rlPaymentHeader;

  @NonNull
  public final RelativeLayout rlPhotoHeader;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final RelativeLayout rlUnionpayLogo;

  @NonNull
  public final RelativeLayout rlVisaElectronLogo;

  @NonNull
  public final RelativeLayout rlVisaLogo;

  /**
   * Ten Spinner fields. This class sets no adapter or selection on any of them, so getSelectedItem
   * returns null until the caller supplies an adapter with items.
   */
  @NonNull
  public final Spinner spinnerAlipayCountryCode;

  @NonNull
  public final Spinner spinnerAlternativePaymentChoice;

  @NonNull
  public final Spinner spinnerAlternativePaymentCountryCode;

  @NonNull
  public final Spinner spinnerBillingCountry;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerIdealPaymentCountryCode;

  @NonNull
  public final Spinner spinnerNationality;

  @NonNull
  public final Spinner spinnerPhoneCode;

  @NonNull
  public final Spinner spinnerPhoneCodeAlternativePayment;

  @NonNull
  public final Spinner spinnerSofortPaymentCountryCode;

  /**
   * There are 26 TextInputLayout fields, each matching one et field by suffix. Renaming an input
   * means changing both fields, both ids and both lookups in bind.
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
  public final TextInputLayout tilCardNameSurname;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCityBilling;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilConsumerId;

  @NonNull
  public final TextInputLayout tilCouponCode;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNationId;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPhoneAlternativePayment;

  @NonNull
  public final TextInputLayout tilPointsEqualCurrency;

  @NonNull
  public final TextInputLayout tilPointsUsed;

  @NonNull
  public final TextInputLayout tilSkt;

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
   * A RelativeLayout, not a Toolbar widget, so no setSupportActionBar call can take it. Its id,
   * R.id.toolbar, is spelled the same as the field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * There are 23 tv fields. Most are NexaBookTextView, while tvDiscountUsed, tvHeaderTitle,
   * tvPointsUsed, tvPriceTotal and tvTitle are NexaBoldTextView. Changing one between those
   * classes needs the field, the constructor parameter and the bind local to change together.
   */
  @NonNull
  public final NexaBookTextView tvAgreement;

  @NonNull
  public final NexaBookTextView tvBaseCreditCardNumber;

  @NonNull
  public final NexaBookTextView tvBirthday;

  @NonNull
  public final NexaBookTextView tvBirthdayAlternativePayment;

  @NonNull
  public final NexaBookTextView tvCurrencyAmount;

  @NonNull
  public final NexaBookTextView tvCurrencyDifference;

  @NonNull
  public final NexaBookTextView tvDiscountName;

  @NonNull
  public final NexaBookTextView tvDiscountPrice;

  /**
   * NexaBoldTextView, unlike its neighbours tvDiscountName and tvDiscountPrice, which are
   * NexaBookTextView.
   */
  @NonNull
  public final NexaBoldTextView tvDiscountUsed;

  @NonNull
  public final NexaBookTextView tvEditInvoiceBillingAddress;

  @NonNull
  public final NexaBookTextView tvEditInvoiceBillingType;

  @NonNull
  public final NexaBookTextView tvHeaderAirport;

  @NonNull
  public final NexaBookTextView tvHeaderInfo;

  @NonNull
  public final NexaBoldTextView tvHeaderTitle;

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
   * Distinct from tvHeaderTitle. The two are found by different ids, R.id.tv_title and
   * R.id.tv_header_title.
   */
  @NonNull
  public final NexaBoldTextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is bind, or inflate, which calls bind.
   * Parameters are positional and many share a type, such as the 24 NexaBookEditText inputs. Two
   * same-typed arguments swapped in bind's call would still compile and silently cross-wire the
   * fields, so order here and there must match exactly.
   */
  private ActivityBuyMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddCoupon, @NonNull NexaBoldButton btnAdressContinue,
      @NonNull NexaBoldTextView btnEditInvoice, @NonNull NexaBoldButton btnPaymentContinue,
      @NonNull NexaBoldButton btnPhotoContinue, @NonNull NexaBookTextView btnPhotoShoot,
      @NonNull NexaBoldButton btnUsePoints, @NonNull NexaRegularCheckBox cbAgreement,
      @NonNull NexaRegularCheckBox cbIsBillingAddressSameAddress,
      @NonNull NexaRegularCheckBox cbSaveCardInfo, @NonNull CardView cvAddCreditCard,
      @NonNull CardView cvAlipay, @NonNull CardView cvAlternativePayment,
      @NonNull CardView cvEditInvoiceAddress, @NonNull CardView cvIdealPayment,
      @NonNull CardView cvSavedCreditCard, @NonNull CardView cvSofortPayment,
      @NonNull NexaBookEditText etAddress, @NonNull NexaBookEditText etAddressAlternative,
      @NonNull NexaBookEditText etBillingAddress,
      @NonNull NexaBookEditText etBillingAddressAlternative,
      @NonNull NexaBookEditText etCardNameSurname, @NonNull CardEditText etCardNumber,
      @NonNull NexaBookEditText etCity, @NonNull NexaBookEditText etCityBilling,
      @NonNull NexaBookEditText etCompanyName, @NonNull NexaBookEditText etConsumerId,
      @NonNull NexaBookEditText etCouponCode, @NonNull NexaBookEditText etCvv,
      @NonNull NexaBookEditText etEmail, @NonNull NexaBookEditText etName,
      @NonNull NexaBookEditText etNationId, @NonNull NexaBookEditText etPhone,
      @NonNull NexaBookEditText etPhoneAlternativePayment,
      @NonNull NexaBookEditText etPointsEqualCurrency, @NonNull NexaBookEditText etPointsUsed,
      @NonNull CardEditText etSkt, @NonNull NexaBookEditText etState,
      @NonNull NexaBookEditText etStateBilling, @NonNull NexaBookEditText etSurname,
      @NonNull NexaBookEditText etTaxAdmin, @NonNull NexaBookEditText etTaxNo,
      @NonNull NexaBookEditText etTckn, @NonNull ExpandableLinearLayout expllAddCreditCard,
      @NonNull ExpandableLinearLayout expllAlipay,
      @NonNull ExpandableLinearLayout expllAlternativePayment,
      @NonNull ExpandableLinearLayout expllCreditCard,
      @NonNull ExpandableLinearLayout expllDiscountCoupon,
      @NonNull ExpandableLinearLayout expllIdealPayment,
      @NonNull ExpandableLinearLayout expllPoints,
      @NonNull ExpandableLinearLayout expllSofortPayment, @NonNull CardView flFabPrice,
      @NonNull ImageView ivAddCreditCardRadioButton, @NonNull ImageView ivAddressTick,
      @NonNull ImageView ivAlipayIcon, @NonNull ImageView ivAlipayRadioButton,
      @NonNull ImageView ivAlternativePaymentRadioButton, @NonNull ImageView ivBaseCardIcon,
      @NonNull ImageView ivDiscountCouponPlusOrMinus,
      @NonNull CircleImageView ivEditProfilePhoto, @NonNull ImageView ivIdealPaymentIcon,
      @NonNull ImageView ivIdealPaymentRadioButton, @NonNull ImageView ivPaymenyTick,
      @NonNull ImageView ivPhotoTick, @NonNull ImageView ivPointsPlusOrMinus,
      @NonNull ImageView ivSavedCreditCardRadioButton, @NonNull ImageView ivSofortPaymentIcon,
      @NonNull ImageView ivSofortPaymentRadioButton,
      @NonNull LinearLayout llAdressCollapsingPart,
      @NonNull LinearLayout llAlternativePaymentCountry,
      @NonNull LinearLayout llBillingAddressForm, @NonNull LinearLayout llCorporateBilling,
      @NonNull LinearLayout llCreditCardContainer, @NonNull LinearLayout llDiscountCoupon,
      @NonNull LinearLayout llDiscountCouponDetail,
      @NonNull LinearLayout llPaymentCollapsingPart, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPhotoCollapsingPart, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llPointsDetail, @NonNull NexaRegularRadioButton rbCorporateBilling,
      @NonNull NexaRegularRadioButton rbMan, @NonNull NexaRegularRadioButton rbNothing,
      @NonNull NexaRegularRadioButton rbPersonalBilling, @NonNull NexaRegularRadioButton rbWoman,
      @NonNull RadioGroup rgBilling, @NonNull RadioGroup rgSex,
      @NonNull RelativeLayout rlAddressHeader, @NonNull RelativeLayout rlBirthdayAlternative,
      @NonNull RelativeLayout rlCurrencyDifference, @NonNull RelativeLayout rlDinnersclubLogo,
      @NonNull RelativeLayout rlDiscountCoupon, @NonNull RelativeLayout rlDiscoverLogo,
      @NonNull RelativeLayout rlJcbLogo, @NonNull RelativeLayout rlMaestroLogo,
      @NonNull RelativeLayout rlMasterCardLogo, @NonNull RelativeLayout rlPaymentHeader,
      @NonNull RelativeLayout rlPhotoHeader, @NonNull RelativeLayout rlPoints,
      @NonNull RelativeLayout rlUnionpayLogo, @NonNull RelativeLayout rlVisaElectronLogo,
      @NonNull RelativeLayout rlVisaLogo, @NonNull Spinner spinnerAlipayCountryCode,
      @NonNull Spinner spinnerAlternativePaymentChoice,
      @NonNull Spinner spinnerAlternativePaymentCountryCode,
      @NonNull Spinner spinnerBillingCountry, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerIdealPaymentCountryCode, @NonNull Spinner spinnerNationality,
      @NonNull Spinner spinnerPhoneCode, @NonNull Spinner spinnerPhoneCodeAlternativePayment,
      @NonNull Spinner spinnerSofortPaymentCountryCode, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilAddressAlternative,
      @NonNull TextInputLayout tilBillingAddress,
      @NonNull TextInputLayout tilBillingAddressAlternative,
      @NonNull TextInputLayout tilCardNameSurname, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCityBilling,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilConsumerId,
      @NonNull TextInputLayout tilCouponCode, @NonNull TextInputLayout tilCvv,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNationId, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPhoneAlternativePayment,
      @NonNull TextInputLayout tilPointsEqualCurrency, @NonNull TextInputLayout tilPointsUsed,
      @NonNull TextInputLayout tilSkt, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilStateBilling, @NonNull TextInputLayout tilSurname,
      @NonNull TextInputLayout tilTaxAdmin, @NonNull TextInputLayout tilTaxNo,
      @NonNull TextInputLayout tilTckn, @NonNull RelativeLayout toolbar,
      @NonNull NexaBookTextView tvAgreement, @NonNull NexaBookTextView tvBaseCreditCardNumber,
      @NonNull NexaBookTextView tvBirthday, @NonNull NexaBookTextView tvBirthdayAlternativePayment,
      @NonNull NexaBookTextView tvCurrencyAmount,
      @NonNull NexaBookTextView tvCurrencyDifference, @NonNull NexaBookTextView tvDiscountName,
      @NonNull NexaBookTextView tvDiscountPrice, @NonNull NexaBoldTextView tvDiscountUsed,
      @NonNull NexaBookTextView tvEditInvoiceBillingAddress,
      @NonNull NexaBookTextView tvEditInvoiceBillingType,
      @NonNull NexaBookTextView tvHeaderAirport, @NonNull NexaBookTextView tvHeaderInfo,
      @NonNull NexaBoldTextView tvHeaderTitle, @NonNull NexaBookTextView tvPaymentName,
      @NonNull NexaBookTextView tvPaymentPrice, @NonNull NexaBookTextView tvPointsName,
      @NonNull NexaBookTextView tvPointsPrice, @NonNull NexaBoldTextView tvPointsUsed,
      @NonNull NexaBookTextView tvPointsValue, @NonNull NexaBookTextView tvPrice,
      @NonNull NexaBoldTextView tvPriceTotal, @NonNull NexaBoldTextView tvTitle) {
    // The root is stored first and is the only private field. Every other assignment copies a
    // parameter to the public field of the same name.
    this.rootView = rootView;
    // Each field is final, so these assignments are the only writes. Any later code that needs a
    // different view must build a new binding rather than reassign.
    this.btnAddCoupon = btnAddCoupon;
    this.btnAdressContinue = btnAdressContinue;
    this.btnEditInvoice = btnEditInvoice;
    this.btnPaymentContinue = btnPaymentContinue;
    this.btnPhotoContinue = btnPhotoContinue;
    this.btnPhotoShoot = btnPhotoShoot;
    this.btnUsePoints = btnUsePoints;
    this.cbAgreement = cbAgreement;
    this.cbIsBillingAddressSameAddress = cbIsBillingAddressSameAddress;
    this.cbSaveCardInfo = cbSaveCardInfo;
    this.cvAddCreditCard = cvAddCreditCard;
    this.cvAlipay = cvAlipay;
    this.cvAlternativePayment = cvAlternativePayment;
    this.cvEditInvoiceAddress = cvEditInvoiceAddress;
    this.cvIdealPayment = cvIdealPayment;
    this.cvSavedCreditCard = cvSavedCreditCard;
    this.cvSofortPayment = cvSofortPayment;
    this.etAddress = etAddress;
    this.etAddressAlternative = etAddressAlternative;
    this.etBillingAddress = etBillingAddress;
    this.etBillingAddressAlternative = etBillingAddressAlternative;
    this.etCardNameSurname = etCardNameSurname;
    this.etCardNumber = etCardNumber;
    this.etCity = etCity;
    this.etCityBilling = etCityBilling;
    this.etCompanyName = etCompanyName;
    this.etConsumerId = etConsumerId;
    this.etCouponCode = etCouponCode;
    this.etCvv = etCvv;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNationId = etNationId;
    this.etPhone = etPhone;
    this.etPhoneAlternativePayment = etPhoneAlternativePayment;
    this.etPointsEqualCurrency = etPointsEqualCurrency;
    this.etPointsUsed = etPointsUsed;
    this.etSkt = etSkt;
    this.etState = etState;
    this.etStateBilling = etStateBilling;
    this.etSurname = etSurname;
    this.etTaxAdmin = etTaxAdmin;
    this.etTaxNo = etTaxNo;
    this.etTckn = etTckn;
    // The eight expll fields are assigned in the same alphabetical place they hold in the
    // parameter list, which keeps a review of new fields against the bind call straightforward.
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
    this.ivAddressTick = ivAddressTick;
    this.ivAlipayIcon = ivAlipayIcon;
    this.ivAlipayRadioButton = ivAlipayRadioButton;
    this.ivAlternativePaymentRadioButton = ivAlternativePaymentRadioButton;
    this.ivBaseCardIcon = ivBaseCardIcon;
    this.ivDiscountCouponPlusOrMinus = ivDiscountCouponPlusOrMinus;
    this.ivEditProfilePhoto = ivEditProfilePhoto;
    this.ivIdealPaymentIcon = ivIdealPaymentIcon;
    this.ivIdealPaymentRadioButton = ivIdealPaymentRadioButton;
    this.ivPaymenyTick = ivPaymenyTick;
    this.ivPhotoTick = ivPhotoTick;
    this.ivPointsPlusOrMinus = ivPointsPlusOrMinus;
    this.ivSavedCreditCardRadioButton = ivSavedCreditCardRadioButton;
    this.ivSofortPaymentIcon = ivSofortPaymentIcon;
    this.ivSofortPaymentRadioButton = ivSofortPaymentRadioButton;
    this.llAdressCollapsingPart = llAdressCollapsingPart;
    this.llAlternativePaymentCountry = llAlternativePaymentCountry;
    this.llBillingAddressForm = llBillingAddressForm;
    this.llCorporateBilling = llCorporateBilling;
    this.llCreditCardContainer = llCreditCardContainer;
    this.llDiscountCoupon = llDiscountCoupon;
    this.llDiscountCouponDetail = llDiscountCouponDetail;
    this.llPaymentCollapsingPart = llPaymentCollapsingPart;
    this.llPhone = llPhone;
    this.llPhotoCollapsingPart = llPhotoCollapsingPart;
    this.llPoints = llPoints;
    this.llPointsDetail = llPointsDetail;
    this.rbCorporateBilling = rbCorporateBilling;
    this.rbMan = rbMan;
    this.rbNothing = rbNothing;
    this.rbPersonalBilling = rbPersonalBilling;
    this.rbWoman = rbWoman;
    this.rgBilling = rgBilling;
    this.rgSex = rgSex;
    this.rlAddressHeader = rlAddressHeader;
    this.rlBirthdayAlternative = rlBirthdayAlternative;
    this.rlCurrencyDifference = rlCurrencyDifference;
    this.rlDinnersclubLogo = rlDinnersclubLogo;
    this.rlDiscountCoupon = rlDiscountCoupon;
    this.rlDiscoverLogo = rlDiscoverLogo;
    this.rlJcbLogo = rlJcbLogo;
    this.rlMaestroLogo = rlMaestroLogo;
    this.rlMasterCardLogo = rlMasterCardLogo;
    this.rlPaymentHeader = rlPaymentHeader;
    this.rlPhotoHeader = rlPhotoHeader;
    this.rlPoints = rlPoints;
    this.rlUnionpayLogo = rlUnionpayLogo;
    this.rlVisaElectronLogo = rlVisaElectronLogo;
    this.rlVisaLogo = rlVisaLogo;
    this.spinnerAlipayCountryCode = spinnerAlipayCountryCode;
    this.spinnerAlternativePaymentChoice = spinnerAlternativePaymentChoice;
    this.spinnerAlternativePaymentCountryCode = spinnerAlternativePaymentCountryCode;
    this.spinnerBillingCountry = spinnerBillingCountry;
    this.spinnerCountry = spinnerCountry;
    this.spinnerIdealPaymentCountryCode = spinnerIdealPaymentCountryCode;
    this.spinnerNationality = spinnerNationality;
    this.spinnerPhoneCode = spinnerPhoneCode;
    this.spinnerPhoneCodeAlternativePayment = spinnerPhoneCodeAlternativePayment;
    this.spinnerSofortPaymentCountryCode = spinnerSofortPaymentCountryCode;
    // The til assignments follow the same suffix order as the et assignments earlier. Keeping that
    // order aligned makes a missed pair easy to spot.
    this.tilAddress = tilAddress;
    this.tilAddressAlternative = tilAddressAlternative;
    this.tilBillingAddress = tilBillingAddress;
    this.tilBillingAddressAlternative = tilBillingAddressAlternative;
    this.tilCardNameSurname = tilCardNameSurname;
    this.tilCardNumber = tilCardNumber;
    this.tilCity = tilCity;
    this.tilCityBilling = tilCityBilling;
    this.tilCompanyName = tilCompanyName;
    this.tilConsumerId = tilConsumerId;
    this.tilCouponCode = tilCouponCode;
    this.tilCvv = tilCvv;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilNationId = tilNationId;
    this.tilPhone = tilPhone;
    this.tilPhoneAlternativePayment = tilPhoneAlternativePayment;
    this.tilPointsEqualCurrency = tilPointsEqualCurrency;
    this.tilPointsUsed = tilPointsUsed;
    this.tilSkt = tilSkt;
    this.tilState = tilState;
    this.tilStateBilling = tilStateBilling;
    this.tilSurname = tilSurname;
    this.tilTaxAdmin = tilTaxAdmin;
    this.tilTaxNo = tilTaxNo;
    this.tilTckn = tilTckn;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvBaseCreditCardNumber = tvBaseCreditCardNumber;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayAlternativePayment = tvBirthdayAlternativePayment;
    this.tvCurrencyAmount = tvCurrencyAmount;
    this.tvCurrencyDifference = tvCurrencyDifference;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountUsed = tvDiscountUsed;
    this.tvEditInvoiceBillingAddress = tvEditInvoiceBillingAddress;
    this.tvEditInvoiceBillingType = tvEditInvoiceBillingType;
    this.tvHeaderAirport = tvHeaderAirport;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvPointsName = tvPointsName;
    this.tvPointsPrice = tvPointsPrice;
    this.tvPointsUsed = tvPointsUsed;
    this.tvPointsValue = tvPointsValue;
    this.tvPrice = tvPrice;
    this.tvPriceTotal = tvPriceTotal;
    // Last assignment. A new field added to the layout needs a field declaration, a constructor
    // parameter, an assignment here, a lookup in bind and an argument in bind's constructor call,
    // or it stays unbound.
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies the ViewBinding contract. It narrows the return type to RelativeLayout, which Java
   * allows for an override, so callers get layout params of that class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object given to bind, never a copy, so adding it to a parent or calling
    // setContentView uses the live tree the fields point into.
    return rootView;
  }

  /**
   * Convenience form for activities. It passes a null parent and false, so the root gets no parent
   * layout params and is attached to nothing until the caller does so, typically through
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityBuyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A non-null parent lets the inflater build layout
   * params suited to that parent, and attachToParent decides whether the root is added to it right
   * away.
   */
  @NonNull
  public static ActivityBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. LayoutInflater returns the parent rather than
    // the new root when asked to attach, and bind needs the new root itself to find the children
    // and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_buy_membership, parent, false);
    // Attaching is done by hand after inflating. Passing true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path attached the root, bind runs on the freshly inflated root, so any missing
    // child is reported before the caller receives a binding.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, stopping at the first one not
   * found. If all are present it builds the binding, and otherwise it throws a
   * NullPointerException that names the missing id. It can also be called on a root inflated
   * elsewhere, as long as that tree holds every id listed here.
   */
  @NonNull
  public static ActivityBuyMembershipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error code after the block. No partly filled binding can be built or returned.
    missingId: {
      // id is set before each lookup and not reset after it. When a break happens it still holds
      // the id that failed, which the error message reads after the block. Keep that order when
      // adding lookups, or the message will name the wrong view.
      id = R.id.btn_add_coupon;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. The generic result is cast to the declared local type at this assignment.
      NexaBoldButton btnAddCoupon = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only failure that reaches the labelled error. A view with the right
      // id but the wrong class fails instead with ClassCastException at the assignment above.
      if (btnAddCoupon == null) {
        break missingId;
      }

      id = R.id.btn_adress_continue;
      NexaBoldButton btnAdressContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAdressContinue == null) {
        break missingId;
      }

      // The local is NexaBoldTextView to match the field. A button class at this id in the layout
      // would fail the cast instead of reporting a missing view.
      id = R.id.btn_edit_invoice;
      NexaBoldTextView btnEditInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInvoice == null) {
        break missingId;
      }

      id = R.id.btn_payment_continue;
      NexaBoldButton btnPaymentContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContinue == null) {
        break missingId;
      }

      id = R.id.btn_photo_continue;
      NexaBoldButton btnPhotoContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoContinue == null) {
        break missingId;
      }

      // The declared type here must match btnPhotoShoot's field type, NexaBookTextView. The
      // constructor call takes the local by position, so a mismatch would not compile.
      id = R.id.btn_photo_shoot;
      NexaBookTextView btnPhotoShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoShoot == null) {
        break missingId;
      }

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

      // The id constant cb_isBillingAddressSameAddress mixes underscores and camel case, while the
      // field is pure camel case. The two spellings are linked only by this line, so both must be
      // edited together.
      id = R.id.cb_isBillingAddressSameAddress;
      NexaRegularCheckBox cbIsBillingAddressSameAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbIsBillingAddressSameAddress == null) {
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

      // The 26 et lookups start here, after 17 earlier ones. For example, with et_cvv missing, 28
      // lookups succeed and the 29th breaks out, and the message names et_cvv even if tv_title is
      // also missing.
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

      // Here the id keeps a capital, et_BillingAddress, unlike et_address above. Resource ids are
      // case sensitive, so the layout must use exactly this spelling.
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

      id = R.id.et_card_name_surname;
      NexaBookEditText etCardNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (etCardNameSurname == null) {
        break missingId;
      }

      // Cast to CardEditText. A plain edit text class at et_card_number in the layout would throw
      // ClassCastException here rather than the missing-view error.
      id = R.id.et_card_number;
      CardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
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

      id = R.id.et_name;
      NexaBookEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.et_phone_alternative_payment;
      NexaBookEditText etPhoneAlternativePayment = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAlternativePayment == null) {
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

      // Also cast to CardEditText, the second of the two such inputs.
      id = R.id.et_skt;
      CardEditText etSkt = ViewBindings.findChildViewById(rootView, id);
      if (etSkt == null) {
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

      id = R.id.et_tckn;
      NexaBookEditText etTckn = ViewBindings.findChildViewById(rootView, id);
      if (etTckn == null) {
        break missingId;
      }

      // The eight expll lookups require an ExpandableLinearLayout at each id. Each check only
      // tests for presence, not for whether the section starts expanded.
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

      // A CardView is required at fl_fab_price. A FrameLayout there, as the prefix might suggest,
      // would fail the cast.
      id = R.id.fl_fab_price;
      CardView flFabPrice = ViewBindings.findChildViewById(rootView, id);
      if (flFabPrice == null) {
        break missingId;
      }

      // The 16 iv lookups begin here. Each is assigned as ImageView, except iv_edit_profile_photo,
      // which needs its own class.
      id = R.id.iv_add_credit_card_radio_button;
      ImageView ivAddCreditCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCreditCardRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_address_tick;
      ImageView ivAddressTick = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTick == null) {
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

      // Requires CircleImageView at this id, so a plain ImageView in the layout would throw
      // ClassCastException here.
      id = R.id.iv_edit_profile_photo;
      CircleImageView ivEditProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfilePhoto == null) {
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

      // Looks up iv_paymeny_tick with its spelling as it stands. An id spelled any other way in
      // the layout would leave this null and trigger the missing-view error.
      id = R.id.iv_paymeny_tick;
      ImageView ivPaymenyTick = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymenyTick == null) {
        break missingId;
      }

      id = R.id.iv_photo_tick;
      ImageView ivPhotoTick = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTick == null) {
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

      // The id ll_adress_collapsing_part keeps the single-d spelling also seen in
      // btn_adress_continue. The layout must match it letter for letter.
      id = R.id.ll_adress_collapsing_part;
      LinearLayout llAdressCollapsingPart = ViewBindings.findChildViewById(rootView, id);
      if (llAdressCollapsingPart == null) {
        break missingId;
      }

      id = R.id.ll_alternative_payment_country;
      LinearLayout llAlternativePaymentCountry = ViewBindings.findChildViewById(rootView, id);
      if (llAlternativePaymentCountry == null) {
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

      id = R.id.ll_payment_collapsing_part;
      LinearLayout llPaymentCollapsingPart = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentCollapsingPart == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_photo_collapsing_part;
      LinearLayout llPhotoCollapsingPart = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoCollapsingPart == null) {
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

      // Radio buttons are found directly from the root, not through their group. Moving a button
      // to another RadioGroup in the layout needs no change here.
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

      // RadioGroup lookups come after the buttons. Order only matters for which missing id is
      // reported first, since each lookup searches the whole tree.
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

      // The 15 rl lookups run in field-name order, including the eight containers whose names end
      // in Logo. Every one of them must exist for bind to succeed.
      id = R.id.rl_address_header;
      RelativeLayout rlAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressHeader == null) {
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

      id = R.id.rl_payment_header;
      RelativeLayout rlPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentHeader == null) {
        break missingId;
      }

      id = R.id.rl_photo_header;
      RelativeLayout rlPhotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoHeader == null) {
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

      // Spinner lookups mix id styles, some snake case and some camel case such as spinnerCountry.
      // Each R.id constant must be copied exactly as declared.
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

      // A camel case id, so the field name and the id happen to match apart from the prefix rules
      // used elsewhere.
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

      id = R.id.spinner_ideal_payment_country_code;
      Spinner spinnerIdealPaymentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdealPaymentCountryCode == null) {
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

      id = R.id.spinnerPhoneCode_alternative_payment;
      Spinner spinnerPhoneCodeAlternativePayment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCodeAlternativePayment == null) {
        break missingId;
      }

      id = R.id.spinner_sofort_payment_country_code;
      Spinner spinnerSofortPaymentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSofortPaymentCountryCode == null) {
        break missingId;
      }

      // The 26 til lookups repeat the et order suffix by suffix. This makes it easy to check that
      // each input has its layout partner.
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

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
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

      id = R.id.til_phone_alternative_payment;
      TextInputLayout tilPhoneAlternativePayment = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneAlternativePayment == null) {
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

      // The id and field share the spelling toolbar, and the local must be a RelativeLayout. A
      // Toolbar widget here would fail the cast.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The 23 tv lookups close the sequence. Because they come last, a missing tv id is reported
      // only when every earlier view exists.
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

      id = R.id.tv_birthday_alternative_payment;
      NexaBookTextView tvBirthdayAlternativePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayAlternativePayment == null) {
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

      id = R.id.tv_header_airport;
      NexaBookTextView tvHeaderAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAirport == null) {
        break missingId;
      }

      id = R.id.tv_header_info;
      NexaBookTextView tvHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      NexaBoldTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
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

      // Final lookup. Passing this check means all 162 locals are non-null, which is what lets
      // every field keep its @NonNull promise.
      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout but
      // holds all the ids still throws ClassCastException at this point. The argument list must
      // follow the constructor's parameter order exactly.
      return new ActivityBuyMembershipBinding((RelativeLayout) rootView, btnAddCoupon,
          btnAdressContinue, btnEditInvoice, btnPaymentContinue, btnPhotoContinue, btnPhotoShoot,
          btnUsePoints, cbAgreement, cbIsBillingAddressSameAddress, cbSaveCardInfo,
          cvAddCreditCard, cvAlipay, cvAlternativePayment, cvEditInvoiceAddress, cvIdealPayment,
          cvSavedCreditCard, cvSofortPayment, etAddress, etAddressAlternative, etBillingAddress,
          etBillingAddressAlternative, etCardNameSurname, etCardNumber, etCity, etCityBilling,
          etCompanyName, etConsumerId, etCouponCode, etCvv, etEmail, etName, etNationId, etPhone,
          etPhoneAlternativePayment, etPointsEqualCurrency, etPointsUsed, etSkt, etState,
          etStateBilling, etSurname, etTaxAdmin, etTaxNo, etTckn, expllAddCreditCard, expllAlipay,
          expllAlternativePayment, expllCreditCard, expllDiscountCoupon, expllIdealPayment,
          expllPoints, expllSofortPayment, flFabPrice, ivAddCreditCardRadioButton, ivAddressTick,
          ivAlipayIcon, ivAlipayRadioButton, ivAlternativePaymentRadioButton, ivBaseCardIcon,
          ivDiscountCouponPlusOrMinus, ivEditProfilePhoto, ivIdealPaymentIcon,
          ivIdealPaymentRadioButton, ivPaymenyTick, ivPhotoTick, ivPointsPlusOrMinus,
          ivSavedCreditCardRadioButton, ivSofortPaymentIcon, ivSofortPaymentRadioButton,
          llAdressCollapsingPart, llAlternativePaymentCountry, llBillingAddressForm,
          llCorporateBilling, llCreditCardContainer, llDiscountCoupon, llDiscountCouponDetail,
          llPaymentCollapsingPart, llPhone, llPhotoCollapsingPart, llPoints, llPointsDetail,
          rbCorporateBilling, rbMan, rbNothing, rbPersonalBilling, rbWoman, rgBilling, rgSex,
          rlAddressHeader, rlBirthdayAlternative, rlCurrencyDifference, rlDinnersclubLogo,
          rlDiscountCoupon, rlDiscoverLogo, rlJcbLogo, rlMaestroLogo, rlMasterCardLogo,
          rlPaymentHeader, rlPhotoHeader, rlPoints, rlUnionpayLogo, rlVisaElectronLogo, rlVisaLogo,
          spinnerAlipayCountryCode, spinnerAlternativePaymentChoice,
          spinnerAlternativePaymentCountryCode, spinnerBillingCountry, spinnerCountry,
          spinnerIdealPaymentCountryCode, spinnerNationality, spinnerPhoneCode,
          spinnerPhoneCodeAlternativePayment, spinnerSofortPaymentCountryCode, tilAddress,
          tilAddressAlternative, tilBillingAddress, tilBillingAddressAlternative, tilCardNameSurname,
          tilCardNumber, tilCity, tilCityBilling, tilCompanyName, tilConsumerId, tilCouponCode,
          tilCvv, tilEmail, tilName, tilNationId, tilPhone, tilPhoneAlternativePayment,
          tilPointsEqualCurrency, tilPointsUsed, tilSkt, tilState, tilStateBilling, tilSurname,
          tilTaxAdmin, tilTaxNo, tilTckn, toolbar, tvAgreement, tvBaseCreditCardNumber, tvBirthday,
          tvBirthdayAlternativePayment, tvCurrencyAmount, tvCurrencyDifference, tvDiscountName,
          tvDiscountPrice, tvDiscountUsed, tvEditInvoiceBillingAddress, tvEditInvoiceBillingType,
          tvHeaderAirport, tvHeaderInfo, tvHeaderTitle, tvPaymentName, tvPaymentPrice, tvPointsName,
          tvPointsPrice, tvPointsUsed, tvPointsValue, tvPrice, tvPriceTotal, tvTitle);
    }
    // Reached only by a break. getResourceName turns the failing id into its full name, in
    // package:type/entry form ending in id/ plus the entry name, for example id/et_cvv, which is
    // more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never have to handle a
    // null binding. The message gives the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
