/*
 * Connects the lounge detail screen's view fields to the views in its layout and routes taps on
 * twelve of those views to handler methods on the screen. The constructor looks up every view by
 * resource id inside a root view, casts it to the field's declared type and stores it on the
 * target, failing fast if any id is absent or of the wrong class. For each clickable view it also
 * keeps its own reference, so that unbind can later detach the listener without another lookup.
 * The intended order is one construction after the layout exists, then exactly one unbind; a
 * second unbind throws.
 */
package com.meltemex.loungeme.ui.loungedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoungeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  private LoungeDetailActivity target;

  /**
   * This field and the eleven like it below hold the views that receive click listeners. unbind
   * uses them to remove those listeners, because the target's own fields are nulled first and
   * cannot be used for that.
   */
  private View viewLoungeNamePopup;

  private View viewCancel;

  private View viewMembershipDetailButton;

  private View viewChildMinus;

  private View viewChildPlus;

  private View viewDiscountedChildMinus;

  private View viewDiscountedChildPlus;

  private View viewUpdate;

  private View viewUseLater;

  private View viewCancelOffline;

  /**
   * Holds the take-code button of the offline popup, whose listener calls bindTicketInfoOffline
   * rather than an onXxxClick-style handler.
   */
  private View viewTakeCodeOffline;

  private View viewGoMainpageOffline;

  /**
   * Searches the activity's whole window through its decor view, so the activity's content must
   * already be set; otherwise every required lookup fails with an IllegalStateException.
   */
  public LoungeDetailActivity_ViewBinding(LoungeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous click listeners below can capture it. They keep
   * that reference even after unbind clears this.target, which is why unbind must also remove the
   * listeners.
   */
  public LoungeDetailActivity_ViewBinding(final LoungeDetailActivity target, View source) {
    this.target = target;

    // Temporary holder, reused for each view that needs both a field assignment and a click
    // listener, so the same instance gets both.
    View view;
    // Each findRequiredViewAsType call finds the view by id and casts it in one step. The quoted
    // description only feeds the exception message thrown when the id is missing or the class does
    // not match.
    target.rlLoungeDetail = Utils.findRequiredViewAsType(source, R.id.rl_lounge_detail, "field 'rlLoungeDetail'", RelativeLayout.class);
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
    target.rlPopupResult = Utils.findRequiredViewAsType(source, R.id.rl_popup_result, "field 'rlPopupResult'", RelativeLayout.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvTerminalAndDeparture = Utils.findRequiredViewAsType(source, R.id.tv_terminal_and_departure, "field 'tvTerminalAndDeparture'", NexaBookTextView.class);
    target.tvLoungeDescription = Utils.findRequiredViewAsType(source, R.id.tv_loungeDescription, "field 'tvLoungeDescription'", NexaBookTextView.class);
    // The underscore-style field names are used exactly as the activity declares them. The binding
    // depends only on the id, so the field name appears nowhere but in the message text.
    target.tv_child_policy_popup = Utils.findRequiredViewAsType(source, R.id.tv_child_policy_popup, "field 'tv_child_policy_popup'", NexaBookTextView.class);
    target.tv_discounted_child_policy_popup = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_policy_popup, "field 'tv_discounted_child_policy_popup'", NexaBookTextView.class);
    target.tvChildPolicy = Utils.findRequiredViewAsType(source, R.id.tv_childPolicy, "field 'tvChildPolicy'", NexaBookTextView.class);
    target.tvDiscountedChildPolicy = Utils.findRequiredViewAsType(source, R.id.tv_discountedChildPolicy, "field 'tvDiscountedChildPolicy'", NexaBookTextView.class);
    // A FrameLayout is expected here, so the layout element with this id must be a FrameLayout or
    // a subclass of it.
    target.fl_imageGrid = Utils.findRequiredViewAsType(source, R.id.fl_imageGrid, "field 'fl_imageGrid'", FrameLayout.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adultCount, "field 'tvAdultCount'", NexaBookTextView.class);
    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tvChildCount'", NexaBookTextView.class);
    target.llDiscountedChild = Utils.findRequiredViewAsType(source, R.id.ll_discounted_child, "field 'llDiscountedChild'", LinearLayout.class);
    target.llFreeChild = Utils.findRequiredViewAsType(source, R.id.ll_free_child, "field 'llFreeChild'", LinearLayout.class);
    target.tvDiscountedChildCount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_count, "field 'tvDiscountedChildCount'", NexaBookTextView.class);
    target.tvUsageCount = Utils.findRequiredViewAsType(source, R.id.tv_usageCount, "field 'tvUsageCount'", NexaBoldTextView.class);
    target.llFreeUsages = Utils.findRequiredViewAsType(source, R.id.ll_freeUsages, "field 'llFreeUsages'", LinearLayout.class);
    target.tvPaidPrice = Utils.findRequiredViewAsType(source, R.id.tv_paidPrice, "field 'tvPaidPrice'", NexaBoldTextView.class);
    target.llPriceToPay = Utils.findRequiredViewAsType(source, R.id.ll_priceToPay, "field 'llPriceToPay'", LinearLayout.class);
    target.llPaymentCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_payment_collapsing_part, "field 'llPaymentCollapsingPart'", LinearLayout.class);
    // The view is first fetched as a plain View rather than with findRequiredViewAsType, because
    // the same instance is needed below for the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup' and method 'onLoungeNameClick'");
    // castView checks the found view against NexaBookTextView and throws, naming this id and
    // field, if the layout declares another class.
    target.tvLoungeNamePopup = Utils.castView(view, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup'", NexaBookTextView.class);
    viewLoungeNamePopup = view;
    // The library's debouncing listener drops a tap that follows too closely on the previous one,
    // so a quick double tap calls onLoungeNameClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoungeNameClick();
      }
    });
    target.tvAirportNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_airportNamePopup, "field 'tvAirportNamePopup'", NexaBookTextView.class);
    target.tvMembershipInfo = Utils.findRequiredViewAsType(source, R.id.tv_membershipInfo, "field 'tvMembershipInfo'", NexaBookTextView.class);
    target.llOpeningHourContainer = Utils.findRequiredViewAsType(source, R.id.ll_opening_hour_container, "field 'llOpeningHourContainer'", LinearLayout.class);
    // This button gets no listener in this class, unlike the cancel and membership views just
    // below.
    target.btnGenerateEntranceCode = Utils.findRequiredViewAsType(source, R.id.btn_generate_entrance_code, "field 'btnGenerateEntranceCode'", NexaBoldButton.class);
    // Tapping cancel calls onCancelClick on the activity, using the same find, cast, store and
    // listen sequence as the lounge-name popup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", NexaBookTextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // The membership detail text view is clickable and forwards to onMembershipDetailClick.
    view = Utils.findRequiredView(source, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton' and method 'onMembershipDetailClick'");
    target.tvMembershipDetailButton = Utils.castView(view, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton'", NexaBookTextView.class);
    viewMembershipDetailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMembershipDetailClick();
      }
    });
    // The adult minus and plus images are bound without listeners. Only the child and
    // discounted-child steppers below get click handlers here.
    target.civAdultMinus = Utils.findRequiredViewAsType(source, R.id.civ_adult_minus, "field 'civAdultMinus'", CircleImageView.class);
    target.civAdultPlus = Utils.findRequiredViewAsType(source, R.id.civ_adult_plus, "field 'civAdultPlus'", CircleImageView.class);
    // The four child and discounted-child stepper images each call their own handler on the
    // activity. Each has its own stored view so it can be detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.civ_child_minus, "field 'civChildMinus' and method 'onCivChildMinusClicked'");
    target.civChildMinus = Utils.castView(view, R.id.civ_child_minus, "field 'civChildMinus'", CircleImageView.class);
    viewChildMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivChildMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_child_plus, "field 'civChildPlus' and method 'onCivChildPlusClicked'");
    target.civChildPlus = Utils.castView(view, R.id.civ_child_plus, "field 'civChildPlus'", CircleImageView.class);
    viewChildPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivChildPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_discounted_child_minus, "field 'civDiscountedChildMinus' and method 'onCivDiscountedChildMinusClicked'");
    target.civDiscountedChildMinus = Utils.castView(view, R.id.civ_discounted_child_minus, "field 'civDiscountedChildMinus'", CircleImageView.class);
    viewDiscountedChildMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivDiscountedChildMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_discounted_child_plus, "field 'civDiscountedChildPlus' and method 'onCivDiscountedChildPlusClicked'");
    target.civDiscountedChildPlus = Utils.castView(view, R.id.civ_discounted_child_plus, "field 'civDiscountedChildPlus'", CircleImageView.class);
    viewDiscountedChildPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivDiscountedChildPlusClicked();
      }
    });
    // The payment button is bound without a listener in this class.
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", NexaBoldButton.class);
    target.tvFeaturedService = Utils.findRequiredViewAsType(source, R.id.tv_featured_service, "field 'tvFeaturedService'", NexaBoldTextView.class);
    // findRequiredView is used without a cast, so the target field must accept a plain View, and
    // any view class in the layout is allowed for this id.
    target.vFeaturedService = Utils.findRequiredView(source, R.id.v_featured_service, "field 'vFeaturedService'");
    target.tvAmenities = Utils.findRequiredViewAsType(source, R.id.tv_amenities, "field 'tvAmenities'", NexaBoldTextView.class);
    // Same uncast lookup as above: the layout element may be of any View class.
    target.vAmenities = Utils.findRequiredView(source, R.id.v_amenities, "field 'vAmenities'");
    target.llPacketDetail = Utils.findRequiredViewAsType(source, R.id.ll_packet_detail, "field 'llPacketDetail'", LinearLayout.class);
    target.tvUsagePolicy = Utils.findRequiredViewAsType(source, R.id.tv_usagePolicy, "field 'tvUsagePolicy'", NexaBookTextView.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tv_additional_info, "field 'tvAdditionalInfo'", NexaBookTextView.class);
    target.llAddInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_info_container, "field 'llAddInfoContainer'", LinearLayout.class);
    // The id and the field name differ here, which is allowed because only the id drives the
    // lookup. Renaming the layout id means changing this line, not the field.
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_personCountPopup, "field 'tvPersonCount'", NexaBookTextView.class);
    target.tvLoungeNamePopupResult = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopupResult, "field 'tvLoungeNamePopupResult'", NexaBookTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCodePopup, "field 'ivQrCode'", ImageView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expirationDatePopup, "field 'tvExpirationDate'", NexaBookTextView.class);
    target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tv_pnr_popup, "field 'tvPnr'", CardoBoldTextView.class);
    // The main scroll view is bound under the id sv_main to the field scrollView, again with
    // differing names.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'scrollView'", ScrollView.class);
    target.rlActiveUsageContainer = Utils.findRequiredViewAsType(source, R.id.rl_active_usage_container, "field 'rlActiveUsageContainer'", RelativeLayout.class);
    // A ShineButton from the shinebuttonlib library is expected, so the layout must declare that
    // class for this id.
    target.ivFav2 = Utils.findRequiredViewAsType(source, R.id.iv_fav2, "field 'ivFav2'", ShineButton.class);
    target.rlLoungeHeader = Utils.findRequiredViewAsType(source, R.id.rl_lounge_header, "field 'rlLoungeHeader'", RelativeLayout.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    // The update and use-later buttons of the popup each forward taps to their own handler on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", NexaBoldButton.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_later, "field 'btnUseLater' and method 'onUseLaterClick'");
    target.btnUseLater = Utils.castView(view, R.id.btn_use_later, "field 'btnUseLater'", NexaBoldButton.class);
    viewUseLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseLaterClick();
      }
    });
    // The offline popup repeats much of the online popup's structure, with separate ids ending in
    // _offline and separate fields, so the two can be filled independently.
    target.tvLoungeNamePopupOffline = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopup_offline, "field 'tvLoungeNamePopupOffline'", NexaBookTextView.class);
    target.tvAirportNamePopupOffline = Utils.findRequiredViewAsType(source, R.id.tv_airportNamePopup_offline, "field 'tvAirportNamePopupOffline'", NexaBookTextView.class);
    // The offline cancel text calls onCancelOfflineClick, a separate handler from the online
    // cancel's onCancelClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel_offline, "field 'tvCancelOffline' and method 'onCancelOfflineClick'");
    target.tvCancelOffline = Utils.castView(view, R.id.tv_cancel_offline, "field 'tvCancelOffline'", NexaBookTextView.class);
    viewCancelOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelOfflineClick();
      }
    });
    // A tap here calls bindTicketInfoOffline directly, with no click-named wrapper between the
    // view and that method.
    view = Utils.findRequiredView(source, R.id.btn_take_code_offline, "field 'btnTakeCodeOffline' and method 'bindTicketInfoOffline'");
    target.btnTakeCodeOffline = Utils.castView(view, R.id.btn_take_code_offline, "field 'btnTakeCodeOffline'", NexaBoldButton.class);
    viewTakeCodeOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindTicketInfoOffline();
      }
    });
    target.llPopupOffline = Utils.findRequiredViewAsType(source, R.id.ll_popup_offline, "field 'llPopupOffline'", LinearLayout.class);
    target.rlPopupOffline = Utils.findRequiredViewAsType(source, R.id.rl_popup_offline, "field 'rlPopupOffline'", RelativeLayout.class);
    // The offline adult and child plus/minus images get no listeners in this class, unlike the
    // online child steppers.
    target.civAdultMinusOffline = Utils.findRequiredViewAsType(source, R.id.civ_adult_minus_offline, "field 'civAdultMinusOffline'", CircleImageView.class);
    target.tvAdultCountOffline = Utils.findRequiredViewAsType(source, R.id.tv_adultCount_offline, "field 'tvAdultCountOffline'", NexaBookTextView.class);
    target.civAdultPlusOffline = Utils.findRequiredViewAsType(source, R.id.civ_adult_plus_offline, "field 'civAdultPlusOffline'", CircleImageView.class);
    target.civChildMinusOffline = Utils.findRequiredViewAsType(source, R.id.civ_child_minus_offline, "field 'civChildMinusOffline'", CircleImageView.class);
    target.tvChildCountOffline = Utils.findRequiredViewAsType(source, R.id.tv_child_count_offline, "field 'tvChildCountOffline'", NexaBookTextView.class);
    target.civChildPlusOffline = Utils.findRequiredViewAsType(source, R.id.civ_child_plus_offline, "field 'civChildPlusOffline'", CircleImageView.class);
    target.tvChildPolicyPopupOffline = Utils.findRequiredViewAsType(source, R.id.tv_child_policy_popup_offline, "field 'tvChildPolicyPopupOffline'", NexaBookTextView.class);
    target.tvLoungeNamePopupResultOffline = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopupResult_offline, "field 'tvLoungeNamePopupResultOffline'", NexaBookTextView.class);
    target.tvPersonCountOffline = Utils.findRequiredViewAsType(source, R.id.tv_personCount_offline, "field 'tvPersonCountOffline'", NexaBookTextView.class);
    target.ivQrCodeOffline = Utils.findRequiredViewAsType(source, R.id.iv_qrCode_offline, "field 'ivQrCodeOffline'", ImageView.class);
    target.tvPnrOffline = Utils.findRequiredViewAsType(source, R.id.tv_pnr_offline, "field 'tvPnrOffline'", CardoBoldTextView.class);
    // The offline go-to-main-page button forwards to goMainPage. It is the last of the twelve
    // listener views.
    view = Utils.findRequiredView(source, R.id.btn_go_mainpage_offline, "field 'btnGoMainpageOffline' and method 'goMainPage'");
    target.btnGoMainpageOffline = Utils.castView(view, R.id.btn_go_mainpage_offline, "field 'btnGoMainpageOffline'", NexaBoldButton.class);
    viewGoMainpageOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMainPage();
      }
    });
    target.rlPopupResultOffline = Utils.findRequiredViewAsType(source, R.id.rl_popup_result_offline, "field 'rlPopupResultOffline'", RelativeLayout.class);
    // The rv_fav element is cast to RelativeLayout, so the layout must declare a RelativeLayout or
    // a subclass for this id, or castView throws.
    target.rvFav = Utils.findRequiredViewAsType(source, R.id.rv_fav, "field 'rvFav'", RelativeLayout.class);
    target.tvCityAirportName = Utils.findRequiredViewAsType(source, R.id.tv_city_airport_name, "field 'tvCityAirportName'", NexaBoldTextView.class);
    target.tvPointsToEarn = Utils.findRequiredViewAsType(source, R.id.tv_points_to_earn, "field 'tvPointsToEarn'", NexaBoldTextView.class);
    target.civFreeUsage = Utils.findRequiredViewAsType(source, R.id.civ_free_usage, "field 'civFreeUsage'", CircleImageView.class);
    // These use android.widget.GridLayout, the framework class, so a GridLayout from another
    // package in the layout would fail the cast.
    target.glExtraFeatures = Utils.findRequiredViewAsType(source, R.id.gl_extraFeatures, "field 'glExtraFeatures'", GridLayout.class);
    target.glRegularFeatures = Utils.findRequiredViewAsType(source, R.id.gl_regularFeatures, "field 'glRegularFeatures'", GridLayout.class);
  }

  /**
   * Releases everything the constructor bound. It must run exactly once, after construction.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any other work. A repeated call
    // therefore sees null and throws instead of clearing twice.
    LoungeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is set to null, so code in the activity that touches these
    // views after unbind will hit a NullPointerException rather than act on views that are no
    // longer used.
    target.rlLoungeDetail = null;
    target.rlPopup = null;
    target.rlPopupResult = null;
    target.tvLoungeName = null;
    target.tvTerminalAndDeparture = null;
    target.tvLoungeDescription = null;
    target.tv_child_policy_popup = null;
    target.tv_discounted_child_policy_popup = null;
    target.tvChildPolicy = null;
    target.tvDiscountedChildPolicy = null;
    target.fl_imageGrid = null;
    target.tvAdultCount = null;
    target.tvChildCount = null;
    target.llDiscountedChild = null;
    target.llFreeChild = null;
    target.tvDiscountedChildCount = null;
    target.tvUsageCount = null;
    target.llFreeUsages = null;
    target.tvPaidPrice = null;
    target.llPriceToPay = null;
    target.llPaymentCollapsingPart = null;
    target.tvLoungeNamePopup = null;
    target.tvAirportNamePopup = null;
    target.tvMembershipInfo = null;
    target.llOpeningHourContainer = null;
    target.btnGenerateEntranceCode = null;
    target.tvCancel = null;
    target.tvMembershipDetailButton = null;
    target.civAdultMinus = null;
    target.civAdultPlus = null;
    target.civChildMinus = null;
    target.civChildPlus = null;
    target.civDiscountedChildMinus = null;
    target.civDiscountedChildPlus = null;
    target.btnPayment = null;
    target.tvFeaturedService = null;
    target.vFeaturedService = null;
    target.tvAmenities = null;
    target.vAmenities = null;
    target.llPacketDetail = null;
    target.tvUsagePolicy = null;
    target.tvAdditionalInfo = null;
    target.llAddInfoContainer = null;
    target.tvPersonCount = null;
    target.tvLoungeNamePopupResult = null;
    target.ivQrCode = null;
    target.tvExpirationDate = null;
    target.tvPnr = null;
    target.scrollView = null;
    target.rlActiveUsageContainer = null;
    target.ivFav2 = null;
    target.rlLoungeHeader = null;
    target.llPopup = null;
    target.btnUpdate = null;
    target.btnUseLater = null;
    target.tvLoungeNamePopupOffline = null;
    target.tvAirportNamePopupOffline = null;
    target.tvCancelOffline = null;
    target.btnTakeCodeOffline = null;
    target.llPopupOffline = null;
    target.rlPopupOffline = null;
    target.civAdultMinusOffline = null;
    target.tvAdultCountOffline = null;
    target.civAdultPlusOffline = null;
    target.civChildMinusOffline = null;
    target.tvChildCountOffline = null;
    target.civChildPlusOffline = null;
    target.tvChildPolicyPopupOffline = null;
    target.tvLoungeNamePopupResultOffline = null;
    target.tvPersonCountOffline = null;
    target.ivQrCodeOffline = null;
    target.tvPnrOffline = null;
    target.btnGoMainpageOffline = null;
    target.rlPopupResultOffline = null;
    target.rvFav = null;
    target.tvCityAirportName = null;
    target.tvPointsToEarn = null;
    target.civFreeUsage = null;
    target.glExtraFeatures = null;
    target.glRegularFeatures = null;

    // Listeners are removed through the stored view references, since the target's fields are
    // already null. Each anonymous listener holds the activity, so detaching it stops the view
    // from keeping the activity alive.
    viewLoungeNamePopup.setOnClickListener(null);
    viewLoungeNamePopup = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewMembershipDetailButton.setOnClickListener(null);
    viewMembershipDetailButton = null;
    viewChildMinus.setOnClickListener(null);
    viewChildMinus = null;
    viewChildPlus.setOnClickListener(null);
    viewChildPlus = null;
    viewDiscountedChildMinus.setOnClickListener(null);
    viewDiscountedChildMinus = null;
    viewDiscountedChildPlus.setOnClickListener(null);
    viewDiscountedChildPlus = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewUseLater.setOnClickListener(null);
    viewUseLater = null;
    viewCancelOffline.setOnClickListener(null);
    viewCancelOffline = null;
    // The take-code and go-to-main-page views are cleared last, in the same order as they were
    // bound in the constructor.
    viewTakeCodeOffline.setOnClickListener(null);
    viewTakeCodeOffline = null;
    viewGoMainpageOffline.setOnClickListener(null);
    viewGoMainpageOffline = null;
  }
}
