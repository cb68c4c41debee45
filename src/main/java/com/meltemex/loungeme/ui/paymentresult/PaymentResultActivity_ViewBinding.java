/*
 * Binds the payment result screen's views to fields of a PaymentResultActivity and routes taps on
 * eight of those views to its handler methods. The constructor looks up each view by resource id
 * under a root view, casts it to the field's declared type and assigns it, so a missing id or
 * wrong widget type fails at bind time rather than later. Each clickable view is also kept in a
 * private field, because unbind() needs it to detach the listener. The instance is used once: bind
 * in the constructor, then call unbind() a single time, after which the activity's view fields are
 * null.
 */
package com.meltemex.loungeme.ui.paymentresult;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity being bound plus the views that carry listeners; all view state lives in the
 * activity's own fields, not here.
 */
public class PaymentResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value marks the binding as already
   * released, which is how a second unbind() is detected.
   */
  private PaymentResultActivity target;

  /**
   * These eight references exist only so unbind() can remove the listeners it installed. Views
   * bound without a handler need no entry here, because clearing the activity's field is enough
   * for them.
   */
  private View ivQrCodeView;
  private View btnShareView;
  private View btnAddGuestView;
  private View tvCancelView;
  private View civChildMinusView;
  private View civChildPlusView;
  private View btnUpdateView;
  private View btnUseLaterView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups below find nothing and fail.
   */
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife's findRequiredView and findRequiredViewAsType throw
   * when the id is absent under source, and castView throws when the found view is not of the
   * given class. Binding therefore either fills all listed fields or stops with an exception
   * naming the field.
   */
  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity field,
    // remembered for unbind(), then given its listener.
    View view;
    target.tvAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airportName, "field 'tvAirportName'", NexaBoldTextView.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_personCount, "field 'tvPersonCount'", NexaBookTextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expirationDate, "field 'tvExpirationDate'", NexaBookTextView.class);
    target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tv_pnr, "field 'tvPnr'", CardoBoldTextView.class);
    // The description text names both the field and the handler method, so a failed lookup reports
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode' and method 'onQrCodeClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap calls onQrCodeClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures target, which is why unbind() must clear it from the view later.
        target.onQrCodeClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NexaBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onShareClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", NexaBoldButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_guest, "field 'btnAddGuest' and method 'addGuestClicked'");
    target.btnAddGuest = Utils.castView(view, R.id.btn_add_guest, "field 'btnAddGuest'", NexaBoldButton.class);
    btnAddGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addGuestClicked();
      }
    });
    // Popup labels are bound as plain fields; any text or visibility they show is set by the
    // activity, not here.
    target.tvLoungeNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup'", NexaBookTextView.class);
    target.tvAirportNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_airportNamePopup, "field 'tvAirportNamePopup'", NexaBookTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", NexaBookTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    // The adult and discounted-child minus/plus buttons are bound as fields only, with no listener
    // attached here, unlike the child minus/plus buttons further down.
    target.civAdultMinus = Utils.findRequiredViewAsType(source, R.id.civ_adult_minus, "field 'civAdultMinus'", CircleImageView.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adultCount, "field 'tvAdultCount'", NexaBookTextView.class);
    target.civAdultPlus = Utils.findRequiredViewAsType(source, R.id.civ_adult_plus, "field 'civAdultPlus'", CircleImageView.class);
    target.civDiscountedChildMinus = Utils.findRequiredViewAsType(source, R.id.civ_discounted_child_minus, "field 'civDiscountedChildMinus'", CircleImageView.class);
    target.tvDiscountedChildCount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_count, "field 'tvDiscountedChildCount'", NexaBookTextView.class);
    target.civDiscountedChildPlus = Utils.findRequiredViewAsType(source, R.id.civ_discounted_child_plus, "field 'civDiscountedChildPlus'", CircleImageView.class);
    target.tvDiscountedChildPolicyPopup = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_policy_popup, "field 'tvDiscountedChildPolicyPopup'", NexaBookTextView.class);
    // Unlike the adult buttons above, the child minus button gets a handler, so it is stored in
    // civChildMinusView for later cleanup.
    view = Utils.findRequiredView(source, R.id.civ_child_minus, "field 'civChildMinus' and method 'onCivChildMinusClicked'");
    target.civChildMinus = Utils.castView(view, R.id.civ_child_minus, "field 'civChildMinus'", CircleImageView.class);
    civChildMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCivChildMinusClicked();
      }
    });
    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tvChildCount'", NexaBookTextView.class);
    view = Utils.findRequiredView(source, R.id.civ_child_plus, "field 'civChildPlus' and method 'onCivChildPlusClicked'");
    target.civChildPlus = Utils.castView(view, R.id.civ_child_plus, "field 'civChildPlus'", CircleImageView.class);
    civChildPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCivChildPlusClicked();
      }
    });
    target.tvChildPolicyPopup = Utils.findRequiredViewAsType(source, R.id.tv_child_policy_popup, "field 'tvChildPolicyPopup'", NexaBookTextView.class);
    // Free-usage, price and collapsing-section containers are bound for the activity to show, hide
    // or fill.
    target.civFreeUsage = Utils.findRequiredViewAsType(source, R.id.civ_free_usage, "field 'civFreeUsage'", CircleImageView.class);
    target.tvUsageCount = Utils.findRequiredViewAsType(source, R.id.tv_usageCount, "field 'tvUsageCount'", NexaBoldTextView.class);
    target.llFreeUsages = Utils.findRequiredViewAsType(source, R.id.ll_freeUsages, "field 'llFreeUsages'", LinearLayout.class);
    target.tvPaidPrice = Utils.findRequiredViewAsType(source, R.id.tv_paidPrice, "field 'tvPaidPrice'", NexaBoldTextView.class);
    target.llPriceToPay = Utils.findRequiredViewAsType(source, R.id.ll_priceToPay, "field 'llPriceToPay'", LinearLayout.class);
    target.llPaymentCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_payment_collapsing_part, "field 'llPaymentCollapsingPart'", LinearLayout.class);
    // btnPayment is bound without a click listener here, so no payment action runs from this
    // class.
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", NexaBoldButton.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    // The field is named rlPaymentPopup but is bound to R.id.rl_popup; the id, not the field name,
    // decides which view is found.
    target.rlPaymentPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPaymentPopup'", RelativeLayout.class);
    target.tvLoungeNamePopupResult = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopupResult, "field 'tvLoungeNamePopupResult'", NexaBookTextView.class);
    target.tvMembershipInfo = Utils.findRequiredViewAsType(source, R.id.tv_membershipInfo, "field 'tvMembershipInfo'", NexaBookTextView.class);
    target.tvMembershipDetailButton = Utils.findRequiredViewAsType(source, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton'", NexaBookTextView.class);
    target.llPacketDetail = Utils.findRequiredViewAsType(source, R.id.ll_packet_detail, "field 'llPacketDetail'", LinearLayout.class);
    target.tvPersonCountPopup = Utils.findRequiredViewAsType(source, R.id.tv_personCountPopup, "field 'tvPersonCountPopup'", NexaBookTextView.class);
    target.tvExpirationDatePopup = Utils.findRequiredViewAsType(source, R.id.tv_expirationDatePopup, "field 'tvExpirationDatePopup'", NexaBookTextView.class);
    target.ivQrCodePopup = Utils.findRequiredViewAsType(source, R.id.iv_qrCodePopup, "field 'ivQrCodePopup'", ImageView.class);
    target.tvPnrPopup = Utils.findRequiredViewAsType(source, R.id.tv_pnr_popup, "field 'tvPnrPopup'", CardoBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", NexaBoldButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClick();
      }
    });
    // One view serves two handler methods, so it gets a single listener that calls both, as the
    // description text lists them.
    view = Utils.findRequiredView(source, R.id.btn_use_later, "field 'btnUseLater', method 'onUseLaterClick', and method 'onUseLaterClicked'");
    target.btnUseLater = Utils.castView(view, R.id.btn_use_later, "field 'btnUseLater'", NexaBoldButton.class);
    btnUseLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both handlers run on every accepted tap, always in this order: onUseLaterClick first,
        // then onUseLaterClicked. If the first throws, the second does not run.
        target.onUseLaterClick();
        target.onUseLaterClicked();
      }
    });
    target.rlPopupResult = Utils.findRequiredViewAsType(source, R.id.rl_popup_result, "field 'rlPopupResult'", RelativeLayout.class);
    target.llDiscountedChild = Utils.findRequiredViewAsType(source, R.id.ll_discounted_child, "field 'llDiscountedChild'", LinearLayout.class);
    target.llFreeChild = Utils.findRequiredViewAsType(source, R.id.ll_free_child, "field 'llFreeChild'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references and listeners. It must run at most once per instance.
   */
  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance is marked released even though the local
    // copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer reaches any
    // bound view after unbinding.
    target.tvAirportName = null;
    target.tvLoungeName = null;
    target.tvPersonCount = null;
    target.tvExpirationDate = null;
    target.tvPnr = null;
    target.ivQrCode = null;
    target.tvTitle = null;
    target.btnShare = null;
    target.btnAddGuest = null;
    target.tvLoungeNamePopup = null;
    target.tvAirportNamePopup = null;
    target.tvCancel = null;
    target.civAdultMinus = null;
    target.tvAdultCount = null;
    target.civAdultPlus = null;
    target.civDiscountedChildMinus = null;
    target.tvDiscountedChildCount = null;
    target.civDiscountedChildPlus = null;
    target.tvDiscountedChildPolicyPopup = null;
    target.civChildMinus = null;
    target.tvChildCount = null;
    target.civChildPlus = null;
    target.tvChildPolicyPopup = null;
    target.civFreeUsage = null;
    target.tvUsageCount = null;
    target.llFreeUsages = null;
    target.tvPaidPrice = null;
    target.llPriceToPay = null;
    target.llPaymentCollapsingPart = null;
    target.btnPayment = null;
    target.llPopup = null;
    target.rlPaymentPopup = null;
    target.tvLoungeNamePopupResult = null;
    target.tvMembershipInfo = null;
    target.tvMembershipDetailButton = null;
    target.llPacketDetail = null;
    target.tvPersonCountPopup = null;
    target.tvExpirationDatePopup = null;
    target.ivQrCodePopup = null;
    target.tvPnrPopup = null;
    target.btnUpdate = null;
    target.btnUseLater = null;
    target.rlPopupResult = null;
    target.llDiscountedChild = null;
    target.llFreeChild = null;

    // Each anonymous listener holds target, so leaving it on the view would keep the activity
    // reachable through that view. Passing null removes it before the stored reference is dropped.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAddGuestView.setOnClickListener(null);
    btnAddGuestView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    civChildMinusView.setOnClickListener(null);
    civChildMinusView = null;
    civChildPlusView.setOnClickListener(null);
    civChildPlusView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    // The use-later listener is removed once even though it calls two handler methods, because
    // both share this single listener.
    btnUseLaterView.setOnClickListener(null);
    btnUseLaterView = null;
  }
}
