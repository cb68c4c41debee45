/*
 * Shows one lounge's details and lets the user take an entrance pass for it, working in two modes.
 * In online mode the details come from the network, using the authenticated or the anonymous
 * endpoint depending on the stored token. In offline mode, set by a stored no-connection marker,
 * they come from the LoungeDto passed in the intent. Online, the entrance-code button opens a
 * count popup. Each adult or discounted-child change first checks past tickets and then asks the
 * server what it costs, and the answer animates the free-usage and price blocks. The pay button
 * then either goes to a payment screen or creates or updates the ticket directly, and the result
 * popup shows its QR code. The count fields, the saved current and temporary counts, animationLock
 * and the isPaidWithMoney, isUpdate and isForcePayment flags link these steps, so the order of
 * calls matters.
 */
package com.meltemex.loungeme.ui.loungedetail;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.FeatureWrapperDto;
import com.meltemex.loungeme.data.network.model.ImageDto;
import com.meltemex.loungeme.data.network.model.LoungeClosedSeasonDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.OpenHoursDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketCancelRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.FeatureTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentStyleEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.TicketCancellationReason;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityLoungeDetailBinding;
import com.meltemex.loungeme.ui.announcement.AnnouncementsActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loungedetail.imagePreview.ImageDetailActivity;
import com.meltemex.loungeme.ui.loungedetail.membershipdetail.PacketDetailDialog;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.CancelResultDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.ChoosePassDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.MyPassesDialogFragmentRecyclerAdapter;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.NotEnoughFreeUsagesDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.TicketDetailDialogFragment;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.ui.singlebuy.SingleBuyActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.CustomFeaturesAndAmenitiesItem;
import com.meltemex.loungeme.widget.CustomOpeningHours;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements four dialog listener interfaces, so the pass-list, not-enough-free-usages,
 * cancel-result and choose-pass dialogs call back into this activity. Their callbacks change the
 * same count and flag fields that the popup uses.
 */
