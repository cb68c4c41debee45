/*
 * Shows the outcome of a lounge ticket: it loads the ticket named by the TICKET_ID extra, then
 * shows the lounge, person counts, PNR, expiry and a QR code. It also logs analytics events based
 * on how the ticket and its guests were paid, and lets the user change the party size. In the
 * person-count popup, each stepper tap runs a chain. It changes the local counts and takes
 * animationLock, getPastTickets decides whether to force payment, and generationCost prices the
 * new counts. setPaymentInfo then animates the free-usage and price rows and releases the lock.
 * The payment button either hands off to OnlyPaymentActivity when money is owed or updates the
 * ticket directly. Dialogs for missing free usages, choosing a pass and cancellation call back
 * through the listener interfaces to force payment, cancel another ticket or reprice.
 */
package com.meltemex.loungeme.ui.paymentresult;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketCancelRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.MembershipTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.TicketCancellationReason;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPaymentResultBinding;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.sendqr.ShareQrFragmentDialog;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.CancelResultDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.ChoosePassDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.MyPassesDialogFragmentRecyclerAdapter;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.NotEnoughFreeUsagesDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.TicketDetailDialogFragment;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.passdetail.SuccessfullyCancelledDialog;
import com.meltemex.loungeme.ui.passdetail.TicketTypeEnum;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces of the dialogs and the pass adapter it shows, so those
 * dialogs can call back into the shared count and flag fields. The Retrofit callbacks used
 * throughout are delivered on the Android main thread, which is why they touch views and fields
 * directly without synchronisation.
 */
public class PaymentResultActivity extends BaseActivity<ActivityPaymentResultBinding> implements SuccessfullyCancelledDialog.SuccessfullyCancelledDialogListener, ChoosePassDialogFragment.ChoosePassDialogFragmentListener, MyPassesDialogFragmentRecyclerAdapter.PassRecyclerViewListener, NotEnoughFreeUsagesDialogFragment.NEFUDialogFragmentListener, CancelResultDialogFragment.CancelResultInterface {

    /**
     * Self-reference set in onCreate, used as the Context for NetworkApi, string lookups and
     * navigation inside the anonymous callbacks, where this would mean the callback.
     */
    Activity activity;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;

    @BindView(R.id.tv_personCount)
    NexaBookTextView tvPersonCount;
    @BindView(R.id.tv_airportName)
    NexaBoldTextView tvAirportName;
    @BindView(R.id.tv_loungeName)
    NexaBoldTextView tvLoungeName;
    @BindView(R.id.tv_expirationDate)
    NexaBookTextView tvExpirationDate;
    @BindView(R.id.tv_pnr)
    CardoBoldTextView tvPnr;

    @BindView(R.id.tv_membershipInfo)
    NexaBookTextView tvMembershipInfo;
    @BindView(R.id.tv_membershipDetailButton)
    NexaBookTextView tvMembershipDetailButton;

    @BindView(R.id.ll_packet_detail)
    LinearLayout llPacketDetail;

    @BindView(R.id.btn_update)
    NexaBoldButton btnUpdate;
    @BindView(R.id.btn_add_guest)
    NexaBoldButton btnAddGuest;
    @BindView(R.id.btn_use_later)
    NexaBoldButton btnUseLater;
    @BindView(R.id.btn_share)
    NexaBoldButton btnShare;
    @BindView(R.id.btn_payment)
    NexaBoldButton btnPayment;

    /**
     * Result popup views, hidden by hideKodalResultPopup when the user chooses to update the
     * person count again.
     */
    @BindView(R.id.rl_popup_result)
    RelativeLayout rlPopupResult;
    @BindView(R.id.tv_loungeNamePopupResult)
    NexaBookTextView tvLoungeNamePopupResult;
    @BindView(R.id.iv_qrCodePopup)
    ImageView ivQrCodePopup;
    @BindView(R.id.tv_expirationDatePopup)
    NexaBookTextView tvExpirationDatePopup;
    @BindView(R.id.tv_pnr_popup)
    CardoBoldTextView tvPnrPopup;
    @BindView(R.id.tv_personCountPopup)
    NexaBookTextView tvPersonCountPopup;

    /**
     * Root of the person-count and payment popup; its visibility decides what the back button
     * does.
     */
    @BindView(R.id.rl_popup)
    RelativeLayout rlPaymentPopup;

    @BindView(R.id.tv_airportNamePopup)
    NexaBookTextView tvAirportNamePopup;
    @BindView(R.id.tv_loungeNamePopup)
    NexaBookTextView tvLoungeNamePopup;

    /**
     * Row showing how many free usages the current counts would spend; setPaymentInfo zooms it in
     * or out depending on getFreeUsagesToSpend.
     */
    @BindView(R.id.ll_freeUsages)
    LinearLayout llFreeUsages;
    @BindView(R.id.ll_priceToPay)
    LinearLayout llPriceToPay;
    @BindView(R.id.tv_paidPrice)
    NexaBoldTextView tvPaidPrice;
    /**
     * Container whose left or right padding setPaymentInfo animates, so the free-usage and price
     * rows shift when only one of them is shown.
     */
    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;
    @BindView(R.id.tv_usageCount)
    NexaBoldTextView tvUsageCount;

    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;

    @BindView(R.id.civ_adult_plus)
    CircleImageView civAdultPlus;
    @BindView(R.id.civ_adult_minus)
    CircleImageView civAdultMinus;
    @BindView(R.id.civ_child_plus)
    CircleImageView civChildPlus;
    @BindView(R.id.civ_child_minus)
    CircleImageView civChildMinus;
    @BindView(R.id.civ_free_usage)
    CircleImageView civFreeUsage;
    @BindView(R.id.tv_adultCount)
    NexaBookTextView tvAdultCount;
    @BindView(R.id.tv_child_count)
    NexaBookTextView tvChildCount;

    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    @BindView(R.id.tv_cancel)
    NexaBookTextView tvCancel;
    @BindView(R.id.civ_discounted_child_plus)
    CircleImageView civDiscountedChildPlus;
    @BindView(R.id.civ_discounted_child_minus)
    CircleImageView civDiscountedChildMinus;
    @BindView(R.id.ll_discounted_child)
    LinearLayout llDiscountedChild;
    @BindView(R.id.ll_free_child)
    LinearLayout llFreeChild;

    @BindView(R.id.tv_discounted_child_count)
    NexaBookTextView tvDiscountedChildCount;

    @BindView(R.id.tv_child_policy_popup)
    NexaBookTextView tvChildPolicyPopup;
    @BindView(R.id.tv_discounted_child_policy_popup)
    NexaBookTextView tvDiscountedChildPolicyPopup;

    /**
     * Counts edited in the popup. adultCount and discountedChildCount are sent to generationCost
     * for pricing, while childCount only reaches the server inside a TicketUpdateRequest.
     */
    int adultCount = 0, discountedChildCount = 0, childCount = 0;
    /**
     * Starts as CHANGE and becomes ADD_GUEST in checkAddOrChange when the ticket or any guest
     * entrance was paid with PRICE_USAGE.
     */
    TicketTypeEnum ticketType = TicketTypeEnum.CHANGE;
    /**
     * Set only in checkAddOrChange, never read directly from the response, and then compared by
     * every stepper. The steppers therefore expect the ticket detail to have loaded first.
     */
    PaymentTypeEnum paymentTypeEnum;

