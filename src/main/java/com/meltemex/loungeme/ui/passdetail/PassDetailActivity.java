/*
 * Shows one lounge pass and lets the user cancel it, or enlarge it with extra adults and children.
 * The ticket id comes from the launch intent, and getTicketDetail loads the ticket.
 * bindTicketInfoOnCreate fills both the page and the popup copies, draws the QR code from the PNR
 * and lists paid prices per currency. checkAddOrChange then picks the change or add-guest mode and
 * sets paymentTypeEnum, which every counter handler and the payment button read. Each adult or
 * discounted-child step queries past tickets, then generationCost, and setPaymentInfo animates the
 * result and sets isPaidWithMoney. The payment button then either hands off to OnlyPaymentActivity
 * or posts the update, and showKodalResultPopup reloads and shows the resulting ticket. The
 * counters, animationLock, isFirst and isForcePayment are shared across these asynchronous
 * callbacks.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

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
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketCancelRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CurrencyTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.TicketCancellationReason;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPassDetailBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.ui.loungedetail.membershipdetail.PacketDetailDialog;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.CancelResultDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.ChoosePassDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.MyPassesDialogFragmentRecyclerAdapter;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.NotEnoughFreeUsagesDialogFragment;
import com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages.TicketDetailDialogFragment;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.BasicGuestEntranceView;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides driving the screen, the activity is the listener for the dialog fragments it opens. The
 * not-enough-free-usages dialog reaches it through isToChoosePass and forcePayment, the pass
 * chooser through startTicketDetailDialogFragment, onCancelTicket and onChoosePassDismiss, and the
 * cancellation dialogs through cancelTicketSuccessful and updateInfo. These callbacks mutate the
 * same counter and flag fields as the on-screen buttons.
 */
public class PassDetailActivity extends BaseActivity<ActivityPassDetailBinding> implements SuccessfullyCancelledDialog.SuccessfullyCancelledDialogListener, ChoosePassDialogFragment.ChoosePassDialogFragmentListener, MyPassesDialogFragmentRecyclerAdapter.PassRecyclerViewListener, NotEnoughFreeUsagesDialogFragment.NEFUDialogFragmentListener, CancelResultDialogFragment.CancelResultInterface {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;

