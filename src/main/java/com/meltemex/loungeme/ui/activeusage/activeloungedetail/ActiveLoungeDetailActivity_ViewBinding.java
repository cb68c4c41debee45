/*
 * Connects an ActiveLoungeDetailActivity to the views of its content layout, then clears those
 * links again. The constructor looks up every view by id, casts it to the type its activity field
 * expects and stores it there. Sixteen of those views also get a debouncing click listener that
 * forwards the tap to a no-argument handler on the activity. Those sixteen views are also kept in
 * this object's own fields so that unbind can detach them. The expected order is one construction
 * after the layout is set, then at most one unbind; unbind drops the link to the activity, so a
 * second call finds no target and throws.
 */
package com.meltemex.loungeme.ui.activeusage.activeloungedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds two kinds of state: the bound activity, and the views that carry click listeners. unbind
 * needs both to undo what the constructor did, because the activity's fields are reached through
 * target and the listener views are reached only through the fields below.
 */
public class ActiveLoungeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind reads it as its "still bound" check, so
   * any code that reset it early would make the next unbind throw before cleaning anything.
   */
  private ActiveLoungeDetailActivity target;

  /**
   * This field and the fifteen like it each hold one view that received a click listener in the
   * constructor. Six of those views, for example the use-later and share buttons, are stored in no
   * activity field, so this object holds the only reference that lets unbind remove their
   * listeners.
   */
  private View view7f0804ed;

  private View view7f080494;

  private View view7f0804f3;

  private View view7f0800ef;

  private View view7f0800f1;

  private View view7f0800f3;

  private View view7f0800f5;

  private View view7f0800f7;

  private View view7f0800f8;

  private View view7f080090;

  private View view7f0800d1;

  private View view7f0800c4;

  private View view7f080087;

  private View view7f0800c5;

  private View view7f0800af;

  private View view7f0801f5;

  /**
   * Searches the whole window from the decor view, so it only works after the activity has set its
   * content view. If it runs earlier, the first required lookup finds nothing and construction
   * fails with an exception that quotes that lookup's description string.
   */
  public ActiveLoungeDetailActivity_ViewBinding(ActiveLoungeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. They call the activity
   * directly, not through this.target, so after unbind they would still reach the activity. That
   * is why unbind also strips each listener from its view.
   */
  public ActiveLoungeDetailActivity_ViewBinding(final ActiveLoungeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class. The
    // quoted text is used only in the error message when the id is missing or the view has another
    // type. Binding stops at the first such failure, so fields later in this list stay unset.
    target.rlLoungeDetail = Utils.findRequiredViewAsType(source, R.id.rl_lounge_detail, "field 'rlLoungeDetail'", RelativeLayout.class);
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
    target.rlActivePopupResult = Utils.findRequiredViewAsType(source, R.id.rl_active_popup_result, "field 'rlActivePopupResult'", RelativeLayout.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvTerminalAndDeparture = Utils.findRequiredViewAsType(source, R.id.tv_terminal_and_departure, "field 'tvTerminalAndDeparture'", NexaBookTextView.class);
    target.tvLoungeDescription = Utils.findRequiredViewAsType(source, R.id.tv_loungeDescription, "field 'tvLoungeDescription'", NexaBookTextView.class);
    target.tvChildPolicyPopup = Utils.findRequiredViewAsType(source, R.id.tv_child_policy_popup, "field 'tvChildPolicyPopup'", NexaBookTextView.class);
    target.tvChildPolicy = Utils.findRequiredViewAsType(source, R.id.tv_childPolicy, "field 'tvChildPolicy'", NexaBookTextView.class);
    // The field name fl_imageGrid keeps its underscore form. The text in the quotes has to match
    // it, because that text is what an error message would show.
    target.fl_imageGrid = Utils.findRequiredViewAsType(source, R.id.fl_imageGrid, "field 'fl_imageGrid'", FrameLayout.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tvCityAirportName = Utils.findRequiredViewAsType(source, R.id.tv_city_airport_name, "field 'tvCityAirportName'", NexaBoldTextView.class);
    target.ivFav2 = Utils.findRequiredViewAsType(source, R.id.iv_fav_2, "field 'ivFav2'", ShineButton.class);
    target.rvFav = Utils.findRequiredViewAsType(source, R.id.rv_fav, "field 'rvFav'", RelativeLayout.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adultCount, "field 'tvAdultCount'", NexaBookTextView.class);
    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tvChildCount'", NexaBookTextView.class);
    target.tvDiscountedChildCount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_child_count, "field 'tvDiscountedChildCount'", NexaBookTextView.class);
    target.tvUsageCount = Utils.findRequiredViewAsType(source, R.id.tv_usageCount, "field 'tvUsageCount'", NexaBoldTextView.class);
    target.llFreeUsages = Utils.findRequiredViewAsType(source, R.id.ll_freeUsages, "field 'llFreeUsages'", LinearLayout.class);
    target.tvPaidPrice = Utils.findRequiredViewAsType(source, R.id.tv_paidPrice, "field 'tvPaidPrice'", NexaBoldTextView.class);
    target.llPriceToPay = Utils.findRequiredViewAsType(source, R.id.ll_priceToPay, "field 'llPriceToPay'", LinearLayout.class);
    target.llPaymentCollapsingPart = Utils.findRequiredViewAsType(source, R.id.ll_payment_collapsing_part, "field 'llPaymentCollapsingPart'", LinearLayout.class);
    // A view that both fills a field and gets a handler takes three steps. findRequiredView
    // fetches it untyped, castView checks its type for the field, and the same instance is kept
    // for unbind. The description names both the field and the method, so a missing view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup' and method 'onLoungeNameClick'");
    target.tvLoungeNamePopup = Utils.castView(view, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup'", NexaBookTextView.class);
    view7f0804ed = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // has run on the main thread. Its enabled flag is shared by all its instances, so tapping two
    // different buttons here in quick succession also runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoungeNameClick();
      }
    });
    target.tvAirportNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_airportNamePopup, "field 'tvAirportNamePopup'", NexaBookTextView.class);
    target.tvMembershipInfo = Utils.findRequiredViewAsType(source, R.id.tv_membershipInfo, "field 'tvMembershipInfo'", NexaBookTextView.class);
    // The id and the field both read five and are used as they stand. The lookup only requires the
    // view to be a CardView.
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", CardView.class);
    target.llOpeningHourContainer = Utils.findRequiredViewAsType(source, R.id.ll_opening_hour_container, "field 'llOpeningHourContainer'", LinearLayout.class);
    // Handled the same way as the popup name above. The cancel text view is both a field and a
    // click target, so it is also kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", NexaBookTextView.class);
    view7f080494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton' and method 'onMembershipDetailClick'");
    target.tvMembershipDetailButton = Utils.castView(view, R.id.tv_membershipDetailButton, "field 'tvMembershipDetailButton'", NexaBookTextView.class);
    view7f0804f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembershipDetailClick();
      }
    });
    // The six plus/minus buttons come in three pairs: adults, children and discounted children.
    // Each button only forwards to its own handler. Any change to the counts, and to the matching
    // text views bound earlier, happens in the activity.
    view = Utils.findRequiredView(source, R.id.civ_adult_minus, "field 'civAdultMinus' and method 'onCivAdultMinusClicked'");
    target.civAdultMinus = Utils.castView(view, R.id.civ_adult_minus, "field 'civAdultMinus'", CircleImageView.class);
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCivAdultMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_adult_plus, "field 'civAdultPlus' and method 'onCivAdultPlusClicked'");
    target.civAdultPlus = Utils.castView(view, R.id.civ_adult_plus, "field 'civAdultPlus'", CircleImageView.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCivAdultPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_child_minus, "field 'civChildMinus' and method 'onCivChildMinusClicked'");
    target.civChildMinus = Utils.castView(view, R.id.civ_child_minus, "field 'civChildMinus'", CircleImageView.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCivChildMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_child_plus, "field 'civChildPlus' and method 'onCivChildPlusClicked'");
    target.civChildPlus = Utils.castView(view, R.id.civ_child_plus, "field 'civChildPlus'", CircleImageView.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCivChildPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_discounted_child_minus, "field 'civDiscountedChildMinus' and method 'onCivDiscountedChildMinusClicked'");
    target.civDiscountedChildMinus = Utils.castView(view, R.id.civ_discounted_child_minus, "field 'civDiscountedChildMinus'", CircleImageView.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCivDiscountedChildMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_discounted_child_plus, "field 'civDiscountedChildPlus' and method 'onCivDiscountedChildPlusClicked'");
    target.civDiscountedChildPlus = Utils.castView(view, R.id.civ_discounted_child_plus, "field 'civDiscountedChildPlus'", CircleImageView.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCivDiscountedChildPlusClicked();
      }
    });
    target.tvFeaturedService = Utils.findRequiredViewAsType(source, R.id.tv_featured_service, "field 'tvFeaturedService'", NexaBoldTextView.class);
    // findRequiredView is used without a cast, so vFeaturedService is only checked to exist. Its
    // field must be typed as View or a supertype for the assignment to compile. vAmenities two
    // lines below is bound the same way.
    target.vFeaturedService = Utils.findRequiredView(source, R.id.v_featured_service, "field 'vFeaturedService'");
    target.tvAmenities = Utils.findRequiredViewAsType(source, R.id.tv_amenities, "field 'tvAmenities'", NexaBoldTextView.class);
    target.vAmenities = Utils.findRequiredView(source, R.id.v_amenities, "field 'vAmenities'");
    target.llPacketDetail = Utils.findRequiredViewAsType(source, R.id.ll_packet_detail, "field 'llPacketDetail'", LinearLayout.class);
    target.tvUsagePolicy = Utils.findRequiredViewAsType(source, R.id.tv_usagePolicy, "field 'tvUsagePolicy'", NexaBookTextView.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tv_additional_info, "field 'tvAdditionalInfo'", NexaBookTextView.class);
    target.llAddInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_info_container, "field 'llAddInfoContainer'", LinearLayout.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_personCount, "field 'tvPersonCount'", NexaBookTextView.class);
    target.tvLoungeNamePopupResult = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopupResult, "field 'tvLoungeNamePopupResult'", NexaBookTextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expirationDate, "field 'tvExpirationDate'", NexaBookTextView.class);
    // Field names do not have to match ids. scrollView is filled from sv_main, and
    // tvActiveCardLoungeName a couple of lines below is filled from tv_loungeName_active_card.
    // Renaming an id in the layout means changing the id here, not the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'scrollView'", ScrollView.class);
    target.rlActiveUsageContainer = Utils.findRequiredViewAsType(source, R.id.rl_active_usage_container, "field 'rlActiveUsageContainer'", RelativeLayout.class);
    target.tvActiveCardLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName_active_card, "field 'tvActiveCardLoungeName'", NexaBoldTextView.class);
    target.tvActiveCardAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_active_card_adult_count, "field 'tvActiveCardAdultCount'", NexaBookTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", NexaBookTextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", NexaBoldButton.class);
    target.btnAddGuest = Utils.findRequiredViewAsType(source, R.id.btn_add_guest, "field 'btnAddGuest'", NexaBoldButton.class);
    target.llBigQrContainer = Utils.findRequiredViewAsType(source, R.id.ll_big_qr_container, "field 'llBigQrContainer'", LinearLayout.class);
    target.llSmallQrContainer = Utils.findRequiredViewAsType(source, R.id.ll_small_qr_container, "field 'llSmallQrContainer'", LinearLayout.class);
    target.llResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_result_container, "field 'llResultContainer'", LinearLayout.class);
    // Two TabLayouts are bound: tabs from tabs_share here and tabLayout from tl_qr further down.
    // Swapping their ids would still pass the type check and compile, so only the id tells them
    // apart.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_share, "field 'tabs'", TabLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.vf_share, "field 'viewFlipper'", ViewFlipper.class);
    target.llShareSms = Utils.findRequiredViewAsType(source, R.id.ll_share_sms, "field 'llShareSms'", LinearLayout.class);
    target.rlShareEmail = Utils.findRequiredViewAsType(source, R.id.rl_share_email, "field 'rlShareEmail'", RelativeLayout.class);
    target.ivQrBig = Utils.findRequiredViewAsType(source, R.id.iv_qr_big, "field 'ivQrBig'", ImageView.class);
    target.ivQrSmall = Utils.findRequiredViewAsType(source, R.id.iv_qr_small, "field 'ivQrSmall'", ImageView.class);
    target.tvPnrBig = Utils.findRequiredViewAsType(source, R.id.tv_pnr_big, "field 'tvPnrBig'", CardoBoldTextView.class);
    target.tvPnrSmall = Utils.findRequiredViewAsType(source, R.id.tv_pnr_small, "field 'tvPnrSmall'", CardoBoldTextView.class);
    // The field is named btnPayment, but it is filled from btn_code_generate and tapping it calls
    // onCodeGenerateClick. Whoever renames either side must keep the id, the field and the
    // description string consistent.
    view = Utils.findRequiredView(source, R.id.btn_code_generate, "field 'btnPayment' and method 'onCodeGenerateClick'");
    target.btnPayment = Utils.castView(view, R.id.btn_code_generate, "field 'btnPayment'", NexaBoldButton.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeGenerateClick();
      }
    });
    target.vpActiveCard = Utils.findRequiredViewAsType(source, R.id.vp_active_card, "field 'vpActiveCard'", ViewPager.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NexaBookEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", NexaBookEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_qr, "field 'tabLayout'", TabLayout.class);
    target.spinnerPhoneCode = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCode, "field 'spinnerPhoneCode'", Spinner.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", NexaBookTextView.class);
    target.glExtraFeatures = Utils.findRequiredViewAsType(source, R.id.gl_extraFeatures, "field 'glExtraFeatures'", GridLayout.class);
    target.glRegularFeatures = Utils.findRequiredViewAsType(source, R.id.gl_regularFeatures, "field 'glRegularFeatures'", GridLayout.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'llBtnContainer'", LinearLayout.class);
    target.llDiscountedChild = Utils.findRequiredViewAsType(source, R.id.ll_discounted_child, "field 'llDiscountedChild'", LinearLayout.class);
    target.llFreeChild = Utils.findRequiredViewAsType(source, R.id.ll_free_child, "field 'llFreeChild'", LinearLayout.class);
    // This block and the five after it bind a click handler only. Their descriptions name just a
    // method, and no activity field receives the view, so the stored view field is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_use_later, "method 'onUseLaterClick'");
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_share, "method 'onCancelShareClick'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_send, "method 'onShareSendClick'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_page, "method 'onMainPageClick'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainPageClick();
      }
    });
    // The last listener view, an image rather than a button. Any View can take a click listener,
    // so the lookup needs no cast.
    view = Utils.findRequiredView(source, R.id.iv_active_usage_share, "method 'onLoungeShareClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoungeShareClick();
      }
    });
  }

  /**
   * Releases everything the constructor set up. A first call finds target set, clears it, nulls
   * the activity's view fields and detaches all sixteen listeners. A second call finds target
   * already null and throws IllegalStateException. Callers must therefore call it exactly once.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing this.target. The rest of the method still needs
    // the activity, while the field itself must become null to mark the binding as released.
    ActiveLoungeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any view work. If something below throws, a retry still fails fast
    // with "Bindings already cleared." instead of running the cleanup partway a second time.
    this.target = null;

    // After this block, activity code that reads any of these fields gets null instead of a view
    // from the released layout. Handlers that may run late should expect that.
    target.rlLoungeDetail = null;
    target.rlPopup = null;
    target.rlActivePopupResult = null;
    target.tvLoungeName = null;
    target.tvTerminalAndDeparture = null;
    target.tvLoungeDescription = null;
    target.tvChildPolicyPopup = null;
    target.tvChildPolicy = null;
    target.fl_imageGrid = null;
    target.tilPhone = null;
    target.tilEmail = null;
    target.tvCityAirportName = null;
    target.ivFav2 = null;
    target.rvFav = null;
    target.tvAdultCount = null;
    target.tvChildCount = null;
    target.tvDiscountedChildCount = null;
    target.tvUsageCount = null;
    target.llFreeUsages = null;
    target.tvPaidPrice = null;
    target.llPriceToPay = null;
    target.llPaymentCollapsingPart = null;
    target.tvLoungeNamePopup = null;
    target.tvAirportNamePopup = null;
    target.tvMembershipInfo = null;
    target.five = null;
    target.llOpeningHourContainer = null;
    target.tvCancel = null;
    target.tvMembershipDetailButton = null;
    target.civAdultMinus = null;
    target.civAdultPlus = null;
    target.civChildMinus = null;
    target.civChildPlus = null;
    target.civDiscountedChildMinus = null;
    target.civDiscountedChildPlus = null;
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
    target.tvExpirationDate = null;
    target.scrollView = null;
    target.rlActiveUsageContainer = null;
    target.tvActiveCardLoungeName = null;
    target.tvActiveCardAdultCount = null;
    target.tvTime = null;
    target.btnEvaluate = null;
    target.btnAddGuest = null;
    target.llBigQrContainer = null;
    target.llSmallQrContainer = null;
    target.llResultContainer = null;
    target.tabs = null;
    target.viewFlipper = null;
    target.llShareSms = null;
    target.rlShareEmail = null;
    target.ivQrBig = null;
    target.ivQrSmall = null;
    target.tvPnrBig = null;
    target.tvPnrSmall = null;
    target.btnPayment = null;
    target.vpActiveCard = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tabLayout = null;
    target.spinnerPhoneCode = null;
    target.tvPhotoCount = null;
    target.glExtraFeatures = null;
    target.glRegularFeatures = null;
    target.llBtnContainer = null;
    target.llDiscountedChild = null;
    target.llFreeChild = null;

    // Each listener is removed before its reference is dropped. Only nulling the field would leave
    // the listener on the view, still able to call the activity. These calls dereference the view
    // fields without a check, which relies on the constructor having filled all sixteen; the
    // field-only binding sets no listener, so it needs no step here.
    view7f0804ed.setOnClickListener(null);
    view7f0804ed = null;
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
    view7f0804f3.setOnClickListener(null);
    view7f0804f3 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    // This is the last of the sixteen view fields released here, and there is one for every
    // listener set in the constructor. A listener added to the constructor needs its own field and
    // a matching pair of lines here.
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
  }
}
