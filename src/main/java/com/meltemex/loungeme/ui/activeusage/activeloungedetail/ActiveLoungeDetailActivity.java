/*
 * Shows one active lounge ticket together with the lounge's details, and runs the flow for adding
 * guests to that ticket, rating the lounge and sharing a guest QR code. onCreate fills the views
 * from intent extras and starts the lounge-detail request. When the screen is opened from an
 * active usage, it also turns the ticket's entrances into one ModifiedPnrInfo per PNR and shows
 * them in a QR pager. In the add-guest popup, each count change runs a past-tickets request and
 * then a cost request, and the cost response drives setPaymentInfo. Confirming either opens the
 * payment screen or adds the guests directly; after a direct add the ticket is fetched again and
 * the result and share views are shown. The count fields, animationLock and isForcePayment are
 * shared by the buttons, the network callbacks and the dialog callbacks, so they change in the
 * order those events arrive.
 */
package com.meltemex.loungeme.ui.activeusage.activeloungedetail;

import com.meltemex.loungeme.widget.ActiveUsageCard;
import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.FeatureWrapperDto;
import com.meltemex.loungeme.data.network.model.ImageDto;
import com.meltemex.loungeme.data.network.model.LoungeClosedSeasonDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.data.network.model.OpenHoursDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketCancelRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketShareRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.FeatureTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GuestEnteranceTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.TicketCancellationReason;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityActiveLoungeDetailBinding;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.activeusage.ActiveAreYouSureFragment;
import com.meltemex.loungeme.ui.activeusage.PagerAdapters;
import com.meltemex.loungeme.ui.activeusage.sharelounge.ShareLoungeDialogFragment;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge.RateLoungeActivity;
import com.meltemex.loungeme.ui.loungedetail.imagePreview.ImageDetailActivity;
import com.meltemex.loungeme.ui.loungedetail.membershipdetail.PacketDetailDialog;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.CancelResultDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.ChoosePassDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.MyPassesDialogFragmentRecyclerAdapter;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.NotEnoughFreeUsagesDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.TicketDetailDialogFragment;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.CustomFeaturesAndAmenitiesItem;
import com.meltemex.loungeme.widget.CustomOpeningHours;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives callbacks from the pass-choosing, confirmation, not-enough-usages and cancel-result
 * dialogs through the interfaces it implements. Those callbacks act on the same adultCount,
 * isForcePayment and isToChoosePass fields as the on-screen plus and minus buttons, so a dialog
 * can change the state of the open add-guest popup.
 */