    Long loungeId;

    /**
     * Set by setPaymentInfo: true when the last priced counts have a non-zero priceToPay. It
     * chooses between OnlyPaymentActivity and a direct ticket update in addGuest and changeTicket.
     */
    boolean isPaidWithMoney;
    /**
     * Sent to generationCost. Set when getPastTickets returns an empty list or the free-usage
     * dialog calls forcePayment, and cleared again by hidePaymentPopup.
     */
    boolean isForcePayment = false;
    /**
     * Set after a successful first-time changeTicket. It makes the back button return RESULT_OK
     * with isChanged instead of navigating onward.
     */
    boolean isTicketChanged;
    boolean isFromActive;
    /**
     * Last priced amount, forwarded to OnlyPaymentActivity; it is 0 when the cost response carried
     * no non-zero price.
     */
    double priceToPay;
    /**
     * Raised by the isToChoosePass listener call. The dismiss handler of the free-usage dialog
     * reads it and clears it, then opens the pass chooser instead of rolling the adult count back.
     */
    boolean isToChoosePass = false;
    /**
     * 0 when the TICKET_ID extra is missing. The steppers then send null instead of 0 to
     * getPastTickets.
     */
    long ticketId;

    /**
     * Read from the intent only when the screen opens from active usage; it supplies the person
     * count, PNR text and guest entrance id for sharing.
     */
    ModifiedPnrInfo modifiedPnrInfo;
    ActiverMembershipResponse activerMembershipResponse;
    UserTicketDto userTicketDto;
    /**
     * Same object as getIntent(). The result extras (isChanged, ticketId, isCancelled) are added
     * to the launching intent itself before setResult.
     */
    Intent resultIntent;
    /**
     * Values passed in from the payment page. They are used only to build the payment_type
     * analytics parameter.
     */
    double amountPaidForEventsFromPaymentPage;
    boolean isPromoCodeUsedForEventsFromPaymentPage;
    boolean isPointUsedForEventsFromPaymentPage;
    /**
     * Snapshot of the ticket's own counts, taken by bindTicketInfo on the non-active path. The
     * steppers compare against it to grey out the payment button, and sendSingleBite logs it; on
     * the active path it stays 0.
     */
    int currentAdultCount;
    int currentDiscountedCount;
    int currentChildCount;

