/*
 * Builds a card for one active lounge ticket and turns its taps into navigation. setParams fills
 * the texts and wires the card tap, and setType picks which buttons to show and wire, based on the
 * ticket's payment type and a card type. The card tap and the guest-pass button share one
 * throttled PublishSubject, and the add-guest button has its own throttle. Every path ends in
 * sendRequest, which fetches the current session, stores it in activeTicketDto and opens
 * ActiveLoungeDetailActivity. The hosting context must be an ActiveMainActivity, because every
 * constructor casts it.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.activeloungedetail.ActiveLoungeDetailActivity;
import com.meltemex.loungeme.ui.activeusage.sharelounge.ShareLoungeDialogFragment;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge.RateLoungeActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.subjects.PublishSubject;

public class ActiveUsageCard extends FrameLayout {

    /**
     * ButterKnife.bind in init fills each of these view fields from the inflated card_active_usage
     * layout.
     */
    @BindView(R.id.tv_loungeName)
    NexaBoldTextView tvLoungeName;
    @BindView(R.id.tv_adultCount)
    NexaBookTextView tvAdultCount;
    @BindView(R.id.tv_time)
    NexaBookTextView tvTime;
    @BindView(R.id.btn_evaluate)
    NexaBoldButton btnEvaluate;
    @BindView(R.id.btn_add_guest)
    NexaBoldButton btnAddGuest;
    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;
    @BindView(R.id.iv_active_card_qr_code)
    ImageView ivQr;
    @BindView(R.id.tv_qr)
    NexaBoldTextView tvQr;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.cv_main)
    CardView cvMain;
    @BindView(R.id.rl_active_usage)
    RelativeLayout rlActiveUsage;
    @BindView(R.id.llBtnContainer)
    LinearLayout llBtnContainer;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * Both activity launches in this class pass COMMON_REQUEST_CODE to startActivityForResult.
     */
    public static final int RATE_REQUEST_CODE = 101;
    public static final int ADD_GUEST_REQUEST_CODE = 102;
    public static final int COMMON_REQUEST_CODE = 103;
    public static final int RESULT_EVALUATE = 105;
    public static final int RESULT_ADD_GUEST = 104;
    public static final int RESULT_BOTH_OK = 106;
    /**
     * Ticket the card acts on; a successful sendRequest replaces it with the fetched session, so
     * later launches carry the newer data.
     */
    UserTicketDto activeTicketDto;
    ActiveMainActivity activeMainActivity;

    /**
     * This is the only constructor that stores a ticket; cards built from XML leave
     * activeTicketDto null, and setType and the click handlers would then throw.
     */
    public ActiveUsageCard(Context context, UserTicketDto activeTicketDto) {
        super(context);
        init(context);
        this.activeTicketDto = activeTicketDto;
        activeMainActivity = (ActiveMainActivity) context;
    }


    /**
     * Card taps and guest-pass taps both go through this subject, so they share one 2000 ms
     * window: taps at 0, 500 and 2100 ms send requests at 0 and 2100 ms only.
     */
    private PublishSubject<Integer> clickObservable;

    public ActiveUsageCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActiveUsageCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The subject is created and subscribed before any listener can emit into it; the cast to
     * ActiveMainActivity throws ClassCastException in any other host.
     */
    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.card_active_usage, this);
        ButterKnife.bind(this);
        clickObservable = PublishSubject.create();
        clickObservable.throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    sendRequest(false);
                });
        activeMainActivity = ((ActiveMainActivity) context);
    }

    /**
     * The card tap is wired here, so the card does nothing on tap until setParams has been called.
     */
    public void setParams(String passName, String passCount, String passTime) {
        tvLoungeName.setText(passName);
        tvAdultCount.setText(passCount);
        tvTime.setText(passTime);

        mainListener();
    }

    /**
     * The ticket id is read when the button is tapped, not when the listener is set, so a ticket
     * refreshed by sendRequest is used.
     */
    private void clickEvaluate() {
        btnEvaluate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activeMainActivity, RateLoungeActivity.class);
                intent.putExtra("TICKET_ID", activeTicketDto.getId());
                activeMainActivity.startActivityForResult(intent, COMMON_REQUEST_CODE);
            }
        });
    }

    /**
     * Emits into the shared subject, so this button opens the detail screen without the add-guest
     * flag.
     */
    private void clickShowGuestPass() {
        btnAddGuest.setOnClickListener(view -> {
            clickObservable.onNext(0);
        });
    }

    /**
     * This has its own 2000 ms throttle, separate from the shared subject; RxView.clicks installs
     * the button's click listener.
     */
    private void clickAddGuest() {
        RxView.clicks(btnAddGuest)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    sendRequest(true);
                });
    }

    private void mainListener() {
        cvMain.setOnClickListener(view -> {
            clickObservable.onNext(0);
        });
    }

    /**
     * Does nothing when no auth token is stored; when one is, it asks the server for the active
     * session instead of trusting the stored ticket.
     */
    private void sendRequest(boolean addGuest){
        if (AppPreferencesHelper.getAuthToken(activeMainActivity.getApplicationContext()) != null) {
            Call<UserTicketDto> request = NetworkApi.getInstance(activeMainActivity)
                    .getActiveSession(AppPreferencesHelper.getAuthToken(activeMainActivity.getApplicationContext()),
                            Utils.getDeviceName());
            request.enqueue(new Callback<UserTicketDto>() {
                @Override
                public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                    // The detail screen opens only with a non-null body, and the fetched ticket
                    // replaces the stored one first.
                    if (response.isSuccessful() && response.body() != null) {

                        UserTicketDto fetchedActiveTicketDto = response.body();
                        activeTicketDto = fetchedActiveTicketDto;
                        goActiveLoungeDetailActivity(addGuest);
                    } else {
                        // A non-successful or empty response hands off to
                        // MainActivity.newClearIntent instead of opening the detail screen.
                        MainActivity.newClearIntent(activeMainActivity);
                    }
                }

                // A network failure is dropped: no navigation and no state change.
                @Override
                public void onFailure(Call<UserTicketDto> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Builds the detail intent from activeTicketDto, which sendRequest has just replaced.
     */
    private void goActiveLoungeDetailActivity(boolean addGuest){
        Intent passDetailIntent = new Intent(activeMainActivity, ActiveLoungeDetailActivity.class);

        passDetailIntent.putExtra("LOUNGE_ID", activeTicketDto.getLoungeId());
        passDetailIntent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true);
        // The add-guest flag is added only when it is true, so a receiver sees the key as absent
        // rather than false.
        if (addGuest)
            passDetailIntent.putExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", true);

        // The whole ticket goes into the intent, so UserTicketDto must be Parcelable or
        // Serializable for this putExtra to compile.
        passDetailIntent.putExtra("INTENT_TICKET_DTO", activeTicketDto);

        activeMainActivity.startActivityForResult(passDetailIntent, COMMON_REQUEST_CODE);
    }

    /**
     * Hides the evaluate button and gives add-guest width 0 with weight 2, so it takes the whole
     * row of the button container.
     */
    private void deleteEvaluate(String text) {
        btnEvaluate.setVisibility(GONE);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2);
        btnAddGuest.setLayoutParams(param);
        btnAddGuest.setText(text);
    }

    /**
     * Mirror of deleteEvaluate: hides add-guest and widens evaluate to fill the row.
     */
    private void deleteAddGuest(String text) {
        btnAddGuest.setVisibility(GONE);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2);
        btnEvaluate.setLayoutParams(param);
        btnEvaluate.setText(text);
    }

    /**
     * Reseller tickets with type 1 show only a full-width evaluate button, and any other type
     * hides the button row. Other tickets: 1 wires add-guest and evaluate, 2 wires the guest-pass
     * view and evaluate, 3 shows add-guest alone, and 4 shows the guest-pass view alone. Any other
     * value leaves the buttons unwired.
     */
    public void setType(int cardType) {
        if (activeTicketDto.getPaymentType() == PaymentTypeEnum.RESELLER) {
            if (cardType == 1) {
                clickEvaluate();
                deleteAddGuest(activeMainActivity.getString(R.string.evaluate));
            } else {
                llBtnContainer.setVisibility(GONE);
            }
        } else {
            if (cardType == 1) {
                clickAddGuest();
                clickEvaluate();
            } else if (cardType == 2) {
                clickShowGuestPass();
                clickEvaluate();
                btnAddGuest.setText(R.string.view_your_guests_enrty_code);
            } else if (cardType == 3) {
                clickAddGuest();
                deleteEvaluate(activeMainActivity.getString(R.string.add_guest));
            } else if (cardType == 4) {
                clickShowGuestPass();
                deleteEvaluate(activeMainActivity.getString(R.string.view_your_guests_enrty_code));
            }
        }

    }

    /**
     * The share icon's listener is set by the binding class; executePendingTransactions makes the
     * dialog show at once instead of on a later frame.
     */
    @OnClick(R.id.iv_share)
    public void onShareClick() {
        FragmentManager fragmentManager = activeMainActivity.getSupportFragmentManager();
        ShareLoungeDialogFragment shareLoungeDialogFragment = new ShareLoungeDialogFragment();
        shareLoungeDialogFragment.show(fragmentManager, "NotEnoughFreeUsages");
        fragmentManager.executePendingTransactions();
    }

    /**
     * Returns an R.id view id, the rl_active_usage container, not a layout resource.
     */
    public int getLayoutId() {
        return R.id.rl_active_usage;
    }
}