public class LoungeDetailActivity extends BaseActivity<ActivityLoungeDetailBinding>
        implements MyPassesDialogFragmentRecyclerAdapter.PassRecyclerViewListener,
        NotEnoughFreeUsagesDialogFragment.NEFUDialogFragmentListener, CancelResultDialogFragment.CancelResultInterface, ChoosePassDialogFragment.ChoosePassDialogFragmentListener {

    /**
     * Request code checked in onActivityResult. A RESULT_OK that carries the ticket-cancel flag
     * makes the screen reload hasAlreadyTicket from the lounge detail.
     */
    public static final int REQUEST_MYPASSES = 101;
    /**
     * Request code passed with the SingleBuyActivity intent that goToBuyMembershipActivity starts.
     */
    public static final int REQUEST_SINGLE_BUY = 5167;

    @BindView(R.id.rl_lounge_header)
    RelativeLayout rlLoungeHeader;
    @BindView(R.id.tv_featured_service)
    NexaBoldTextView tvFeaturedService;
    @BindView(R.id.tv_amenities)
    NexaBoldTextView tvAmenities;
    @BindView(R.id.tv_terminal_and_departure)
    NexaBookTextView tvTerminalAndDeparture;
    @BindView(R.id.tv_city_airport_name)
    NexaBoldTextView tvCityAirportName;

    @BindView(R.id.tv_loungeDescription)
    NexaBookTextView tvLoungeDescription;
    @BindView(R.id.gl_extraFeatures)
    GridLayout glExtraFeatures;
    @BindView(R.id.gl_regularFeatures)
    GridLayout glRegularFeatures;
    @BindView(R.id.fl_imageGrid)
    FrameLayout fl_imageGrid;
    @BindView(R.id.sv_main) ScrollView scrollView;
    /**
     * These four cells are not bound by ButterKnife. bindImages assigns them after it inflates the
     * grid pattern into fl_imageGrid, and setClickListeners dereferences them, so bindImages must
     * run before it.
     */
    ImageView ivOne, ivTwo, ivThree, ivFour;

    @BindView(R.id.iv_fav2)
    ShineButton ivFav2;

    @BindView(R.id.rv_fav)
    RelativeLayout rvFav;

    @BindView(R.id.btn_payment)
    NexaBoldButton btnPayment;

    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;

    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    @BindView(R.id.rl_popup_result)
    RelativeLayout rlPopupResult;

    @BindView(R.id.btn_update)
    NexaBoldButton btnUpdate;

    @BindView(R.id.btn_use_later)
    NexaBoldButton btnUseLater;

    @BindView(R.id.rl_lounge_detail)
    RelativeLayout rlLoungeDetail;

    @BindView(R.id.tv_loungeNamePopupResult)
    NexaBookTextView tvLoungeNamePopupResult;

    @BindView(R.id.iv_qrCodePopup)
    ImageView ivQrCode;

    @BindView(R.id.tv_pnr_popup)
    CardoBoldTextView tvPnr;

    @BindView(R.id.tv_personCountPopup)
    NexaBookTextView tvPersonCount;

    @BindView(R.id.tv_expirationDatePopup)
    NexaBookTextView tvExpirationDate;

    @BindView(R.id.ll_freeUsages)
    LinearLayout llFreeUsages;

    @BindView(R.id.ll_priceToPay)
    LinearLayout llPriceToPay;

    @BindView(R.id.tv_paidPrice)
    NexaBoldTextView tvPaidPrice;

    @BindView(R.id.tv_usageCount)
    NexaBoldTextView tvUsageCount;

    @BindView(R.id.tv_adultCount)
    NexaBookTextView tvAdultCount;

    @BindView(R.id.tv_discounted_child_count)
    NexaBookTextView tvDiscountedChildCount;

    @BindView(R.id.tv_discountedChildPolicy)
    NexaBookTextView tvDiscountedChildPolicy;

    @BindView(R.id.v_featured_service)
    View vFeaturedService;

    @BindView(R.id.v_amenities)
    View vAmenities;

    @BindView(R.id.rl_popup_offline)
    RelativeLayout rlPopupOffline;

    @BindView(R.id.ll_popup_offline)
    LinearLayout llPopupOffline;

    @BindView(R.id.tv_loungeNamePopup)
    NexaBookTextView tvLoungeNamePopup;

    @BindView(R.id.tv_loungeNamePopupResult_offline)
    NexaBookTextView tvLoungeNamePopupResultOffline;

    @BindView(R.id.tv_loungeNamePopup_offline)
    NexaBookTextView tvLoungeNamePopupOffline;

    @BindView(R.id.tv_airportNamePopup)
    NexaBookTextView tvAirportNamePopup;

    @BindView(R.id.tv_airportNamePopup_offline)
    NexaBookTextView tvAirportNamePopupOffline;

    @BindView(R.id.tv_usagePolicy)
    NexaBookTextView tvUsagePolicy;

    @BindView(R.id.tv_loungeName)
    NexaBoldTextView tvLoungeName;

    @BindView(R.id.tv_childPolicy)
    NexaBookTextView tvChildPolicy;

    @BindView(R.id.tv_child_count_offline)
    NexaBookTextView tvChildCountOffline;

    @BindView(R.id.tv_adultCount_offline)
    NexaBookTextView tvAdultCountOffline;

    @BindView(R.id.tv_child_count)
    NexaBookTextView tvChildCount;

    @BindView(R.id.tv_child_policy_popup_offline)
    NexaBookTextView tvChildPolicyPopupOffline;

    @BindView(R.id.tv_membershipInfo)
    NexaBookTextView tvMembershipInfo;

    @BindView(R.id.iv_qrCode_offline)
    ImageView ivQrCodeOffline;

    @BindView(R.id.tv_pnr_offline)
    CardoBoldTextView tvPnrOffline;

    @BindView(R.id.tv_personCount_offline)
    NexaBookTextView tvPersonCountOffline;

    @BindView(R.id.rl_popup_result_offline)
    RelativeLayout rlPopupResultOffline;

    @BindView(R.id.btn_go_mainpage_offline)
    NexaBoldButton btnGoMainpageOffline;

    @BindView(R.id.btn_take_code_offline)
    NexaBoldButton btnTakeCodeOffline;

    @BindView(R.id.btn_generate_entrance_code)
    NexaBoldButton btnGenerateEntranceCode;

    @BindView(R.id.ll_free_child)
    LinearLayout llFreeChild;

    @BindView(R.id.ll_discounted_child)
    LinearLayout llDiscountedChild;

    @BindView(R.id.tv_child_policy_popup)
    NexaBookTextView tv_child_policy_popup;

    @BindView(R.id.tv_discounted_child_policy_popup)
    NexaBookTextView tv_discounted_child_policy_popup;

    @BindView(R.id.ll_packet_detail)
    LinearLayout llPacketDetail;

    @BindView(R.id.civ_adult_minus)
    CircleImageView civAdultMinus;

    @BindView(R.id.civ_adult_plus)
    CircleImageView civAdultPlus;

    @BindView(R.id.civ_discounted_child_plus)
    CircleImageView civDiscountedChildPlus;

    @BindView(R.id.civ_discounted_child_minus)
    CircleImageView civDiscountedChildMinus;

    @BindView(R.id.civ_free_usage)
    CircleImageView civFreeUsage;

    @BindView(R.id.ll_add_info_container)
    LinearLayout llAddInfoContainer;

    @BindView(R.id.tv_additional_info)
    NexaBookTextView tvAdditionalInfo;

    @BindView(R.id.ll_opening_hour_container)
    LinearLayout llOpeningHourContainer;

    @BindView(R.id.tv_points_to_earn)
    NexaBoldTextView tvPointsToEarn;

    @BindView(R.id.tv_cancel)
    NexaBookTextView tvCancel;

    @BindView(R.id.tv_cancel_offline) NexaBookTextView tvCancelOffline;

    @BindView(R.id.civ_child_minus_offline) CircleImageView civChildMinusOffline;
    @BindView(R.id.civ_adult_minus_offline) CircleImageView civAdultMinusOffline;
    @BindView(R.id.civ_child_plus_offline) CircleImageView civChildPlusOffline;
    @BindView(R.id.civ_adult_plus_offline) CircleImageView civAdultPlusOffline;

    @BindView(R.id.civ_child_plus) CircleImageView civChildPlus;
    @BindView(R.id.civ_child_minus) CircleImageView civChildMinus;
    @BindView(R.id.rl_active_usage_container) RelativeLayout rlActiveUsageContainer;

    @BindView(R.id.ll_payment_collapsing_part) LinearLayout llPaymentCollapsingPart;

    @BindView(R.id.tv_membershipDetailButton) NexaBookTextView tvMembershipDetailButton;

    /**
     * Set by the not-enough-free-usages dialog through isToChoosePass(). The dismiss listener in
     * showNoFreeUsagesPopup reads it and clears it, choosing between opening the pass chooser and
     * rolling back the count.
     */
    boolean isToChoosePass;
    /**
     * Sent as a parameter on each generation-cost request. It becomes true when the user has no
     * past tickets or when the dialog calls forcePayment, and hidePopup clears it.
     */
    boolean isForcePayment;
    /**
     * Written by setPaymentInfo: true when the cost response carries a non-zero price. It picks
     * the pay-button path, which is either checkUserInfo followed by OnlyPaymentActivity, or a
     * direct buy or update call.
     */
    boolean isPaidWithMoney;
    /**
     * Becomes true when the result popup's update button is used. From then on the pay button and
     * onActivityResult use the ticket-update calls instead of ticket creation.
     */
    boolean isUpdate;
    /**
     * Set while a count change is being priced and animated, so taps made in the meantime are
     * dropped. It is released when the free-usage or price animation ends, when a row is already
     * visible, or when a cost call returns 403 or another error code, or fails.
     */
    boolean animationLock;

    /**
     * Read from the LOUNGE_ID extra, where the -1 default means absent and becomes null. When a
     * LoungeDto is passed, its id replaces this value. A null value, or a null mLoungeDto, makes
     * back navigation skip the result extras.
     */
    Long loungeId;
    /**
     * The lounge as loaded from the network, and also refreshed by updateHasAlreadyTicket. It
     * stays null in offline mode and until the first detail response arrives. The favourite toggle
     * reads and flips its flag.
     */
    LoungeDto mLoungeDto;
    /**
     * The auth token read once in onCreate, which decides between the authenticated and the
     * anonymous detail call. Later calls read the token from preferences again.
     */
    String token, cityName;
    /**
     * isLoad hides the loading indicator after this many completed requests. Only the single
     * lounge-detail request counts, so its first completion, success or failure, ends the loading
     * state.
     */
    private final int TOTAL_NUMBER_OF_REQUEST = 1;
    /**
     * This activity, kept as the Context and BaseActivity passed to NetworkApi, Utils and the
     * intent helpers from inside anonymous callbacks.
     */
    BaseActivity activity;
    /**
     * The LoungeDto passed through the intent, which may be null. It fills the header at once, it
     * is the only data source in offline mode, and it supplies the analytics bundles.
     */
    LoungeDto loungeDto;
    /**
     * The launching intent itself, reused as the result: onBackPressed adds LOUNGE_ID and
     * IS_FAVORITED to it before returning RESULT_OK.
     */
    Intent resultIntent;
    /**
     * Null until getActiveMembershipInfo succeeds. Once set, it hides the discounted-child row,
     * makes the pay button skip PacketInformationActivity, and selects the membership flags passed
     * to OnlyPaymentActivity.
     */
    ActiverMembershipResponse activerMembershipResponse;

    /**
     * Filled by getRegularFeautures and getExtraFeautures. The lists are appended to and not
     * cleared, so binding features twice would repeat items.
     */
    List<FeatureWrapperDto> regularFeautures = new ArrayList<>();
    List<FeatureWrapperDto> extraFeautures = new ArrayList<>();
    /**
     * Live adult count in the online popup. The adult controls keep it at one or more, and
     * hidePopup zeroes it after copying it to tmpAdultCount.
     */
    int adultCount = 0;
    int childCount = 0;
    int discountedChildCount = 0;
    String airportName;
    /**
     * Set only for memberships that are not limitless, from the membership response, and shown in
     * the membership info line.
     */
    Integer remainingFreeUsageCount;
    /**
     * True when the server reports that the user already holds a ticket for this lounge. The
     * entrance-code button then shows HaveAlreadyTicketDialog instead of the count popup. Offline
     * mode forces it to false.
     */
    boolean hasAlreadyTicket;
    /**
     * Counts for the offline popup. Adults start at one when the popup opens, and hidePopupOffline
     * resets both counts to zero.
     */
    int adultCountOffline = 0;
    int childCountOffline = 0;

    /**
     * Completed-request counter for isLoad; compared against TOTAL_NUMBER_OF_REQUEST.
     */
    int currentDoneRequest = 0;
    /**
     * Counts of the ticket just issued, copied in showKodalResultPopup and zeroed in onCreate and
     * onResume. The pay button is dimmed and unclickable while the live counts equal these, so an
     * update with unchanged counts cannot be submitted.
     */
    int currentAdultCount;
    int currentChildCount;
    int currentDiscountedChildCount;

    /**
     * Id of the ticket last shown in the result popup, stored by showKodalResultPopup.
     */
    Long updateTicketId;

    /**
     * Images from the network response. bindImages loads them, and setClickListeners passes the
     * whole list to ImageDetailActivity.
     */
    List<ImageDto> imageDtoList;
    /**
     * Counts failed Glide loads across the four grid cells. When it reaches 4, the grid is hidden.
     */
    int errorCount;

    /**
     * Amount from the last successful cost response, or 0 when the response carries no price. It
     * is passed to OnlyPaymentActivity and SingleBuyActivity.
     */
    double priceToPay;

    /**
     * Counts saved by hidePopup so that onUpdateClick can restore the popup as it was for the
     * ticket being updated.
     */
    int tmpAdultCount;
    int tmpChildCount;
    int tmpDiscountCount;

    /**
     * Duration in milliseconds for the padding animators and the YoYo zoom effects in
     * setPaymentInfo.
     */
    int animationDuration = 400;


    /**
     * Supplies the view binding that BaseActivity expects. The views used here are still bound
     * through ButterKnife in onCreate.
     */
    @Override
    protected ActivityLoungeDetailBinding setupBinding() {
        ActivityLoungeDetailBinding binding = ActivityLoungeDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Called from both the response and the failure callbacks of the detail request, so the
     * loading indicator is hidden whichever way the request ends.
     */
    private void isLoad(){
        currentDoneRequest++;
        if(currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST){
            hideLoading();
        }
    }

    /**
     * Closes the topmost visible overlay, checked in this order: the count popup, the result
     * popup, the offline popup, then the offline result. Only when none is visible does back leave
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if(rlPopup.getVisibility() == View.VISIBLE){
            hidePopup();
        }
        else if(rlPopupResult.getVisibility() == View.VISIBLE)
        {
            // Closing the result popup also reloads hasAlreadyTicket, because a ticket now exists
            // and the next entrance-code tap must see it.
            hideKodalResultPopup();
            updateHasAlreadyTicket();
        }
        else if(rlPopupOffline.getVisibility() == View.VISIBLE)
        {
            hidePopupOffline();
        }
        else if(rlPopupResultOffline.getVisibility() == View.VISIBLE)
        {
            rlPopupResultOffline.setVisibility(View.GONE);
        }
        else {
            // Offline mode, or a detail load that did not succeed, leaves mLoungeDto null. In that
            // case the screen finishes without a result.
            if(loungeId == null || mLoungeDto == null) {
                super.onBackPressed();
            } else {
                // The favourite state comes from mLoungeDto, so a caller gets the value as it was
                // after any toggles made on this screen.
                resultIntent.putExtra("LOUNGE_ID", loungeId);
                resultIntent.putExtra("IS_FAVORITED", mLoungeDto.isFavourited());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any bound view is touched. The remaining onCreate steps all use
        // ButterKnife fields.
        ButterKnife.bind(this);

        // Reports a fixed Adjust event token when the screen opens.
        Utils.sendAdjustEvent("5jcqem");

        activity = this;
        // Hidden by isLoad after the detail request, directly in the offline branch, or left in
        // place when the offline branch has no DTO and returns early.
        showLoading();

        isToChoosePass = false;
        isForcePayment = false;
        isPaidWithMoney = false;
        hasAlreadyTicket = false;
        isUpdate = false;
        currentAdultCount = 0;
        currentChildCount = 0;
        currentDiscountedChildCount = 0;

        loungeDto = (LoungeDto) getIntent().getSerializableExtra("INTENT_KEY_LOUNGE_DTO");
        // getLongExtra returns -1 when the extra is missing, and the null check below turns that
        // -1 into null.
        loungeId = getIntent().getLongExtra("LOUNGE_ID", -1);

        airportName = getIntent().getStringExtra("INTENT_KEY_AIRPORT_NAME");
        cityName = getIntent().getStringExtra("INTENT_KEY_CITY_NAME");

        resultIntent = getIntent();

        if(loungeId == -1)
        {
            loungeId = null;
        }
        token = AppPreferencesHelper.getAuthToken(getApplicationContext());

        // Fills the header from the passed DTO before any network call, so the page has content at
        // once. The detail response later overwrites the same views.
        if(loungeDto != null) {
            tvLoungeName.setText(loungeDto.getName());
            // Uses the city and airport names from the intent when both are present. Otherwise it
            // walks terminal, airport and city on the DTO, joining the parts with tab-pipe-tab.
            if(airportName != null && cityName != null) {
                tvCityAirportName.setText(cityName.concat("\t|\t").concat(airportName));
            } else {
                tvCityAirportName.setText(loungeDto.getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(loungeDto.getTerminal().getAirport().getName()));
            }
            tvLoungeDescription.setText(loungeDto.getLocationDescription());
            if (loungeDto.isFavourited()) {
                ivFav2.setChecked(true);
            } else {
                ivFav2.setChecked(false);
            }
            tvChildPolicy.setText(getString(R.string.child_policy, loungeDto.getChildPolicy()));
            tvUsagePolicy.setText(getString(R.string.usage_hours, loungeDto.getUsageHourLimit()));
            // The passed DTO's id takes priority over the LOUNGE_ID extra.
            loungeId = loungeDto.getId();
            tvLoungeNamePopup.setText(loungeDto.getName());
        }

        // A non-null no-connection marker means offline mode. The screen then depends entirely on
        // the passed DTO and makes no detail request.
        if(AppPreferencesHelper.getNoConnection(getApplicationContext()) != null){
            if(loungeDto == null) {
                // With no DTO there is nothing to render. The early return also skips the
                // favourite and click listeners set up below.
                Utils.showErrorDialog(activity);
                return;
            } else {
                setLoungeOfflineInfos();
                setOfflineClicks();
                // The favourite button cannot be used offline. Tapping its container shows the
                // no-connection popup instead.
                ivFav2.setFocusable(false);
                ivFav2.setClickable(false);
                rvFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showNoConnectionPopup(LoungeDetailActivity.this.activity);
                    }
                });
                hideLoading();
            }
        } else {
            // Without a token the anonymous detail endpoint is used, and it carries no
            // hasAlreadyTicket value.
            if(token == null) {
                getLoungeInfoWoutToken();
            } else {
                getLoungeInfoWithToken();
            }
        }
        // Listeners are attached after the data calls start. In online mode the network DTO may
        // still be null when the favourite button is tapped, and favoriteListener handles that
        // case.
        favoriteListener();
        setDebouncedClickListeners();
    }

    /**
     * Zeroing the current counts on every resume means that, after returning from another screen,
     * any non-zero live count makes the pay button active again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentAdultCount = 0;
        currentChildCount = 0;
        currentDiscountedChildCount = 0;
    }

    /**
     * Debounced listeners drop rapid repeated taps. The count buttons also depend on
     * animationLock, which drops taps made while a price request is in flight.
     */
    private void setDebouncedClickListeners(){
        btnPayment.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A user with no membership response is sent to PacketInformationActivity for a
                // result, after an analytics event that records the counts and the current price.
                if(activerMembershipResponse == null) {
                    Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
                    loggerBundle.putInt("adult", adultCount);
                    loggerBundle.putInt("children", childCount);
                    loggerBundle.putInt("discounted-children", discountedChildCount);
                    loggerBundle.putDouble("price", priceToPay);
                    firebaseHelper.logEvent("getcode_singlebite_started", loggerBundle);
                    PacketInformationActivity.newIntentForResult(activity);
                } else {
                    if(!isUpdate) {
                        // A priced ticket first goes through checkUserInfo. Success opens
                        // OnlyPaymentActivity with a four-field BuyTicketRequest, and 417 sends
                        // the user to SingleBuyActivity as a paid purchase. Other codes and
                        // failures do nothing.
                        if(isPaidWithMoney) {
                            NetworkApi.getInstance(activity).checkUserInfo(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if(response.isSuccessful()) {
                                        BuyTicketRequest buyTicketRequest = new BuyTicketRequest(loungeId, adultCount, discountedChildCount, childCount);
                                        if(activerMembershipResponse == null) {
                                            // The last two booleans passed to OnlyPaymentActivity
                                            // are swapped depending on whether a membership
                                            // response is present.
                                            OnlyPaymentActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPay, false, true);
                                        } else {
                                            OnlyPaymentActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPay, true, false);
                                        }
                                        // hidePopup runs after the request object has been built,
                                        // because it zeroes the adult and child counts.
                                        hidePopup();
                                    }
                                    else if(response.code() == 417) {
                                        goToBuyMembershipActivity(false);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                }
                            });


                        } else {
                            // When the cost response has no price, the ticket is created directly,
                            // without a payment screen.
                            buyRequest();
                        }
                    } else {
                        // Update flow: the same checkUserInfo gate applies. The update request
                        // carries the counts and is keyed by loungeId.
                        if(isPaidWithMoney){
                            NetworkApi.getInstance(activity).checkUserInfo(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if(response.isSuccessful()) {
                                        TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                                        if(activerMembershipResponse == null) {
                                            OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                                        } else {
                                            OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);
                                        }

                                        hidePopup();
                                    } else if(response.code() == 417) {
                                        goToBuyMembershipActivity(false);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                }
                            });
                        } else {
                            updateRequest();
                        }
                    }
                }
            }
        });

        civAdultMinus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                decreaseAdultCountByOne(false);
            }
        });
        civAdultPlus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                increaseAdultCountByOne(false);
            }
        });

        civDiscountedChildPlus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The discounted-child controls reuse the adult methods with isDiscounted set to
                // true, so they share the lock and the pricing round trip.
                increaseAdultCountByOne(true);
            }
        });

        civDiscountedChildMinus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                decreaseAdultCountByOne(true);
            }
        });

        btnGenerateEntranceCode.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onGenerateEntranceCodeClick();
            }
        });
    }

    /**
     * Sends an update for the ticket with the live adult and child counts. When no payment is
     * involved, success shows the result popup for the ticket in the response, fires the Adjust
     * events and logs the member event. A paid success closes the popup and finishes the screen.
     */
    private void updateRequest(){
        showLoading();
        TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, childCount);

        NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId, ticketUpdateRequest)
                .enqueue(new Callback<UpdateTicketResponse>() {
                    @Override
                    public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                        if (response.isSuccessful()) {
                            if(!isPaidWithMoney) {
                                showKodalResultPopup(response.body().getTicket().getId());

                                // Fixed Adjust event tokens sent after a free code is issued; the
                                // same pair follows a direct buy.
                                Utils.sendAdjustEvent("fwg3id");
                                Utils.sendAdjustEvent("amzwkr");

                                Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
                                // The price key is removed because this path uses no money. The
                                // finally block makes sure the event is logged even if the removal
                                // throws.
                                try {
                                    loggerBundle.remove("price");
                                } catch(Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    firebaseHelper.logEvent("getcode_member", loggerBundle);
                                }
                            } else {
                                hidePopup();
                                finish();
                            }
                        }
                        // Runs for every HTTP status, so the loading indicator also clears on
                        // unsuccessful codes. Those codes leave the popup open.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                        hideLoading();
                        hidePopup();
                    }
                });
    }

    /**
     * Creates a ticket for the live adult and child counts. A 200 response follows the same
     * success handling as updateRequest. 417 opens SingleBuyActivity marked as free, 406 shows its
     * own message, and any other code shows a generic error and closes the popup.
     */
    private void buyRequest(){
        showLoading();
        BuyTicketRequest buyTicketRequest = new BuyTicketRequest(loungeId,adultCount, childCount);

        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.code() == 200) {
                    if(!isPaidWithMoney) {
                        showKodalResultPopup(response.body().getUserTicket().getId());

                        Utils.sendAdjustEvent("fwg3id");
                        Utils.sendAdjustEvent("amzwkr");

                        Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
                        try {
                            loggerBundle.remove("price");
                        } catch(Exception e) {
                            e.printStackTrace();
                        } finally {
                            firebaseHelper.logEvent("getcode_member", loggerBundle);
                        }
                    } else {
                        hidePopup();
                        finish();
                    }
                }
                else if(response.code() == 417)
                    goToBuyMembershipActivity(true);
                else if(response.code() == 406) {
                    Toast.makeText(LoungeDetailActivity.this, R.string.error_406, Toast.LENGTH_SHORT).show();
                    hidePopup();
                } else {
                    Toast.makeText(LoungeDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    hidePopup();
                }

                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                hideLoading();
                hidePopup();
            }
        });
    }

    /**
     * The offline counters are local, so these are plain click listeners with no debounce and no
     * network round trip.
     */
    private void setOfflineClicks(){
        civAdultPlusOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseAdultCountByOneOffline();
            }
        });

        civAdultMinusOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseAdultCountByOneOffline();
            }
        });

        civChildPlusOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseChildCountByOneOffline();
            }
        });

        civChildMinusOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseChildCountByOneOffline();
            }
        });
    }

    /**
     * Builds the seven strings in Sunday-to-Saturday order, the order CustomOpeningHours receives
     * them, and appends a new view to the container on each call.
     */
    private void createOpeningHours(LoungeDto loungeDto){
        CustomOpeningHours openingHour = new CustomOpeningHours(this);
        String[] openingHours = new String[] {
                getHours(loungeDto.getOpenHours(), "SUNDAY"),
                getHours(loungeDto.getOpenHours(), "MONDAY"),
                getHours(loungeDto.getOpenHours(), "TUESDAY"),
                getHours(loungeDto.getOpenHours(), "WEDNESDAY"),
                getHours(loungeDto.getOpenHours(), "THURSDAY"),
                getHours(loungeDto.getOpenHours(), "FRIDAY"),
                getHours(loungeDto.getOpenHours(), "SATURDAY")};

        openingHour.getParams(openingHours);
        llOpeningHourContainer.addView(openingHour);
    }

    /**
     * Scans the list for the first entry whose day matches, ignoring case, and compares the first
     * five characters of each time. For example, begin "09:30:00" and end "18:00:00" give "09:30 -
     * 18:00". If both times are "00:00", the all-day text is shown. A day with no entry reads as
     * closed.
     */
    private String getHours(List<OpenHoursDto> openHoursDtoList, String day){
        for (int i = 0; i < openHoursDtoList.size(); i++) {
            if(openHoursDtoList.get(i).getDay().equalsIgnoreCase(day)){
                if(openHoursDtoList.get(i).getBeginHour().substring(0, 5).equals("00:00") &&
                        openHoursDtoList.get(i).getEndHour().substring(0, 5).equals("00:00"))
                    return getString(R.string.all_day_text);
                else return openHoursDtoList.get(i).getBeginHour().substring(0,5) + " - " + openHoursDtoList.get(i).getEndHour().substring(0,5);
            }
        }
        return getResources().getString(R.string.closed);
    }

    /**
     * A 403 response logs the user out. A success stores the DTO and fills the page, features,
     * images, hours and popup labels. Other codes show the error dialog. isLoad runs on every
     * path, including failure.
     */
    private void getLoungeInfoWithToken() {
        NetworkApi.getInstance(activity).getLoungeDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId).enqueue(new Callback<LoungeDto>() {
            @Override
            public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {
                if(response.code() == 403) {
                    logoutAndGoToLogin();
                }
                else if(response.isSuccessful()) {
                    mLoungeDto = response.body();
                    tvLoungeName.setText(response.body().getName());
                    String direction = response.body().getDirection();
                    // Only the two known direction values are translated into string resources.
                    // Any other value is shown as received, and a null value would reach concat.
                    if ("DEPARTURE".equals(direction)) {
                        direction = getResources().getString(R.string.departure);
                    } else if ("ARRIVAL".equals(direction)) {
                        direction = getResources().getString(R.string.arrival);

                    }

                    Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(mLoungeDto);
                    firebaseHelper.logEvent("lounge_visited", loggerBundle);

                    tvTerminalAndDeparture.setText(response.body().getTerminal().getName().concat("\t|\t").concat(direction));
                    tvLoungeDescription.setText(response.body().getLocationDescription());
                    // Lounges included in the membership show the button label without a price.
                    // All other lounges prefix the label with the rounded price.
                    if(mLoungeDto.getPaymentStyle() == PaymentStyleEnum.INCLUDED_IN_MEMBERSHIP) {
                        btnGenerateEntranceCode.setText(getString(R.string.take_pass));
                    } else {
                        btnGenerateEntranceCode.setText(Utils.roundedIntValue(activity, response.body().getPrice())
                                + " | " + getString(R.string.take_pass));
                    }
                    // The server's flag decides whether the next entrance-code tap opens the popup
                    // or the already-have-ticket dialog.
                    hasAlreadyTicket = response.body().getHasAlreadyTicket();
                    if (response.body().isFavourited()) {
                        ivFav2.setChecked(true);
                    } else {
                        ivFav2.setChecked(false);
                    }
                    tvPointsToEarn.setText(getResources().getString(R.string.earn_points_percentage, mLoungeDto.getPointsToGain()));
                    tvUsagePolicy.setText(getString(R.string.usage_hours, mLoungeDto.getUsageHourLimit()));
                    tvChildPolicy.setText(getString(R.string.child_policy, response.body().getChildPolicy()));
                    bindFeatureLists(response.body().getFeatures());
                    imageDtoList = response.body().getImages();
                    bindImages(imageDtoList);

                    createOpeningHours(response.body());

                    setAdditionalInfo(mLoungeDto);

                    tv_child_policy_popup.setText(getString(R.string.child_policy2, response.body().getChildPolicy()));


                    // The discounted-child row needs the policy to be enabled and no membership
                    // response. The membership response is null until getActiveMembershipInfo
                    // succeeds, and a successful membership response hides this row again.
                    if(response.body().getDiscountedChildPolicyEnabled() && activerMembershipResponse == null) {

                        llDiscountedChild.setVisibility(View.VISIBLE);
                        tv_discounted_child_policy_popup.setText(getString(R.string.discounted_child_policy2,
                                response.body().getDiscountedChildPolicy().getFromAge(),
                                response.body().getDiscountedChildPolicy().getToAge()
                        ));
                    } else {
                        llDiscountedChild.setVisibility(View.GONE);
                    }

                    // The free-child row follows its own policy flag, independent of membership.
                    if(response.body().getChildPolicyEnabled()) {
                        llFreeChild.setVisibility(View.VISIBLE);
                        tv_child_policy_popup.setText(getString(R.string.child_policy2, response.body().getChildPolicy()));
                    } else {
                        llFreeChild.setVisibility(View.GONE);
                    }

                    tvLoungeNamePopup.setText(response.body().getName());
                    // The popup's airport line needs terminal, airport and city to be non-null in
                    // the response. The offline version checks airport and city first.
                    tvAirportNamePopup.setText(response.body().getTerminal().getAirport().getCity().getName().concat("\t|\t")
                            .concat(response.body().getTerminal().getAirport().getName()));
                } else {
                    Utils.showErrorDialog(activity);
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<LoungeDto> call, Throwable t) {
                isLoad();
                // The failure path counts toward isLoad before reporting the error message.
                onError(t.getMessage());
            }
        });
    }

    /**
     * Offline counterpart of the detail callback, using only the passed DTO. It shows no price and
     * no discounted-child data, forces hasAlreadyTicket to false, and fills the labels of the
     * offline popup and its result view.
     */
    private void setLoungeOfflineInfos(){


        Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
        firebaseHelper.logEvent("lounge_visited", loggerBundle);

        tvLoungeName.setText(loungeDto.getName());
        String direction = loungeDto.getDirection();
        if ("DEPARTURE".equals(direction)) {
            direction = getResources().getString(R.string.departure);
        } else if ("ARRIVAL".equals(direction)) {
            direction = getResources().getString(R.string.arrival);
        }
        tvTerminalAndDeparture.setText(loungeDto.getTerminal().getName().concat("\t|\t").concat(direction));
        tvLoungeDescription.setText(loungeDto.getLocationDescription());
        btnGenerateEntranceCode.setText(getString(R.string.take_pass));
        hasAlreadyTicket = false;
        if (loungeDto.isFavourited()) {
            ivFav2.setChecked(true);
        } else {
            ivFav2.setChecked(false);
        }
        tvUsagePolicy.setText(getString(R.string.usage_hours, loungeDto.getUsageHourLimit()));

        tvChildPolicy.setText(getString(R.string.child_policy, loungeDto.getChildPolicy()));
        tvPointsToEarn.setText(getResources().getString(R.string.earn_points_percentage, loungeDto.getPointsToGain()));
        bindFeatureLists(loungeDto.getFeatures());
        createOpeningHours(loungeDto);
        bindImages(loungeDto.getImages());
        setAdditionalInfo(loungeDto);

        tvChildPolicyPopupOffline.setText(getString(R.string.child_policy2, loungeDto.getChildPolicy()));

        tvLoungeNamePopupOffline.setText(loungeDto.getName());

        tvLoungeNamePopupResultOffline.setText(loungeDto.getName());

        // The airport line is filled only when the DTO includes both the airport and its city, so
        // a partial DTO does not fail here.
        if(loungeDto.getTerminal().getAirport() != null &&
                loungeDto.getTerminal().getAirport().getCity() != null) {
            tvAirportNamePopupOffline.setText(loungeDto.getTerminal().getAirport().getCity().getName().concat("\t|\t")
                    .concat(loungeDto.getTerminal().getAirport().getName()));
        }
    }

    /**
     * Anonymous variant of the detail call. It always shows the price on the button, leaves
     * hasAlreadyTicket unchanged, and does not toggle the child rows. Otherwise its handling
     * matches the authenticated version.
     */
    private void getLoungeInfoWoutToken(){
        NetworkApi.getInstance(activity).getAnonLoungeDetail(loungeId).enqueue(new Callback<LoungeDto>() {
            @Override
            public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {

                if(response.code() == 403) {
                    logoutAndGoToLogin();
                }
                else if(response.isSuccessful()) {
                    mLoungeDto = response.body();
                    tvLoungeName.setText(response.body().getName());
                    String direction = response.body().getDirection();
                    if ("DEPARTURE".equals(direction)) {
                        direction = getResources().getString(R.string.departure);
                    } else if ("ARRIVAL".equals(direction)) {
                        direction = getResources().getString(R.string.arrival);

                    }

                    Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(mLoungeDto);
                    firebaseHelper.logEvent("lounge_visited", loggerBundle);

                    tvTerminalAndDeparture.setText(response.body().getTerminal().getName().concat("\t|\t").concat(direction));
                    tvLoungeDescription.setText(response.body().getLocationDescription());
                    btnGenerateEntranceCode.setText(Utils.roundedIntValue(activity, response.body().getPrice()) + " | " + getString(R.string.take_pass));
                    if (response.body().isFavourited()) {
                        ivFav2.setChecked(true);
                    } else {
                        ivFav2.setChecked(false);
                    }
                    tvPointsToEarn.setText(getResources().getString(R.string.earn_points_percentage, mLoungeDto.getPointsToGain()));
                    tvChildPolicy.setText(getString(R.string.child_policy, response.body().getChildPolicy()));
                    tvUsagePolicy.setText(getString(R.string.usage_hours, mLoungeDto.getUsageHourLimit()));
                    setAdditionalInfo(mLoungeDto);
                    bindFeatureLists(response.body().getFeatures());
                    imageDtoList = response.body().getImages();
                    bindImages(imageDtoList);
                    createOpeningHours(response.body());

                    tv_child_policy_popup.setText(getString(R.string.child_policy2, response.body().getChildPolicy()));

                    tvLoungeNamePopup.setText(response.body().getName());
                    tvAirportNamePopup.setText(response.body().getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(response.body().getTerminal().getAirport().getName()));

                } else {
                    Utils.showErrorDialog(activity);
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<LoungeDto> call, Throwable t) {
                isLoad();
                onError(t.getMessage());
            }
        });
    }

    /**
     * Builds a single text block: the description, then two paragraphs for each closed season, one
     * giving the date range and one the reason. Dates are shifted by Utils.changeTimeZone and then
     * reformatted from yyyy-MM-dd HH:mm:ss, dropping the year when the season repeats each year.
     * If the text is empty, the section is hidden.
     */
    private void setAdditionalInfo(LoungeDto loungeDto) {
        String infoText = "";
        if(loungeDto.getDescription() != null) {
            infoText += loungeDto.getDescription() + "\n\n";
        }
        if(loungeDto.getClosedSeasons() != null) {
            for (LoungeClosedSeasonDto c : loungeDto.getClosedSeasons()) {
                String startDate = Utils.changeTimeZone(c.getStartDate());
                String endDate = Utils.changeTimeZone(c.getEndDate());
                if(c.isIgnoreYear()) {
                    startDate = Utils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM");
                    endDate = Utils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM");
                } else {
                    startDate = Utils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
                    endDate = Utils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
                }
                infoText += getString(R.string.closed_for_service_between) + " " + startDate + " - " + endDate + "\n\n";
                infoText += getString(R.string.reason_for_closure) + " " + c.getDescription() + "\n\n";
            }
        }
        if(infoText.equals("")) {
            llAddInfoContainer.setVisibility(View.GONE);
        } else {
            tvAdditionalInfo.setText(infoText);
            llAddInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a stored token. Without one, the click unchecks the button and opens
     * AnnouncementsActivity. Before the network DTO arrives, the button is put back to the passed
     * DTO's state, so no toggle is sent.
     */
    private void favoriteListener(){
        ivFav2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.checkToken(activity.getApplicationContext())) {
                    if(mLoungeDto == null) {
                        ivFav2.setChecked(loungeDto != null && loungeDto.isFavourited());
                        return;
                    }
                    if(mLoungeDto.isFavourited()) {
                        unfav(mLoungeDto.getId());
                    }else {
                        fav(mLoungeDto.getId());
                    }
                }else {
                    ivFav2.setChecked(false);
                    AnnouncementsActivity.newIntent(activity, getString(R.string.favorite_list));
                }
            }
        });
    }

    /**
     * Returns at once when there is no token. Otherwise it fetches favourites grouped by airport
     * and writes them to favorites.txt as Gson JSON. Failures are ignored.
     */
    private void getFavorites() {
       if (AppPreferencesHelper.getAuthToken(activity.getApplicationContext()) == null) return;
        NetworkApi.getInstance(activity).getFavLounges(AppPreferencesHelper.getAuthToken(activity.getApplicationContext())).enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                if(response.isSuccessful()) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body());
                    Utils.writeToFile(LoungeDetailActivity.this.activity.getApplicationContext(), json,
                            "favorites.txt");

                }
            }
            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {

            }
        });
    }

    /**
     * Optimistic: the local flag flips before the call and reverts on a network failure or an
     * unsuccessful response. On success the cached favourites file is refreshed.
     */
    private void fav(Long id) {
        changeButtonIconToFavourited();
        NetworkApi.getInstance(activity).favLounge(AppPreferencesHelper.getAuthToken(getApplicationContext()), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if(response.isSuccessful()) {
                    Bundle loggerBundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeDto);
                    firebaseHelper.logEvent("lounge_favorited", loggerBundle);

                    getFavorites();
                } else {
                    changeButtonIconToNotFavourited();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                changeButtonIconToNotFavourited();
            }
        });
    }

    /**
     * Mirror of fav: clears the flag first, restores it on failure or an unsuccessful code, and on
     * success rewrites the favourites file. It logs no analytics event.
     */
    private void unfav(Long id) {
        changeButtonIconToNotFavourited();
        NetworkApi.getInstance(activity).unfavLounge(AppPreferencesHelper.getAuthToken(getApplicationContext()), id).enqueue(new Callback<ResponseBody> () {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    getFavorites();
                } else {
                    changeButtonIconToFavourited();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                changeButtonIconToFavourited();
            }
        });
    }

    /**
     * Only the DTO flag is written here. The button's checked state is not touched by this method.
     */
    private void changeButtonIconToFavourited() {
        mLoungeDto.setFavourited(true);

    }

    private void changeButtonIconToNotFavourited() {
        mLoungeDto.setFavourited(false);

    }

    /**
     * Inflates the four-cell pattern into fl_imageGrid and looks up its cells. A null list leaves
     * the cells without listeners, and an empty list adds listeners but loads nothing.
     */
    private void bindImages(List<ImageDto> imageDtoList) {
        LayoutInflater.from(this).inflate(R.layout.image_grid_pattern_4, fl_imageGrid);
        ivOne = findViewById(R.id.one);
        ivTwo = findViewById(R.id.two);
        ivThree = findViewById(R.id.three);
        ivFour = findViewById(R.id.four);

        if(imageDtoList == null) return;

        setClickListeners(imageDtoList);

        int length = imageDtoList.size();
        if(length == 0) return;
        // Each cell is center-cropped and shows the offline placeholder when its load fails.
        RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.offline_placeholder);

        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide still apply the error drawable. With one image and a
                // broken URL, all four cells fail, the count reaches 4 and the grid is hidden.
                errorCount++;
                if(errorCount == 4) {
                    fl_imageGrid.setVisibility(View.GONE);
                }
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        // Fewer than four images are repeated to fill the four-cell grid
        switch(length) {
            case 1:
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.one));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.two));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.three));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.four));
                break;
            case 2:
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.one));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(1).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.two));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.three));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(1).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.four));
                break;
            // With three images, the fourth cell repeats the second image, so the cells read 0, 1,
            // 2, 1.
            case 3:
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.one));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(1).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.two));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(2).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.three));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(1).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.four));
                break;
            // With four or more images, the first four fill the grid. The full list still goes to
            // ImageDetailActivity.
            default:
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(0).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.one));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(1).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.two));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(2).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.three));
                Glide.with(getApplicationContext())
                        .load(imageDtoList.get(3).getUrl())
                        .apply(options).listener(requestListener)
                        .into((ImageView) findViewById(R.id.four));
                break;
        }
    }

    /**
     * A single intent is shared by the four listeners. Each click overwrites POSITION with that
     * cell's index, from 0 to 3, before starting the detail screen and sending the image-view
     * Adjust event.
     */
    public void setClickListeners(List<ImageDto> imageDtoList) {
        Intent intent = new Intent(this, ImageDetailActivity.class);
        intent.putExtra("INTENT_KEY_IMAGE_DTO", (Serializable) imageDtoList);
        ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = 0;
                intent.putExtra("POSITION", position);
                startActivity(intent);
                Utils.sendAdjustEvent("7sf9fz");
            }
        });
        ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = 1;
                intent.putExtra("POSITION", position);
                startActivity(intent);
                Utils.sendAdjustEvent("7sf9fz");
            }
        });
        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = 2;
                intent.putExtra("POSITION", position);
                startActivity(intent);
                Utils.sendAdjustEvent("7sf9fz");
            }
        });
        ivFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = 3;
                intent.putExtra("POSITION", position);
                startActivity(intent);
                Utils.sendAdjustEvent("7sf9fz");
            }
        });
    }
    /**
     * Splits the features by type into the two grids. An empty group hides its title and divider.
     * Each item gets weighted row and column specs so the items share the width equally.
     */
    private void bindFeatureLists(List<FeatureWrapperDto> featureDtoList) {

        getRegularFeautures(featureDtoList);
        getExtraFeautures(featureDtoList);

        if(extraFeautures.size() == 0) {
            vFeaturedService.setVisibility(View.GONE);
            tvFeaturedService.setVisibility(View.GONE);
        } else {
            for(int i = 0; i < extraFeautures.size(); i++) {
                CustomFeaturesAndAmenitiesItem featuresAndAmenitiesItem = new CustomFeaturesAndAmenitiesItem(activity);
                featuresAndAmenitiesItem.getParams(extraFeautures.get(i));

                glExtraFeatures.addView(featuresAndAmenitiesItem);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();

                // A weight of 1 on both specs makes GridLayout stretch each cell evenly instead of
                // sizing it to its content.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);

                featuresAndAmenitiesItem.setLayoutParams(params);
            }

            // Invisible placeholders keep the grid at least four cells wide
            if(extraFeautures.size() < 4){
                // For example, two extra features add two invisible items, making four cells. The
                // list size does not change inside the loop, so the bound stays fixed.
                for(int i = 0; i < 4 - extraFeautures.size(); i++) {
                    CustomFeaturesAndAmenitiesItem featuresAndAmenitiesItem = new CustomFeaturesAndAmenitiesItem(activity);
                    glExtraFeatures.addView(featuresAndAmenitiesItem);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();

                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);
                    params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);

                    featuresAndAmenitiesItem.setLayoutParams(params);
                    featuresAndAmenitiesItem.setVisibility(View.INVISIBLE);
                }
            }
        }

        if(regularFeautures.size() == 0) {
            vAmenities.setVisibility(View.GONE);
            tvAmenities.setVisibility(View.GONE);
        } else {
            for(int i = 0; i < regularFeautures.size(); i++) {
                CustomFeaturesAndAmenitiesItem featuresAndAmenitiesItem = new CustomFeaturesAndAmenitiesItem(activity);
                featuresAndAmenitiesItem.getParams(regularFeautures.get(i));

                glRegularFeatures.addView(featuresAndAmenitiesItem);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();

                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);

                featuresAndAmenitiesItem.setLayoutParams(params);
            }

            if(regularFeautures.size() < 4){
                for(int i = 0; i < 4 - regularFeautures.size(); i++) {
                    CustomFeaturesAndAmenitiesItem featuresAndAmenitiesItem = new CustomFeaturesAndAmenitiesItem(activity);
                    glRegularFeatures.addView(featuresAndAmenitiesItem);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();

                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);
                    params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);

                    featuresAndAmenitiesItem.setLayoutParams(params);
                    featuresAndAmenitiesItem.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Keeps only EXTRA_FEATURE entries. The features in the list and their inner feature must be
     * non-null.
     */
    private void getExtraFeautures(List<FeatureWrapperDto> featureDtoList) {
        for (FeatureWrapperDto f : featureDtoList) {
            if(f.getFeature().getType() == FeatureTypeEnum.EXTRA_FEATURE)
                extraFeautures.add(
                        f);
        }
    }

    /**
     * Keeps only FEATURE entries, which fill the amenities grid.
     */
    private void getRegularFeautures(List<FeatureWrapperDto> featureDtoList) {

        for (FeatureWrapperDto f : featureDtoList) {
            if(f.getFeature().getType() == FeatureTypeEnum.FEATURE)
                regularFeautures.add(f);
        }
    }

    /**
     * Records the issued counts as the current baseline, dims and locks the pay button, stores the
     * ticket id and then fetches the ticket details. The popup becomes visible through
     * bindTicketInfo. A failed fetch is ignored and leaves the loading indicator in place.
     */
    private void showKodalResultPopup(Long ticketID){
        currentAdultCount = adultCount;
        currentChildCount = childCount;
        currentDiscountedChildCount = discountedChildCount;
        btnPayment.setClickable(false);
        btnPayment.setAlpha(.5f);
        civFreeUsage.setAlpha(.5f);

        updateTicketId = ticketID;

        Call<UserTicketDto> ticketDetail = NetworkApi.getInstance(activity).getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketID);

        // Bind Ticket details to Popup

        showLoading();

        ticketDetail.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                if(response.isSuccessful()) {

                    Map<String, String> logParams = new HashMap<>();
                    logParams.put("loungeName", response.body().getLounge().getName());
                    if(activerMembershipResponse != null)
                        logParams.put("membership", activerMembershipResponse.getMembership().getName());
                    logParams.put("freeUsage", String.valueOf(currentAdultCount));
                    logParams.put("price", "0");

                    // Only a successful response fills the popup. Other codes leave the loading
                    // indicator shown.
                    bindTicketInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {

            }
        });

    }

    /**
     * Builds the person line with singular or plural words. For example, 2 adults and 1 child give
     * "2" followed by the adults string, then "& 1" followed by the child string. Children are
     * left out when the count is 0.
     */
    private void bindTicketInfo(UserTicketDto userTicket){

        int adultCount = userTicket.getAdultCount();
        int childCount = Utils.getChildCount(userTicket);

        String adultString = activity.getString(R.string.adult);
        String childString = activity.getString(R.string.child);

        if(adultCount > 1) {
            adultString = activity.getString(R.string.adults);
        }
        if(childCount > 1) {
            childString = activity.getString(R.string.children);
        }

        if(childCount != 0){
            tvPersonCount.setText(String.format("%s " + adultString + " & %s " + childString,
                    String.valueOf(adultCount), String.valueOf(childCount)));
        }
        else {
            tvPersonCount.setText(String.format("%s " + adultString, String.valueOf(adultCount)));
        }

        tvLoungeNamePopupResult.setText(userTicket.getLounge().getName());
        prepareQRCode(userTicket.getPnr());

        // An empty date string leaves the expiration label unchanged.
        String expirationDate = Utils.getDate(userTicket.getExpirationDate());
        if(!expirationDate.isEmpty()) {
            tvExpirationDate.setText(getResources().getString(R.string.valid_until, expirationDate));
        }


        tvPnr.setText(Utils.formatPnr(userTicket.getPnr()));

        // Needs rlLoungeDetail to have a LayoutTransition, otherwise getLayoutTransition returns
        // null. The first transition end after hidePopup makes the result popup visible. The next
        // end, once it is already visible, removes the listener.
        rlLoungeDetail.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                if(rlPopupResult.getVisibility() == View.GONE) rlPopupResult.setVisibility(View.VISIBLE);
                else transition.removeTransitionListener(this);
            }
        });

        // Hiding the count popup starts the layout transition that reveals the result popup, and
        // it also saves and zeroes the counts.
        hidePopup();
    }

    /**
     * Encodes the PNR as a 350 by 350 QR code with low error correction and copies it pixel by
     * pixel into an RGB_565 bitmap, with set modules black and the rest white.
     */
    public void prepareQRCode(final String pnr) {
        Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(pnr, BarcodeFormat.QR_CODE, 350, 350, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        int height = matrix.getHeight();
        int width = matrix.getWidth();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK:Color.WHITE);
            }
        }
        ivQrCode.setImageBitmap(bmp);
    }

    /**
     * Closes the result popup and reloads hasAlreadyTicket, so the next entrance-code tap sees the
     * new ticket.
     */
    @OnClick(R.id.btn_use_later)
    public void onUseLaterClick() {
        hideKodalResultPopup();
        updateHasAlreadyTicket();
    }

    private void hideKodalResultPopup(){
        rlPopupResult.setVisibility(View.GONE);
    }

    /**
     * Restores the counts that hidePopup saved. Adults are set one lower because
     * increaseAdultCountByOne adds one back and starts the cost request. For example, a saved
     * count of 3 becomes 2 and then 3 again. This relies on animationLock being clear, since a
     * locked call drops the increment.
     */
    @OnClick(R.id.btn_update)
    public void onUpdateClick() {
        isUpdate = true;
        updateHasAlreadyTicket();
        hideKodalResultPopup();
        showPopup();
        adultCount = tmpAdultCount - 1;
        childCount = tmpChildCount;
        discountedChildCount = tmpDiscountCount;
        increaseAdultCountByOne(false);
    }

    /**
     * Copies the popup's counts, price and labels into the SingleBuyActivity intent before calling
     * hidePopup. The order matters because hidePopup zeroes the adult and child counts.
     */
    private void goToBuyMembershipActivity(boolean isFree) {
        Intent intent = new Intent(this, SingleBuyActivity.class);
        intent.putExtra("INTENT_KEY_IS_FREE", isFree);
        intent.putExtra("INTENT_KEY_IS_SINGLE_BUY", true);
        intent.putExtra("INTENT_KEY_LOUNGE_DTO_NAME", mLoungeDto.getName());
        intent.putExtra("INTENT_KEY_PRICE", tvPaidPrice.getText().toString());
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("ADULT_COUNT", adultCount);
        intent.putExtra("CHILD_COUNT", childCount);
        intent.putExtra("DISCOUNTED_CHILD_COUNT", discountedChildCount);
        intent.putExtra("FORCE_PAYMENT", isForcePayment);
        intent.putExtra("INTENT_KEY_AIRPORT_NAME", tvAirportNamePopup.getText().toString());
        intent.putExtra("INTENT_KEY_LOUNGE_DTO", mLoungeDto);
        hidePopup();
        startActivityForResult(intent, REQUEST_SINGLE_BUY);
    }

    /**
     * Goes through onBackPressed, which closes whichever overlay is on top.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelClick(){
        onBackPressed();
    }

    @OnClick(R.id.tv_cancel_offline)
    public void onCancelOfflineClick(){
        onBackPressed();
    }

    /**
     * When the mode and the connectivity disagree, the app restarts in the matching root screen:
     * online mode without network goes to FeaturedMainActivity, and offline mode with network goes
     * to MainActivity. Otherwise offline opens the local popup with one adult, and online either
     * loads membership or shows the already-have-ticket dialog.
     */
    public void onGenerateEntranceCodeClick() {
        if(AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) == null &&
                !Utils.isNetworkAvailable(activity)) {
            FeaturedMainActivity.newClearIntent(this);
        } else if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null &&
                Utils.isNetworkAvailable(activity)) {
            MainActivity.newClearIntent(this);
        } else {
            if(AppPreferencesHelper.getNoConnection(getApplicationContext()) != null) {
                showPopupOffline();
                increaseAdultCountByOneOffline();
            } else {
                if (!hasAlreadyTicket) getActiveMembershipInfo();
                else {
                    HaveAlreadyTicketDialog haveAlreadyTicketDialog = new HaveAlreadyTicketDialog();
                    haveAlreadyTicketDialog.show(getSupportFragmentManager(), "HaveAlreadyTicketFragmentDialog");
                }
            }
        }
    }

    public void showPopup(){
        rlPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the adult, child and discounted-child counts in tmpAdultCount, tmpChildCount and
     * tmpDiscountCount for onUpdateClick, then zeroes the live adult and child counts. Payment
     * stays disabled until the next cost response. The live discounted-child count is not reset
     * here.
     */
    public void hidePopup(){
        rlPopup.setVisibility(View.GONE);
        btnPayment.setEnabled(false);
        isForcePayment = false;
        tmpAdultCount = adultCount;
        tmpChildCount = childCount;
        tmpDiscountCount = discountedChildCount;
        adultCount = 0;
        childCount = 0;
    }

    /**
     * 403 opens PacketInformationActivity rather than logging out. A success stores the
     * membership, writes its name with either unlimited or remaining entries, for example the name
     * followed by "| 3" and the entries-left text, and adds the first adult. Other codes open the
     * popup without membership. A failure only hides the loading indicator.
     */
    public void getActiveMembershipInfo() {

        showLoading();
        Log.d("onResponseonResponse", "onResponse 1");
        Call<ActiverMembershipResponse> call = NetworkApi.getInstance(activity).getActiveMembershipWithLoungeID(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId);
        Log.d("onResponseonResponse", "onResponse 2");

        call.enqueue(new Callback<ActiverMembershipResponse>() {
            @Override
            public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                Log.d("onResponseonResponse", "onResponse " + response);
                if(response.code() == 403) {
                    PacketInformationActivity.newIntent(activity);
                } else if(response.isSuccessful()) {
                    showPopup();
                    activerMembershipResponse = response.body();

                    if(response.body().getMembership().isLimitless()) {
                        tvMembershipInfo.setText(response.body().getMembership().getName()
                                .concat("    |    ")
                                .concat(getString(R.string.unlimited_entries_left)));
                    } else {
                        remainingFreeUsageCount = response.body().getRemainingFreeUsageCount();
                        tvMembershipInfo.setText(response.body().getMembership().getName()
                                .concat("    |    ")
                                .concat(String.valueOf(remainingFreeUsageCount))
                                .concat(" ")
                                .concat(getString(R.string.entries_left)));
                    }

                    llPacketDetail.setVisibility(View.VISIBLE);

                    // Adds the first adult. The count was zeroed by hidePopup or by its initial
                    // value, and this step also starts the first cost request.
                    increaseAdultCountByOne(false);

                    if(activerMembershipResponse != null) {
                        // Members do not use the discounted-child option, so its row is hidden
                        // once membership data exists.
                        llDiscountedChild.setVisibility(View.GONE);
                    }
                } else {
                    showPopup();
                    increaseAdultCountByOne(false);
                }
                hideLoading();

            }

            @Override
            public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
                Log.d("onResponseonResponse", "onResponse " + t);
                hideLoading();
            }
        });
    }

    public void showPopupOffline(){
        rlPopupOffline.setVisibility(View.VISIBLE);
    }

    /**
     * Resets both offline counts, so the next entrance-code tap starts again from one adult.
     */
    public void hidePopupOffline(){
        rlPopupOffline.setVisibility(View.GONE);
        adultCountOffline = 0;
        childCountOffline = 0;
    }

    private void increaseAdultCountByOneOffline() {
        adultCountOffline++;
        tvAdultCountOffline.setText(String.valueOf(adultCountOffline));
        tvChildCountOffline.setText(String.valueOf(childCountOffline));
    }

    private void decreaseAdultCountByOneOffline() {
        // At least one adult is kept, so the minus control stops at 1.
        if(adultCountOffline > 1) {
            adultCountOffline--;
            tvAdultCountOffline.setText(String.valueOf(adultCountOffline));
            tvChildCountOffline.setText(String.valueOf(childCountOffline));
        }
    }

    private void increaseChildCountByOneOffline() {
        childCountOffline++;
        tvAdultCountOffline.setText(String.valueOf(adultCountOffline));
        tvChildCountOffline.setText(String.valueOf(childCountOffline));
    }

    private void decreaseChildCountByOneOffline() {
        // Children may go down to zero but not below.
        if(childCountOffline > 0) {
            childCountOffline--;
            tvAdultCountOffline.setText(String.valueOf(adultCountOffline));
            tvChildCountOffline.setText(String.valueOf(childCountOffline));
        }
    }

    /**
     * Leaves offline mode by restarting the app through Utils.
     */
    @OnClick(R.id.btn_go_mainpage_offline)
    public void goMainPage(){
        Utils.restartApp(this);
    }

    @OnClick(R.id.btn_take_code_offline)
    public void bindTicketInfoOffline(){

        // Positions 2, 5 and 8 carry the user id and the passenger counts, the rest are random letters
        String ticketAfter = "";
        for (int i = 0; i < 11; i++) {
            if(i == 2) {
                // The user id is found by matching the current auth token in the stored
                // multi-login list. With no token or no match, position 2 adds nothing and the
                // string is shorter.
                List<MultiLoginDto> multiLoginDtoList = AppPreferencesHelper.getMultiToken(getApplicationContext());
                String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
                if (token != null) {
                    for (int j = 0; j < multiLoginDtoList.size(); j++) {
                        if (multiLoginDtoList.get(j).getToken().equals(token)) {
                            ticketAfter += multiLoginDtoList.get(j).getUserID();
                        }
                    }
                }
            }
            else if(i == 5) {
                // Counts are appended as decimal text, so a count of 10 or more adds two
                // characters and moves the later positions along.
                ticketAfter += adultCountOffline;
            }
            else if(i == 8) {
                ticketAfter += childCountOffline;
            }
            else {
                ticketAfter += Utils.generateRandomUppercaseLetter();
            }
        }

        // The code is built on the device and encoded by Utils.prepareQRCode, and the PNR label
        // shows it with an "LME " prefix.
        ivQrCodeOffline.setImageBitmap(Utils.prepareQRCode(ticketAfter));

        tvPnrOffline.setText("LME ".concat(ticketAfter));

        String adultString = activity.getString(R.string.adult);
        String childString = activity.getString(R.string.child);

        if(adultCountOffline > 1) {
            adultString = activity.getString(R.string.adults);
        }
        if(childCountOffline > 1) {
            childString = activity.getString(R.string.children);
        }

        if(childCountOffline > 0){
            tvPersonCountOffline.setText(String.format("%s " + adultString + " & %s " + childString, String.valueOf(adultCountOffline), String.valueOf(childCountOffline)));
        }
        else {
            tvPersonCountOffline.setText(String.format("%s " + adultString, String.valueOf(adultCountOffline)));
        }

        // The counts are read for the label before hidePopupOffline resets them.
        hidePopupOffline();

        rlPopupResultOffline.setVisibility(View.VISIBLE);
    }

    /**
     * The lock drops taps while a change is being priced. The pay button is enabled only when the
     * counts differ from the issued ticket's. Past tickets are fetched first: a successful empty
     * list forces payment, and either outcome goes on to generationCostForIncrease.
     */
    private void increaseAdultCountByOne(Boolean isDiscounted) {
        if(!animationLock) {
            animationLock = true;
            if(isDiscounted) {
                discountedChildCount++;
            } else {
                adultCount++;
            }

            // For example, after a ticket for 2 adults, the update flow brings adultCount back to
            // 2. That equals currentAdultCount, so the button stays dimmed until a count changes.
            if(adultCount == currentAdultCount
                    && discountedChildCount == currentDiscountedChildCount
                    && childCount == currentChildCount) {
                btnPayment.setClickable(false);
                btnPayment.setAlpha(.5f);
                civFreeUsage.setAlpha(.5f);
            } else {
                btnPayment.setClickable(true);
                btnPayment.setAlpha(1f);
                civFreeUsage.setAlpha(1f);
            }

            tvAdultCount.setText(String.valueOf(adultCount));
            tvChildCount.setText(String.valueOf(childCount));
            tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
            NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                @Override
                public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        if(response.body().size() == 0){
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
     * Prices the current adult and discounted-child counts. On success the lock is released by the
     * animations in setPaymentInfo. 402 rolls back the adult and opens the not-enough-free-usages
     * dialog. 403 and other codes release the lock at once. The pay button is enabled for every
     * HTTP response.
     */
    private void generationCostForIncrease() {
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext())
                , loungeId, adultCount, discountedChildCount, isForcePayment, null, null).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                if(response.code() == 403) {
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
     * The guard passes when more than one adult is counted, or when a discounted child is removed
     * and at least one is counted. The rest mirrors increaseAdultCountByOne, including the
     * past-tickets check.
     */
    private void decreaseAdultCountByOne(Boolean isDiscounted) {
        if(!animationLock && (adultCount > 1 || (discountedChildCount > 0 && isDiscounted))) {
            animationLock = true;
            if(isDiscounted) {
                discountedChildCount--;
            } else {
                adultCount--;
            }

            if(adultCount == currentAdultCount
                    && discountedChildCount == currentDiscountedChildCount
                    && childCount == currentChildCount) {
                btnPayment.setClickable(false);
                btnPayment.setAlpha(.5f);
                civFreeUsage.setAlpha(.5f);
            } else {
                btnPayment.setClickable(true);
                btnPayment.setAlpha(1f);
                civFreeUsage.setAlpha(1f);
            }

            tvAdultCount.setText(String.valueOf(adultCount));
            tvChildCount.setText(String.valueOf(childCount));
            tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
            NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                @Override
                public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        if(response.body().size() == 0){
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

    /**
     * Like the increase variant, except that there is no 402 handling and the pay button's enabled
     * state is not changed.
     */
    private void generationCostForDecrease() {
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext())
                , loungeId, adultCount, discountedChildCount, isForcePayment, null, null).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                if(response.code() == 403) {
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
     * Child counts change only locally. There is no lock and no cost request, because the cost
     * call does not take the free-child count. Only the pay button's state is recomputed.
     */
    @OnClick(R.id.civ_child_minus)
    public void onCivChildMinusClicked() {
        if(childCount > 0) {
            childCount--;
            tvChildCount.setText(String.valueOf(childCount));
        }

        if(adultCount == currentAdultCount
                && discountedChildCount == currentDiscountedChildCount
                && childCount == currentChildCount) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(.5f);
            civFreeUsage.setAlpha(.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1f);
            civFreeUsage.setAlpha(1f);
        }
    }

    /**
     * No upper bound is applied. The count is sent with the ticket request when the user pays.
     */
    @OnClick(R.id.civ_child_plus)
    public void onCivChildPlusClicked() {
        childCount++;
        tvChildCount.setText(String.valueOf(childCount));

        if(adultCount == currentAdultCount
                && discountedChildCount == currentDiscountedChildCount
                && childCount == currentChildCount) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(.5f);
            civFreeUsage.setAlpha(.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1f);
            civFreeUsage.setAlpha(1f);
        }
    }

    /**
     * Adjusts only the local discounted count and recomputes the pay button's state. It does not
     * request a new cost.
     */
    @OnClick(R.id.civ_discounted_child_minus)
    public void onCivDiscountedChildMinusClicked() {
        if(discountedChildCount > 0) {
            discountedChildCount--;
            tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
        }

        if(adultCount == currentAdultCount
                && discountedChildCount == currentDiscountedChildCount
                && childCount == currentChildCount) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(.5f);
            civFreeUsage.setAlpha(.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1f);
            civFreeUsage.setAlpha(1f);
        }
    }

    @OnClick(R.id.civ_discounted_child_plus)
    public void onCivDiscountedChildPlusClicked() {
        discountedChildCount++;
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));

        if(adultCount == currentAdultCount
                && childCount == currentChildCount
                && discountedChildCount == currentDiscountedChildCount) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(.5f);
            civFreeUsage.setAlpha(.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1f);
            civFreeUsage.setAlpha(1f);
        }
    }

    /**
     * Removes the adult that the server refused and shows the dialog. executePendingTransactions
     * makes getDialog non-null before the dismiss listener is attached. If the dismissal did not
     * choose a pass and payment is not forced, a second adult is removed and the popup closes: 2
     * becomes 1, then 0 is saved to tmpAdultCount.
     */
    private void showNoFreeUsagesPopup() {
        adultCount--;
        tvAdultCount.setText(String.valueOf(adultCount));
        FragmentManager fm = getSupportFragmentManager();
        NotEnoughFreeUsagesDialogFragment notEnoughFreeUsagesDialogFragment = new NotEnoughFreeUsagesDialogFragment();
        notEnoughFreeUsagesDialogFragment.show(fm, "NotEnoughFreeUsages");
        fm.executePendingTransactions();

        notEnoughFreeUsagesDialogFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                if(isToChoosePass) {
                    isToChoosePass = false;
                    showLoading();
                    // Choosing a pass loads the user's past tickets and hands them to
                    // ChoosePassDialogFragment as a serializable list. 403 logs out, and other
                    // codes only hide the loading indicator.
                    NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), null).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                        @Override
                        public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                            hideLoading();
                            if(response.code() == 403) {
                                logoutAndGoToLogin();
                            }
                            else if(response.isSuccessful() && response.body() != null) {
                                List<UserTicketDto> userTicketList = response.body();
                                Bundle args = new Bundle();
                                args.putSerializable("INTENT_KEY_USER_DTO_LIST", (Serializable) userTicketList);
                                ChoosePassDialogFragment fragment = new ChoosePassDialogFragment();
                                fragment.setArguments(args);

                                fragment.show(getSupportFragmentManager(), "ChoosePass");
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
                            onError(t.getMessage());
                            hideLoading();
                        }
                    });
                } else {
                    if (!isForcePayment) {
                        adultCount--;
                        hidePopup();
                        // hidePopup has already zeroed adultCount, so the label shows 0.
                        tvAdultCount.setText(String.valueOf(adultCount));
                    }
                }
            }
        });
    }

    /**
     * The gap is one third of the screen width minus 16; a width of 1080 gives 344. Only a price
     * slides the block with right padding, only free usages use 5/6 of the gap (286) with a
     * negative right padding of half the gap, and both clear the left padding. With neither, no
     * padding animation starts.
     */
    private void setPaymentInfo(Response<GenerationCostResponse> response) {
        int freeUsageAndPriceSepPadding = AppPreferencesHelper.getScreenWidth(this)/3 - 16;

        // A null or zero value counts as absent for both the free usages and the price, so a 0.0
        // price behaves like no price.
        boolean hasFreeUsages = !(response.body().getFreeUsagesToSpend() == null || response.body().getFreeUsagesToSpend() == 0);
        boolean hasPrice = !(response.body().getPriceToPay() == null || response.body().getPriceToPay().equals(0.0));

        ValueAnimator increseLeftPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), freeUsageAndPriceSepPadding);
        increseLeftPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                llPaymentCollapsingPart.setPadding((Integer) increseLeftPadding.getAnimatedValue(), 0, 0, 0);
            }
        });
        increseLeftPadding.setDuration(animationDuration);

        ValueAnimator decreaseLeftPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), 0);
        decreaseLeftPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                llPaymentCollapsingPart.setPadding((Integer) decreaseLeftPadding.getAnimatedValue(), 0, 0, 0);
            }
        });
        decreaseLeftPadding.setDuration(animationDuration);

        ValueAnimator increseRightPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), freeUsageAndPriceSepPadding);
        increseRightPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                llPaymentCollapsingPart.setPadding(0, 0, (Integer) increseRightPadding.getAnimatedValue(), 0);
            }
        });
        increseRightPadding.setDuration(animationDuration);

        ValueAnimator decreaseRightPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), 0);
        decreaseRightPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                llPaymentCollapsingPart.setPadding(0, 0, (Integer) decreaseRightPadding.getAnimatedValue(), 0);
            }
        });
        decreaseRightPadding.setDuration(animationDuration);

        ValueAnimator specialPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), freeUsageAndPriceSepPadding*5/6);
        specialPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                llPaymentCollapsingPart.setPadding((Integer) specialPadding.getAnimatedValue(), 0,
                        -freeUsageAndPriceSepPadding/2, 0);
            }
        });
        specialPadding.setDuration(animationDuration);

        if(hasFreeUsages && hasPrice) decreaseLeftPadding.start();
        else if(!hasFreeUsages && hasPrice){
            decreaseLeftPadding.start();
            increseRightPadding.start();
        }
        else if(hasFreeUsages && !hasPrice){
            specialPadding.start();
        }


        // Free usages zoom in when the block is not yet visible and release the lock when the
        // animation ends. If the block is already visible, the lock is released at once. If there
        // are no free usages, the block zooms out, becomes INVISIBLE and then releases the lock.
        if(!(response.body().getFreeUsagesToSpend() == null || response.body().getFreeUsagesToSpend() == 0)) {
            if(llFreeUsages.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.ZoomIn)
                        .duration(animationDuration)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                if (llFreeUsages.getVisibility() != View.VISIBLE)
                                    llFreeUsages.setVisibility(View.VISIBLE);
                            }
                        })
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                animationLock = false;
                            }
                        })
                        .playOn(llFreeUsages);
            } else animationLock = false;
        } else {
            YoYo.with(Techniques.ZoomOut)
                    .duration(animationDuration)
                    .onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            llFreeUsages.setVisibility(View.INVISIBLE);
                            animationLock = false;
                        }
                    })
                    .playOn(llFreeUsages);
        }
        // The price block follows the same rules. It also sets the button text and
        // isPaidWithMoney, which decides whether the pay button goes through payment or issues the
        // code directly.
        if(!(response.body().getPriceToPay() == null || response.body().getPriceToPay().equals(0.0))) {
            if(llPriceToPay.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.ZoomIn)
                        .duration(animationDuration)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                if (llPriceToPay.getVisibility() != View.VISIBLE)
                                    llPriceToPay.setVisibility(View.VISIBLE);
                            }
                        })
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                animationLock = false;
                            }
                        })
                        .playOn(llPriceToPay);
            } else animationLock = false;
            btnPayment.setText(getString(R.string.odeme_yap));
            isPaidWithMoney = true;
        } else {
            YoYo.with(Techniques.ZoomOut)
                    .duration(animationDuration)
                    .onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            llPriceToPay.setVisibility(View.INVISIBLE);
                            animationLock = false;
                        }
                    })
                    .playOn(llPriceToPay);
            btnPayment.setText(getString(R.string.kod_uret));
            isPaidWithMoney = false;
        }
        // Stores 0 when there is no price, so the price label and the payment intents never
        // receive a null amount.
        priceToPay = hasPrice ? response.body().getPriceToPay() : 0;
        tvPaidPrice.setText(Utils.roundedIntValue(activity, priceToPay));
        tvUsageCount.setText(String.valueOf(response.body().getFreeUsagesToSpend()));
    }

    /**
     * Opens the membership detail dialog only after a membership response has been stored. Before
     * that, the tap does nothing.
     */
    @OnClick(R.id.tv_membershipDetailButton)
    public void onMembershipDetailClick() {
        if(activerMembershipResponse != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            PacketDetailDialog packetDetailDialog = PacketDetailDialog.newInstance(activerMembershipResponse);
            packetDetailDialog.show(ft, "dialog");
        }
    }

    /**
     * Must be called before the dialog is dismissed, because the dismiss listener reads this flag
     * only once.
     */
    @Override
    public void isToChoosePass() {
        isToChoosePass = true;
    }

    /**
     * Shown after a successful ticket cancellation. Its callback, updateInfo, continues the flow.
     */
    private void showResultDialog() {
        CancelResultDialogFragment fragment = new CancelResultDialogFragment();
        fragment.show(getSupportFragmentManager(), "CancelResult");
    }

    /**
     * Called from the cancel-result dialog. It asks for the cost with the current counts, and on
     * success adds one adult through increaseAdultCountByOne, which prices the counts again. 403
     * logs out, and failures are ignored.
     */
    @Override
    public void updateInfo() {
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext())
                , loungeId, adultCount, discountedChildCount, isForcePayment, null, null).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                if(response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful()) {
                    increaseAdultCountByOne(false);
                }
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Hands the selected ticket to TicketDetailDialogFragment as a serializable argument.
     */
    @Override
    public void startTicketDetailDialogFragment(UserTicketDto userTicketDto) {
        TicketDetailDialogFragment fragment = new TicketDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("INTENT_KEY_USER_DTO", userTicketDto);
        fragment.setArguments(args);

       fragment.show(getSupportFragmentManager(), "TicketDetailDialogFragment");
    }

    /**
     * Cancels the chosen ticket with the reason that free usages were exceeded by a new ticket. On
     * 200 it sends an Adjust event and shows the result dialog. Other codes only hide the loading
     * indicator.
     */
    @Override
    public void onCancelTicket(UserTicketDto userTicketDto) {
        showLoading();
        TicketCancelRequest ticketCancelRequest = new TicketCancelRequest(TicketCancellationReason.FREE_USAGES_EXCEEDED_BY_NEW_TICKET.toString());

        NetworkApi.getInstance(activity).cancelTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getId(), ticketCancelRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                if(response.code() == 200) {
                    Utils.sendAdjustEvent("nh55f6");
                    showResultDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    /**
     * Listener callback. Sets the force flag, then adds back the adult that showNoFreeUsagesPopup
     * took off, so the cost is requested again with it: a refused second adult gives 2 again.
     */
    @Override
    public void forcePayment() {
        isForcePayment = true;
        increaseAdultCountByOne(false);
    }

    /**
     * Tapping the lounge name runs showNoFreeUsagesPopup directly, which removes one adult and
     * opens the not-enough-free-usages dialog.
     */
    @OnClick(R.id.tv_loungeName)
    public void onLoungeNameClick(){
        showNoFreeUsagesPopup();
    }

    /**
     * Closing the pass chooser closes the count popup, which saves and zeroes the counts.
     */
    @Override
    public void onChoosePassDismiss() {
        hidePopup();
    }

    /**
     * Only RESULT_OK is handled. A pass-list result with the cancel flag reloads hasAlreadyTicket.
     * For request code 901, the pay-button flow runs again with the saved counts, this time
     * showing and hiding the loading indicator around checkUserInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_MYPASSES){
                // data must be non-null for this request code, because it is read without a check.
                boolean isCancelled = data.getBooleanExtra("INTENT_KEY_TICKET_CANCEL", false);

                if(isCancelled) {
                    showLoading();
                    updateHasAlreadyTicket();
                }
            }
            else if(requestCode == 901) {
                if(!isUpdate) {
                    if(isPaidWithMoney) {
                        showLoading();
                        NetworkApi.getInstance(activity).checkUserInfo(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                hideLoading();
                                if(response.isSuccessful()) {
                                    BuyTicketRequest buyTicketRequest = new BuyTicketRequest(loungeId, adultCount, discountedChildCount, childCount);
                                    if(activerMembershipResponse == null) {
                                        OnlyPaymentActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPay, false, true);
                                    } else {
                                        OnlyPaymentActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPay, true, false);
                                    }

                                    hidePopup();
                                }
                                else if(response.code() == 417) {
                                    goToBuyMembershipActivity(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                hideLoading();
                            }
                        });
                    }
                    else {
                        buyRequest();
                    }
                } else {
                    if(isPaidWithMoney) {
                        showLoading();
                        NetworkApi.getInstance(activity).checkUserInfo(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                hideLoading();
                                if(response.isSuccessful()) {
                                    TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, childCount);
                                    if(activerMembershipResponse == null) {
                                        OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                                    } else {
                                        OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);
                                    }
                                    hidePopup();
                                }
                                else if(response.code() == 417) {
                                    goToBuyMembershipActivity(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                hideLoading();
                            }
                        });

                    }
                    else {
                        updateRequest();
                    }
                }
            }
        }

    }

    /**
     * Reloads the authenticated lounge detail only to refresh mLoungeDto and hasAlreadyTicket. The
     * loading indicator is hidden on every response and on failure, and 403 logs out.
     */
    private void updateHasAlreadyTicket() {
        NetworkApi.getInstance(activity).getLoungeDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId).enqueue(new Callback<LoungeDto>() {
            @Override
            public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {
                if(response.code() == 403) {
                    logoutAndGoToLogin();
                }
                else if(response.isSuccessful()) {
                    mLoungeDto = response.body();
                    hasAlreadyTicket = response.body().getHasAlreadyTicket();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<LoungeDto> call, Throwable t) {
                onError(t.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Layout resource id that BaseActivity requests alongside the binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_lounge_detail;
    }
}