    @Override
    protected ActivityPaymentResultBinding setupBinding() {
        return ActivityPaymentResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    /**
     * Starts the screen for a plain ticket. INTENT_KEY_IS_FROM_ACTIVE_USAGE is not set, so
     * onCreate reads it as false and ignores any PNR info.
     */
    public static void newIntent(Activity activity, Long ticketId, double amountPaidForEvents, boolean isPromoCodeUsed, boolean isPointUsed) {
        Intent intent = new Intent(activity, PaymentResultActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_KEY_AMOUNT_PAID_TO_EVENTS", amountPaidForEvents);
        intent.putExtra("INTENT_KEY_IS_PROMO_CODE_USED", isPromoCodeUsed);
        intent.putExtra("INTENT_KEY_IS_POINT_USED",isPointUsed);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen from active usage. removeBitmap is called on the passed ModifiedPnrInfo
     * before it is stored as INTENT_KEY_PNR_INFO, and onCreate reads that extra back only when
     * isActive is true.
     */
    public static void newIntent(Activity activity, Long ticketId, ModifiedPnrInfo modifiedPnrInfo, boolean isActive, double amountPaidForEvents, boolean isPromoCodeUsed, boolean isPointUsed) {
        Intent intent = new Intent(activity, PaymentResultActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isActive);
        modifiedPnrInfo.removeBitmap();
        intent.putExtra("INTENT_KEY_PNR_INFO", modifiedPnrInfo);
        intent.putExtra("INTENT_KEY_AMOUNT_PAID_TO_EVENTS", amountPaidForEvents);
        intent.putExtra("INTENT_KEY_IS_PROMO_CODE_USED", isPromoCodeUsed);
        intent.putExtra("INTENT_KEY_IS_POINT_USED",isPointUsed);
        activity.startActivity(intent);
    }

    /**
     * Back is handled in three layers. An open payment popup is closed first (which also resets
     * force payment and isFirst). A ticket changed on this screen reports RESULT_OK with isChanged
     * to the caller. Otherwise the screen behaves like the use-later button.
     */
    @Override
    public void onBackPressed() {
        if (rlPaymentPopup.getVisibility() == View.VISIBLE) {
            hidePaymentPopup();
        } else if (isTicketChanged) {
            resultIntent.putExtra("isChanged", true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            this.onUseLaterClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches btnShare or the other bound fields.
        ButterKnife.bind(this);
        this.activity = this;
        resultIntent = getIntent();
        // A missing extra yields 0, which is still sent to getTicketsDetail; pricing later depends
        // on the loungeId that comes back.
        ticketId = getIntent().getLongExtra("TICKET_ID", 0);
        isFromActive = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false);
        // The share button and the PNR info exist only for the active-usage entry point, and
        // onShareClick relies on modifiedPnrInfo being present.
        if (isFromActive) {
            btnShare.setVisibility(View.VISIBLE);
            modifiedPnrInfo = getIntent().getParcelableExtra("INTENT_KEY_PNR_INFO");
        }
        if(resultIntent != null){
            amountPaidForEventsFromPaymentPage = resultIntent.getDoubleExtra("INTENT_KEY_AMOUNT_PAID_TO_EVENTS", 0);
            isPromoCodeUsedForEventsFromPaymentPage = resultIntent.getBooleanExtra("INTENT_KEY_IS_PROMO_CODE_USED", false);
            isPointUsedForEventsFromPaymentPage = resultIntent.getBooleanExtra("INTENT_KEY_IS_POINT_USED", false);
        }
        // The whole screen depends on this ticket detail request: binding, the add-or-change
        // decision, analytics and the visibility of the child rows all run inside its callback.
        Call<UserTicketDto> userTicketDtoCall = NetworkApi.getInstance(activity).getTicketsDetail(
                AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId);
        showLoading();
        userTicketDtoCall.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {

                // 403 is treated as an expired session, so the user is logged out before any body
                // is read.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful()) {
                    userTicketDto = response.body();
                    if (userTicketDto != null) {
                        // bindTicketInfo must run before checkAddOrChange, because it sets
                        // loungeId and the current counts that the popup and pricing use.
                        bindTicketInfo(userTicketDto);
                        checkAddOrChange(userTicketDto);
                    }

                    PaymentTypeEnum paymentTypeEnum = response.body().getPaymentType();

                    // Counts how the main ticket and each guest entrance were paid. Example: a
                    // ticket paid with FREE_USAGE and two guests paid with PRICE_USAGE gives
                    // earnedFreeUsagePayment 1 and priceUsagePayment 2. Entries with any other
                    // payment type are not counted.
                    int earnedFreeUsagePayment = 0;
                    int priceUsagePayment = 0;

                    if (paymentTypeEnum == PaymentTypeEnum.FREE_USAGE) {
                        earnedFreeUsagePayment += 1;
                    } else if (paymentTypeEnum == PaymentTypeEnum.PRICE_USAGE) {
                        priceUsagePayment += 1;
                    }

                    for (int i = 0; i < response.body().getGuestEntrances().size(); i++) {
                        if (response.body().getGuestEntrances().get(i).getPaymentType() == PaymentTypeEnum.FREE_USAGE) {
                            earnedFreeUsagePayment += 1;
                        } else if (response.body().getGuestEntrances().get(i).getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
                            priceUsagePayment++;
                        }
                    } // get payment counts of this ticket

                    //payment type counts are retrieved, then send event of which payment type count > 0
                    int finalEarnedFreeUsagePayment = earnedFreeUsagePayment;
                    int finalPriceUsagePayment = priceUsagePayment;
                    // Independent of the lounge-specific membership lookup in
                    // getActiveMembershipInfo. This request only decides which analytics event to
                    // send and stores the membership for the discounted-child rule.
                    NetworkApi.getInstance(activity).getActiveMembership(
                            AppPreferencesHelper.getAuthToken(getApplicationContext())
                    ).enqueue(new Callback<ActiverMembershipResponse>() {
                        @Override
                        public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {

                            if (response.isSuccessful()) {
                                activerMembershipResponse = response.body();
                                if (response.body() != null) {
                                    llDiscountedChild.setVisibility(View.GONE);
                                    // Cooperative members send one tracking token per kind of
                                    // payment present. A ticket with both paid and free entries
                                    // therefore sends both tokens.
                                    if (response.body().getMembership().getType() == MembershipTypeEnum.COOPERATIVE) {
                                        if (finalPriceUsagePayment > 0) {
                                            Utils.sendAdjustEvent(" km4uv1");
                                        }
                                        if (finalEarnedFreeUsagePayment > 0) {
                                            Utils.sendAdjustEvent("k9fffy");
                                        }
                                    } else if (response.body().getMembership().getType() == MembershipTypeEnum.INDIVIDUAL) {
                                        // Individual members log getcode_member_paid when anything
                                        // was paid. They log getcode_member only when every
                                        // counted entry was a free usage.
                                        if (finalPriceUsagePayment > 0) {
                                            Bundle bundle = Utils.prepareLoungeDetailForFirebaseEvents(userTicketDto);
                                            bundle.putString("payment_type", // one of: None, Promo, Bonus, Both
                                                    getPaymentTypeForInsiderEvent(
                                                            isPointUsedForEventsFromPaymentPage,
                                                            isPromoCodeUsedForEventsFromPaymentPage
                                                    ));
                                            firebaseHelper.logEvent("getcode_member_paid", bundle);
                                        }
                                        if (finalPriceUsagePayment == 0 && finalEarnedFreeUsagePayment > 0) {
                                            Bundle bundle = Utils.prepareLoungeDetailForFirebaseEvents(userTicketDto);
                                            firebaseHelper.logEvent("getcode_member", bundle);
                                        }
                                    }
                                }
                            } else {
                                // A non-successful membership response is taken as having no
                                // membership, and the purchase is logged as a single-bite
                                // completion instead.
                                sendSingleBite(userTicketDto);
                            }
                        }

                        @Override
                        public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {

                        }
                    });

                    // discounted child row is shown only for non-members at lounges with the discounted policy enabled
                    if (activerMembershipResponse == null && userTicketDto != null && userTicketDto.getLounge() != null && userTicketDto.getLounge().getDiscountedChildPolicyEnabled() != null && userTicketDto.getLounge().getDiscountedChildPolicyEnabled()) {
                        // The membership callback above hides this row again whenever it later
                        // receives a non-null body, so a member never keeps the discounted row.
                        llDiscountedChild.setVisibility(View.VISIBLE);
                    } else {
                        llDiscountedChild.setVisibility(View.GONE);
                    }

                    // The free-child row is hidden only when the lounge explicitly reports its
                    // child policy as disabled. A null flag leaves the row as the layout defines
                    // it.
                    if (userTicketDto != null) {
                        if (userTicketDto.getLounge() != null) {
                            if (userTicketDto.getLounge().getChildPolicyEnabled() != null && !userTicketDto.getLounge().getChildPolicyEnabled()) { // if lounge has free child policy disabled
                                llFreeChild.setVisibility(View.GONE);
                            }
                        }
                    }

                }
                // Runs for 403, success and error codes alike. The membership request started
                // above can still be running when the spinner disappears.
                hideLoading();
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });


        // Stepper and payment-button listeners are attached after the detail request is only
        // enqueued, so taps can arrive before paymentTypeEnum and loungeId are set.
        setDebouncingClickListeners();

    }

    // Logs the single bite completion event
    private void sendSingleBite(UserTicketDto ticket) {
        // Returns without logging when the ticket detail never arrived. The adult, discounted and
        // child numbers come from the snapshot bindTicketInfo took, which stays 0 on the
        // active-usage path.
        if (ticket == null) {
            return;
        }
        Bundle bundle = Utils.prepareLoungeDetailForFirebaseEvents(ticket);
        bundle.putDouble("price", ticket.getPayment().getAmount());
        bundle.putInt("adult", currentAdultCount);
        bundle.putInt("discounted", currentDiscountedCount);
        bundle.putInt("children", currentChildCount);
        bundle.putString("payment_type", getPaymentTypeForInsiderEvent(isPointUsedForEventsFromPaymentPage, isPromoCodeUsedForEventsFromPaymentPage));
        firebaseHelper.logEvent("getcode_singlebite_completed", bundle);
    }

    /**
     * Fills the main card and the popup from a ticket. It runs once on load and again from
     * showKodalResultPopup for the ticket returned by an update, so it must tolerate being called
     * repeatedly.
     */
    private void bindTicketInfo(UserTicketDto userTicketDto) {


        // loungeId is the key for generationCost, getActiveMembershipWithLoungeID and the
        // OnlyPaymentActivity hand-off, so pricing cannot start before this runs.
        loungeId = userTicketDto.getLoungeId();

        // The main card shows "city - airport", while the popup below joins the same two names
        // with a tab-separated bar.
        tvAirportName.setText(String.format("%s - %s", userTicketDto.getLounge().getTerminal().getAirport().getCity().getName(), userTicketDto.getLounge().getTerminal().getAirport().getName()));
        tvLoungeName.setText(userTicketDto.getLounge().getName());

        tvAirportNamePopup.setText(userTicketDto.getLounge().getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(userTicketDto.getLounge().getTerminal().getAirport().getName()));
        tvLoungeNamePopup.setText(userTicketDto.getLounge().getName());

        tvChildPolicyPopup.setText(getString(R.string.child_policy2, userTicketDto.getLounge().getChildPolicy()));
        // The discounted-child policy text is set only when both age bounds exist; otherwise the
        // text view keeps its previous content.
        if (userTicketDto.getLounge() != null && userTicketDto.getLounge().getDiscountedChildPolicy() != null && userTicketDto.getLounge().getDiscountedChildPolicy().getFromAge() != null && userTicketDto.getLounge().getDiscountedChildPolicy().getToAge() != null) {
            tvDiscountedChildPolicyPopup.setText(getString(R.string.discounted_child_policy2, userTicketDto.getLounge().getDiscountedChildPolicy().getFromAge(), userTicketDto.getLounge().getDiscountedChildPolicy().getToAge()));
        }
        // On the active-usage path the person count and PNR come from the passed PNR info rather
        // than the ticket. The QR code below is still built from the ticket's own PNR.
        if (isFromActive) {
            tvPersonCount.setText(modifiedPnrInfo.getPersonCount());
            tvPnr.setText(Utils.formatPnr(modifiedPnrInfo.getPnr()));
            tvTitle.setText(R.string.guest_entry_code);
        } else {
            // Child counts come from Utils helpers rather than the DTO directly. They are copied
            // into the current* fields so that the steppers can tell whether the popup differs
            // from the ticket.
            int adultCount = userTicketDto.getAdultCount();
            int childCount = Utils.getChildCount(userTicketDto);
            int discountedChildCount = Utils.getDiscountedChildCount(userTicketDto);

            this.currentAdultCount = adultCount;
            this.currentDiscountedCount = discountedChildCount;
            this.currentChildCount = childCount;

            String adult = activity.getString(R.string.adult);
            String  freeChild = activity.getString(R.string.free_child);
            String discountedChild = activity.getString(R.string.discounted_child);

            // Each label switches to its plural string resource only when its count is above 1, so
            // 0 and 1 both use the singular text.
            if (adultCount > 1) {
                adult = activity.getString(R.string.adults);
            }

            if (discountedChildCount > 1) {
                discountedChild = activity.getString(R.string.discounted_children);
            }

            if (childCount > 1) {
                freeChild = activity.getString(R.string.free_children);
            }

            // Builds the summary from the non-zero groups, with adults always first. Example: 2
            // adults, 1 free child and 0 discounted children give "2", the adults string, " & 1 "
            // and the free_child string. Adding 1 discounted child appends " & 1 " and the
            // discounted_child string.
            if (childCount != 0) {

                String personCountText;

                if (discountedChildCount != 0) {
                    personCountText = String.valueOf(adultCount)
                            .concat(" ")
                            .concat(adult)
                            .concat(" & ")
                            .concat(String.valueOf(childCount))
                            .concat(" ")
                            .concat(freeChild)
                            .concat(" & ")
                            .concat(String.valueOf(discountedChildCount))
                            .concat(" ")
                            .concat(discountedChild);
                } else {
                    personCountText = String.valueOf(adultCount)
                            .concat(" ")
                            .concat(adult)
                            .concat(" & ")
                            .concat(String.valueOf(childCount))
                            .concat(" ")
                            .concat(freeChild);
                }

                tvPersonCount.setText(personCountText);

            } else {


                String personCountText;

                if (discountedChildCount != 0) {
                    personCountText = String.valueOf(adultCount)
                            .concat(" ")
                            .concat(adult)
                            .concat(" & ")
                            .concat(String.valueOf(discountedChildCount))
                            .concat(" ")
                            .concat(discountedChild);
                } else {
                    personCountText = String.valueOf(adultCount)
                            .concat(" ")
                            .concat(adult);
                }

                tvPersonCount.setText(personCountText);
            }
            tvPnr.setText(Utils.formatPnr(userTicketDto.getPnr()));
        }

        // The QR image is regenerated on every bind, so a rebind after an update shows the new
        // ticket's code.
        prepareQRCode(userTicketDto.getPnr());
        // The validity line is updated only when Utils.getDate returns a non-empty string;
        // otherwise the previous text remains.
        String expirationDate = Utils.getDate(userTicketDto.getExpirationDate());
        if (!expirationDate.isEmpty()) {
            tvExpirationDate.setText(getResources().getString(R.string.valid_until, expirationDate));
        }
    }

    /**
     * Also reached from onBackPressed. From active usage it returns to ActiveMainActivity with the
     * loaded ticket. Otherwise it starts the active-session check, opens MainActivity and
     * finishes, and the check's callback may then open ActiveMainActivity on top.
     */
    @OnClick(R.id.btn_use_later)
    public void onUseLaterClick() {

        if (isFromActive) {
            ActiveMainActivity.newIntent(this, userTicketDto);
            finish();
        } else {
            checkActiveUsage();
            MainActivity.newIntent(this);
            finish();
        }
    }

    /**
     * The close button reuses the back-button logic, so an open popup is closed before the screen
     * itself.
     */
    @OnClick(R.id.btn_cancel_result)
    public void onCancelClick() {
        onBackPressed();
    }

    /**
     * Asks the server for this device's active session. When one exists, ActiveMainActivity is
     * started through the application context because this activity may already have finished by
     * the time the response arrives.
     */
    private void checkActiveUsage() {
        showLoading();
        NetworkApi.getInstance(activity).
                getActiveSession(AppPreferencesHelper.getAuthToken(getApplicationContext()), Utils.getDeviceName()).enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    ActiveMainActivity.newIntent(PaymentResultActivity.this.getApplicationContext(), response.body(), false);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                hideLoading();

            }
        });
    }

    /**
     * The share dialog receives only the guest entrance id from the PNR info. That info is set
     * only on the active-usage path, which is the only path where the share button is made
     * visible.
     */
    @OnClick(R.id.btn_share)
    public void onShareClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShareQrFragmentDialog shareQrFragmentDialog = new ShareQrFragmentDialog();
        shareQrFragmentDialog.setGuestEnteranceId(modifiedPnrInfo.getGuestEnteranceId());

        shareQrFragmentDialog.show(fragmentManager, "ShareQrDialogFragment");
        // Commits the show transaction at once rather than at the next frame.
        fragmentManager.executePendingTransactions();
    }


    /**
     * Encodes the PNR as a 350×350 QR matrix with the lowest error-correction level (L) and copies
     * it pixel by pixel into an RGB_565 bitmap. Set bits become black and clear bits white.
     */
    public void prepareQRCode(String pnr) {
        String pnr1 = pnr;
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        Hashtable hintType = new Hashtable();
        hintType.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = writer.encode(pnr1, barcodeFormat, 350, 350, hintType);

        } catch (WriterException e) {
            e.printStackTrace();

        }

        int width, height;

        height = bitMatrix.getHeight();
        width = bitMatrix.getWidth();

        Bitmap qr = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        // The loops walk columns then rows, and the bitmap and matrix are indexed the same way (x,
        // y), so the image is not transposed.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                qr.setPixel(i, j, bitMatrix.get(i, j) == true ? Color.BLACK : Color.WHITE);
            }
        }
        ivQrCode.setImageBitmap(qr);
    }

    /**
     * Opens ActiveMainActivity when the server reports an active session for this device, without
     * finishing this screen. When there is no session the tap does nothing visible.
     */
    @OnClick(R.id.iv_qrCode)
    public void onQrCodeClick() {

        Call<UserTicketDto> call1 = NetworkApi.getInstance(activity)
                .getActiveSession(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                        Utils.getDeviceName());
        call1.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call1, Response<UserTicketDto> response) {

                if (response.isSuccessful() && response.body() != null) {
                    ActiveMainActivity.newIntent(activity, response.body());
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call1, Throwable t) {

            }
        });

    }

    public void setToChoosePass(boolean isToChoosePass) {
        this.isToChoosePass = isToChoosePass;
    }

    public void setForcePayment(boolean forcePayment) {
        isForcePayment = forcePayment;
    }

    public boolean isForcePayment() {
        return isForcePayment;
    }


    /**
     * Loads the membership valid for this lounge to fill the package line in the popup. Limitless
     * memberships show the unlimited text; others show the remaining free usage count, e.g.
     * "Gold", a tab-separated bar, "3" and the entries_left string.
     */
    public void getActiveMembershipInfo() {

        NetworkApi.getInstance(activity).getActiveMembershipWithLoungeID(
                AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId
        ).enqueue(new Callback<ActiverMembershipResponse>() {
            @Override
            public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful()) {
                    activerMembershipResponse = response.body();
                    if (response.body().getMembership().isLimitless()) {

                        tvMembershipInfo.setText(response.body().getMembership().getName()
                                .concat("\t|\t").concat(getString(R.string.unlimited_entries_left)));
                    } else {
                        Integer usageCount = response.body().getRemainingFreeUsageCount();

                        tvMembershipInfo.setText(response.body().getMembership().getName()
                                .concat("\t|\t")
                                .concat(String.valueOf(usageCount))
                                .concat(" ")
                                .concat(getString(R.string.entries_left)));
                    }
                    llPacketDetail.setVisibility(View.VISIBLE);
                }
                // Any stored membership, including one from the earlier general lookup in
                // onCreate, hides the discounted-child row.
                if (activerMembershipResponse != null) {
                    llDiscountedChild.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {

            }
        });


    }

    /**
     * Opening the popup only changes visibility; the counts and price are refreshed by the stepper
     * call that follows it.
     */
    private void showPaymentPopup() {
        rlPaymentPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the popup clears force payment and re-arms isFirst, so the next 402 from pricing is
     * again treated as the first one. When Utils.isPaidMoneyForTicket says the ticket was paid
     * with money, adult and child counts restart at 0 for the next add-guest round, while
     * discountedChildCount is left as is.
     */
    private void hidePaymentPopup() {
        rlPaymentPopup.setVisibility(View.GONE);
        setForcePayment(false);
        isFirst = true;
        if (Utils.isPaidMoneyForTicket(userTicketDto)) {
            adultCount = 0;
            childCount = 0;
        }
    }

    /**
     * Add-guest opens the popup and immediately adds one adult, which also triggers pricing. The
     * lounge-specific membership info is requested in parallel.
     */
    @OnClick(R.id.btn_add_guest)
    public void addGuestClicked() {
        showPaymentPopup();
        increaseAdultCountByOne();
        getActiveMembershipInfo();
    }

    /**
     * Guards the stepper chain so that only one pricing round trip and its row animations run at a
     * time. Every stepper except the free-child ones sets it and returns early while it is held.
     * It is released by each terminal branch of the cost callbacks or at the end of
     * setPaymentInfo's zoom animations.
     */
    boolean animationLock = false;
    /**
     * Duration in milliseconds shared by the padding animators and the zoom animations.
     */
    int animationDuration = 400;

    /**
     * Adds one discounted child, refreshes all three count labels, then checks past tickets and
     * reprices. The flow is otherwise identical to increaseAdultCountByOne.
     */
    private void increaseDiscountedCountByOne() {

        if (animationLock) {
            return;
        }

        animationLock = true;

        discountedChildCount++;
        tvAdultCount.setText(String.valueOf(adultCount));
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
        tvChildCount.setText(String.valueOf(childCount));

        // The payment button is greyed out and made unclickable only when all three counts equal
        // the ticket's snapshot and the ticket is a free-usage change. Unchanged counts then offer
        // nothing to submit. For add-guest tickets it stays enabled even at the snapshot counts.
        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(0.5f);
            civFreeUsage.setAlpha(0.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1);
            civFreeUsage.setAlpha(1);
        }

        // A user with no past tickets for this id gets force payment. Pricing runs after both
        // success and failure so that the lock is always released by the cost callback.
        NetworkApi.getInstance(activity).getPastTickets(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                ticketId != 0 ? ticketId : null
        ).enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() == 0) {
                        setForcePayment(true);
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

    /**
     * Adds one adult, refreshes the labels, and reprices after the past-ticket check. Along with
     * the add-guest button, onUpdateClick and forcePayment also call it to seed or refresh the
     * popup.
     */
    private void increaseAdultCountByOne() {

        if (animationLock) {
            return;
        }

        animationLock = true;

        adultCount++;
        tvAdultCount.setText(String.valueOf(adultCount));
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
        tvChildCount.setText(String.valueOf(childCount));

        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(0.5f);
            civFreeUsage.setAlpha(0.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1);
            civFreeUsage.setAlpha(1);
        }

        NetworkApi.getInstance(activity).getPastTickets(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                ticketId != 0 ? ticketId : null
        ).enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() == 0) {
                        setForcePayment(true);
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

    /**
     * True until the first cost response after the popup opens. It lets a 402 on the initial
     * automatic repricing behave differently from a 402 caused by a later tap.
     */
    boolean isFirst = true;

    /**
     * Prices the enlarged party. Only the adult and discounted counts plus the force flag go to
     * the server, and free children are not part of the request.
     */
    private void generationCostForIncrease() {
        NetworkApi.getInstance(activity).generationCost(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                adultCount,
                discountedChildCount,
                isForcePayment(),
                null,
                null
        ).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                // Every branch except success releases animationLock here. On success
                // setPaymentInfo releases it when its animations end.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                    animationLock = false;
                } else if (response.isSuccessful()) {
                    setPaymentInfo(response);
                } else if (response.code() == 402 && !isFirst) {
                    showNoFreeUsagesPopup();
                    animationLock = false;
                } else if (response.code() == 402 && isFirst) {
                    llPriceToPay.setVisibility(View.GONE);
                    if (paymentTypeEnum.equals(PaymentTypeEnum.PRICE_USAGE)) {
                        showNoFreeUsagesPopup();
                    }
                    animationLock = false;
                } else {
                    animationLock = false;
                }

                // Cleared after any response, including errors, so only the very first round after
                // opening the popup gets the special 402 handling.
                isFirst = false;

                btnPayment.setEnabled(true);
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {
                animationLock = false;
            }
        });


    }

    /**
     * Decides between adding paid guests and changing a free-usage ticket. One PRICE_USAGE entry
     * on the ticket or any guest is enough to switch to ADD_GUEST, which shows the add-guest
     * button and routes the payment button to addGuest.
     */
    private void checkAddOrChange(UserTicketDto userTicketDto) {
        if (userTicketDto.getPaymentType().equals(PaymentTypeEnum.PRICE_USAGE)) {
            ticketType = TicketTypeEnum.ADD_GUEST;
        }
        for (GuestEntranceDto dto : userTicketDto.getGuestEntrances()) {
            if (dto.getPaymentType().equals(PaymentTypeEnum.PRICE_USAGE)) {
                ticketType = TicketTypeEnum.ADD_GUEST;
            }
        }

        if (ticketType == TicketTypeEnum.ADD_GUEST) {
            btnAddGuest.setVisibility(View.VISIBLE);
            paymentTypeEnum = PaymentTypeEnum.PRICE_USAGE;
        } else {
            // A change ticket starts the popup at the ticket's own adult count. The discounted and
            // child labels show the fields' current values, 0 on first load.
            btnAddGuest.setVisibility(View.GONE);
            paymentTypeEnum = PaymentTypeEnum.FREE_USAGE;
            adultCount = userTicketDto.getAdultCount();
            tvAdultCount.setText(String.valueOf(adultCount));
            tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
            tvChildCount.setText(String.valueOf(childCount));
        }

        // On the active-usage path the add-guest button is always hidden. The use-later button is
        // stretched to full width with a 16 dp margin, converted to pixels, on every side.
        if (isFromActive) {
            int friendlyMargin = (int) Utils.pxFromDp(activity, 16);
            btnAddGuest.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(friendlyMargin, friendlyMargin, friendlyMargin, friendlyMargin);
            btnUseLater.setLayoutParams(params);
        }

    }

    /**
     * Shows the not-enough-free-usages dialog and attaches a dismiss handler.
     * executePendingTransactions makes the show take effect immediately so that getDialog can be
     * read right after it.
     */
    private void showNoFreeUsagesPopup() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NotEnoughFreeUsagesDialogFragment notEnoughFreeUsagesDialogFragment = new NotEnoughFreeUsagesDialogFragment();
        notEnoughFreeUsagesDialogFragment.show(fragmentManager, "NotEnoughFreeUsages");
        fragmentManager.executePendingTransactions();
        notEnoughFreeUsagesDialogFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the dialog asked for the pass chooser, this ticket's past tickets are
                // fetched and passed to ChoosePassDialogFragment as a serialized list. The flag is
                // cleared first so that a later dismissal does not repeat this.
                if (isToChoosePass) {
                    isToChoosePass = false;
                    showLoading();

                    NetworkApi.getInstance(activity).getPastTickets(
                            AppPreferencesHelper.getAuthToken(getApplicationContext()),
                            ticketId
                    ).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                        @Override
                        public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                            hideLoading();
                            if (response.code() == 403) {
                                logoutAndGoToLogin();
                            } else if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    List<UserTicketDto> userTicketDtos = response.body();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("INTENT_KEY_USER_DTO_LIST", (Serializable) userTicketDtos);

                                    ChoosePassDialogFragment choosePassDialogFragment = new ChoosePassDialogFragment();
                                    choosePassDialogFragment.setArguments(bundle);
                                    choosePassDialogFragment.show(getSupportFragmentManager(), "ChoosePass");

                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
                            onError(t.getMessage());
                            hideLoading();
                        }
                    });

                } else if (!isForcePayment) {
                    // Plain dismissal without force payment undoes the adult added by the tap that
                    // caused the 402, then closes the popup. Example: 3 adults, a tap makes 4, the
                    // 402 dialog is dismissed, and the count returns to 3.
                    adultCount--;
                    hidePaymentPopup();
                    tvAdultCount.setText(String.valueOf(adultCount));
                }
            }
        });
    }

    /**
     * Applies a successful cost response: it shifts the collapsing row, shows or hides the
     * free-usage and price rows with zoom animations, sets the button text and isPaidWithMoney,
     * and stores the price. animationLock is released when the zoom animation ends, or immediately
     * when a row is already visible.
     */
    private void setPaymentInfo(Response<GenerationCostResponse> response) {
        // Target padding is a third of the stored screen width minus 16. Example: a width of 1080
        // gives 360 - 16 = 344.
        int freeUsageMargin = (AppPreferencesHelper.getScreenWidth(this) / 3) - 16;

        boolean free, price;

        // A null or zero value counts as nothing to spend or pay. The price uses Double.equals
        // against 0.0, so only an exact zero counts as free.
        free = response.body().getFreeUsagesToSpend() != null && response.body().getFreeUsagesToSpend() != 0;
        price = response.body().getPriceToPay() != null && !response.body().getPriceToPay().equals(0.0);

        // Every animator captures the row's padding at this moment as its start value, so repeated
        // responses animate from wherever the previous round left the row.
        ValueAnimator fromSideToSideAnimator = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), freeUsageMargin);
        fromSideToSideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                llPaymentCollapsingPart.setPadding((Integer) fromSideToSideAnimator.getAnimatedValue(), 0, 0, 0);
            }
        });

        fromSideToSideAnimator.setDuration(animationDuration);

        ValueAnimator shiftToRight = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), 0);
        shiftToRight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                llPaymentCollapsingPart.setPadding((Integer) shiftToRight.getAnimatedValue(), 0, 0, 0);
            }
        });

        shiftToRight.setDuration(animationDuration);

        ValueAnimator shiftToLeft = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), freeUsageMargin);
        shiftToLeft.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                llPaymentCollapsingPart.setPadding(0, 0, (Integer) shiftToLeft.getAnimatedValue(), 0);
            }
        });

        shiftToLeft.setDuration(animationDuration);

        ValueAnimator shiftToLeftAgain = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), 0);
        shiftToLeftAgain.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                llPaymentCollapsingPart.setPadding(0, 0, (Integer) shiftToLeftAgain.getAnimatedValue(), 0);
            }
        });

        shiftToLeftAgain.setDuration(animationDuration);

        // Moves the row towards the centre when only free usages are spent. With a margin of 344
        // the left padding animates to 344 × 5 / 6 = 286 (integer division), while the right
        // padding is fixed at -(344 / 2) = -172.
        ValueAnimator toCenterAnimator = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), (freeUsageMargin * 5) / 6);
        toCenterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                llPaymentCollapsingPart.setPadding((Integer) toCenterAnimator.getAnimatedValue(), 0, -(freeUsageMargin / 2), 0);
            }
        });

        toCenterAnimator.setDuration(animationDuration);

        // Both present: the left padding returns to 0. Price only: the left padding returns to 0
        // while the right padding grows to the margin. Free only: the row is centred. With neither
        // present, no padding animator runs.
        if (free && price) {
            shiftToRight.start();
        } else if (!free && price) {
            shiftToRight.start();
            shiftToLeft.start();
        } else if (free) {
            toCenterAnimator.start();
        }

        // The free-usage row is zoomed out and made invisible rather than gone, so it keeps its
        // space in the layout. The end callback releases the lock.
        if (response.body().getFreeUsagesToSpend() == null || response.body().getFreeUsagesToSpend() == 0) {

            YoYo.with(Techniques.ZoomOut).duration(animationDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    llFreeUsages.setVisibility(View.INVISIBLE);
                    animationLock = false;
                }
            }).playOn(llFreeUsages);

        } else {
            // A hidden row is zoomed in and made visible when the animation starts. An already
            // visible row is left alone and the lock is released at once.
            if (llFreeUsages.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.ZoomIn).duration(animationDuration).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (llFreeUsages.getVisibility() != View.VISIBLE) {
                            llFreeUsages.setVisibility(View.VISIBLE);
                        }
                    }
                }).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        animationLock = false;
                    }
                }).playOn(llFreeUsages);
            } else {
                animationLock = false;
            }

        }
        // The price row follows the same show-and-hide rules. Its end callbacks also release the
        // lock, so whichever of the two row animations finishes first frees the steppers.
        if (response.body().getPriceToPay() == null || response.body().getPriceToPay().equals(0.0)) {

            YoYo.with(Techniques.ZoomOut).duration(animationDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    llPriceToPay.setVisibility(View.INVISIBLE);
                    animationLock = false;
                }
            }).playOn(llPriceToPay);

            // With no price the button generates the code directly, and the update goes to the
            // server without the payment screen.
            btnPayment.setText(getString(R.string.kod_uret));
            isPaidWithMoney = false;
        } else {

            if (llPriceToPay.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.ZoomIn).duration(animationDuration).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (llPriceToPay.getVisibility() != View.VISIBLE) {

                            llPriceToPay.setVisibility(View.VISIBLE);
                        }
                    }
                }).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        animationLock = false;
                    }
                }).playOn(llPriceToPay);
            } else {
                animationLock = false;
            }

            btnPayment.setText(getString(R.string.odeme_yap));
            isPaidWithMoney = true;
        }


        // Stores 0 when there is no price, so the OnlyPaymentActivity hand-off and the label never
        // see null. The label shows the value through Utils.roundedIntValue.
        priceToPay = price ? response.body().getPriceToPay() : 0;
        tvPaidPrice.setText(Utils.roundedIntValue(activity, priceToPay));
        tvUsageCount.setText(String.valueOf(response.body().getFreeUsagesToSpend()));

    }

    public void setDebouncingClickListeners() {
        civAdultPlus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                increaseAdultCountByOne();
            }
        });
        civAdultMinus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                decreaseAdultCountByOne();
            }
        });
        civDiscountedChildPlus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                increaseDiscountedCountByOne();
            }
        });
        civDiscountedChildMinus.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                decreaseDiscountedChildCountByOne();
            }
        });
        // Add-guest tickets go through addGuest and change tickets through changeTicket. While
        // paymentTypeEnum is still null, before the ticket loads, a tap does nothing.
        btnPayment.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (paymentTypeEnum == PaymentTypeEnum.PRICE_USAGE) {
                    //update ticket to add guest
                    addGuest();
                } else if (paymentTypeEnum == PaymentTypeEnum.FREE_USAGE) {
                    //update ticket to change person count
                    changeTicket();
                }
            }
        });
    }

    /**
     * Free children only change local state and the button enablement: no lock, no pricing. The
     * count never drops below 0.
     */
    @OnClick(R.id.civ_child_minus)
    public void onCivChildMinusClicked() {
        if (childCount > 0) {
            childCount--;
            if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
                btnPayment.setClickable(false);
                btnPayment.setAlpha(0.5f);
                civFreeUsage.setAlpha(0.5f);
            } else {
                btnPayment.setClickable(true);
                btnPayment.setAlpha(1);
                civFreeUsage.setAlpha(1);
            }
            tvChildCount.setText(String.valueOf(childCount));
        }
    }

    /**
     * Adds a free child without any server call. The new number reaches the server only when the
     * ticket is updated.
     */
    @OnClick(R.id.civ_child_plus)
    public void onCivChildPlusClicked() {
        childCount++;
        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(0.5f);
            civFreeUsage.setAlpha(0.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1);
            civFreeUsage.setAlpha(1);
        }
        tvChildCount.setText(String.valueOf(childCount));
    }

    /**
     * Removes one discounted child and stops at 0. The lock is checked first, so a tap during a
     * pricing round is ignored.
     */
    private void decreaseDiscountedChildCountByOne() {

        if (animationLock || discountedChildCount <= 0) {
            return;
        }

        animationLock = true;

        discountedChildCount--;

        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(0.5f);
            civFreeUsage.setAlpha(0.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1);
            civFreeUsage.setAlpha(1);
        }

        tvAdultCount.setText(String.valueOf(adultCount));
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
        tvChildCount.setText(String.valueOf(childCount));

        // The force-payment check runs on the way down as well. It can only turn force payment on;
        // it never clears it.
        NetworkApi.getInstance(activity).getPastTickets(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                ticketId != 0 ? ticketId : null
        ).enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() == 0) {
                        setForcePayment(true);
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

    /**
     * Removes one adult but never goes below 1, because a ticket always keeps at least one adult.
     * Example: at 1 adult the tap returns immediately and the lock is not taken.
     */
    private void decreaseAdultCountByOne() {

        if (animationLock || adultCount <= 1) {
            return;
        }

        animationLock = true;

        adultCount--;

        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(0.5f);
            civFreeUsage.setAlpha(0.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1);
            civFreeUsage.setAlpha(1);
        }

        tvAdultCount.setText(String.valueOf(adultCount));
        tvChildCount.setText(String.valueOf(childCount));
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));

        NetworkApi.getInstance(activity).getPastTickets(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                ticketId != 0 ? ticketId : null
        ).enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() == 0) {
                        setForcePayment(true);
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


    /**
     * Prices the smaller party. Unlike the increase path there is no 402 dialog, and isFirst and
     * the payment button are not touched. Every non-success outcome, 417 included, just releases
     * the lock and keeps the current display.
     */
    private void generationCostForDecrease() {
        NetworkApi.getInstance(activity).generationCost(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                adultCount,
                discountedChildCount,
                isForcePayment(),
                null,
                null
        ).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                    animationLock = false;

                } else if (response.isSuccessful()) {
                    setPaymentInfo(response);
                } else if (response.code() == 417) {
                    animationLock = false;
                } else {
                    animationLock = false;
                }
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {
                animationLock = false;
            }
        });


    }

    /**
     * Submits an add-guest change. Money owed goes to OnlyPaymentActivity with the counts, lounge,
     * price and membership flags, and this screen finishes. Otherwise the guests are added through
     * the API right away, using addTicketGuests first time and updateTicket after onUpdateClick.
     */
    private void addGuest() {

        if (!isUpdate) {
            if (isPaidWithMoney) {
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                // The two boolean arguments are swapped between members and non-members. A
                // non-member hand-off passes false, true and a member passes true, false.
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);
                }
                finish();
            } else {

                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                showLoading();
                // On the first-time path the popup closes before the request, so a failure leaves
                // it closed and only shows the error.
                hidePaymentPopup();
                NetworkApi.getInstance(activity).addTicketGuests(
                        AppPreferencesHelper.getAuthToken(getApplicationContext()),
                        userTicketDto.getLoungeId(), updateRequest

                ).enqueue(new Callback<UpdateTicketResponse>() {
                    @Override
                    public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                        if (response.isSuccessful()) {
                            // This branch is entered only when isPaidWithMoney was false, so on
                            // success the result popup is refreshed with the returned ticket and
                            // two tracking events are sent.
                            if (!isPaidWithMoney) {
                                showKodalResultPopup(response.body().getTicket().getId());

                                Utils.sendAdjustEvent("fwg3id");
                                Utils.sendAdjustEvent("amzwkr");

                            } else {
                                finish();
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                        hideLoading();
                        onError(t.getMessage());
                    }
                });
            }
        } else {
            // The update path repeats the hand-off rules but always uses updateTicket. On failure
            // it closes the popup, while on success it leaves the popup state unchanged.
            if (isPaidWithMoney) {
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);
                }
                finish();
            } else {
                showLoading();
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                NetworkApi.getInstance(activity).updateTicket(
                        AppPreferencesHelper.getAuthToken(getApplicationContext()),
                        userTicketDto.getLoungeId(), updateRequest

                ).enqueue(new Callback<UpdateTicketResponse>() {
                    @Override
                    public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                        if (response.isSuccessful()) {
                            if (!isPaidWithMoney) {
                                showKodalResultPopup(response.body().getTicket().getId());

                                Utils.sendAdjustEvent("fwg3id");
                                Utils.sendAdjustEvent("amzwkr");

                            } else {
                                finish();
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                        hideLoading();
                        hidePaymentPopup();
                    }
                });

            }
        }
    }

    /**
     * Submits a changed person count for a free-usage ticket. It uses the same payment hand-off as
     * addGuest, but the direct path always calls updateTicket.
     */
    private void changeTicket() {

        if (!isUpdate) {
            if (isPaidWithMoney) {
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);
                }
                finish();
            } else {
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                showLoading();
                NetworkApi.getInstance(activity).updateTicket(
                        AppPreferencesHelper.getAuthToken(getApplicationContext()),
                        userTicketDto.getLoungeId(), updateRequest

                ).enqueue(new Callback<UpdateTicketResponse>() {
                    @Override
                    public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                        // Only the first-time path closes the popup on success and marks the
                        // ticket as changed, so that back then returns isChanged to the caller.
                        if (response.isSuccessful()) {
                            hidePaymentPopup();
                            if (!isPaidWithMoney) {

                                showKodalResultPopup(response.body().getTicket().getId());

                                Utils.sendAdjustEvent("fwg3id");
                                Utils.sendAdjustEvent("amzwkr");


                            } else {

                                finish();
                            }
                            isTicketChanged = true;

                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                        hideLoading();
                    }
                });
            }
        } else {
            // After onUpdateClick the popup closes only on failure, matching addGuest's update
            // path.
            if (isPaidWithMoney) {
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, updateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);
                }
                finish();
            } else {
                showLoading();
                TicketUpdateRequest updateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                NetworkApi.getInstance(activity).updateTicket(
                        AppPreferencesHelper.getAuthToken(getApplicationContext()),
                        userTicketDto.getLoungeId(), updateRequest

                ).enqueue(new Callback<UpdateTicketResponse>() {
                    @Override
                    public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                        if (response.isSuccessful()) {
                            if (!isPaidWithMoney) {

                                showKodalResultPopup(response.body().getTicket().getId());

                                Utils.sendAdjustEvent("fwg3id");
                                Utils.sendAdjustEvent("amzwkr");

                            } else {
                                finish();
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                        hideLoading();
                        hidePaymentPopup();
                    }
                });

            }
        }

    }

    /**
     * Fetches the ticket returned by an update and rebinds the screen with it through
     * bindTicketInfo, replacing the counts snapshot, labels and QR code. Non-successful responses
     * and failures leave the old data in place.
     */
    private void showKodalResultPopup(Long id) {
        Call<UserTicketDto> userTicketDtoCall = NetworkApi.getInstance(activity).getTicketsDetail(
                AppPreferencesHelper.getAuthToken(getApplicationContext()), id);
        showLoading();
        userTicketDtoCall.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                if (response.isSuccessful()) {

                    bindTicketInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {

            }
        });
    }

    /**
     * Set once by onUpdateClick and never cleared here. From then on addGuest and changeTicket use
     * their update branches.
     */
    boolean isUpdate;

    /**
     * Re-enters the popup from the result view: it switches to update mode, closes the result
     * popup and adds one adult, which starts a pricing round.
     */
    @OnClick(R.id.btn_update)
    public void onUpdateClick() {
        isUpdate = true;
        hideKodalResultPopup();
        showPaymentPopup();
        increaseAdultCountByOne();
    }

    private void hideKodalResultPopup() {
        rlPopupResult.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_use_later)
    public void onUseLaterClicked() {
        hideKodalResultPopup();
    }

    /**
     * Listener hook that reprices the current counts without taking or releasing animationLock.
     * Successful responses still go through setPaymentInfo, which releases the lock at the end of
     * its animations.
     */
    @Override
    public void updateInfo() {
        NetworkApi.getInstance(activity).generationCost(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                adultCount,
                discountedChildCount,
                isForcePayment(),
                null,
                null
        ).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful()) {
                    setPaymentInfo(response);
                }
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reports the cancelled ticket to the caller on the reused launch intent, then finishes.
     */
    @Override
    public void cancelTicketSuccessful() {
        resultIntent.putExtra("ticketId", ticketId);
        resultIntent.putExtra("isCancelled", true);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Called by the free-usage dialog so that its dismissal opens the pass chooser instead of
     * rolling back.
     */
    @Override
    public void isToChoosePass() {
        setToChoosePass(true);
    }

    /**
     * Turns on force payment and reprices at the same adult count. It steps the count down by one
     * and lets increaseAdultCountByOne step it back up, which also refreshes the labels. Example:
     * 3 becomes 2, then 3 again, now with force payment set.
     */
    @Override
    public void forcePayment() {
        isForcePayment = true;
        if (this.adultCount > 0) {
            adultCount = adultCount - 1;
        }
        tvAdultCount.setText(String.valueOf(adultCount));
        increaseAdultCountByOne();
    }

    /**
     * Shows the details of a pass chosen in the pass list, passing the DTO as a serialized
     * argument.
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
     * Cancels another ticket to free up usages. The cancellation reason is sent as the enum's
     * string form.
     */
    @Override
    public void onCancelTicket(UserTicketDto userTicketDto) {
        showLoading();


        TicketCancelRequest ticketCancelRequest = new TicketCancelRequest(TicketCancellationReason.FREE_USAGES_EXCEEDED_BY_NEW_TICKET.toString());

        NetworkApi.getInstance(activity).cancelTicket(
                AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getId(),
                ticketCancelRequest
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Only status 200 counts as success here. Other codes just hide the spinner with
                // no message.
                if (response.code() == 200) {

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
     * Closing the pass chooser also closes the payment popup, which resets force payment and the
     * first-round flag.
     */
    @Override
    public void onChoosePassDismiss() {
        hidePaymentPopup();
    }

    private void showResultDialog() {
        CancelResultDialogFragment fragment = new CancelResultDialogFragment();
        fragment.show(getSupportFragmentManager(), "CancelResult");
    }

    // for payment insider event
    private String getPaymentTypeForInsiderEvent(boolean isPointUsedForEvents, boolean isPromoCodeUsedForEvents) {
        // Maps the two flags to the payment_type parameter. Bonus points and a promo code together
        // give "Both", a promo code alone "Promo", points alone "Bonus", and neither "None".
        if(isPointUsedForEvents && isPromoCodeUsedForEvents) {
            return "Both";
        } else if(isPromoCodeUsedForEvents) {
            return "Promo";
        } else if(isPointUsedForEvents) {
            return "Bonus";
        } else {
            return "None";
        }
    }
}