    @BindView(R.id.rl_pass_detail)
    RelativeLayout rlPassDetail;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    @BindView(R.id.tv_airportName)
    NexaBoldTextView tvAirportName;
    @BindView(R.id.tv_personCount)
    NexaBookTextView tvPersonCount;
    @BindView(R.id.tv_paidPrice)
    NexaBoldTextView tvPaidPrice;
    @BindView(R.id.tv_terminal_name)
    NexaBookTextView terminalAndDeparture;
    @BindView(R.id.tv_createdDate)
    NexaBookTextView tvCreatedDate;
    @BindView(R.id.tv_pnr)
    CardoBoldTextView tvPnr;
    @BindView(R.id.tv_loungeName)
    NexaBoldTextView tvLoungeName;
    @BindView(R.id.tv_expirationDate)
    NexaBookTextView tvExpirationDate;
    @BindView(R.id.tv_usageCount)
    NexaBoldTextView tvUsageCount;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.btn_cancel)
    NexaBoldButton btnCancel;
    @BindView(R.id.btn_change)
    NexaBoldButton btnChange;
    @BindView(R.id.tv_usageCount_pass_detail)
    NexaBookTextView tvUsageCountPassDetail;
    @BindView(R.id.iv_qrCodePopup)
    ImageView ivQrCodePopup;
    @BindView(R.id.tv_personCountPopup)
    NexaBookTextView tvPersonCountPopup;
    @BindView(R.id.tv_expirationDatePopup)
    NexaBookTextView tvExpirationDatePopup;
    @BindView(R.id.tv_airportNamePopup)
    NexaBookTextView tvAirportNamePopup;
    @BindView(R.id.tv_loungeNamePopup)
    NexaBookTextView tvLoungeNamePopup;
    @BindView(R.id.tv_pnr_popup)
    CardoBoldTextView tvPnrPopup;
    @BindView(R.id.tv_child_policy_popup)
    NexaBookTextView tvChildPolicyPopup;
    @BindView(R.id.tv_discounted_child_policy_popup)
    NexaBookTextView tvDiscountedChildPolicyPopup;
    @BindView(R.id.rl_areYouSurePopup)
    RelativeLayout rlAreYouSurePopup;
    @BindView(R.id.rl_chooseReason)
    RelativeLayout rlChooseReasonPopup;
    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;
    @BindView(R.id.ll_priceToPay)
    LinearLayout llPriceToPay;
    @BindView(R.id.rl_popup)
    RelativeLayout rlPaymentPopup;
    @BindView(R.id.reason_rb1)
    NexaRegularRadioButton reasonRb1;
    @BindView(R.id.reason_rb2)
    NexaRegularRadioButton reasonRb2;
    @BindView(R.id.reason_rb3)
    NexaRegularRadioButton reasonRb3;
    @BindView(R.id.reason_rb6)
    NexaRegularRadioButton reasonRb6;
    @BindView(R.id.tv_cancel)
    NexaBookTextView tvCancel;
    @BindView(R.id.btn_cancel_progress)
    NexaBoldButton btnCancelProgress;
    @BindView(R.id.btn_choose_reason_exit)
    ImageView btnChooseReasonExit;
    @BindView(R.id.ll_freeUsages)
    LinearLayout llFreeUsages;
    @BindView(R.id.tv_adultCount)
    NexaBookTextView tvAdultCount;
    @BindView(R.id.tv_child_count)
    NexaBookTextView tvChildCount;
    @BindView(R.id.tv_discounted_child_count)
    NexaBookTextView tvDiscountedChildCount;
    @BindView(R.id.civ_adult_plus)
    CircleImageView civAdultPlus;
    @BindView(R.id.civ_adult_minus)
    CircleImageView civAdultMinus;
    @BindView(R.id.civ_child_plus)
    CircleImageView civChildPlus;
    @BindView(R.id.civ_child_minus)
    CircleImageView civChildMinus;
    @BindView(R.id.ll_free_child)
    LinearLayout llFreeChild;
    @BindView(R.id.ll_discounted_child)
    LinearLayout llDiscountedChild;
    @BindView(R.id.civ_free_usage)
    CircleImageView civFreeUsage;
    @BindView(R.id.btn_payment)
    NexaBoldButton btnPayment;
    @BindView(R.id.btn_use_later)
    NexaBoldButton btnUseLater;
    @BindView(R.id.tv_membershipDetailButton)
    NexaBookTextView tvMembershipDetailButton;
    @BindView(R.id.tv_membershipInfo)
    NexaBookTextView tvMembershipInfo;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.btn_make_addition)
    NexaBoldButton btnMakeAddition;
    @BindView(R.id.tv_change_information)
    NexaBookTextView tvChangeInformation;
    @BindView(R.id.tv_add_guest_information)
    NexaBookTextView tvAddGuestInformation;
    @BindView(R.id.ll_packet_detail)
    LinearLayout llPacketDetail;
    @BindView(R.id.tv_loungeNamePopupResult)
    NexaBookTextView tvLoungeNamePopupResult;
    @BindView(R.id.btn_close_1)
    NexaBoldButton btnClose1;
    @BindView(R.id.btn_close_2)
    NexaBoldButton btnClose2;
    @BindView(R.id.btn_cancel_ticket)
    NexaBoldButton btnCancelTicket;
    @BindView(R.id.rl_popup_result)
    RelativeLayout rlPopupResult;
    @BindView(R.id.ll_guest_container)
    LinearLayout llGuestContainer;
    @BindView(R.id.btn_update)
    NexaBoldButton btnUpdate;
    @BindView(R.id.rl_buttons)
    RelativeLayout rlButtons;
    @BindView(R.id.ll_usageCountLayout)
    LinearLayout llUsageCountLayout;
    @BindView(R.id.tv_anonymous_desc)
    NexaBookTextView anonymousPassDesc;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R.id.tv_pass_expired)
    NexaBookTextView tvPassExpired;
    /**
     * Taken from the bound ticket, not from the intent. It is null until a bind method runs, and
     * the membership, cost, payment and update requests all send it.
     */
    Long loungeId;
    /**
     * Rebuilt on each cancellation attempt from the reason chosen in the radio group.
     */
    TicketCancelRequest ticketCancelRequest;
    /**
     * Stays NONE until a reason radio button is checked. cancelTicket refuses to send a request
     * while it is NONE.
     */
    TicketCancellationReason reason = TicketCancellationReason.NONE;
    /**
     * The activity itself, kept so that anonymous callbacks can pass it as the Context for network
     * calls and string lookups.
     */
    Activity activity;
    /**
     * Read from the TICKET_ID extra and used for the detail, past-tickets and cancel requests.
     * After an update, the new id is kept separately in updateTicketId and this value does not
     * change.
     */
    long ticketId;
    UserTicketDto userTicketDto;
    /**
     * These are the counts the popup is editing, and they all start at 0. In add-guest mode
     * nothing reloads them before the first increase, so opening the popup gives 1 adult. In
     * change mode setAdultAndChildCount first copies the ticket's own counts.
     */
    int adultCount = 0;
    int childCount = 0;
    int discountedChildCount = 0;
    /**
     * The counts on the currently bound ticket. In FREE_USAGE mode, when the edited counts equal
     * these, the payment button is dimmed and made unclickable because the request would change
     * nothing.
     */
    int currentAdultCount;
    int currentChildCount;
    int currentDiscountedChildCount;
    /**
     * Filled only for memberships that are not limitless, from the active-membership response.
     */
    Integer remainingFreeUsageCount;
    /**
     * Stays null until getActiveMembershipInfo succeeds. When present it hides the
     * discounted-child row and flips the two boolean flags passed to OnlyPaymentActivity.
     */
    ActiverMembershipResponse activerMembershipResponse;
    /**
     * Set by the not-enough-free-usages dialog through isToChoosePass(). The dismiss listener in
     * showNoFreeUsagesPopup reads it and then clears it.
     */
    boolean isToChoosePass = false;
    /**
     * Sent as the force flag with each generationCost request. It becomes true when the
     * past-tickets list is empty or when the dialog calls forcePayment, and hidePaymentPopup
     * resets it.
     */
    boolean isForcePayment = false;
    /**
     * True until the first generationCost response on the increase path. A 402 on that first
     * response is handled more quietly than a later 402. hidePaymentPopup sets it back to true, so
     * each popup session starts fresh.
     */
    boolean isFirst = true;
    /**
     * PRICE_USAGE routes the payment button to addGuest and FREE_USAGE routes it to changeTicket.
     * It stays null until checkAddOrChange runs.
     */
    PaymentTypeEnum paymentTypeEnum;
    /**
     * Starts as CHANGE and becomes ADD_GUEST when the ticket or any of its guest entrances was
     * paid with PRICE_USAGE.
     */
    TicketTypeEnum ticketType = TicketTypeEnum.CHANGE;
    /**
     * Duration in milliseconds shared by the padding animators and the YoYo zoom effects in
     * setPaymentInfo.
     */
    int animationDuration = 400;
    /**
     * Set by setPaymentInfo: true when the last quoted priceToPay is non-null and not 0.0. When
     * true, submitting opens the payment screen instead of calling the update endpoint directly.
     */
    boolean isPaidWithMoney;
    /**
     * Set after a successful non-update change. Back navigation then returns RESULT_OK with
     * isChanged=true instead of the normal back behaviour.
     */
    boolean isTicketChanged;
    /**
     * The launching intent, reused as the result intent so the caller gets its extras back
     * together with the isCancelled, isChanged or ticketId flags.
     */
    Intent resultIntent;
    /**
     * While true, the adult plus and minus handlers ignore taps. It is set when a step starts and
     * cleared when the cost response's zoom animation ends or on an error path, so only one cost
     * round trip runs at a time.
     */
    boolean animationLock;
    /**
     * The last quoted price, or 0.0 when the response has none. It is forwarded to
     * OnlyPaymentActivity.
     */
    double priceToPay;
    /**
     * From the INTENT_TICKET_ID_DEEP_LINK extra, default false. It makes back navigation open
     * MainActivity through newClearIntent.
     */
    boolean isDeepLink;
    /**
     * Id of the ticket returned by the most recent successful update or addition.
     */
    Long updateTicketId;
    /**
     * Becomes true after btn_update on the result popup. Later submissions then take the isUpdate
     * branches, and the add-guest branch calls updateTicket there instead of addTicketGuests.
     */
    boolean isUpdate;

    /**
     * Supplies the generated view binding to BaseActivity. The widgets themselves are reached
     * through the ButterKnife fields above.
     */
    @Override
    protected ActivityPassDetailBinding setupBinding() {
        return ActivityPassDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Starts the screen directly, not for a result, so the result extras set later only reach
     * callers that launch it some other way. It never adds INTENT_TICKET_DTO, so screens opened
     * this way are filled only after the network load.
     */
    public static void newIntent(Context context, long ticketId, boolean isDeeplink) {
        Intent intent = new Intent(context, PassDetailActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_TICKET_ID_DEEP_LINK", isDeeplink);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before anything touches the @BindView fields. The bind calls and
        // setDebouncingClickListeners below all depend on it.
        ButterKnife.bind(this);

        // The spinner is hidden either in the getTicketDetail callbacks or straight away in the
        // offline branch.
        showLoading();

        activity = this;
        resultIntent = getIntent();
        // getExtras() is assumed non-null. newIntent always supplies TICKET_ID, so that path
        // satisfies it.
        ticketId = getIntent().getExtras().getLong("TICKET_ID");
        isDeepLink = getIntent().getBooleanExtra("INTENT_TICKET_ID_DEEP_LINK", false);

        // A caller may pass the whole ticket so the page can be filled before the network answers.
        // This local variable shadows the field, and bindTicketInfoOnCreate is what stores it into
        // the field.
        UserTicketDto userTicketDto = (UserTicketDto) getIntent().getExtras().getSerializable("INTENT_TICKET_DTO");
        if (userTicketDto != null) {
            bindTicketInfoOnCreate(userTicketDto);
        }

        // A null no-connection marker means the app is online, so fresh details are fetched.
        // Otherwise the screen stays on whatever was bound from the extras, and cancel and change
        // are hidden because both need network calls.
        if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) == null) {
            getTicketDetail();
        } else {
            hideLoading();
            rlCancel.setVisibility(View.GONE);
            rlChange.setVisibility(View.GONE);
        }
        // Called in both branches, so the adult counters and payment button respond even offline.
        setDebouncingClickListeners();
    }

    /**
     * Loads the ticket by ticketId. A 403 logs the user out; a success stores and binds the body,
     * then runs checkAddOrChange; any other status shows the generic error dialog. The loading
     * spinner is hidden on every response and on failure.
     */
    private void getTicketDetail() {
        Call<UserTicketDto> call = NetworkApi.getInstance(activity).getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId);
        call.enqueue(new Callback<UserTicketDto>() {
                         @Override
                         public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                             if (response.code() == 403) {
                                 logoutAndGoToLogin();
                             } else if (response.isSuccessful() && response.body() != null) {
                                 userTicketDto = response.body();
                                 bindTicketInfoOnCreate(response.body());
                                 // Must run after the bind above, because its change branch reads
                                 // adultCount from the userTicketDto field that the bind sets.
                                 checkAddOrChange(response.body());
                             } else {
                                 Utils.showErrorDialog(activity);
                             }
                             hideLoading();
                         }

                         @Override
                         public void onFailure(Call<UserTicketDto> call, Throwable t) {
                             hideLoading();
                             onError(t.getMessage());
                         }
                     }
        );
    }

    /**
     * Picks the mode from payment types. Example: a FREE_USAGE ticket whose second guest entrance
     * was paid PRICE_USAGE becomes ADD_GUEST. A ticket and guests that are all FREE_USAGE stay
     * CHANGE. Once it is ADD_GUEST, later entrances cannot turn it back.
     */
    private void checkAddOrChange(UserTicketDto body) {

        // equals is called on the ticket's payment type, so that value must be non-null here. The
        // same holds for each guest entrance in the loop below.
        if (body.getPaymentType().equals(PaymentTypeEnum.PRICE_USAGE)) {
            ticketType = TicketTypeEnum.ADD_GUEST;
        }
        for (GuestEntranceDto guestEntranceDto : body.getGuestEntrances()) {
            if (guestEntranceDto.getPaymentType().equals(PaymentTypeEnum.PRICE_USAGE))
                ticketType = TicketTypeEnum.ADD_GUEST;
        }

        // Add-guest mode shows the addition button and text in place of the change ones, and
        // submissions go through addGuest.
        if (ticketType == TicketTypeEnum.ADD_GUEST) {
            tvAddGuestInformation.setVisibility(View.VISIBLE);
            btnMakeAddition.setVisibility(View.VISIBLE);
            tvChangeInformation.setVisibility(View.GONE);
            btnChange.setVisibility(View.GONE);
            paymentTypeEnum = PaymentTypeEnum.PRICE_USAGE;
            // The discounted-child row is hidden when a membership is already known or the lounge
            // explicitly disables the policy. A null policy flag leaves the row visible.
            if (activerMembershipResponse != null || (body.getLounge().getDiscountedChildPolicyEnabled() != null && body.getLounge().getDiscountedChildPolicyEnabled() == false)) {
                llDiscountedChild.setVisibility(View.GONE);
            }
            // Same rule for the free-child row: only an explicit false hides it.
            if (body.getLounge().getChildPolicyEnabled() != null && body.getLounge().getChildPolicyEnabled() == false) {
                llFreeChild.setVisibility(View.GONE);
            }
        } else {
            btnMakeAddition.setVisibility(View.GONE);
            tvAddGuestInformation.setVisibility(View.GONE);
            btnChange.setVisibility(View.VISIBLE);
            tvChangeInformation.setVisibility(View.VISIBLE);
            paymentTypeEnum = PaymentTypeEnum.FREE_USAGE;
            adultCount = userTicketDto.getAdultCount();
            tvAdultCount.setText(String.valueOf(adultCount));
            tvChildCount.setText(String.valueOf(childCount));
        }
    }

    /**
     * Fills the page and the popup twins from a ticket and records current* counts for the
     * unchanged-state check. The person line splits children into free and discounted, and the
     * child-policy texts are set here only. It also sets the expiry, the cancel visibility rules,
     * the usage count, the price rows, the creation time and the QR code.
     */
    private void bindTicketInfoOnCreate(UserTicketDto userTicketDto) {
        this.userTicketDto = userTicketDto;
        loungeId = userTicketDto.getLoungeId();
        // The popup shows city, a tab-padded bar and the airport name, while the page uses "city -
        // airport". Any null link in the lounge → terminal → airport → city chain would throw
        // here.
        tvAirportNamePopup.setText(userTicketDto.getLounge().getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(userTicketDto.getLounge().getTerminal().getAirport().getName()));
        tvLoungeNamePopup.setText(userTicketDto.getLounge().getName());
        tvAirportName.setText
                (String.format("%s - %s", userTicketDto.getLounge().getTerminal().getAirport().getCity().getName(), userTicketDto.getLounge().getTerminal().getAirport().getName()));
        tvLoungeName.setText(userTicketDto.getLounge().getName());
        tvLoungeNamePopupResult.setText(userTicketDto.getLounge().getName());
        tvChildPolicyPopup.setText(getString(R.string.child_policy2, userTicketDto.getLounge().getChildPolicy()));
        // A lounge without a discounted-child policy shows "-" instead of an age range.
        if (userTicketDto.getLounge().getDiscountedChildPolicy() == null) {
            tvDiscountedChildPolicyPopup.setText("-");
        } else {
            tvDiscountedChildPolicyPopup.setText(getString(R.string.discounted_child_policy2, userTicketDto.getLounge().getDiscountedChildPolicy().getFromAge(), userTicketDto.getLounge().getDiscountedChildPolicy().getToAge()));
        }

        {
            // Each count picks the singular string at 0 or 1 and the plural above 1, and
            // zero-count child groups are left out. Example: 2 adults, 0 free, 1 discounted gives
            // "2 <adults> & 1 <discounted child>". The same text goes to the page and the popup.
            int adultCount = userTicketDto.getAdultCount();
            // Captured so the counter handlers can detect that the edited counts equal what the
            // ticket already has.
            currentAdultCount = adultCount;
            int childCount = Utils.getChildCount(userTicketDto);
            currentChildCount = childCount;

            int discountedChilcCount = Utils.getDiscountedChildCount(userTicketDto);
            currentDiscountedChildCount = discountedChilcCount;
            String adultText = activity.getString(R.string.adult);
            String freeChildText = activity.getString(R.string.free_child);
            String descountedChildText = activity.getString(R.string.discounted_child);

            if (adultCount > 1) {
                adultText = activity.getString(R.string.adults);
            }
            if (childCount > 1) {
                freeChildText = activity.getString(R.string.free_children);
            }
            if (discountedChilcCount > 1) {
                descountedChildText = activity.getString(R.string.discounted_children);
            }


            if (childCount != 0) {
                if (discountedChilcCount != 0) {
                    tvPersonCount.setText(String.format("%s " + adultText + " & %s " + freeChildText + " & %s " + descountedChildText, String.valueOf(adultCount), String.valueOf(childCount), String.valueOf(discountedChilcCount)));
                    tvPersonCountPopup.setText(String.format("%s " + adultText + " & %s " + freeChildText + " & %s " + descountedChildText, String.valueOf(adultCount), String.valueOf(childCount), String.valueOf(discountedChilcCount)));
                } else {
                    tvPersonCount.setText(String.format("%s " + adultText + " & %s " + freeChildText, String.valueOf(adultCount), String.valueOf(childCount)));
                    tvPersonCountPopup.setText(String.format("%s " + adultText + " & %s " + freeChildText, String.valueOf(adultCount), String.valueOf(childCount)));
                }
            } else {
                if (discountedChilcCount != 0) {
                    tvPersonCount.setText(String.format("%s " + adultText + " & %s " + descountedChildText, String.valueOf(adultCount), String.valueOf(discountedChilcCount)));
                    tvPersonCountPopup.setText(String.format("%s " + adultText + " & %s " + descountedChildText, String.valueOf(adultCount), String.valueOf(discountedChilcCount)));
                } else {
                    tvPersonCount.setText(String.format("%s " + adultText, String.valueOf(adultCount)));
                    tvPersonCountPopup.setText(String.format("%s " + adultText, String.valueOf(adultCount)));

                }
            }

        }

        {
            // An empty formatted date leaves both expiry labels with their previous text.
            String date = Utils.getDate(userTicketDto.getExpirationDate());

            if (!date.isEmpty()) {
                tvExpirationDate.setText(getResources().getString(R.string.valid_until, date));
                tvExpirationDatePopup.setText(getResources().getString(R.string.valid_until, date));
            }
        }

        // RESELLER tickets show the anonymous-pass description and can be neither cancelled nor
        // changed.
        if (userTicketDto.getPaymentType() == PaymentTypeEnum.RESELLER) {
            anonymousPassDesc.setVisibility(View.VISIBLE);
            rlCancel.setVisibility(View.GONE);
            rlChange.setVisibility(View.GONE);
        } else {
            // When Utils.checkSixHours returns true, the warning and the expired label appear and
            // cancel is hidden. The change row keeps its current visibility in both cases.
            if (Utils.checkSixHours(userTicketDto.getExpirationDate())) {
                llWarning.setVisibility(View.VISIBLE);
                tvPassExpired.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
            } else {
                llWarning.setVisibility(View.GONE);
                tvPassExpired.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
            }
        }

        {
            // A usage count of 0 hides the whole usage row. Otherwise both the page and the detail
            // label show the count.
            int usageCount = Utils.calculateUsageCount(userTicketDto);
            if (usageCount == 0) {
                llUsageCountLayout.setVisibility(View.GONE);
            } else {
                tvUsageCount.setText(String.valueOf(usageCount));
                tvUsageCountPassDetail.setText(String.valueOf(usageCount));
                llUsageCountLayout.setVisibility(View.VISIBLE);
            }
        }
        // Rebuilds the paid-price rows. That method clears the container first, so binding again
        // does not duplicate rows.
        calculateTotalPricePaidByCurrency(userTicketDto);
        {
            // The creation date is shown alone, and the time is appended as "date HH:MM" only when
            // both the hour and minutes parts are non-empty.
            String date = Utils.getDate(this.userTicketDto.getCreated());
            String hour = Utils.getHours(this.userTicketDto.getCreated());
            String minutes = Utils.getMinutes(this.userTicketDto.getCreated());

            if (!date.equals("")) {
                tvCreatedDate.setText(date);
                if (!hour.equals("") && !minutes.equals("")) {
                    tvCreatedDate.setText(date + " " + hour + ":" + minutes);
                }
            }
        }

        // The formatted PNR is what the user sees, but the raw PNR is what the QR code encodes. An
        // empty or null formatted value skips both and leaves the old QR image.
        String formattedPnr = Utils.formatPnr(userTicketDto.getPnr());

        if (formattedPnr != null && !formattedPnr.isEmpty()) {
            tvPnr.setText(formattedPnr);
            prepareQRCode(userTicketDto.getPnr());
            tvPnrPopup.setText(formattedPnr);
        }
    }

    /**
     * Rebinds after a change or addition, from showKodalResultPopup. Unlike the create-time bind,
     * it also copies the counts into the editable fields. It uses plain adult and child wording
     * with no discounted split and no child-policy texts. It checks the raw PNR, and it finishes
     * by closing the payment popup and showing the result popup.
     */
    private void bindTicketInfo(UserTicketDto userTicketDto) {

        this.userTicketDto = userTicketDto;
        loungeId = userTicketDto.getLoungeId();
        tvAirportNamePopup.setText(userTicketDto.getLounge().getTerminal().getAirport().getCity().getName().concat("\t|\t").concat(userTicketDto.getLounge().getTerminal().getAirport().getName()));
        tvLoungeNamePopup.setText(userTicketDto.getLounge().getName());
        tvAirportName.setText
                (String.format("%s - %s", userTicketDto.getLounge().getTerminal().getAirport().getCity().getName(), userTicketDto.getLounge().getTerminal().getAirport().getName()));
        tvLoungeName.setText(userTicketDto.getLounge().getName());
        tvLoungeNamePopupResult.setText(userTicketDto.getLounge().getName());

        {
            int adultCount = userTicketDto.getAdultCount();
            currentAdultCount = adultCount;
            // Copying the new ticket's counts means a later btn_update increase starts from them.
            // hidePaymentPopup below may zero them again when Utils.isPaidMoneyForTicket holds.
            this.adultCount = userTicketDto.getAdultCount();
            this.childCount = Utils.getChildCount(userTicketDto);
            int childCount = Utils.getChildCount(userTicketDto);
            currentChildCount = childCount;
            String adultText = activity.getString(R.string.adult);
            String childText = activity.getString(R.string.child);

            if (adultCount > 1) {
                adultText = activity.getString(R.string.adults);
            }
            if (childCount > 1) {
                childText = activity.getString(R.string.children);
            }

            // Example: 3 adults and 2 children read "3 <adults> & 2 <children>". With 0 children
            // only the adult part is shown.
            if (childCount != 0) {
                tvPersonCount.setText(String.format("%s " + adultText + " & %s " + childText, String.valueOf(adultCount), String.valueOf(childCount)));
                tvPersonCountPopup.setText(String.format("%s " + adultText + " & %s " + childText, String.valueOf(adultCount), String.valueOf(childCount)));
            } else {
                tvPersonCount.setText(String.format("%s " + adultText, String.valueOf(adultCount)));
                tvPersonCountPopup.setText(String.format("%s " + adultText, String.valueOf(adultCount)));
            }

        }

        {
            String date = Utils.getDate(userTicketDto.getExpirationDate());

            if (!date.isEmpty()) {
                tvExpirationDate.setText(getResources().getString(R.string.valid_until, date));
                tvExpirationDatePopup.setText(getResources().getString(R.string.valid_until, date));
            }
        }

        if (userTicketDto.getPaymentType() == PaymentTypeEnum.RESELLER) {
            anonymousPassDesc.setVisibility(View.VISIBLE);
            rlCancel.setVisibility(View.GONE);
            rlChange.setVisibility(View.GONE);
        } else {
            if (Utils.checkSixHours(userTicketDto.getExpirationDate())) {
                llWarning.setVisibility(View.VISIBLE);
                tvPassExpired.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
            } else {
                llWarning.setVisibility(View.GONE);
                tvPassExpired.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
            }
        }

        {
            int usageCount = Utils.calculateUsageCount(userTicketDto);
            if (usageCount == 0) {
                llUsageCountLayout.setVisibility(View.GONE);
            } else {
                tvUsageCount.setText(String.valueOf(usageCount));
                tvUsageCountPassDetail.setText(String.valueOf(usageCount));
                llUsageCountLayout.setVisibility(View.VISIBLE);
            }
        }
        calculateTotalPricePaidByCurrency(userTicketDto);
        {
            String date = Utils.getDate(this.userTicketDto.getCreated());
            String hour = Utils.getHours(this.userTicketDto.getCreated());
            String minutes = Utils.getMinutes(this.userTicketDto.getCreated());

            if (!date.equals("")) {
                tvCreatedDate.setText(date);
                if (!hour.equals("") && !minutes.equals("")) {
                    tvCreatedDate.setText(date + " " + hour + ":" + minutes);
                }
            }
        }

        String formattedPnr = Utils.formatPnr(userTicketDto.getPnr());

        // Here the guard tests the raw PNR for null or empty, not the formatted string, so a
        // non-empty PNR that formats to empty still redraws the QR code.
        if (userTicketDto.getPnr() != null && userTicketDto.getPnr().isEmpty() == false) {
            tvPnr.setText(formattedPnr);
            prepareQRCode(userTicketDto.getPnr());
            tvPnrPopup.setText(formattedPnr);
        }
        // Closing the popup also resets isForcePayment and isFirst, so the next popup session
        // queries costs from a clean state.
        hidePaymentPopup();
        // The result popup gives the user the btn_update and btn_use_later choices for the freshly
        // updated ticket.
        if (rlPopupResult.getVisibility() == View.GONE) {
            rlPopupResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the price rows. The ticket's own PRICE_USAGE payment gets one "paid price" row in its
     * own currency when it is above 0. Guest-entrance PRICE_USAGE payments are summed per
     * currency, counting each payment id once, and each positive total gets a row in EUR, USD, TRY
     * order. Example: guests paying 10 EUR (id 5), 10 EUR (id 5 again) and 20 TRY (id 6) give rows
     * EUR 10 and TRY 20.
     */
    private void calculateTotalPricePaidByCurrency(UserTicketDto userTicketDto) {
        // Payment ids already counted. The ticket's id is added first, so a guest entrance sharing
        // that payment is not counted a second time.
        Set<Integer> paymentIdList = new HashSet<>();
        double dfattoBigDecimal = 0.0;
        double unattoBigDecimal = 0.0;
        double uzuntoBigDecimal = 0.0;

        llGuestContainer.removeAllViews();
        if (userTicketDto.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
            if (!paymentIdList.contains(userTicketDto.getPaymentId())) {
                if (userTicketDto.getPayment() != null)
                    if (userTicketDto.getPayment().getUserOrder() != null) {
                        if (userTicketDto.getPayment().getUserOrder().getCurrencyPrice() != null && userTicketDto.getPayment().getUserOrder().getCurrencyType() != null) {
                            double price = userTicketDto.getPayment().getUserOrder().getCurrencyPrice();
                            // The id is recorded even when the price is 0 and no row is added, as
                            // long as both the price and the currency are present.
                            paymentIdList.add(userTicketDto.getPaymentId());
                            if (price > 0) {
                                BasicGuestEntranceView basicGuestEntranceView = new BasicGuestEntranceView(this);
                                basicGuestEntranceView.setTvGuestEntrancePrice(getResources().getString((R.string.paid_price)), userTicketDto.getPayment().getUserOrder().getCurrencyType(), price, false);
                                llGuestContainer.addView(basicGuestEntranceView);
                            }
                        }
                    }
            }
        }

        for (GuestEntranceDto userTicketDto2 : userTicketDto.getGuestEntrances()) {
            // Entrances that are null or have no payment are skipped without recording any id.
            if (userTicketDto2 == null || userTicketDto2.getPayment() == null) {
                continue;
            }

            if (userTicketDto2.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
                if (!paymentIdList.contains(userTicketDto2.getPaymentId())) {
                    if (userTicketDto2.getPayment().getUserOrder() != null) {
                        if (userTicketDto2.getPayment().getUserOrder().getCurrencyPrice() != null) {
                            CurrencyTypeEnum currency = userTicketDto2.getPayment().getUserOrder().getCurrencyType();
                            double price = userTicketDto2.getPayment().getUserOrder().getCurrencyPrice();
                            // A null currency, or one outside TRY, USD and EUR, adds nothing to
                            // any total, yet its id is still recorded below.
                            if (currency != null) {
                                switch (currency) {
                                    case TRY:
                                        uzuntoBigDecimal += price;
                                        break;
                                    case USD:
                                        dfattoBigDecimal += price;
                                        break;
                                    case EUR:
                                        unattoBigDecimal += price;
                                        break;
                                }
                            }
                            paymentIdList.add(userTicketDto2.getPaymentId());
                        }
                    }

                }
            }
        }
        // Each of the three totals gets its own row only when positive, so a currency with no paid
        // guests shows nothing.
        if (unattoBigDecimal > 0) {
            BasicGuestEntranceView basicGuestEntranceView = new BasicGuestEntranceView(this);
            basicGuestEntranceView.setTvGuestEntrancePrice(getResources().getString((R.string.guest_entrance_txt)), CurrencyTypeEnum.EUR, unattoBigDecimal, false);
            llGuestContainer.addView(basicGuestEntranceView);
        }
        if (dfattoBigDecimal > 0) {
            BasicGuestEntranceView basicGuestEntranceView = new BasicGuestEntranceView(this);
            basicGuestEntranceView.setTvGuestEntrancePrice(getResources().getString((R.string.guest_entrance_txt)), CurrencyTypeEnum.USD, dfattoBigDecimal, false);
            llGuestContainer.addView(basicGuestEntranceView);
        }
        if (uzuntoBigDecimal > 0) {
            BasicGuestEntranceView basicGuestEntranceView = new BasicGuestEntranceView(this);
            basicGuestEntranceView.setTvGuestEntrancePrice(getResources().getString((R.string.guest_entrance_txt)), CurrencyTypeEnum.TRY, uzuntoBigDecimal, false);
            llGuestContainer.addView(basicGuestEntranceView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_detail;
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
        btnPayment.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The mode comes from checkAddOrChange. While paymentTypeEnum is still null,
                // neither branch runs and the tap has no effect.
                if (paymentTypeEnum == PaymentTypeEnum.PRICE_USAGE) {

                    addGuest();
                } else if (paymentTypeEnum == PaymentTypeEnum.FREE_USAGE) {
                    changeTicket();
                }
            }
        });
    }

    /**
     * Cancellation is a three-step overlay chain: btn_cancel shows the are-you-sure popup,
     * btn_cancel_progress swaps it for the reason picker, and btn_cancel_ticket sends the request.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_cancel_progress, R.id.btn_cancel_ticket, R.id.btn_change, R.id.btn_close_1, R.id.btn_close_2, R.id.btn_make_addition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                showAreYouSurePopup();
                break;
            case R.id.btn_cancel_progress:
                showChooseReasonPopup();
                break;
            case R.id.btn_cancel_ticket:
                cancelTicket();
                break;
            // Change mode first resets the counters to the ticket's own counts, then adds one
            // adult. The popup therefore opens already asking the price of one extra adult.
            // Example: a 2-adult ticket opens at 3. Membership info loads in parallel to label the
            // free-usage section.
            case R.id.btn_change:
                showPaymentPopup();
                setAdultAndChildCount();
                increaseAdultCountByOne();
                getActiveMembershipInfo();
                break;
            case R.id.btn_close_1:
                hideAreYouSurePopup();
                break;
            case R.id.btn_close_2:
                hideChooseReasonPopup();
                break;
            // Add-guest mode does not reset the counters, so with the initial zero fields the
            // popup opens at 1 adult.
            case R.id.btn_make_addition:
                showPaymentPopup();
                increaseAdultCountByOne();
                getActiveMembershipInfo();
                break;
        }
    }

    /**
     * Reopens the popup from the result screen and sets isUpdate, so the next submission takes the
     * update branches. The counters keep whatever bindTicketInfo and hidePaymentPopup left, plus
     * one adult.
     */
    @OnClick(R.id.btn_update)
    public void onUpdateClick() {
        isUpdate = true;
        hideKodalResultPopup();
        showPaymentPopup();
        increaseAdultCountByOne();
    }

    /**
     * Leaves the pass as it is and only closes the result popup.
     */
    @OnClick(R.id.btn_use_later)
    public void onUseLaterClick() {
        hideKodalResultPopup();

    }

    /**
     * Only hides the result overlay and changes no state.
     */
    private void hideKodalResultPopup() {
        rlPopupResult.setVisibility(View.GONE);
    }

    /**
     * Submits a change of adults and children, sending no discounted count. When a price is due it
     * opens OnlyPaymentActivity and closes this screen. Otherwise it posts updateTicket and, on
     * success, loads the returned ticket through showKodalResultPopup. The two isUpdate branches
     * differ only in when the popup closes and in whether isTicketChanged is set.
     */
    private void changeTicket() {

        if (!isUpdate) {
            if (isPaidWithMoney) {
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, childCount);
                // The last two flags passed to OnlyPaymentActivity are (false, true) without a
                // known membership and (true, false) with one. Otherwise the call is the same.
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);

                }
                // The screen finishes right after handing off, so the result of the payment is
                // handled by the payment screen, not here.
                finish();
            } else {
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, childCount);
                showLoading();
                // The update is addressed by the ticket's lounge id, not by the ticket id.
                Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getLoungeId(), ticketUpdateRequest);
                call.enqueue(new Callback<UpdateTicketResponse>() {
                    @Override
                    public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                        if (response.isSuccessful()) {
                            hidePaymentPopup();
                            if (!isPaidWithMoney) {
                                // The id of the ticket returned by the update, not the original
                                // ticketId, is loaded and shown in the result popup. Two tracking
                                // events are sent through Utils.sendAdjustEvent.
                                showKodalResultPopup(response.body().getTicket().getId());
                                Utils.sendAdjustEvent("fwg3id");
                                Utils.sendAdjustEvent("amzwkr");
                            } else {
                                finish();
                            }
                            // Only the first (non-update) change sets this flag. Back navigation
                            // then reports isChanged to the caller.
                            isTicketChanged = true;
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                        // On failure the spinner is hidden while the popup stays open with the
                        // counts the user chose.
                        hideLoading();
                    }
                });
            }
        } else {
            if (isPaidWithMoney) {
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, childCount);
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);

                }
                finish();
            } else {
                showLoading();
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, childCount);
                Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getLoungeId(), ticketUpdateRequest);
                call.enqueue(new Callback<UpdateTicketResponse>() {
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
     * Mirrors changeTicket for add-guest mode but also sends discountedChildCount, using the
     * three-argument request. The first round posts to addTicketGuests; the isUpdate round posts
     * to updateTicket. Paid submissions go to OnlyPaymentActivity and finish this screen.
     */
    private void addGuest() {
        if (!isUpdate) {
            if (isPaidWithMoney) {
                // Argument order here is adults, discounted children, then free children.
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);

                }
                finish();
            } else {
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                showLoading();
                // The popup closes before the request goes out. That may zero the counters when
                // Utils.isPaidMoneyForTicket holds, but the request object was already built from
                // the earlier values, so the request is not affected.
                hidePaymentPopup();
                Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getLoungeId(), ticketUpdateRequest);
                call.enqueue(new Callback<UpdateTicketResponse>() {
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
                        // Unlike changeTicket, a failed addition also reports the error message
                        // through onError.
                        onError(t.getMessage());
                    }
                });

            }
        } else {
            if (isPaidWithMoney) {
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                if (activerMembershipResponse == null) {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, false, true);
                } else {
                    OnlyPaymentActivity.newIntent(activity, ticketUpdateRequest, loungeId, "UPDATE_TICKET", priceToPay, true, false);

                }
                finish();
            } else {
                showLoading();
                TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest(adultCount, discountedChildCount, childCount);
                Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getLoungeId(), ticketUpdateRequest);
                call.enqueue(new Callback<UpdateTicketResponse>() {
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
     * Shows the first cancellation step, leaving the ticket untouched until a reason is sent.
     */
    private void showAreYouSurePopup() {
        rlAreYouSurePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the confirmation while showing the reason picker, so only one cancel overlay is up at
     * a time. That hide also logs the cancellation analytics event.
     */
    private void showChooseReasonPopup() {
        rlChooseReasonPopup.setVisibility(View.VISIBLE);
        hideAreYouSurePopup();
    }

    private void showPaymentPopup() {
        rlPaymentPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the popup resets the force flag and isFirst. When Utils.isPaidMoneyForTicket holds,
     * it also zeroes the adult and child counts, so the next increase starts from 1. The
     * discounted count is left as it is.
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
     * Hides the reason picker and keeps the selected reason for a later attempt.
     */
    private void hideChooseReasonPopup() {
        rlChooseReasonPopup.setVisibility(View.GONE);


    }

    /**
     * Every hide logs the "qr_code_cancellation" event, whether it comes from back, close or
     * moving on to the reason picker.
     */
    private void hideAreYouSurePopup() {
        rlAreYouSurePopup.setVisibility(View.GONE);
        firebaseHelper.singleLogEvent("qr_code_cancellation");
    }

    /**
     * Loads the user's membership for this lounge. A limitless membership shows the unlimited
     * text; otherwise the remaining free-usage count is stored and shown. A 403 logs out. Other
     * errors and failures leave activerMembershipResponse null and the packet-detail section
     * hidden.
     */
    public void getActiveMembershipInfo() {
        NetworkApi.getInstance(activity)
                .getActiveMembershipWithLoungeID(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId)
                .enqueue(new Callback<ActiverMembershipResponse>() {
                    @Override
                    public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                        if (response.code() == 403) {
                            logoutAndGoToLogin();
                        } else if (response.isSuccessful()) {
                            activerMembershipResponse = response.body();
                            if (response.body().getMembership().isLimitless())
                                tvMembershipInfo.setText(response.body().getMembership().getName().concat("\t|\t").concat(getString(R.string.unlimited_entries_left)));
                            else {
                                remainingFreeUsageCount = response.body().getRemainingFreeUsageCount();
                                tvMembershipInfo.setText(response.body().getMembership().getName().concat("\t|\t").
                                        concat(String.valueOf(remainingFreeUsageCount)).concat(" ").concat(getString(R.string.entries_left)));
                            }
                            llPacketDetail.setVisibility(View.VISIBLE);
                            // A known membership hides the discounted-child row, the same rule
                            // checkAddOrChange applies.
                            if (activerMembershipResponse != null) {
                                llDiscountedChild.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * The reason picker's close icon goes through onBackPressed, which closes the topmost visible
     * overlay.
     */
    @OnClick(R.id.btn_choose_reason_exit)
    public void onBackPressClickedInChooseReason() {
        onBackPressed();
    }

    /**
     * Does nothing until the membership request has succeeded.
     */
    @OnClick(R.id.tv_membershipDetailButton)
    public void onMembershipDetailClick() {
        if (activerMembershipResponse != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            PacketDetailDialog.newInstance(activerMembershipResponse).show(ft, "dialog");
        }
    }


    /**
     * Adds one adult under animationLock and refreshes all three counter labels. The payment
     * button is dimmed when the counts match the ticket in FREE_USAGE mode. Then it asks for past
     * tickets, and an empty list forces payment. The cost request follows whether that call
     * succeeds or fails. The lock is released only by the later cost response or its animations.
     */
    private void increaseAdultCountByOne() {
        if (animationLock == false) {
            animationLock = true;
            adultCount++;
            tvAdultCount.setText(String.valueOf(adultCount));
            tvChildCount.setText(String.valueOf(childCount));
            tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));

            // equals is called on paymentTypeEnum, so checkAddOrChange must have run before any
            // counter is used. Example: a 2-adult FREE_USAGE ticket stepped back to 2 adults
            // disables the button.
            if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedChildCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
                btnPayment.setClickable(false);
                btnPayment.setAlpha(0.5f);
                civFreeUsage.setAlpha(0.5f);
            } else {
                btnPayment.setClickable(true);
                btnPayment.setAlpha(1);
                civFreeUsage.setAlpha(1);
            }
            NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                @Override
                public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Only an empty list turns force on. A non-empty list keeps the previous
                        // value and does not turn force off.
                        if (response.body().size() == 0) {
                            setForcePayment(true);
                        }
                    }
                    // The cost request follows in both callbacks, so a failed past-tickets call
                    // still produces a price.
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
     * Quotes the current counts. The free-child count is not part of the request. A success goes
     * to setPaymentInfo, whose animations release the lock. On 402, a later response shows the
     * no-free-usages dialog. On the first response it instead hides the price row and shows the
     * dialog only in PRICE_USAGE mode. isFirst is cleared and the button enabled on every
     * response.
     */
    private void generationCostForIncrease() {
        Call<GenerationCostResponse> call = NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, adultCount, discountedChildCount,
                isForcePayment(), null, null);
        call.enqueue(new Callback<GenerationCostResponse>() {
                         @Override
                         public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                             if (response.code() == 403) {
                                 logoutAndGoToLogin();
                                 // Unlocks here because no animation will run to release the lock
                                 // after logout.
                                 animationLock = false;
                             } else if (response.isSuccessful()) {
                                 setPaymentInfo(response);
                             } else if (response.code() == 402 && !isFirst) {
                                        showNoFreeUsagesPopup();
                                        animationLock = false;
                                } else if (response.code() == 402 && isFirst) {
                                    // On the first quote, a 402 in change mode only hides the
                                    // price row and shows no dialog.
                                    llPriceToPay.setVisibility(View.GONE);
                                    if (paymentTypeEnum.equals(PaymentTypeEnum.PRICE_USAGE))
                                        showNoFreeUsagesPopup();
                                    animationLock = false;
                                } else {
                                animationLock = false;
                                }
                                // Runs for every response, including 403 and success, so later 402
                                // responses always take the dialog branch.
                                isFirst = false;
                                btnPayment.setEnabled(true);
                            }

                         @Override
                         public void onFailure(Call<GenerationCostResponse> call, Throwable t) {
                             // A network failure only releases the lock, leaving the previous
                             // quote on screen.
                             animationLock = false;
                         }
                     }
        );

    }


    /**
     * Removes one adult but never goes below 1, and takes the lock only when it actually
     * decrements. Its unchanged-state check compares adults and free children only. It then
     * follows the same past-tickets-then-cost sequence, through the decrease cost handler.
     */
    private void decreaseAdultCountByOne() {
        if (animationLock == false) {
            if (adultCount > 1) {
                animationLock = true;
                adultCount--;
                if (adultCount == currentAdultCount && childCount == currentChildCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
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
                NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().size() == 0) {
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
        }
    }

    /**
     * Like the increase quote, but a 402 gets no special handling and isFirst is left alone. Only
     * a success goes to setPaymentInfo; 403 logs out and every other status or failure just
     * unlocks.
     */
    private void generationCostForDecrease() {
        Call<GenerationCostResponse> call2 = NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, adultCount, discountedChildCount,
                isForcePayment(), null, null);
        call2.enqueue(new Callback<GenerationCostResponse>() {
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
     * Free children never go below 0. They are not part of the cost request, so no quote is
     * fetched and animationLock is not used.
     */
    @OnClick(R.id.civ_child_minus)
    public void onCivChildMinusClicked() {
        if (childCount > 0) {
            childCount--;
            if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedChildCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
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
     * Discounted children never go below 0. Because they are priced, each step is re-quoted
     * through the past-tickets call and the decrease cost handler.
     */
    @OnClick(R.id.civ_discounted_child_minus)
    public void onCivDiscountedChildMinusClicked() {
        if (discountedChildCount > 0) {

            discountedChildCount--;
            if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedChildCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
                btnPayment.setClickable(false);
                btnPayment.setAlpha(0.5f);
                civFreeUsage.setAlpha(0.5f);
            } else {
                btnPayment.setClickable(true);
                btnPayment.setAlpha(1);
                civFreeUsage.setAlpha(1);
            }
            tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
            NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                @Override
                public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().size() == 0) {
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
    }

    /**
     * No upper bound and no re-quote, since free children do not affect the generationCost
     * request.
     */
    @OnClick(R.id.civ_child_plus)
    public void onCivChildPlusClicked() {
        childCount++;
        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedChildCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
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
     * Discounted children have no upper bound, and each added one is re-quoted through the same
     * past-tickets and cost sequence.
     */
    @OnClick(R.id.civ_discounted_child_plus)
    public void onCivDiscountedChildPlusClicked() {
        discountedChildCount++;
        if (adultCount == currentAdultCount && childCount == currentChildCount && discountedChildCount == currentDiscountedChildCount && paymentTypeEnum.equals(PaymentTypeEnum.FREE_USAGE)) {
            btnPayment.setClickable(false);
            btnPayment.setAlpha(0.5f);
            civFreeUsage.setAlpha(0.5f);
        } else {
            btnPayment.setClickable(true);
            btnPayment.setAlpha(1);
            civFreeUsage.setAlpha(1);
        }
        tvDiscountedChildCount.setText(String.valueOf(discountedChildCount));
        NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId).enqueue(new Callback<ArrayList<UserTicketDto>>() {
            @Override
            public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().size() == 0) {
                        setForcePayment(true);
                    }
                }
                generationCostForDecrease();
            }

            @Override
            public void onFailure(Call<ArrayList<UserTicketDto>> call, Throwable t) {
                generationCostForIncrease();
            }
        });
    }

    /**
     * Shows a cost quote. The free-usage and price sections zoom in or out depending on whether
     * each value is present and non-zero. The padding of the collapsing row is animated to fit.
     * The payment button's label and isPaidWithMoney follow the price, and priceToPay is stored
     * for the payment screen.
     */
    private void setPaymentInfo(Response<GenerationCostResponse> response) {
        final int margin2 = 16;
        // Example: a 1080 px screen width gives 1080/3 - 16 = 344. Free usages alone then animate
        // the left padding toward 5*344/6 = 286 with a right padding of -172.
        int startX = (AppPreferencesHelper.getScreenWidth(PassDetailActivity.this) / 3) - margin2;
        boolean isSlotFull = false;
        boolean isLoungeFull = false;
        // Despite the name, this flag is true only because some free usages will be spent.
        // Likewise isSlotFull means a non-zero price.
        if (response.body().getFreeUsagesToSpend() != null && response.body().getFreeUsagesToSpend() != 0) {
            isLoungeFull = true;
        }
        if (response.body().getPriceToPay() != null && !response.body().getPriceToPay().equals(0.0)) {
            isSlotFull = true;
        }

        ValueAnimator increseLeftPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), startX);
        increseLeftPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animator writes one side and sets every other side to 0, so starting two
                // animators at once lets the later listener overwrite the earlier one's side on
                // each frame.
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


        ValueAnimator increseRightPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingEnd(), startX);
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

        ValueAnimator specialPadding = ValueAnimator.ofInt(llPaymentCollapsingPart.getPaddingStart(), (5 * startX) / 6);
        specialPadding.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                llPaymentCollapsingPart.setPadding((Integer) specialPadding.getAnimatedValue(), 0, -startX / 2, 0);
            }
        });
        specialPadding.setDuration(animationDuration);

        // Free usages plus a price slide the row fully left. A price alone also widens the right
        // side. Free usages alone use the special offset. With neither, the padding is not
        // animated.
        if (isLoungeFull && isSlotFull) {
            decreaseLeftPadding.start();
        } else if (!isLoungeFull && isSlotFull) {
            decreaseLeftPadding.start();
            increseRightPadding.start();
        } else if (isLoungeFull) {
            specialPadding.start();
        }

        if (response.body().getFreeUsagesToSpend() != null && response.body().getFreeUsagesToSpend() != 0) {
            // An already visible section only releases the lock. A hidden one zooms in and
            // releases the lock when the zoom ends.
            if (llFreeUsages.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.ZoomIn)
                        .duration(animationDuration)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                if (llFreeUsages.getVisibility() != View.VISIBLE) {
                                    llFreeUsages.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                animationLock = false;
                            }
                        })
                        .playOn(llFreeUsages);
            } else {
                animationLock = false;
            }
        } else {
            // When no free usages are quoted, the section zooms out and becomes INVISIBLE rather
            // than GONE, so the layout keeps its space.
            YoYo.with(Techniques.ZoomOut).duration(animationDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    llFreeUsages.setVisibility(View.INVISIBLE);
                    animationLock = false;
                }
            }).playOn(llFreeUsages);
        }
        // A non-zero price shows the price row and selects the paid submission path. A null or 0.0
        // price hides it and selects the direct update path.
        if (response.body().getPriceToPay() != null && !response.body().getPriceToPay().equals(0.0)) {
            if (llPriceToPay.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.ZoomIn)
                        .duration(animationDuration)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                if (llPriceToPay.getVisibility() != View.VISIBLE) {
                                    llPriceToPay.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                animationLock = false;
                            }
                        })
                        .playOn(llPriceToPay);
            } else {
                animationLock = false;
            }
            btnPayment.setText(getString(R.string.odeme_yap));
            isPaidWithMoney = true;
        } else {
            YoYo.with(Techniques.ZoomOut).duration(animationDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    llPriceToPay.setVisibility(View.INVISIBLE);
                    animationLock = false;
                }
            }).playOn(llPriceToPay);
            btnPayment.setText(getString(R.string.kod_uret));
            isPaidWithMoney = false;
        }

        // A null price is stored as 0.0 and shown as a rounded value.
        priceToPay = response.body().getPriceToPay() != null ? response.body().getPriceToPay() : 0.0;
        tvPaidPrice.setText(Utils.roundedIntValue(activity, priceToPay));
        // The page's usage label now shows the quoted free usages to spend instead of the ticket's
        // own usage count.
        tvUsageCount.setText(String.valueOf(response.body().getFreeUsagesToSpend()));
    }

    /**
     * Opens the no-free-usages dialog. executePendingTransactions forces the show to complete so
     * that getDialog() returns the dialog before the dismiss listener is attached. On dismiss, a
     * pass choice loads past tickets into ChoosePassDialogFragment; otherwise, unless payment was
     * forced, the extra adult is undone and the popup closed.
     */
    private void showNoFreeUsagesPopup() {
        FragmentManager fm = getSupportFragmentManager();
        NotEnoughFreeUsagesDialogFragment notEnoughFreeUsagesDialogFragment = new NotEnoughFreeUsagesDialogFragment();
        notEnoughFreeUsagesDialogFragment.show(fm, "NotEnoughFreeUsages");
        fm.executePendingTransactions();
        notEnoughFreeUsagesDialogFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The flag is cleared before the request, so a later dismissal without a new
                // choice takes the undo path.
                if (isToChoosePass) {
                    isToChoosePass = false;
                    showLoading();
                    NetworkApi.getInstance(activity).getPastTickets(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId).enqueue(new Callback<ArrayList<UserTicketDto>>() {
                        @Override
                        public void onResponse(Call<ArrayList<UserTicketDto>> call, Response<ArrayList<UserTicketDto>> response) {
                            hideLoading();
                            if (response.code() == 403) {
                                logoutAndGoToLogin();
                            } else if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    List<UserTicketDto> usableTickets = response.body();
                                    Bundle bundle = new Bundle();
                                    // The list is passed as a Serializable argument under
                                    // INTENT_KEY_USER_DTO_LIST. A null body opens no chooser.
                                    bundle.putSerializable("INTENT_KEY_USER_DTO_LIST", (Serializable) usableTickets);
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
                } else {
                    // With forced payment, forcePayment has already re-quoted the same count, so
                    // nothing is undone. Otherwise the adult that triggered the 402 is removed.
                    // Example: 3 goes back to 2 and the popup closes.
                    if (isForcePayment == false) {
                        adultCount--;
                        hidePaymentPopup();
                        tvAdultCount.setText(String.valueOf(adultCount));
                    }
                }
            }

        });
    }


    /**
     * Maps each checked radio button to its cancellation reason. Unchecked events and unknown ids
     * leave the current reason unchanged.
     */
    public void onRadioButtonClicked(View view) {
        boolean isSelected = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.reason_rb1:
                if (isSelected)
                    reason = TicketCancellationReason.TRAVEL_CANCELLED;
                break;
            case R.id.reason_rb2:
                if (isSelected)
                    reason = TicketCancellationReason.FLIGHT_CANCELLED;
                break;
            case R.id.reason_rb3:
                if (isSelected)
                    reason = TicketCancellationReason.ENTRY_ANOTHER_LOUNGE;
                break;
            case R.id.reason_rb6:
                if (isSelected)
                    reason = TicketCancellationReason.OTHER;
                break;


        }
    }

    /**
     * Sends the chosen reason as its string form. A 200 records a tracking event and shows the
     * success dialog, whose callback finishes the screen. Any other status or a failure sets a
     * RESULT_CANCELED result with isCancelled=false and keeps the screen open.
     */
    private void cancelTicket() {
        if (reason != TicketCancellationReason.NONE) {

            showLoading();
            ticketCancelRequest = new TicketCancelRequest(reason.toString());
            Call<ResponseBody> call = NetworkApi.getInstance(activity).cancelTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId, ticketCancelRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    hideChooseReasonPopup();
                    if (response.code() == 200) {
                        Utils.sendAdjustEvent("nh55f6");
                        // The dialog is shown only while the activity is at least RESUMED. A
                        // fragment transaction after the state is saved would throw
                        // IllegalStateException.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            SuccessfullyCancelledDialog successfullyCancelledDialog = new SuccessfullyCancelledDialog();
                            successfullyCancelledDialog.show(getSupportFragmentManager(), "SuccessfullyCancelledDialog");
                        }


                    } else {
                        resultIntent.putExtra("isCancelled", false);
                        setResult(RESULT_CANCELED, resultIntent);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    resultIntent.putExtra("isCancelled", false);
                    setResult(RESULT_CANCELED, resultIntent);
                }
            });
        } else {
            Toast.makeText(this, "Please choose a reason for cancellation !",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the success dialog. It returns the cancelled ticket id with isCancelled=true and
     * closes the screen.
     */
    @Override
    public void cancelTicketSuccessful() {
        resultIntent.putExtra("ticketId", ticketId);
        resultIntent.putExtra("isCancelled", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Back closes the topmost overlay first: confirmation, then reason picker, then payment popup.
     * With no overlay up, a changed ticket returns RESULT_OK with isChanged, a deep link opens
     * MainActivity through newClearIntent, and otherwise the default back applies.
     */
    @Override
    public void onBackPressed() {
        if (rlAreYouSurePopup.getVisibility() == View.VISIBLE) {
            hideAreYouSurePopup();
        } else if (rlChooseReasonPopup.getVisibility() == View.VISIBLE) {
            hideChooseReasonPopup();
        } else if (rlPaymentPopup.getVisibility() == View.VISIBLE) {
            hidePaymentPopup();
        } else if (isTicketChanged) {
            resultIntent.putExtra("isChanged", true);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (isDeepLink) {
            // This branch does not call finish() itself; what happens to this activity depends on
            // MainActivity.newClearIntent.
            MainActivity.newClearIntent(activity);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Encodes the value as a 350×350 QR matrix at the lowest error-correction level (L). Each
     * module is copied into an RGB_565 bitmap as black or white, and the same bitmap is set on
     * both the page and the popup image views.
     */
    public void prepareQRCode(String qrCodeDatabaseValue) {
        BitMatrix bitMatrix = null;
        Hashtable<EncodeHintType, ErrorCorrectionLevel> expectedQRSizeTable = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
        expectedQRSizeTable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        QRCodeWriter writer = new QRCodeWriter();
        try {
            bitMatrix = writer.encode(qrCodeDatabaseValue, BarcodeFormat.QR_CODE, 350, 350, expectedQRSizeTable);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The bitmap uses the matrix's reported size instead of the requested 350, matching
        // whatever size the writer returns.
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        Bitmap qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        for (int deltaX = 0; deltaX < width; deltaX++) {
            for (int deltaY = 0; deltaY < height; deltaY++) {
                qrCode.setPixel(deltaX, deltaY, bitMatrix.get(deltaX, deltaY) ? Color.BLACK : Color.WHITE);
            }
        }
        ivQrCode.setImageBitmap(qrCode);
        ivQrCodePopup.setImageBitmap(qrCode);
    }

    /**
     * Shows the result dialog after another pass was cancelled in onCancelTicket.
     */
    private void showResultDialog() {
        FragmentManager fm = getSupportFragmentManager();
        CancelResultDialogFragment cancelResultDialogFragment = new CancelResultDialogFragment();
        cancelResultDialogFragment.show(fm, "CancelResult");
    }

    /**
     * Re-quotes the current counts and shows the result through setPaymentInfo on success. A 403
     * logs out. It does not take animationLock or touch isFirst, and a failure is ignored.
     */
    @Override
    public void updateInfo() {
        Call<GenerationCostResponse> call3 = NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, adultCount, discountedChildCount,
                isForcePayment(), null, null);
        call3.enqueue(new Callback<GenerationCostResponse>() {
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
                      }
        );
    }

    /**
     * Dialog callback. It marks that the user chose to pick another pass, which the dismiss
     * listener then reads.
     */
    @Override
    public void isToChoosePass() {
        setToChoosePass(true);
    }

    /**
     * Dialog callback for paying instead of using free usages. It removes one adult and
     * immediately adds it back, so the count ends unchanged but is re-quoted with force on.
     * Example: 3 goes to 2, then back to 3. The 402 paths have already released animationLock, so
     * the increase is not ignored.
     */
    @Override
    public void forcePayment() {
        isForcePayment = true;
        if (adultCount > 0)
            adultCount--;
        tvAdultCount.setText(String.valueOf(adultCount));
        increaseAdultCountByOne();
    }

    /**
     * Opens the detail dialog for a pass chosen in the list, passing it under INTENT_KEY_USER_DTO.
     */
    @Override
    public void startTicketDetailDialogFragment(UserTicketDto userTicketDto) {
        TicketDetailDialogFragment ticketDetailDialogFragment = new TicketDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_KEY_USER_DTO", userTicketDto);
        ticketDetailDialogFragment.setArguments(bundle);
        ticketDetailDialogFragment.show(getSupportFragmentManager(), "TicketDetailDialogFragment");
    }

    /**
     * Cancels a different pass, chosen in the list, with the FREE_USAGES_EXCEEDED_BY_NEW_TICKET
     * reason, to free usages for this change. A 200 shows CancelResultDialogFragment. Other
     * statuses only hide the spinner, and failures also report through onError.
     */
    @Override
    public void onCancelTicket(UserTicketDto userTicketDto) {
        showLoading();
        TicketCancelRequest ticketCancelRequest = new TicketCancelRequest(TicketCancellationReason.FREE_USAGES_EXCEEDED_BY_NEW_TICKET.toString());
        Call<ResponseBody> call = NetworkApi.getInstance(activity).cancelTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), userTicketDto.getId(), ticketCancelRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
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

    public void setToChoosePass(boolean toChoosePass) {
        isToChoosePass = toChoosePass;
    }

    public boolean isForcePayment() {
        return isForcePayment;
    }

    public void setForcePayment(boolean forcePayment) {
        isForcePayment = forcePayment;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    /**
     * Dismissing the pass chooser closes the payment popup as well, which resets its flags.
     */
    @Override
    public void onChoosePassDismiss() {
        hidePaymentPopup();
    }

    /**
     * Restores the ticket's adult and free-child counts before the change flow adds one. The
     * discounted count is not reset here.
     */
    private void setAdultAndChildCount() {

        adultCount = userTicketDto.getAdultCount();
        childCount = Utils.getChildCount(userTicketDto);

    }

    /**
     * Remembers the id from the update response and loads that ticket. On success, bindTicketInfo
     * rebinds the page and shows the result popup. A failed or unsuccessful load leaves the screen
     * as it was.
     */
    private void showKodalResultPopup(Long passUpdated) {

        updateTicketId = passUpdated;
        Call<UserTicketDto> call = NetworkApi.getInstance(activity).getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), passUpdated);
        showLoading();
        call.enqueue(new Callback<UserTicketDto>() {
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
}
