/*
 * Wires every view and click handler that PassDetailActivity needs from its layout, and later
 * undoes that wiring. The constructor looks up each id under one root view, stores the typed views
 * directly in the activity's fields, and gives sixteen clickable views a debouncing listener that
 * forwards to a method on the activity. Those sixteen views are also kept in this class. unbind()
 * is the mirror step: it clears the activity's fields, then detaches and drops the sixteen
 * listeners, and it may run only once per instance.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class PassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind(); a null value here marks this
   * binding as already cleared.
   */
  private PassDetailActivity target;

  /**
   * Each clickable view is kept here as well as, or instead of, in a field on the activity.
   * unbind() nulls the activity's fields first and still needs these references to remove the
   * listeners. The two discounted-child views exist only here.
   */
  private View btnCancelTicketView;
  private View btnCloseOneView;
  private View btnMakeAdditionView;
  private View btnChangeView;
  private View btnCancelView;
  private View btnCancelProgressView;
  private View btnCloseTwoView;
  private View tvCancelView;
  private View tvMembershipDetailButtonView;
  private View civChildMinusView;
  private View civChildPlusView;
  private View btnChooseReasonExitView;
  private View btnUpdateView;
  private View btnUseLaterView;
  private View civDiscountedChildMinusView;
  private View civDiscountedChildPlusView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content must already be set, or the required lookups fail.
   */
  public PassDetailActivity_ViewBinding(PassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The shared local view is reused for each id that needs both a field and a listener. Each such
   * block must copy it into its private field before the next lookup overwrites it.
   */
  public PassDetailActivity_ViewBinding(final PassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException that quotes the given
    // description when the id is absent under source or the view is not of the stated class. A
    // layout change that drops or retypes one of these ids therefore fails here at bind time, not
    // later as a null field.
    target.rlPaymentPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPaymentPopup'", RelativeLayout.class);
    target.rlAreYouSurePopup = Utils.findRequiredViewAsType(source, R.id.rl_areYouSurePopup, "field 'rlAreYouSurePopup'", RelativeLayout.class);
    target.rlChooseReasonPopup = Utils.findRequiredViewAsType(source, R.id.rl_chooseReason, "field 'rlChooseReasonPopup'", RelativeLayout.class);
    target.tvAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airportName, "field 'tvAirportName'", NexaBoldTextView.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_personCount, "field 'tvPersonCount'", NexaBookTextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expirationDate, "field 'tvExpirationDate'", NexaBookTextView.class);
    target.tvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_createdDate, "field 'tvCreatedDate'", NexaBookTextView.class);
    target.tvUsageCountPassDetail = Utils.findRequiredViewAsType(source, R.id.tv_usageCount_pass_detail, "field 'tvUsageCountPassDetail'", NexaBookTextView.class);
    target.llUsageCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_usageCountLayout, "field 'llUsageCountLayout'", LinearLayout.class);
    target.llPaymentCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_payment_collapsing_part, "field 'llPaymentCollapsingPart'", LinearLayout.class);
    target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tv_pnr, "field 'tvPnr'", CardoBoldTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    // For views that need both a field and a click handler, the raw View is fetched first. The
    // same instance can then be cast into the activity's field, remembered for unbind(), and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_ticket, "field 'btnCancelTicket' and method 'onViewClicked'");
    target.btnCancelTicket = Utils.castView(view, R.id.btn_cancel_ticket, "field 'btnCancelTicket'", NexaBoldButton.class);
    btnCancelTicketView = view;
    // The debouncing listener filters out rapid repeated clicks before handing one on. Several
    // buttons route to the same onViewClicked(View) and pass the clicked view, so the activity
    // must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_1, "field 'btnClose1' and method 'onViewClicked'");
    target.btnClose1 = Utils.castView(view, R.id.btn_close_1, "field 'btnClose1'", NexaBoldButton.class);
    btnCloseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_addition, "field 'btnMakeAddition' and method 'onViewClicked'");
    target.btnMakeAddition = Utils.castView(view, R.id.btn_make_addition, "field 'btnMakeAddition'", NexaBoldButton.class);
    btnMakeAdditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", NexaBoldButton.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The adult plus and minus images are bound as fields only. No listener is set on them here,
    // unlike the child counters further down.
    target.civAdultPlus = Utils.findRequiredViewAsType(source, R.id.civ_adult_plus, "field 'civAdultPlus'", CircleImageView.class);
    target.civAdultMinus = Utils.findRequiredViewAsType(source, R.id.civ_adult_minus, "field 'civAdultMinus'", CircleImageView.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adultCount, "field 'tvAdultCount'", NexaBookTextView.class);
    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tvChildCount'", NexaBookTextView.class);
    target.tvDiscountedChildCount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_count, "field 'tvDiscountedChildCount'", NexaBookTextView.class);
    target.tvDiscountedChildPolicyPopup = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_policy_popup, "field 'tvDiscountedChildPolicyPopup'", NexaBookTextView.class);
    target.llDiscountedChild = Utils.findRequiredViewAsType(source, R.id.ll_discounted_child, "field 'llDiscountedChild'", LinearLayout.class);
    target.llFreeChild = Utils.findRequiredViewAsType(source, R.id.ll_free_child, "field 'llFreeChild'", LinearLayout.class);
    target.tvUsageCount = Utils.findRequiredViewAsType(source, R.id.tv_usageCount, "field 'tvUsageCount'", NexaBoldTextView.class);
    target.llFreeUsages = Utils.findRequiredViewAsType(source, R.id.ll_freeUsages, "field 'llFreeUsages'", LinearLayout.class);
    target.tvPaidPrice = Utils.findRequiredViewAsType(source, R.id.tv_paidPrice, "field 'tvPaidPrice'", NexaBoldTextView.class);
    target.llPriceToPay = Utils.findRequiredViewAsType(source, R.id.ll_priceToPay, "field 'llPriceToPay'", LinearLayout.class);
    target.tvLoungeNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup'", NexaBookTextView.class);
    target.tvAirportNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_airportNamePopup, "field 'tvAirportNamePopup'", NexaBookTextView.class);
    target.tvMembershipInfo = Utils.findRequiredViewAsType(source, R.id.tv_membershipInfo, "field 'tvMembershipInfo'", NexaBookTextView.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    // btnPayment is bound without a click handler here, so any reaction to it must be set up by
    // the activity itself.
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", NexaBoldButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NexaBoldTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", NexaBoldButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlButtons = Utils.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rlButtons'", RelativeLayout.class);
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_progress, "field 'btnCancelProgress' and method 'onViewClicked'");
    target.btnCancelProgress = Utils.castView(view, R.id.btn_cancel_progress, "field 'btnCancelProgress'", NexaBoldButton.class);
    btnCancelProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only reasons 1, 2, 3 and 6 are bound as fields. These radio buttons get no listener here, so
    // the activity has to read their checked state itself.
    target.reasonRb1 = Utils.findRequiredViewAsType(source, R.id.reason_rb1, "field 'reasonRb1'", NexaRegularRadioButton.class);
    target.reasonRb2 = Utils.findRequiredViewAsType(source, R.id.reason_rb2, "field 'reasonRb2'", NexaRegularRadioButton.class);
    target.reasonRb3 = Utils.findRequiredViewAsType(source, R.id.reason_rb3, "field 'reasonRb3'", NexaRegularRadioButton.class);
    target.reasonRb6 = Utils.findRequiredViewAsType(source, R.id.reason_rb6, "field 'reasonRb6'", NexaRegularRadioButton.class);
    // btnClose2 shares onViewClicked with btnClose1 and the other buttons above, so both close
    // buttons reach the same handler and are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_close_2, "field 'btnClose2' and method 'onViewClicked'");
    target.btnClose2 = Utils.castView(view, R.id.btn_close_2, "field 'btnClose2'", NexaBoldButton.class);
    btnCloseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From tvCancel on, each view has its own no-argument handler, so the clicked view is not
    // passed and each method is tied to a single view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", NexaBookTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton' and method 'onMembershipDetailClick'");
    target.tvMembershipDetailButton = Utils.castView(view, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton'", NexaBookTextView.class);
    tvMembershipDetailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMembershipDetailClick();
      }
    });
    target.llPacketDetail = Utils.findRequiredViewAsType(source, R.id.ll_packet_detail, "field 'llPacketDetail'", LinearLayout.class);
    // Child minus and plus call separate methods, leaving all count logic to the activity. Nothing
    // here limits how low or how high the count can go.
    view = Utils.findRequiredView(source, R.id.civ_child_minus, "field 'civChildMinus' and method 'onCivChildMinusClicked'");
    target.civChildMinus = Utils.castView(view, R.id.civ_child_minus, "field 'civChildMinus'", CircleImageView.class);
    civChildMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivChildMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_child_plus, "field 'civChildPlus' and method 'onCivChildPlusClicked'");
    target.civChildPlus = Utils.castView(view, R.id.civ_child_plus, "field 'civChildPlus'", CircleImageView.class);
    civChildPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivChildPlusClicked();
      }
    });
    // Popup views, such as the result popup with its QR image and PNR text, are bound alongside
    // the main-screen views. All of them must therefore exist in the same tree under source.
    target.tvChildPolicyPopup = Utils.findRequiredViewAsType(source, R.id.tv_child_policy_popup, "field 'tvChildPolicyPopup'", NexaBookTextView.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.tvPassExpired = Utils.findRequiredViewAsType(source, R.id.tv_pass_expired, "field 'tvPassExpired'", NexaBookTextView.class);
    target.rlPassDetail = Utils.findRequiredViewAsType(source, R.id.rl_pass_detail, "field 'rlPassDetail'", RelativeLayout.class);
    target.rlPopupResult = Utils.findRequiredViewAsType(source, R.id.rl_popup_result, "field 'rlPopupResult'", RelativeLayout.class);
    target.tvLoungeNamePopupResult = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopupResult, "field 'tvLoungeNamePopupResult'", NexaBookTextView.class);
    target.tvPersonCountPopup = Utils.findRequiredViewAsType(source, R.id.tv_personCountPopup, "field 'tvPersonCountPopup'", NexaBookTextView.class);
    target.tvExpirationDatePopup = Utils.findRequiredViewAsType(source, R.id.tv_expirationDatePopup, "field 'tvExpirationDatePopup'", NexaBookTextView.class);
    target.ivQrCodePopup = Utils.findRequiredViewAsType(source, R.id.iv_qrCodePopup, "field 'ivQrCodePopup'", ImageView.class);
    target.tvPnrPopup = Utils.findRequiredViewAsType(source, R.id.tv_pnr_popup, "field 'tvPnrPopup'", CardoBoldTextView.class);
    target.civFreeUsage = Utils.findRequiredViewAsType(source, R.id.civ_free_usage, "field 'civFreeUsage'", CircleImageView.class);
    // The reason popup's exit control is cast to ImageView, not to a button. If its layout type
    // changes to something that is not an ImageView, castView throws.
    view = Utils.findRequiredView(source, R.id.btn_choose_reason_exit, "field 'btnChooseReasonExit' and method 'onBackPressClickedInChooseReason'");
    target.btnChooseReasonExit = Utils.castView(view, R.id.btn_choose_reason_exit, "field 'btnChooseReasonExit'", ImageView.class);
    btnChooseReasonExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressClickedInChooseReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", NexaBoldButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_later, "field 'btnUseLater' and method 'onUseLaterClick'");
    target.btnUseLater = Utils.castView(view, R.id.btn_use_later, "field 'btnUseLater'", NexaBoldButton.class);
    btnUseLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseLaterClick();
      }
    });
    target.tvChangeInformation = Utils.findRequiredViewAsType(source, R.id.tv_change_information, "field 'tvChangeInformation'", NexaBookTextView.class);
    target.tvAddGuestInformation = Utils.findRequiredViewAsType(source, R.id.tv_add_guest_information, "field 'tvAddGuestInformation'", NexaBookTextView.class);
    target.anonymousPassDesc = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_desc, "field 'anonymousPassDesc'", NexaBookTextView.class);
    target.terminalAndDeparture = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'terminalAndDeparture'", NexaBookTextView.class);
    target.llGuestContainer = Utils.findRequiredViewAsType(source, R.id.ll_guest_container, "field 'llGuestContainer'", LinearLayout.class);
    // The discounted-child minus and plus controls get only a listener. The description names just
    // the method, and the activity has no field for them. unbind() reaches them only through the
    // private fields of this class.
    view = Utils.findRequiredView(source, R.id.civ_discounted_child_minus, "method 'onCivDiscountedChildMinusClicked'");
    civDiscountedChildMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivDiscountedChildMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_discounted_child_plus, "method 'onCivDiscountedChildPlusClicked'");
    civDiscountedChildPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivDiscountedChildPlusClicked();
      }
    });
  }

  /**
   * Must be called at most once. Afterwards the activity's bound fields are null, so any activity
   * code that touches them later has to allow for null.
   */
  @Override
  public void unbind() {
    PassDetailActivity target = this.target;
    // A second call finds the target already cleared and throws, instead of resetting the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so even a failure partway through leaves this
    // binding marked as cleared.
    this.target = null;

    // Every field set in the constructor is reset here, which drops the activity's references to
    // the views it was given.
    target.rlPaymentPopup = null;
    target.rlAreYouSurePopup = null;
    target.rlChooseReasonPopup = null;
    target.tvAirportName = null;
    target.tvLoungeName = null;
    target.tvPersonCount = null;
    target.tvExpirationDate = null;
    target.tvCreatedDate = null;
    target.tvUsageCountPassDetail = null;
    target.llUsageCountLayout = null;
    target.llPaymentCollapsingPart = null;
    target.tvPnr = null;
    target.ivQrCode = null;
    target.btnCancelTicket = null;
    target.btnClose1 = null;
    target.btnMakeAddition = null;
    target.btnChange = null;
    target.civAdultPlus = null;
    target.civAdultMinus = null;
    target.tvAdultCount = null;
    target.tvChildCount = null;
    target.tvDiscountedChildCount = null;
    target.tvDiscountedChildPolicyPopup = null;
    target.llDiscountedChild = null;
    target.llFreeChild = null;
    target.tvUsageCount = null;
    target.llFreeUsages = null;
    target.tvPaidPrice = null;
    target.llPriceToPay = null;
    target.tvLoungeNamePopup = null;
    target.tvAirportNamePopup = null;
    target.tvMembershipInfo = null;
    target.llWarning = null;
    target.btnPayment = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.btnCancel = null;
    target.rlCancel = null;
    target.rlButtons = null;
    target.rlChange = null;
    target.btnCancelProgress = null;
    target.reasonRb1 = null;
    target.reasonRb2 = null;
    target.reasonRb3 = null;
    target.reasonRb6 = null;
    target.btnClose2 = null;
    target.tvCancel = null;
    target.tvMembershipDetailButton = null;
    target.llPacketDetail = null;
    target.civChildMinus = null;
    target.civChildPlus = null;
    target.tvChildPolicyPopup = null;
    target.llPopup = null;
    target.tvPassExpired = null;
    target.rlPassDetail = null;
    target.rlPopupResult = null;
    target.tvLoungeNamePopupResult = null;
    target.tvPersonCountPopup = null;
    target.tvExpirationDatePopup = null;
    target.ivQrCodePopup = null;
    target.tvPnrPopup = null;
    target.civFreeUsage = null;
    target.btnChooseReasonExit = null;
    target.btnUpdate = null;
    target.btnUseLater = null;
    target.tvChangeInformation = null;
    target.tvAddGuestInformation = null;
    target.anonymousPassDesc = null;
    target.terminalAndDeparture = null;
    target.llGuestContainer = null;

    // Listeners are removed, not just dereferenced, because each anonymous listener captures the
    // activity as target. Otherwise a view that outlives this binding would keep the activity
    // reachable.
    btnCancelTicketView.setOnClickListener(null);
    btnCancelTicketView = null;
    btnCloseOneView.setOnClickListener(null);
    btnCloseOneView = null;
    btnMakeAdditionView.setOnClickListener(null);
    btnMakeAdditionView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCancelProgressView.setOnClickListener(null);
    btnCancelProgressView = null;
    btnCloseTwoView.setOnClickListener(null);
    btnCloseTwoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvMembershipDetailButtonView.setOnClickListener(null);
    tvMembershipDetailButtonView = null;
    civChildMinusView.setOnClickListener(null);
    civChildMinusView = null;
    civChildPlusView.setOnClickListener(null);
    civChildPlusView = null;
    btnChooseReasonExitView.setOnClickListener(null);
    btnChooseReasonExitView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnUseLaterView.setOnClickListener(null);
    btnUseLaterView = null;
    civDiscountedChildMinusView.setOnClickListener(null);
    civDiscountedChildMinusView = null;
    civDiscountedChildPlusView.setOnClickListener(null);
    civDiscountedChildPlusView = null;
  }
}