public class ActiveLoungeDetailActivity extends
    BaseActivity<ActivityActiveLoungeDetailBinding>
    implements ChoosePassDialogFragment.ChoosePassDialogFragmentListener,
    ActiveAreYouSureFragment.ActiveAreYouSureListener,
    MyPassesDialogFragmentRecyclerAdapter.PassRecyclerViewListener,
    NotEnoughFreeUsagesDialogFragment.NEFUDialogFragmentListener,
    CancelResultDialogFragment.CancelResultInterface {

  /**
   * Selects which share form the ViewFlipper shows: position 0 is the SMS form and position 1 is
   * the email form. The mapping lives in addTabListener.
   */
  @BindView(R.id.tabs_share)
  TabLayout tabs;

  /**
   * Holds the SMS and email share forms. checkInput and onShareSendClick compare getDisplayedChild
   * with the index of each form, so the child order in the layout decides which form is active.
   */
  @BindView(R.id.vf_share)
  ViewFlipper viewFlipper;

  @BindView(R.id.rl_active_usage_container)
  RelativeLayout rlActiveUsageContainer;

  @BindView(R.id.tv_loungeName)
  NexaBoldTextView tvLoungeName;

  @BindView(R.id.tv_city_airport_name)
  NexaBoldTextView tvCityAirportName;

  @BindView(R.id.tv_terminal_and_departure)
  NexaBookTextView tvTerminalAndDeparture;

  @BindView(R.id.tv_loungeDescription)
  NexaBookTextView tvLoungeDescription;

  @BindView(R.id.iv_fav_2)
  ShineButton ivFav2;

  @BindView(R.id.tv_childPolicy)
  NexaBookTextView tvChildPolicy;

  @BindView(R.id.tv_usagePolicy)
  NexaBookTextView tvUsagePolicy;

  @BindView(R.id.gl_regularFeatures)
  GridLayout glRegularFeatures;

  @BindView(R.id.gl_extraFeatures)
  GridLayout glExtraFeatures;

  @BindView(R.id.five)
  CardView five;

  @BindView(R.id.tv_photo_count)
  NexaBookTextView tvPhotoCount;

  @BindView(R.id.ll_opening_hour_container)
  LinearLayout llOpeningHourContainer;

  @BindView(R.id.vp_active_card)
  ViewPager vpActiveCard;

  /**
   * Gets one tab per pager page through setupWithViewPager in setViewPagerActiveCard. It is hidden
   * when the ticket has a single PNR.
   */
  @BindView(R.id.tl_qr)
  TabLayout tabLayout;

  /**
   * Shown in place of the big QR container while the user is sharing. onShareClick and
   * onCancelShareClick swap the two containers.
   */
  @BindView(R.id.ll_small_qr_container)
  LinearLayout llSmallQrContainer;

  @BindView(R.id.ll_big_qr_container)
  LinearLayout llBigQrContainer;

  @BindView(R.id.tv_expirationDate)
  NexaBookTextView tvExpirationDate;

  @BindView(R.id.tv_loungeNamePopupResult)
  NexaBookTextView tvLoungeNamePopupResult;

  @BindView(R.id.tv_loungeNamePopup)
  NexaBookTextView tvLoungeNamePopup;

  @BindView(R.id.tv_airportNamePopup)
  NexaBookTextView tvAirportNamePopup;

  @BindView(R.id.tv_child_policy_popup)
  NexaBookTextView tvChildPolicyPopup;

  @BindView(R.id.tv_pnr_big)
  CardoBoldTextView tvPnrBig;

  @BindView(R.id.tv_personCount)
  NexaBookTextView tvPersonCount;

  @BindView(R.id.tv_pnr_small)
  CardoBoldTextView tvPnrSmall;

  @BindView(R.id.iv_qr_big)
  ImageView ivQrBig;

  @BindView(R.id.iv_qr_small)
  ImageView ivQrSmall;

  @BindView(R.id.et_phone)
  NexaBookEditText etPhone;

  @BindView(R.id.et_email)
  NexaBookEditText etEmail;

  @BindView(R.id.spinnerPhoneCode)
  Spinner spinnerPhoneCode;

  /**
   * Result popup that endTransition in bindTicketInfo makes visible after guests were added.
   * onUseLaterClick hides it again.
   */
  @BindView(R.id.rl_active_popup_result)
  RelativeLayout rlActivePopupResult;

  @BindView(R.id.ll_result_container)
  LinearLayout llResultContainer;

  @BindView(R.id.ll_btn_container)
  LinearLayout llBtnContainer;

  @BindView(R.id.btn_evaluate)
  NexaBoldButton btnEvaluate;

  /**
   * Add-guest popup. While it is visible, the back key only closes it (onBackPressed).
   */
  @BindView(R.id.rl_popup)
  RelativeLayout rlPopup;

  @BindView(R.id.ll_add_info_container)
  LinearLayout llAddInfoContainer;

  @BindView(R.id.sv_main)
  ScrollView scrollView;

  @BindView(R.id.tv_loungeName_active_card)
  NexaBoldTextView tvActiveCardLoungeName;

  @BindView(R.id.tv_additional_info)
  NexaBookTextView tvAdditionalInfo;

  @BindView(R.id.tv_time)
  NexaBookTextView tvTime;

  @BindView(R.id.tv_active_card_adult_count)
  NexaBookTextView tvActiveCardAdultCount;

  @BindView(R.id.rv_fav)
  RelativeLayout rvFav;

  @BindView(R.id.fl_imageGrid)
  FrameLayout fl_imageGrid;

  @BindView(R.id.rl_lounge_detail)
  RelativeLayout rlLoungeDetail;

  @BindView(R.id.btn_add_guest)
  NexaBoldButton btnAddGuest;

  @BindView(R.id.ll_share_sms)
  LinearLayout llShareSms;

  @BindView(R.id.rl_share_email)
  RelativeLayout rlShareEmail;

  @BindView(R.id.civ_adult_minus)
  CircleImageView civAdultMinus;

  @BindView(R.id.tv_adultCount)
  NexaBookTextView tvAdultCount;

  @BindView(R.id.civ_adult_plus)
  CircleImageView civAdultPlus;

  @BindView(R.id.ll_discounted_child)
  LinearLayout llDiscountedChild;

  @BindView(R.id.civ_discounted_child_minus)
  CircleImageView civDiscountedChildMinus;

  @BindView(R.id.tv_discounted_child_count)
  NexaBookTextView tvDiscountedChildCount;

  @BindView(R.id.civ_discounted_child_plus)
  CircleImageView civDiscountedChildPlus;

  @BindView(R.id.ll_free_child)
  LinearLayout llFreeChild;

  @BindView(R.id.civ_child_minus)
  CircleImageView civChildMinus;

  @BindView(R.id.tv_child_count)
  NexaBookTextView tvChildCount;

  @BindView(R.id.civ_child_plus)
  CircleImageView civChildPlus;

  @BindView(R.id.ll_packet_detail)
  LinearLayout llPacketDetail;

  @BindView(R.id.tv_membershipInfo)
  NexaBookTextView tvMembershipInfo;

  @BindView(R.id.tv_membershipDetailButton)
  NexaBookTextView tvMembershipDetailButton;

  /**
   * Its start and end padding are animated in setPaymentInfo to move the price and free-usage
   * parts. The animators write the padding every frame.
   */
  @BindView(R.id.ll_payment_collapsing_part)
  LinearLayout llPaymentCollapsingPart;

  @BindView(R.id.tv_paidPrice)
  NexaBoldTextView tvPaidPrice;

  @BindView(R.id.ll_priceToPay)
  LinearLayout llPriceToPay;

  @BindView(R.id.ll_freeUsages)
  LinearLayout llFreeUsages;

  @BindView(R.id.tv_usageCount)
  NexaBoldTextView tvUsageCount;

  @BindView(R.id.btn_code_generate)
  NexaBoldButton btnPayment;

  @BindView(R.id.tv_amenities)
  NexaBoldTextView tvAmenities;

  @BindView(R.id.v_featured_service)
  View vFeaturedService;

  @BindView(R.id.tv_featured_service)
  NexaBoldTextView tvFeaturedService;

  @BindView(R.id.v_amenities)
  View vAmenities;

  @BindView(R.id.til_phone)
  TextInputLayout tilPhone;

  @BindView(R.id.til_email)
  TextInputLayout tilEmail;

  @BindView(R.id.tv_cancel)
  NexaBookTextView tvCancel;

  /**
   * Number of completions isLoad waits for before it hides the loading view: one at the end of
   * onCreate and one from either lounge-detail callback.
   */
  private final int TOTAL_NUMBER_OF_REQUEST = 2;
  /**
   * The launching Intent, reused as the result Intent in onBackPressed. The result therefore
   * carries every original extra plus the ones put there.
   */
  Intent resultIntent;
  /**
   * Null when no id was supplied. The value -1 from getLongExtra is turned into null in onCreate.
   */
  Long loungeId;
  /**
   * Set when RateLoungeActivity returns RESULT_EVALUATE. It decides between RESULT_BOTH_OK,
   * RESULT_ADD_GUEST and RESULT_EVALUATE on back press.
   */
  boolean isEvaluated;
  /**
   * Taken from the last cost response: true when its price to pay is non-null and not 0.0.
   * continueAddGuest reads it to choose between opening the payment screen and adding guests
   * directly.
   */
  boolean isPaidWithMoney;
  /**
   * False until the spinner's first selection callback has run. Only later selections clear the
   * phone number.
   */
  boolean phoneFlag;

  /**
   * Read once in onCreate only to choose between the anonymous and the authorized lounge request.
   * Every other request reads the token again from AppPreferencesHelper.
   */
  String token;
  /**
   * Counts failed image loads across all four grid slots. bindImages hides the whole grid when it
   * reaches 4, and the count is never reset.
   */
  int errorCount;

  /**
   * Price from the last successful cost response, or 0 when that price was null. It is passed to
   * the payment screen in continueAddGuest.
   */
  double priceToPay;

  Activity activity;

  /**
   * Becomes true only after addTicketGuests succeeds. Back press then returns the refreshed ticket
   * with the add-guest flag.
   */
  boolean hasGuestAdded;

  /**
   * Adult count in the add-guest popup. It is 0 while the popup is closed (hidePopup), and each
   * opening raises it to 1 through increaseAdultCountByOne. The minus button never takes it below
   * 1.
   */
  int adultCount = 0;
  int discountedChildCount = 0;
  /**
   * Free-child count. It changes only on screen and is not sent to the cost request, only to the
   * TicketUpdateRequest in continueAddGuest.
   */
  int childCount = 0;

  /**
   * Duration in milliseconds for every padding and zoom animation in setPaymentInfo.
   */
  int animationDuration = 400;

  /**
   * True while an adult or discounted-child change waits for its past-tickets and cost requests.
   * It makes further plus and minus taps no-ops. Every ending of generationCostForIncrease and
   * generationCostForDecrease clears it, either directly or through the animation callbacks of
   * setPaymentInfo.
   */
  boolean animationLock;

  UserTicketDto ticketDto;

  /**
   * Set through the isToChoosePass callback before the not-enough-usages dialog closes. Its
   * dismiss listener reads it, clears it and opens the pass chooser.
   */
  boolean isToChoosePass;

  /**
   * Sent to the cost endpoint. It becomes true when the past-ticket list comes back empty or when
   * forcePayment is called, and hidePopup resets it.
   */
  boolean isForcePayment;

  /**
   * Stored only for memberships that are not limitless, after the membership request succeeds.
   */
  Integer remainingFreeUsageCount;

  /**
   * Images of the lounge from the detail response. setClickListeners hands this list to the image
   * preview.
   */
  List<ImageDto> imageDtoList;

  /**
   * Lounge returned by the detail request; it stays null until a request succeeds. The favourite
   * toggle reads and mutates it, while loungeDto below is the optional copy passed in the intent.
   */
  LoungeDto mLoungeDto;

  /**
   * One entry per PNR of the ticket. It is sorted by Utils.PnrInfoComparator in
   * createModifiedPnrInfoList and then reversed in place by setViewPagerActiveCard, so the last
   * element is the first one in comparator order.
   */
  ArrayList<ModifiedPnrInfo> modifiedPnrInfos;

  /**
   * Slots of the inflated image grid, found in bindImages. setClickListeners attaches their
   * listeners.
   */
  ImageView ivOne;

  ImageView ivTwo;

  ImageView ivThree;

  ImageView ivFour;

  /**
   * Holds the phone and email input layouts so one loop can give each a tap-to-focus listener.
   */
  ArrayList<TextInputLayout> tilContainer;
  /**
   * Optional lounge from the INTENT_KEY_LOUNGE_DTO extra. It pre-fills the header and is the
   * source of every analytics bundle, even after mLoungeDto has loaded.
   */
  LoungeDto loungeDto;

  /**
   * Raised only by isLoad; createModifiedPnrInfoList reads it without raising it.
   */
  int currentDoneRequest;

  /**
   * Non-null once a membership request has succeeded. From then on the discounted-child row stays
   * hidden, and onMembershipDetailClick can open the detail dialog.
   */
  ActiverMembershipResponse activerMembershipResponse;

  /**
   * Filled by bindFeatureLists through the two filter methods. The lists are appended to and never
   * cleared.
   */
  List<FeatureWrapperDto> regularFeautures;
  List<FeatureWrapperDto> extraFeautures;

  @Override protected ActivityActiveLoungeDetailBinding setupBinding() {
    return ActivityActiveLoungeDetailBinding.inflate(getLayoutInflater());
  }

  @Override public int getLayoutId() {
    return R.layout.activity_active_lounge_detail;
  }

  /**
   * The feature lists are created here, before onCreate, so the filter methods can append to them
   * as soon as lounge details arrive.
   */
  public ActiveLoungeDetailActivity() {
    regularFeautures = new ArrayList<>();
    extraFeautures = new ArrayList<>();
  }

  /**
   * Checks run in order: an open add-guest popup only closes. Otherwise, after a guest add, the
   * ticket is returned with RESULT_BOTH_OK if the lounge was also rated and RESULT_ADD_GUEST if
   * not. Otherwise a rating alone returns RESULT_EVALUATE. With none of these the default back
   * handling runs. For example, rating without adding guests finishes with RESULT_EVALUATE and no
   * data.
   */
  @Override public void onBackPressed() {
    if (rlPopup.getVisibility() == View.VISIBLE) {
      hidePopup();
    } else {
      if (hasGuestAdded) {
        resultIntent.putExtra("INTENT_TICKET_DTO", ticketDto);
        resultIntent.putExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", true);
        if (isEvaluated) {
          setResult(ActiveUsageCard.RESULT_BOTH_OK, resultIntent);
        } else {
          setResult(ActiveUsageCard.RESULT_ADD_GUEST, resultIntent);
        }
        finish();
      } else {
        if (isEvaluated) {
          setResult(ActiveUsageCard.RESULT_EVALUATE);
          finish();
        } else {
          super.onBackPressed();
        }
      }
    }
  }

  /**
   * Hides the loading view once TOTAL_NUMBER_OF_REQUEST completions have been counted. For
   * example, the end of onCreate makes the count 1 and the lounge-detail callback makes it 2,
   * which hides the loading view. Any order of the two works.
   */
  private void isLoad() {
    currentDoneRequest++;
    if (currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST) {
      hideLoading();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);

    activity = this;

    animationLock = false;

    // Stays visible until isLoad has counted both the end of onCreate and the lounge-detail
    // callback.
    showLoading();

    resultIntent = getIntent();

    loungeDto = (LoungeDto) resultIntent.getSerializableExtra("INTENT_KEY_LOUNGE_DTO");

    // -1 is the default used when the extra is absent, and the next check maps it to null.
    loungeId = resultIntent.getLongExtra("LOUNGE_ID", -1L);

    if (loungeId == -1L) {
      loungeId = null;
    }

    token = AppPreferencesHelper.getAuthToken(getApplicationContext());

    // Pre-fills the header from the intent copy so it shows before the detail request returns. The
    // request later overwrites these views.
    if (loungeDto != null) {

      tvLoungeName.setText(loungeDto.getName());
      tvLoungeDescription.setText(loungeDto.getLocationDescription());
      tvCityAirportName.setText(loungeDto.getTerminal().getAirport().getCity().getName().concat("" +
          "\t|\t").concat(loungeDto.getTerminal().getAirport().getName()));
      ivFav2.setChecked(loungeDto.isFavourited());

      tvChildPolicy.setText(getString(R.string.child_policy, loungeDto.getChildPolicy()));
      tvUsagePolicy.setText(getString(R.string.usage_hours, loungeDto.getUsageHourLimit()));
      // An id from the intent lounge takes precedence over the LOUNGE_ID extra.
      loungeId = loungeDto.getId();
    }

    favoriteListener();

    setTextInputLayouts();

    // The request is built here with loungeId as it stands now. The ticket's lounge id assigned
    // further down is not used by this request, only by later calls such as
    // getActiveMembershipInfo.
    if (token == null) {
      getLoungeInfoWoutToken();
    } else {
      getLoungeInfoWithToken();
    }

    // Ticket branch: fills the active card, the share tabs and the QR pager from the ticket passed
    // in the intent.
    if (resultIntent.getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false)) {
      ticketDto = (UserTicketDto) resultIntent.getSerializableExtra("INTENT_TICKET_DTO");

      tvActiveCardLoungeName.setText(ticketDto.getLounge().getName().toUpperCase());

      tvLoungeNamePopup.setText(ticketDto.getLounge().getName());
      tvAirportNamePopup.setText(
          ticketDto.getLounge().getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(
              ticketDto.getLounge().getTerminal().getAirport().getName()));
      tvExpirationDate.setText(Utils.getExpDateString(ticketDto));

      addTabListener();

      // Must run before setViewPagerActiveCard, which reads index 0 of the list this builds.
      createModifiedPnrInfoList();

      setViewPagerActiveCard();

      loungeId = ticketDto.getLoungeId();

      tvLoungeNamePopup.setText(ticketDto.getLounge().getName());
      tvAirportNamePopup.setText(
          ticketDto.getLounge().getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(
              ticketDto.getLounge().getTerminal().getAirport().getName()));

      // Reseller tickets lose the add-guest button here, and setType then only wires or hides the
      // evaluate button.
      if (ticketDto.getPaymentType() == PaymentTypeEnum.RESELLER) {
        deleteAddGuest(getString(R.string.evaluate));
      }

      // Type 2 means the ticket is already rated and type 1 means it is not; see setType.
      if (ticketDto.isRated()) {
        setType(2);
      } else {
        setType(1);
      }
    }

    // Opens the add-guest popup straight away by requesting membership info. On any response that
    // request shows the popup with one adult.
    if (resultIntent.getBooleanExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", false)) {
      getActiveMembershipInfo();
    }

    // The keyboard's send action submits the share form. Returning false leaves the event
    // unconsumed, so default editor handling still runs.
    etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEND) {
          onShareSendClick();
        }

        return false;
      }
    });

    etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEND) {
          onShareSendClick();
        }

        return false;
      }
    });

    // Callbacks of requests enqueued above have not run yet at this point, so this check normally
    // follows the lounge's flag: the discounted-child row is hidden when the flag is false and
    // kept when it is null. getActiveMembershipInfo hides the row again once a membership response
    // exists.
    if (activerMembershipResponse != null || (ticketDto.getLounge()
        .getDiscountedChildPolicyEnabled() != null && !ticketDto.getLounge()
        .getDiscountedChildPolicyEnabled())) {
      llDiscountedChild.setVisibility(View.GONE);
    }

    // A null free-child flag keeps the row visible; only an explicit false hides it.
    if (ticketDto.getLounge().getChildPolicyEnabled() != null && !ticketDto.getLounge()
        .getChildPolicyEnabled()) {

      llFreeChild.setVisibility(View.GONE);
    }

    // Counts the end of onCreate as one of the two completions the loading view waits for.
    isLoad();
  }

  /**
   * Makes a tap anywhere on each input layout focus its EditText and open the soft keyboard. Each
   * listener captures its own layout through the effectively final tmp.
   */
  private void setTextInputLayouts() {

    tilContainer = new ArrayList<>();
    tilContainer.add(tilPhone);
    tilContainer.add(tilEmail);

    for (int i = 0; i < tilContainer.size(); i++) {
      TextInputLayout tmp = tilContainer.get(i);
      tmp.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          tmp.getEditText().requestFocus();
          Utils.showSoftKeyboard(activity, tmp.getEditText());
        }
      });
    }
  }

  /**
   * Filled only after guests were added in continueAddGuest, just before the share form can be
   * reached.
   */
  private void setPhoneSpinner() {
    ArrayList<Country> countryList = Utils.getCountryList(this);

    PhoneSpinnerAdapter adapter = new PhoneSpinnerAdapter(this, countryList);
    spinnerPhoneCode.setAdapter(adapter);

    spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The selected view can be null, for example before the spinner has laid out its row, so
        // the colour and flag logic is skipped then.
        NexaBookTextView selectedView = (NexaBookTextView) view;
        if (selectedView != null) {

          // Position 0 is the placeholder with no country; getCountryCode returns an empty string
          // for it and the text gets the lighter grey.
          selectedView.setTextColor(ContextCompat.getColor(selectedView.getContext(),
              position == 0 ? R.color.text_gray_2 : R.color.text_gray));

          // The spinner reports its initial selection once when it is set up. That first callback
          // only sets the flag, and later selections clear the typed number.
          if (!phoneFlag) {
            phoneFlag = true;
          } else {
            etPhone.getText().clear();
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * The request code 101 is the one onActivityResult checks for the rating result.
   */
  private void clickEvaluate() {
    btnEvaluate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Intent intent = new Intent(activity, RateLoungeActivity.class);
        intent.putExtra("TICKET_ID", ticketDto.getId());

        startActivityForResult(intent, 101);
      }
    });
  }

  /**
   * Each tap requests membership info, which opens the popup and adds the first adult.
   */
  private void clickAddGuest() {
    btnAddGuest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        getActiveMembershipInfo();
      }
    });
  }

  /**
   * Rated reseller tickets lose the whole button row, and unrated ones keep only evaluate
   * (add-guest was removed in onCreate). For other tickets, type 1 wires both buttons, and type 2
   * keeps add-guest alone at full row width. Other values change nothing.
   */
  public void setType(int type) {
    if (ticketDto.getPaymentType() == PaymentTypeEnum.RESELLER) {

      if (type == 2) {
        llBtnContainer.setVisibility(View.GONE);
      } else if (type == 1) {
        clickEvaluate();
      }
    } else {
      if (type == 1) {
        clickAddGuest();
        clickEvaluate();
      } else if (type == 2) {
        clickAddGuest();
        deleteEvaluate(getString(R.string.add_guest));
      }
    }
  }

  /**
   * Width 0 with weight 2 lets the remaining button take the share the two buttons had, assuming
   * each button had weight 1.
   */
  private void deleteEvaluate(String s) {
    btnEvaluate.setVisibility(View.GONE);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
    btnAddGuest.setLayoutParams(params);
    btnAddGuest.setText(s);
  }

  private void deleteAddGuest(String s) {
    btnAddGuest.setVisibility(View.GONE);

    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
    btnEvaluate.setLayoutParams(params);
    btnEvaluate.setText(s);
  }

  /**
   * Reverses the sorted list in place, so the pager's first page is the last element in comparator
   * order. For example, a sorted list [A, B] is shown as [B, A], with B's time and count shown
   * first.
   */
  private void setViewPagerActiveCard() {

    Collections.reverse(modifiedPnrInfos);

    // Builds a label such as "<date> | 14:05" from the entry's creation time, using the date, hour
    // and minute helpers of Utils.
    String buildHourInformation =
        (Utils.getDate(modifiedPnrInfos.get(0).getCreated())) + " | " + Utils.getHours(
            modifiedPnrInfos.get(0).getCreated()) + ":" + Utils.getMinutes(
            modifiedPnrInfos.get(0).getCreated());
    tvTime.setText(buildHourInformation);
    tvActiveCardAdultCount.setText(modifiedPnrInfos.get(0).getPersonCount());

    PagerAdapters.SmallQrInfoFragmentAdapter smallQrInfoFragmentAdapter =
        new PagerAdapters(modifiedPnrInfos, getSupportFragmentManager()).getSmallQrInfoFragmentAdapter();

    // A single PNR needs no page indicator. An empty list skips this check, but the get(0) above
    // already needs at least one entry.
    if (modifiedPnrInfos != null && !modifiedPnrInfos.isEmpty()
        && modifiedPnrInfos.size() < 2) tabLayout.setVisibility(View.GONE);

    vpActiveCard.setAdapter(smallQrInfoFragmentAdapter);
    // Keeps the time and person-count labels in line with the page the user swipes to.
    vpActiveCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

        String buildHourInformation =
            (Utils.getDate(modifiedPnrInfos.get(position).getCreated())) + " | " + Utils.getHours(
                modifiedPnrInfos.get(position).getCreated()) + ":" + Utils.getMinutes(
                modifiedPnrInfos.get(position).getCreated());
        tvTime.setText(buildHourInformation);
        tvActiveCardAdultCount.setText(modifiedPnrInfos.get(position).getPersonCount());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Creates one tab per adapter page and links selection in both directions.
    tabLayout.setupWithViewPager(vpActiveCard);
  }

  // Groups the ticket owner's and the guests' entrances by PNR.
  private void createModifiedPnrInfoList() {
    showLoading();

    // Clears the previous list before a new one is created, so anything still holding the old
    // reference sees it emptied.
    if (modifiedPnrInfos != null) {
      modifiedPnrInfos.clear();
    }

    modifiedPnrInfos = new ArrayList<>();
    HashMap<String, Integer> entrancesMap = new HashMap<>();
    HashMap<String, Integer> childCountMap = new HashMap<>();
    HashMap<String, Integer> discountedChildCountMap = new HashMap<>();
    HashMap<String, Long> guestEntranceIdMap = new HashMap<>();
    HashMap<String, String> creationDateMap = new HashMap<>();
    int entranceCount = 0;
    int childCount = 0;
    int discountedChildCount = 0;
    Long guestEntranceId;
    String creationDate;
    String pnr = ticketDto.getPnr();

    // The maps were just created, so these lookups find nothing. The owner's PNR starts with one
    // entrance and the ticket's child and discounted-child counts.
    if (entrancesMap.containsKey(pnr)) {
      entranceCount = entrancesMap.get(pnr);
    }
    entranceCount++;
    entrancesMap.put(pnr, entranceCount);

    if (childCountMap.containsKey(pnr)) {
      childCount = childCountMap.get(pnr);
    }
    childCount = childCount + ticketDto.getChildCount();
    childCountMap.put(pnr, childCount);

    if (discountedChildCountMap.containsKey(pnr)) {
      discountedChildCount = discountedChildCountMap.get(pnr);
    }
    discountedChildCount = discountedChildCount + ticketDto.getDiscountedChildCount();
    discountedChildCountMap.put(pnr, discountedChildCount);

    // The owner's creation time is stored first, so a guest entrance with the owner's PNR keeps
    // this time.
    creationDateMap.put(pnr, ticketDto.getCreated());

    // Guest entrances after the owner count toward their own PNR, while entrances with the owner
    // add to the owner's PNR. For example, owner PNR A with entrances [WITH, AFTER(B), AFTER(B)]
    // gives A=2 and B=2.
    for (int j = 0; j < ticketDto.getGuestEntrances().size(); j++) {
      if (ticketDto.getGuestEntrances().get(j).getType() == GuestEnteranceTypeEnum.AFTER_TICKET_OWNER) {
        if (entrancesMap.containsKey(ticketDto.getGuestEntrances().get(j).getPnr())) {
          entranceCount = entrancesMap.get(ticketDto.getGuestEntrances().get(j).getPnr());
        } else {
          entranceCount = 0;
        }
        entranceCount++;
        entrancesMap.put(ticketDto.getGuestEntrances().get(j).getPnr(), entranceCount);

        // For a PNR that is already present, the stored child count is kept. Only the first
        // entrance of a PNR sets its child count, id and creation date.
        if (childCountMap.containsKey(ticketDto.getGuestEntrances().get(j).getPnr())) {
          childCount = childCountMap.get(ticketDto.getGuestEntrances().get(j).getPnr());
        } else {
          childCount = ticketDto.getGuestEntrances().get(j).getChildCount();
        }
        childCountMap.put(ticketDto.getGuestEntrances().get(j).getPnr(), childCount);

        if (guestEntranceIdMap.containsKey(ticketDto.getGuestEntrances().get(j).getPnr())) {
          guestEntranceId = guestEntranceIdMap.get(ticketDto.getGuestEntrances().get(j).getPnr());
        } else {
          guestEntranceId = ticketDto.getGuestEntrances().get(j).getId();
        }

        if (creationDateMap.containsKey(ticketDto.getGuestEntrances().get(j).getPnr())) {
          creationDate = creationDateMap.get(ticketDto.getGuestEntrances().get(j).getPnr());
        } else {
          creationDate = ticketDto.getGuestEntrances().get(j).getCreated();
        }

        guestEntranceIdMap.put(ticketDto.getGuestEntrances().get(j).getPnr(), guestEntranceId);
        creationDateMap.put(ticketDto.getGuestEntrances().get(j).getPnr(), creationDate);
      } else if (ticketDto.getGuestEntrances().get(j).getType()
          == GuestEnteranceTypeEnum.WITH_TICKET_OWNER) {
        // The owner's PNR was put in the map above, so this get never returns null.
        entrancesMap.put(pnr, entrancesMap.get(pnr) + 1);
      }
    }

    // One entry per PNR; HashMap key order is arbitrary, so the sort below sets the order. The
    // owner's PNR has no guest-entrance id and gets null.
    for (String key : entrancesMap.keySet()) {
      if (modifiedPnrInfos != null) {
        ModifiedPnrInfo modifiedPnrInfo =
            new ModifiedPnrInfo(entrancesMap.get(key), childCountMap.get(key),
                discountedChildCountMap.get(key), key, guestEntranceIdMap.get(key),
                creationDateMap.get(key), activity);
        modifiedPnrInfos.add(modifiedPnrInfo);
      }
    }

    Collections.sort(modifiedPnrInfos, new Utils.PnrInfoComparator());
    // Hides the loading view only if both startup completions were already counted, without
    // counting itself. During onCreate the count is still below 2, so the loading view stays.
    if (currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST) {
      hideLoading();
    }
  }

  /**
   * Switches the flipper by looking up each form's index, so reordering the forms in the layout
   * does not break the mapping.
   */
  private void addTabListener() {

    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
          case 0:
            viewFlipper.setDisplayedChild(
                viewFlipper.indexOfChild(findViewById(R.id.ll_share_sms)));
            break;
          case 1:
            viewFlipper.setDisplayedChild(
                viewFlipper.indexOfChild(findViewById(R.id.rl_share_email)));
            break;
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  private void createOpeningHours() {
    CustomOpeningHours customOpeningHours = new CustomOpeningHours(this);
    // The array starts with Sunday. Each element is a ready text from getHours: a range, the
    // all-day text or the closed text.
    customOpeningHours.getParams(new String[] {
        getHours(mLoungeDto.getOpenHours(), "SUNDAY"),
        getHours(mLoungeDto.getOpenHours(), "MONDAY"),
        getHours(mLoungeDto.getOpenHours(), "TUESDAY"),
        getHours(mLoungeDto.getOpenHours(), "WEDNESDAY"),
        getHours(mLoungeDto.getOpenHours(), "THURSDAY"),
        getHours(mLoungeDto.getOpenHours(), "FRIDAY"),
        getHours(mLoungeDto.getOpenHours(), "SATURDAY")
    });
    llOpeningHourContainer.addView(customOpeningHours);
  }

  /**
   * Uses the first entry whose day matches, ignoring case, and only the first five characters of
   * each time. For example, 09:30:00 to 22:00:00 gives "09:30 - 22:00", and 00:00 to 00:00 gives
   * the all-day text. Days with no entry give the closed text. Times shorter than five characters
   * would throw.
   */
  private String getHours(List<OpenHoursDto> openHours, String day) {
    for (int i = 0; i < openHours.size(); i++) {
      if (openHours.get(i).getDay().equalsIgnoreCase(day)) {
        if (openHours.get(i).getBeginHour().substring(0, 5).equals("00:00") && openHours.get(i).getEndHour().substring(0, 5)
            .equals("00:00")) {
          return getString(R.string.all_day_text);
        } else {
          return openHours.get(i).getBeginHour().substring(0, 5) + " - " + openHours.get(i).getEndHour().substring(0, 5);
        }
      }
    }
    return getResources().getString(R.string.closed);
  }

  private void getLoungeInfoWithToken() {
    NetworkApi.getInstance(activity)
        .getLoungeDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId)
        .enqueue(new Callback<LoungeDto>() {
          @Override public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {
            // A 403 logs the user out. Any other failure status leaves the pre-filled header, and
            // isLoad still runs on every outcome.
            if (response.code() == 403) {
              logoutAndGoToLogin();
            } else {
              if (response.isSuccessful()) {
                mLoungeDto = response.body();
                tvLoungeName.setText(response.body().getName());
                String direction = response.body().getDirection();

                // Known directions are mapped to localized text; any other value is shown as
                // received, and null would fail in concat.
                if ("DEPARTURE".equals(direction)) {
                  direction = getResources().getString(R.string.departure);
                } else if ("ARRIVAL".equals(direction)) {
                  direction = getResources().getString(R.string.arrival);
                }

                // The bundle is built from the intent lounge, not from the response.
                Bundle bundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
                firebaseHelper.logEvent("lounge_visited", bundle);

                tvCityAirportName.setText(response.body()
                    .getTerminal()
                    .getAirport()
                    .getCity()
                    .getName()
                    .concat("\t|\t")
                    .concat(response.body().getTerminal().getAirport().getName()));
                tvTerminalAndDeparture.setText(
                    response.body().getTerminal().getName().concat("\t|\t").concat(direction));
                tvLoungeDescription.setText(response.body().getLocationDescription());
                ivFav2.setChecked(response.body().isFavourited());

                tvUsagePolicy.setText(getString(R.string.usage_hours, mLoungeDto.getUsageHourLimit()));
                tvChildPolicy.setText(
                    getString(R.string.child_policy, response.body().getChildPolicy()));
                tvChildPolicyPopup.setText(
                    getString(R.string.child_policy2, response.body().getChildPolicy()));

                // Features, images and opening hours are added to their containers on every
                // success, so a second call would append a second set.
                bindFeatureLists(response.body().getFeatures());

                imageDtoList = response.body().getImages();
                if (imageDtoList != null) {
                  bindImages(imageDtoList);
                }

                createOpeningHours();

                setAdditionalInfo(mLoungeDto);
              }
            }
            isLoad();
          }

          @Override public void onFailure(Call<LoungeDto> call, Throwable t) {
            onError(t.getMessage());
            isLoad();
          }
        });
  }

  private void getLoungeInfoWoutToken() {
    NetworkApi.getInstance(activity)
        .getAnonLoungeDetail(loungeId).enqueue(new Callback<LoungeDto>() {
      @Override
      public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {

        // Same binding as the authorized request, except that the city and airport line keeps the
        // text set from the intent extra.
        if (response.code() == 403) {
          logoutAndGoToLogin();
        } else if (response.isSuccessful()) {
          mLoungeDto = response.body();

          tvLoungeName.setText(response.body().getName());

          String direction = response.body().getDirection();

          if ("DEPARTURE".equals(direction)) {
            direction = getResources().getString(R.string.departure);
          } else if ("ARRIVAL".equals(direction)) {
            direction = getResources().getString(R.string.arrival);
          }

          Bundle bundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
          firebaseHelper.logEvent("lounge_visited", bundle);

          tvTerminalAndDeparture.setText(
              response.body().getTerminal().getName().concat("\t|\t").concat(direction));
          tvLoungeDescription.setText(response.body().getLocationDescription());
          ivFav2.setChecked(response.body().isFavourited());

          tvChildPolicyPopup.setText(
              getString(R.string.child_policy2, response.body().getChildPolicy()));
          tvChildPolicy.setText(
              getString(R.string.child_policy, response.body().getChildPolicy()));

          tvUsagePolicy.setText(getString(R.string.usage_hours, mLoungeDto.getUsageHourLimit()));

          setAdditionalInfo(mLoungeDto);

          bindFeatureLists(response.body().getFeatures());

          imageDtoList = response.body().getImages();
          if (imageDtoList != null) {
            bindImages(imageDtoList);
          }

          createOpeningHours();
        }
        isLoad();
      }

      @Override
      public void onFailure(Call<LoungeDto> call, Throwable t) {
        // Counts the failure as a completion before the error is shown, so the loading view can
        // close.
        isLoad();
        onError(t.getMessage());
      }
    });
  }

  /**
   * Joins the lounge description and one block per closed season, each followed by a blank line. A
   * season with ignoreYear is formatted without the year, for example "01 January - 15 February",
   * while other seasons include it. If nothing was added the container is hidden.
   */
  private void setAdditionalInfo(LoungeDto loungeDto) {
    String additionalInfoString = "";

    if (loungeDto.getDescription() != null) {
      additionalInfoString = loungeDto.getDescription() + "\n\n";
    }

    if (loungeDto.getClosedSeasons() != null) {
      for (LoungeClosedSeasonDto closedSeason : loungeDto.getClosedSeasons()) {

        // The zone conversion runs before formatting, and the result is parsed with the
        // "yyyy-MM-dd HH:mm:ss" pattern.
        String start = Utils.changeTimeZone(closedSeason.getStartDate());

        String end = Utils.changeTimeZone(closedSeason.getEndDate());
        String dateString;
        String startDateString;
        String endDateString;

        if (closedSeason.isIgnoreYear()) {
          startDateString = Utils.formatDate(start, "yyyy-MM-dd HH:mm:ss", "dd MMMM");
          endDateString = Utils.formatDate(end, "yyyy-MM-dd HH:mm:ss", "dd MMMM");
        } else {
          startDateString = Utils.formatDate(start, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
          endDateString = Utils.formatDate(end, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
        }
        dateString = getString(R.string.closed_for_service_between) +
            " " +
            startDateString +
            " - " +
            endDateString +
            "\n\n";
        additionalInfoString += dateString;
        additionalInfoString +=
            getString(R.string.reason_for_closure) + " " + closedSeason.getDescription() + "\n\n";
      }
    }

    if (additionalInfoString.equals("")) {
      llAddInfoContainer.setVisibility(View.GONE);
    } else {
      tvAdditionalInfo.setText(additionalInfoString);
      llAddInfoContainer.setVisibility(View.VISIBLE);
    }
  }

  private void favoriteListener() {
    ivFav2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Until details load there is nothing to toggle, so the button is reset to the intent
        // lounge's state, or to unchecked without one. This undoes the check the tap just made.
        if (mLoungeDto == null) {
          ivFav2.setChecked(loungeDto != null && loungeDto.isFavourited());
          return;
        }
        if (mLoungeDto.isFavourited()) {
          unfav(mLoungeDto.getId());
        } else {
          // Only favouriting depends on Utils.checkToken; unfavouriting sends its request straight
          // away.
          if (Utils.checkToken(activity)) fav(mLoungeDto.getId());
        }
      }
    });
  }

  /**
   * Refreshes the saved favourites by writing the whole list as JSON to favorites.txt in the app's
   * files. It does nothing without a token, and failures are ignored.
   */
  private void getFavorites() {
    if (AppPreferencesHelper.getAuthToken(activity.getApplicationContext()) == null) {
      return;
    }
    NetworkApi.getInstance(activity)
        .getFavLounges(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()))
        .enqueue(new Callback<List<AirportDto>>() {
          @Override
          public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
            if (response.isSuccessful()) {
              Gson gson = new Gson();
              String json = gson.toJson(response.body());
              Utils.writeToFile(activity.getApplicationContext(), json, "favorites.txt");
            }
          }

          @Override public void onFailure(Call<List<AirportDto>> call, Throwable t) {
          }
        });
  }

  /**
   * The icon changes before the request is sent. A network failure or a non-success HTTP reply
   * reverts it.
   */
  private void fav(Long id) {
    changeButtonIconToFavourited();

    NetworkApi.getInstance(activity)
        .favLounge(AppPreferencesHelper.getAuthToken(getApplicationContext()), id)
        .enqueue(new Callback<ResponseBody>() {
          @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              // A successful favourite is logged under the same analytics event name as a lounge
              // visit, and the saved favourites are then refreshed.
              Bundle bundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
              firebaseHelper.logEvent("lounge_visited", bundle);

              getFavorites();
            } else {
              changeButtonIconToNotFavourited();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            changeButtonIconToNotFavourited();
          }
        });
  }

  /**
   * Marks the lounge as not favourited before sending the request, and restores the mark if the
   * request fails or returns a non-success status.
   */
  private void unfav(Long id) {
    changeButtonIconToNotFavourited();

    NetworkApi.getInstance(activity)
        .unfavLounge(AppPreferencesHelper.getAuthToken(getApplicationContext()), id)
        .enqueue(new Callback<ResponseBody>() {
          @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              getFavorites();
            } else {
              changeButtonIconToFavourited();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            changeButtonIconToFavourited();
          }
        });
  }

  /**
   * Also updates mLoungeDto, so the next tap on the button chooses the opposite request.
   */
  private void changeButtonIconToFavourited() {
    mLoungeDto.setFavourited(true);
    ivFav2.setChecked(true);
  }

  private void changeButtonIconToNotFavourited() {
    mLoungeDto.setFavourited(false);
    ivFav2.setChecked(false);
  }

  /**
   * Inflates a four-slot image layout into the frame and fills every slot. Fewer images are
   * repeated: one image fills all four slots, two go into the slots as 0,1,0,1, three as 0,1,2,1,
   * and four or more show the first four.
   */
  private void bindImages(List<ImageDto> imageDtoList) {

    int count = imageDtoList.size();
    tvPhotoCount.setText(count + "");

    LayoutInflater inflater = LayoutInflater.from(this);
    inflater.inflate(R.layout.image_grid_pattern_4, fl_imageGrid);
    ivOne = findViewById(R.id.one);
    ivTwo = findViewById(R.id.two);
    ivThree = findViewById(R.id.three);
    ivFour = findViewById(R.id.four);

    // With no images the slots stay empty and setClickListeners is never reached, so the slots get
    // no listeners.
    if (count == 0) {
      return;
    }

    RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.offline_placeholder);

    // One listener is shared by all four loads, so any four failures in total hide the grid,
    // including the same URL failing in several slots.
    RequestListener requestListener = new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        errorCount++;

        if (errorCount == 4) {
          fl_imageGrid.setVisibility(View.GONE);
        }
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
      }
    };

    switch (count) {

      case 1:
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.one));
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.two));
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.three));
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.four));
        break;
      case 2:
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.one));
        Glide.with(getApplicationContext()).load(imageDtoList.get(1).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.two));
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.three));
        Glide.with(getApplicationContext()).load(imageDtoList.get(1).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.four));
        break;
      case 3:
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.one));
        Glide.with(getApplicationContext()).load(imageDtoList.get(1).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.two));
        Glide.with(getApplicationContext()).load(imageDtoList.get(2).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.three));
        Glide.with(getApplicationContext()).load(imageDtoList.get(1).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.four));
        break;
      default:
        Glide.with(getApplicationContext()).load(imageDtoList.get(0).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.one));
        Glide.with(getApplicationContext()).load(imageDtoList.get(1).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.two));
        Glide.with(getApplicationContext()).load(imageDtoList.get(2).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.three));
        Glide.with(getApplicationContext()).load(imageDtoList.get(3).getUrl()).apply(requestOptions).listener(requestListener).into((ImageView) findViewById(R.id.four));
    }

    // Needs ivOne to ivFour, which are found above only after the grid is inflated.
    setClickListeners();
  }

  /**
   * All slots share one Intent. Each click overwrites POSITION before starting it, so the preview
   * opens at the tapped slot's index, and the card named five opens at 0.
   */
  public void setClickListeners() {
    Intent intent = new Intent(this, ImageDetailActivity.class);
    intent.putExtra("INTENT_KEY_IMAGE_DTO", (Serializable) imageDtoList);

    ivOne.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        intent.putExtra("POSITION", 0);
        startActivity(intent);
      }
    });

    ivTwo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        intent.putExtra("POSITION", 1);
        startActivity(intent);
      }
    });

    ivThree.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        intent.putExtra("POSITION", 2);
        startActivity(intent);
      }
    });

    ivFour.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        intent.putExtra("POSITION", 3);
        startActivity(intent);
      }
    });

    five.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        intent.putExtra("POSITION", 0);
        startActivity(intent);
      }
    });
  }

  /**
   * Splits features by type and adds one grid item per feature. When a list is non-empty but
   * shorter than four, it is padded with invisible items up to four. For example, two extra
   * features get two invisible fillers, so four equal-weight cells keep each item a quarter wide.
   * An empty list hides its header and divider.
   */
  private void bindFeatureLists(List<FeatureWrapperDto> featureDtoList) {

    getRegularFeautures(featureDtoList);

    getExtraFeautures(featureDtoList);

    if (extraFeautures.size() == 0) {
      vFeaturedService.setVisibility(View.GONE);
      tvFeaturedService.setVisibility(View.GONE);
    } else {

      for (int i = 0; i < extraFeautures.size(); i++) {
        CustomFeaturesAndAmenitiesItem item = new CustomFeaturesAndAmenitiesItem(activity);
        item.getParams(extraFeautures.get(i));
        glExtraFeatures.addView(item);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Weight 1 on both axes makes every cell stretch equally.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        item.setLayoutParams(params);
      }

      if (extraFeautures.size() < 4) {
        for (int i = 0; i < (4 - extraFeautures.size()); i++) {

          CustomFeaturesAndAmenitiesItem item = new CustomFeaturesAndAmenitiesItem(activity);
          glExtraFeatures.addView(item);
          GridLayout.LayoutParams params = new GridLayout.LayoutParams();
          params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
          params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
          item.setLayoutParams(params);
          item.setVisibility(View.INVISIBLE);
        }
      }
    }

    if (regularFeautures.size() == 0) {
      vAmenities.setVisibility(View.GONE);
      tvAmenities.setVisibility(View.GONE);
    } else {
      for (int i = 0; i < regularFeautures.size(); i++) {
        CustomFeaturesAndAmenitiesItem item = new CustomFeaturesAndAmenitiesItem(activity);
        item.getParams(regularFeautures.get(i));
        glRegularFeatures.addView(item);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        item.setLayoutParams(params);
      }

      if (regularFeautures.size() < 4) {
        for (int i = 0; i < (4 - regularFeautures.size()); i++) {

          CustomFeaturesAndAmenitiesItem item = new CustomFeaturesAndAmenitiesItem(activity);
          glRegularFeatures.addView(item);
          GridLayout.LayoutParams params = new GridLayout.LayoutParams();
          params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
          params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
          item.setLayoutParams(params);
          item.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  /**
   * Features whose type is neither EXTRA_FEATURE nor FEATURE go into neither list.
   */
  private void getExtraFeautures(List<FeatureWrapperDto> featureDtoList) {
    for (FeatureWrapperDto featureDto : featureDtoList) {
      if (featureDto.getFeature().getType() == FeatureTypeEnum.EXTRA_FEATURE) {
        extraFeautures.add(featureDto);
      }
    }
  }

  private void getRegularFeautures(List<FeatureWrapperDto> featureDtoList) {
    for (FeatureWrapperDto featureDto : featureDtoList) {
      if (featureDto.getFeature().getType() == FeatureTypeEnum.FEATURE) {
        regularFeautures.add(featureDto);
      }
    }
  }

  /**
   * Shows the confirmation dialog, which reports back through the ActiveAreYouSureListener
   * methods. executePendingTransactions attaches it right away.
   */
  @OnClick(R.id.btn_code_generate) public void onCodeGenerateClick() {
    FragmentManager fm = getSupportFragmentManager();
    ActiveAreYouSureFragment dialog = new ActiveAreYouSureFragment();
    dialog.show(fm, "ActiveAreYouSure");
    fm.executePendingTransactions();
  }

  /**
   * After a guest add, fetches the ticket again and rebuilds the PNR list and the pager. It then
   * opens the result popup through bindTicketInfo. A non-success reply changes nothing.
   */
  private void updateTicketInfo() {
    NetworkApi.getInstance(activity)
        .getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketDto.getId())
        .enqueue(new Callback<UserTicketDto>() {
          @Override
          public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
            if (response.isSuccessful()) {
              ticketDto = response.body();
              createModifiedPnrInfoList();
              setViewPagerActiveCard();
              showKodalResultPopup();
            }
          }

          @Override
          public void onFailure(Call<UserTicketDto> call, Throwable t) {
            onError(t.getMessage());
          }
        });
  }

  private void showKodalResultPopup() {

    bindTicketInfo(ticketDto);
  }

  /**
   * Registers a transition listener on the detail layout and then hides the add-guest popup, which
   * starts a layout transition. The first end of a transition while the result popup is gone shows
   * the result popup and the big QR; a later end removes the listener. Without a layout transition
   * on rlLoungeDetail, getLayoutTransition would return null.
   */
  private void bindTicketInfo(UserTicketDto userTicketDto) {
    tvLoungeNamePopupResult.setText(userTicketDto.getLounge().getName());
    String expDate = Utils.getDate(userTicketDto.getExpirationDate());
    // An empty date string keeps the previous expiration text.
    if (!expDate.isEmpty()) {
      tvExpirationDate.setText(getResources().getString(R.string.valid_until, expDate));
    }

    LayoutTransition layoutTransition = rlLoungeDetail.getLayoutTransition();

    layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
      @Override
      public void startTransition(LayoutTransition transition, ViewGroup container, View view,
          int transitionType) {

      }

      @Override
      public void endTransition(LayoutTransition transition, ViewGroup container, View view,
          int transitionType) {
        if (rlActivePopupResult.getVisibility() == View.GONE) {
          rlActivePopupResult.setVisibility(View.VISIBLE);
          llBigQrContainer.setVisibility(View.VISIBLE);
          setBigQrCode();
        } else {
          transition.removeTransitionListener(this);
        }
      }
    });

    hidePopup();
    hideLoading();
  }

  /**
   * Uses the last element, which after the reversal in setViewPagerActiveCard is the first one in
   * comparator order. The same entry gives the share form its QR and its guest-entrance id.
   */
  private void setBigQrCode() {
    if (!modifiedPnrInfos.isEmpty()) {
      ModifiedPnrInfo modifiedPnrInfo = modifiedPnrInfos.get(modifiedPnrInfos.size() - 1);
      tvPnrBig.setText(Utils.formatPnr(modifiedPnrInfo.getPnr()));
      tvPersonCount.setText(modifiedPnrInfo.getPersonCount());
      ivQrBig.setImageBitmap(modifiedPnrInfo.getBmp());
    }
  }

  private void setShareQrCode() {
    if (!modifiedPnrInfos.isEmpty()) {
      ModifiedPnrInfo modifiedPnrInfo = modifiedPnrInfos.get(modifiedPnrInfos.size() - 1);
      tvPnrSmall.setText(Utils.formatPnr(modifiedPnrInfo.getPnr()));
      tvPersonCount.setText(modifiedPnrInfo.getPersonCount());
      ivQrSmall.setImageBitmap(modifiedPnrInfo.getBmp());
    }
  }

  /**
   * Only closes the result popup; the add-guest state was already reset by hidePopup.
   */
  @OnClick(2131230929) public void onUseLaterClick() {
    hideKodalResultPopup();
  }

  private void hideKodalResultPopup() {
    rlActivePopupResult.setVisibility(View.GONE);
  }

  /**
   * Swaps the big QR for the small QR with the share form, and fills the small one from the same
   * entry as the big one.
   */
  @OnClick(R.id.btn_share) public void onShareClick() {
    llBigQrContainer.setVisibility(View.GONE);
    llSmallQrContainer.setVisibility(View.VISIBLE);
    setShareQrCode();
  }

  @OnClick(2131230855) public void onCancelShareClick() {
    llBigQrContainer.setVisibility(View.VISIBLE);
    llSmallQrContainer.setVisibility(View.GONE);
  }

  /**
   * A non-empty checkInput result is a message to show, and nothing is sent. The share request
   * targets the guest entrance of the last PNR entry. It carries only a phone (country code
   * followed by the number) or only an email, depending on which form is displayed.
   */
  @OnClick(R.id.btn_share_send) public void onShareSendClick() {

    if (!checkInput().isEmpty()) {
      Toast.makeText(activity, checkInput(), Toast.LENGTH_SHORT).show();
      return;
    }

    Long id = modifiedPnrInfos.get(modifiedPnrInfos.size() - 1).getGuestEnteranceId();
    TicketShareRequest ticketShareRequest;
    if (viewFlipper.getDisplayedChild() == viewFlipper.indexOfChild(
        findViewById(R.id.ll_share_sms))) {
      ticketShareRequest = new TicketShareRequest(id, null,
          (!etPhone.getText()
              .toString()
              .trim()
              .isEmpty()) && !getCountryCode().equals("") ? (getCountryCode()
              + etPhone.getText().toString().trim()) : null);
    } else {
      ticketShareRequest = new TicketShareRequest(id,
          (!etEmail.getText().toString().equals("")) ? (etEmail.getText().toString().trim()) : null,
          null);
    }

    NetworkApi.getInstance(activity)
        .shareGuestTicket(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
            ticketShareRequest)
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // On success the share form is replaced by the result container and the keyboard is
            // closed for both fields.
            if (response.isSuccessful()) {
              llSmallQrContainer.setVisibility(View.GONE);
              llResultContainer.setVisibility(View.VISIBLE);
              Utils.hideSoftKeyboard(activity, etEmail);
              Utils.hideSoftKeyboard(activity, etPhone);
            } else {
              Toast.makeText(activity, getResources().getString(R.string.error), Toast.LENGTH_SHORT)
                  .show();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toast.makeText(activity, getResources().getString(R.string.error), Toast.LENGTH_SHORT)
                .show();
          }
        });
  }

  /**
   * Finishes with RESULT_ADD_GUEST and the current ticket, like a back press after a guest add
   * that was not rated.
   */
  @OnClick(2131230895) public void onMainPageClick() {
    Intent intent = new Intent();
    intent.putExtra("INTENT_TICKET_DTO", ticketDto);
    intent.putExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", true);
    setResult(ActiveUsageCard.RESULT_ADD_GUEST, intent);
    finish();
  }

  /**
   * Returns the first problem of the displayed form as a message, or an empty string when it is
   * valid. For SMS, a missing country code is reported first, then an empty number, then a number
   * that Utils.isPhoneNumberValidate rejects for that code. If neither form is displayed, it
   * returns an empty string.
   */
  private String checkInput() {

    if (viewFlipper.getDisplayedChild() == viewFlipper.indexOfChild(
        findViewById(R.id.ll_share_sms))) {
      if (getCountryCode().equals("")) {
        return getResources().getString(R.string.please_select_country_code);
      } else if (etPhone.getText().toString().trim().isEmpty()) {
        return getResources().getString(R.string.please_fill_in_your_telephone_number);
      } else if (!getCountryCode().equals("") && etPhone.getText()
          .toString()
          .trim()
          .length() != 0
          && !Utils.isPhoneNumberValidate(etPhone.getText().toString().trim(),
          getCountryCode()).isValid()) {

        return getString(R.string.incorrect_phone_number_format);
      } else {
        return "";
      }
    }
    if (viewFlipper.getDisplayedChild() == viewFlipper.indexOfChild(
        findViewById(R.id.rl_share_email))) {
      if (etEmail.getText().toString().trim().isEmpty()) {
        return getResources().getString(R.string.please_enter_e_mail);
      } else if (!Utils.isMail(etEmail.getText().toString().trim())) {
        return getResources().getString(R.string.please_check_your_mail);
      } else {
        return "";
      }
    }

    return "";
  }

  /**
   * Position 0 is the placeholder row, so an empty string means no country was chosen.
   */
  public String getCountryCode() {
    if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
      return "";
    } else return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
  }

  public void showPopup() {
    rlPopup.setVisibility(View.VISIBLE);
  }

  /**
   * Closing the popup drops every pending choice: the counts go back to 0 and forced payment is
   * cleared.
   */
  public void hidePopup() {
    rlPopup.setVisibility(View.GONE);
    isForcePayment = false;
    adultCount = 0;
    discountedChildCount = 0;
    childCount = 0;
  }

  /**
   * Opens the add-guest popup with one adult on any HTTP response except 403. For a limited
   * membership the info line reads "<name>    |    3 <entries left text>". On a network failure
   * only the loading view is hidden.
   */
  public void getActiveMembershipInfo() {
    showLoading();
    NetworkApi.getInstance(activity)
        .getActiveMembershipWithLoungeID(AppPreferencesHelper.getAuthToken(getApplicationContext()),
            loungeId)
        .enqueue(new Callback<ActiverMembershipResponse>() {
          @Override
          public void onResponse(Call<ActiverMembershipResponse> call,
              Response<ActiverMembershipResponse> response) {

            if (response.code() == 403) {
              PacketInformationActivity.newIntent(activity);
            } else if (response.isSuccessful()) {

              showPopup();

              activerMembershipResponse = response.body();

              // Limitless memberships show the unlimited text and leave remainingFreeUsageCount
              // unchanged.
              if (response.body().getMembership().isLimitless()) {

                String membershipInfo = response.body().getMembership().getName().concat("    |    ").concat(
                    getString(R.string.unlimited_entries_left));
                tvMembershipInfo.setText(membershipInfo);
              } else {
                remainingFreeUsageCount = response.body().getRemainingFreeUsageCount();
                String membershipInfo = response.body().getMembership().getName().concat("    |    ").concat(
                    String.valueOf(remainingFreeUsageCount)).concat(" ").concat(
                    getString(R.string.entries_left));
                tvMembershipInfo.setText(membershipInfo);
              }

              llPacketDetail.setVisibility(View.VISIBLE);
              // The popup opens with adultCount at 0 (hidePopup), so this makes it 1 and requests
              // the first cost.
              increaseAdultCountByOne();
            } else {
              showPopup();
              increaseAdultCountByOne();
            }

            if (activerMembershipResponse != null) {
              llDiscountedChild.setVisibility(View.GONE);
            }
            hideLoading();
          }

          @Override
          public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
            hideLoading();
          }
        });
  }

  /**
   * Same chain as increaseAdultCountByOne, for the discounted-child count. The lock makes taps
   * during a pending chain no-ops.
   */
  private void increaseDiscountedChildCountByOne() {
    if (!animationLock) {
      animationLock = true;
      discountedChildCount++;
      tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
      tvAdultCount.setText(String.valueOf(adultCount));
      tvChildCount.setText(String.valueOf(childCount));

      NetworkApi.getInstance(activity)
          .getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null)
          .enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call,
                Response<ArrayList<UserTicketDto>> response) {
              if (response.isSuccessful() && response.body() != null) {
                if (response.body().size() == 0) {
                  isForcePayment = true;
                }
              }

              generationCostForIncrease();
            }

            @Override
            public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
              generationCostForIncrease();
            }
          });
    }
  }

  /**
   * Raises the count on screen at once, then asks for past tickets. An empty list forces payment,
   * and the cost request follows on success or failure.
   */
  private void increaseAdultCountByOne() {
    if (!animationLock) {
      animationLock = true;
      adultCount++;
      tvAdultCount.setText(String.valueOf(adultCount));
      tvChildCount.setText(String.valueOf(childCount));
      tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));

      NetworkApi.getInstance(activity)
          .getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null)
          .enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call,
                Response<ArrayList<UserTicketDto>> response) {
              if (response.isSuccessful() && response.body() != null) {
                if (response.body().size() == 0) {
                  isForcePayment = true;
                }
              }

              generationCostForIncrease();
            }

            @Override
            public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
              generationCostForIncrease();
            }
          });
    }
  }

  /**
   * Requests the cost for the current adult and discounted-child counts. 403 logs out and 402
   * opens the not-enough-usages dialog, which takes the adult back. Any other error only releases
   * the lock, and success hands over to setPaymentInfo, which releases it when its animations end.
   */
  private void generationCostForIncrease() {
    NetworkApi.getInstance(activity)
        .generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
            ticketDto.getLoungeId(), adultCount, discountedChildCount, isForcePayment, null, null)
        .enqueue(new Callback<GenerationCostResponse>() {
          @Override
          public void onResponse(Call<GenerationCostResponse> call,
              Response<GenerationCostResponse> response) {
            if (response.code() == 403) {
              logoutAndGoToLogin();
              animationLock = false;
            } else if (response.isSuccessful()) {

              setPaymentInfo(response);
            } else if (response.code() == 402) {
              showNoFreeUsagesPopup();
              animationLock = false;
            } else {
              animationLock = false;
            }

            // Runs for every HTTP response, including 403 and 402, but not for network failures.
            btnPayment.setEnabled(true);
          }

          @Override
          public void onFailure(Call<GenerationCostResponse> call, Throwable t) {
            animationLock = false;
            onError(t.getMessage());
          }
        });
  }

  /**
   * Takes back the adult that caused the 402 and opens the dialog. executePendingTransactions
   * makes the dialog exist now so getDialog can be given a dismiss listener.
   */
  private void showNoFreeUsagesPopup() {
    adultCount--;
    tvAdultCount.setText(String.valueOf(adultCount));

    FragmentManager fm = getSupportFragmentManager();
    NotEnoughFreeUsagesDialogFragment dialog = new NotEnoughFreeUsagesDialogFragment();
    dialog.show(fm, "NotEnoughFreeUsages");
    fm.executePendingTransactions();

    Dialog currentDialog = dialog.getDialog();
    currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Choosing a pass loads this ticket's past tickets and opens the pass chooser with them.
        if (isToChoosePass) {
          isToChoosePass = false;
          showLoading();
          NetworkApi.getInstance(activity)
              .getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                  ticketDto.getId())
              .enqueue(new Callback<ArrayList<UserTicketDto>>() {
                @Override
                public void onResponse(Call<ArrayList<UserTicketDto>> call,
                    Response<ArrayList<UserTicketDto>> response) {
                  hideLoading();
                  if (response.code() == 403) {
                    logoutAndGoToLogin();
                  } else if (response.isSuccessful() && response.body() != null) {
                    List<UserTicketDto> userTicketDtoList = response.body();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_KEY_USER_DTO_LIST",
                        (Serializable) userTicketDtoList);
                    DialogFragment dialog = new ChoosePassDialogFragment();
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "ChoosePass");
                  }
                }

                @Override
                public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
                  hideLoading();
                  onError(t.getMessage());
                }
              });
        } else {
          // Without a choice and without forced payment, the popup closes; hidePopup resets
          // adultCount to 0 after the decrement, so 0 is shown.
          if (!isForcePayment) {
            adultCount--;
            hidePopup();
            tvAdultCount.setText(String.valueOf(adultCount));
          }
        }
      }
    });
  }

  /**
   * Keeps at least one adult; at 1 the tap is ignored. Otherwise it follows the same request chain
   * as an increase, ending in generationCostForDecrease.
   */
  private void decreaseAdultCountByOne() {
    if (!animationLock) {
      if (adultCount > 1) {
        animationLock = true;
        adultCount--;
        tvAdultCount.setText(String.valueOf(adultCount));
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
        tvChildCount.setText(String.valueOf(childCount));

        NetworkApi.getInstance(activity)
            .getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null)
            .enqueue(new Callback<ArrayList<UserTicketDto>>() {
              @Override
              public void onResponse(Call<ArrayList<UserTicketDto>> call,
                  Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful() && response.body() != null) {
                  if (response.body().size() == 0) {
                    isForcePayment = true;
                  }
                }

                generationCostForDecrease();
              }

              @Override
              public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
                generationCostForDecrease();
              }
            });
      }
    }
  }

  /**
   * Ignored at 0; otherwise it follows the same request chain as decreaseAdultCountByOne.
   */
  private void decreaseDiscountedChildCountByOne() {
    if (!animationLock) {
      if (discountedChildCount > 0) {
        animationLock = true;
        discountedChildCount--;
        tvAdultCount.setText(String.valueOf(adultCount));
        tvChildCount.setText(String.valueOf(childCount));
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));

        NetworkApi.getInstance(activity)
            .getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null)
            .enqueue(new Callback<ArrayList<UserTicketDto>>() {
              @Override
              public void onResponse(Call<ArrayList<UserTicketDto>> call,
                  Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful() && response.body() != null) {
                  if (response.body().size() == 0) {
                    isForcePayment = true;
                  }
                }

                generationCostForDecrease();
              }

              @Override
              public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
                generationCostForDecrease();
              }
            });
      }
    }
  }

  /**
   * The cost request for a decrease sends the current discounted child count.
   */
  private void generationCostForDecrease() {
    NetworkApi.getInstance(activity)
        .generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
            ticketDto.getLoungeId(), adultCount, discountedChildCount, isForcePayment, null, null)
        .enqueue(new Callback<GenerationCostResponse>() {
          @Override
          public void onResponse(Call<GenerationCostResponse> call,
              Response<GenerationCostResponse> response) {
            // Unlike the increase path, a 402 here only releases the lock.
            if (response.code() == 403) {
              logoutAndGoToLogin();
              animationLock = false;
            } else if (response.isSuccessful()) {

              setPaymentInfo(response);
            } else {
              animationLock = false;
            }
          }

          @Override
          public void onFailure(Call<GenerationCostResponse> call, Throwable t) {
            animationLock = false;
            onError(t.getMessage());
          }
        });
  }

  /**
   * Moves and shows the price and free-usage parts from the cost response and stores the price.
   * With a 1080 px screen, collapsedPadding is 1080/3-16=344. With only free usages, the start
   * padding goes to 5*344/6=286 and the end padding is set to -172. With only a price, the start
   * padding goes to 0 and the end padding to 344. With both, the start padding goes to 0; with
   * neither, no padding animation runs.
   */
  private void setPaymentInfo(Response<GenerationCostResponse> response) {
    // getScreenWidth is read in pixels, so the 16 subtracted here is in pixels as well.
    int collapsedPadding = (AppPreferencesHelper.getScreenWidth(this) / 3) - 16;
    boolean isMembershipAvailable =
        response.body().getFreeUsagesToSpend() != null && response.body()
            .getFreeUsagesToSpend() != 0;
    // Equal to the 0.0 check further down, which picks the button text and isPaidWithMoney.
    boolean isPriceToPayAvailable = response.body().getPriceToPay() != null && !response.body().getPriceToPay().equals(0.0);

    ValueAnimator normalIncreaseStartPaddingAnimator =
        ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), collapsedPadding);
    normalIncreaseStartPaddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        llPaymentCollapsingPart.setPadding((int) normalIncreaseStartPaddingAnimator.getAnimatedValue(), 0, 0, 0);
      }
    });
    normalIncreaseStartPaddingAnimator.setDuration(animationDuration);

    ValueAnimator normalDecreaseStartPaddingAnimator =
        ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), 0);
    normalDecreaseStartPaddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        llPaymentCollapsingPart.setPadding((int) normalDecreaseStartPaddingAnimator.getAnimatedValue(), 0, 0, 0);
      }
    });
    normalDecreaseStartPaddingAnimator.setDuration(animationDuration);

    ValueAnimator normalIncreaseEndPaddingAnimator = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), collapsedPadding);
    normalIncreaseEndPaddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        llPaymentCollapsingPart.setPadding(0, 0, (int) normalIncreaseEndPaddingAnimator.getAnimatedValue(), 0);
      }
    });
    normalIncreaseEndPaddingAnimator.setDuration(animationDuration);

    ValueAnimator normalDecreaseEndPaddingAnimator = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), 0);
    normalDecreaseEndPaddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        llPaymentCollapsingPart.setPadding(0, 0, (int) normalDecreaseEndPaddingAnimator.getAnimatedValue(), 0);
      }
    });
    normalDecreaseEndPaddingAnimator.setDuration(animationDuration);

    ValueAnimator membershipCollapsedAnimator =
        ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), 5 * collapsedPadding / 6);
    membershipCollapsedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        llPaymentCollapsingPart.setPadding((int) membershipCollapsedAnimator.getAnimatedValue(), 0, -collapsedPadding / 2, 0);
      }
    });
    membershipCollapsedAnimator.setDuration(animationDuration);

    if (isMembershipAvailable && isPriceToPayAvailable) {
      normalDecreaseStartPaddingAnimator.start();
    } else if (!isMembershipAvailable && isPriceToPayAvailable) {
      normalDecreaseStartPaddingAnimator.start();
      normalIncreaseEndPaddingAnimator.start();
    } else if (isMembershipAvailable) {
      membershipCollapsedAnimator.start();
    }

    if (response.body().getFreeUsagesToSpend() != null && response.body()
        .getFreeUsagesToSpend() != 0) {

      // The zoom-in plays only when the part is hidden. When it is already visible the lock is
      // released at once instead of after an animation.
      if (llFreeUsages.getVisibility() != View.VISIBLE) {
        YoYo.with(Techniques.ZoomIn).duration(animationDuration).onStart(new YoYo.AnimatorCallback() {
          @Override public void call(Animator animator) {
            if (llFreeUsages.getVisibility() != View.VISIBLE) {
              llFreeUsages.setVisibility(View.VISIBLE);
            }
          }
        }).onEnd(new YoYo.AnimatorCallback() {
          @Override public void call(Animator animator) {
            animationLock = false;
          }
        }).playOn(llFreeUsages);
      } else {
        animationLock = false;
      }
    } else {
      // Hidden parts end INVISIBLE, not GONE, so the row keeps its layout while the paddings
      // animate.
      YoYo.with(Techniques.ZoomOut).duration(animationDuration).onEnd(new YoYo.AnimatorCallback() {
        @Override public void call(Animator animator) {
          llFreeUsages.setVisibility(View.INVISIBLE);
          animationLock = false;
        }
      }).playOn(llFreeUsages);
    }

    if (response.body().getPriceToPay() != null && !response.body()
        .getPriceToPay()
        .equals(0.0)) {

      if (llPriceToPay.getVisibility() != View.VISIBLE) {
        YoYo.with(Techniques.ZoomIn).duration(animationDuration).onStart(new YoYo.AnimatorCallback() {
          @Override public void call(Animator animator) {
            if (llPriceToPay.getVisibility() != View.VISIBLE) {
              llPriceToPay.setVisibility(View.VISIBLE);
            }
          }
        }).onEnd(new YoYo.AnimatorCallback() {
          @Override public void call(Animator animator) {
            animationLock = false;
          }
        }).playOn(llPriceToPay);
      } else {
        animationLock = false;
      }
      // A price to pay turns the button into the payment action and makes continueAddGuest open
      // the payment screen.
      btnPayment.setText(getString(R.string.odeme_yap));
      isPaidWithMoney = true;
    } else {
      YoYo.with(Techniques.ZoomOut).duration(animationDuration).onEnd(new YoYo.AnimatorCallback() {
        @Override public void call(Animator animator) {
          llPriceToPay.setVisibility(View.INVISIBLE);
          animationLock = false;
        }
      }).playOn(llPriceToPay);
      btnPayment.setText(getString(R.string.kod_uret));
      isPaidWithMoney = false;
    }

    // A null price is stored as 0, meaning nothing to pay.
    priceToPay = response.body().getPriceToPay() != null ? response.body().getPriceToPay() : 0;
    tvPaidPrice.setText(Utils.roundedIntValue(activity, priceToPay));
    // Shows "null" when the response has no free-usage count.
    tvUsageCount.setText(String.valueOf(response.body().getFreeUsagesToSpend()));
  }

  @OnClick(R.id.civ_adult_minus) public void onCivAdultMinusClicked() {
    decreaseAdultCountByOne();
  }

  @OnClick(R.id.civ_adult_plus) public void onCivAdultPlusClicked() {
    increaseAdultCountByOne();
  }

  @OnClick(R.id.civ_discounted_child_minus) public void onCivDiscountedChildMinusClicked() {
    decreaseDiscountedChildCountByOne();
  }

  @OnClick(R.id.civ_discounted_child_plus) public void onCivDiscountedChildPlusClicked() {
    increaseDiscountedChildCountByOne();
  }

  /**
   * Free children change only the labels; no cost request runs, so the price does not change.
   */
  @OnClick(R.id.civ_child_minus) public void onCivChildMinusClicked() {
    if (childCount > 0) {
      childCount--;
      tvAdultCount.setText(String.valueOf(adultCount));
      tvChildCount.setText(String.valueOf(childCount));
      tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
    }
  }

  /**
   * No upper limit and no lock, for the same reason as the minus button.
   */
  @OnClick(R.id.civ_child_plus) public void onCivChildPlusClicked() {
    childCount++;
    tvAdultCount.setText(String.valueOf(adultCount));
    tvChildCount.setText(String.valueOf(childCount));
    tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
  }

  /**
   * Does nothing until a membership response has been stored.
   */
  @OnClick(R.id.tv_membershipDetailButton) public void onMembershipDetailClick() {
    if (activerMembershipResponse != null) {
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      DialogFragment newFragment = PacketDetailDialog.newInstance(activerMembershipResponse);
      newFragment.show(ft, "dialog");
    }
  }

  /**
   * Only records the choice; the not-enough-usages dialog's dismiss listener acts on it.
   */
  @Override public void isToChoosePass() {
    isToChoosePass = true;
  }

  private void showResultDialog() {
    FragmentManager fm = getSupportFragmentManager();
    CancelResultDialogFragment dialog = new CancelResultDialogFragment();
    dialog.show(fm, "CancelResult");
  }

  /**
   * Checks the cost for the current adults with no discounted children, and on success adds one
   * adult through the usual chain. A network failure is ignored.
   */
  @Override public void updateInfo() {
    NetworkApi.getInstance(activity)
        .generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
            ticketDto.getLoungeId(), adultCount, 0, isForcePayment, null, null)
        .enqueue(new Callback<GenerationCostResponse>() {
          @Override
          public void onResponse(Call<GenerationCostResponse> call,
              Response<GenerationCostResponse> response) {
            if (response.code() == 403) {
              logoutAndGoToLogin();
            } else if (response.isSuccessful()) {
              increaseAdultCountByOne();
            }
          }

          @Override
          public void onFailure(Call<GenerationCostResponse> call, Throwable t) {
          }
        });
  }

  /**
   * Passes the chosen ticket to the detail dialog under INTENT_KEY_USER_DTO.
   */
  @Override public void startTicketDetailDialogFragment(UserTicketDto userTicketDto) {
    DialogFragment dialog = new TicketDetailDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("INTENT_KEY_USER_DTO", userTicketDto);
    dialog.setArguments(bundle);
    dialog.show(getSupportFragmentManager(), "TicketDetailDialogFragment");
  }

  /**
   * Cancels the chosen earlier ticket with the free-usages-exceeded reason. Only status 200 counts
   * as success and opens the cancel result dialog; any other status shows the generic error.
   */
  @Override public void onCancelTicket(UserTicketDto userTicketDto) {
    showLoading();

    TicketCancelRequest ticketCancelRequest =
        new TicketCancelRequest(TicketCancellationReason.FREE_USAGES_EXCEEDED_BY_NEW_TICKET.toString());

    NetworkApi.getInstance(activity)
        .cancelTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
            userTicketDto.getId(), ticketCancelRequest)
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            hideLoading();
            if (response.code() == 200) {
              Utils.sendAdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
              showResultDialog();
            } else {
              Toast.makeText(activity, getResources().getString(R.string.error), Toast.LENGTH_SHORT)
                  .show();
            }
          }

          @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideLoading();
            onError(t.getMessage());
          }
        });
  }

  /**
   * Takes one adult off and adds it back through increaseAdultCountByOne, so the cost is requested
   * again with payment forced. For example, 2 adults become 1 and then 2. If animationLock is
   * still held, the increase is skipped and the count stays one lower.
   */
  @Override public void forcePayment() {
    isForcePayment = true;
    if (adultCount > 0) adultCount--;
    tvAdultCount.setText(String.valueOf(adultCount));
    increaseAdultCountByOne();
  }

  /**
   * Opens the not-enough-usages dialog directly, which also lowers adultCount by one.
   */
  @OnClick(R.id.tv_loungeName) public void onLoungeNameClick() {
    showNoFreeUsagesPopup();
  }

  @OnClick(R.id.tv_cancel) public void onCancelClick() {
    hidePopup();
  }

  /**
   * With a price to pay, the counts and price go to the payment screen; otherwise the guests are
   * added straight away. After a direct add, the ticket is refreshed, the share phone spinner is
   * filled and an analytics event is logged without the price key. The finally block logs the
   * event even if removing the key throws.
   */
  @Override public void continueAddGuest() {
    if (isPaidWithMoney) {
      TicketUpdateRequest ticketUpdateRequest =
          new TicketUpdateRequest(adultCount, discountedChildCount, childCount);

      OnlyPaymentActivity.newIntent(activity, ticketDto.getId(), ticketDto.getLoungeId(),
          ticketUpdateRequest, true, priceToPay);
    } else {
      showLoading();
      TicketUpdateRequest ticketUpdateRequest =
          new TicketUpdateRequest(adultCount, discountedChildCount, childCount);

      NetworkApi.getInstance(activity)
          .addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()),
              ticketDto.getLoungeId(), ticketUpdateRequest)
          .enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call,
                Response<UpdateTicketResponse> response) {

              if (response.isSuccessful()) {
                hasGuestAdded = true;
                updateTicketInfo();
                setPhoneSpinner();

                Bundle bundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
                try {
                  bundle.remove("price");
                } catch (Exception e) {
                  e.printStackTrace();
                } finally {
                  firebaseHelper.logEvent("getcode_member", bundle);
                }
              }

              hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
              hideLoading();
            }
          });
    }
  }

  /**
   * Matches the rating launched by clickEvaluate. The screen switches to its rated layout and
   * remembers the rating for back press.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 101
        && resultCode == ActiveUsageCard.RESULT_EVALUATE) {
      setType(2);
      isEvaluated = true;
    }
  }

  /**
   * Closing the pass chooser also closes the add-guest popup and resets its counts.
   */
  @Override public void onChoosePassDismiss() {

    hidePopup();
  }

  /**
   * Shows the lounge share dialog and attaches it right away.
   */
  @OnClick(2131231221) public void onLoungeShareClick() {

    FragmentManager fm = getSupportFragmentManager();
    DialogFragment dialog = new ShareLoungeDialogFragment();
    dialog.show(fm, "NotEnoughFreeUsages");
    fm.executePendingTransactions();
  }
}
