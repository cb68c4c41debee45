/*
 * Shows the screen after a failed payment, where the user can retry, phone the call center or
 * leave. Four static newIntent overloads cover the membership, buy-ticket, update-ticket and
 * active-usage flows. Each one puts its extras, starts this activity and finishes the caller.
 * onCreate reads the same keys back, choosing a branch by the membership flag, then the
 * active-usage flag, then requestType. goOnlyPaymentPage repeats that branch order to pass the
 * stored fields to OnlyPaymentActivity, so any change to an extra key or branch must be made in
 * all three places.
 */
package com.meltemex.loungeme.ui.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.databinding.ActivityPaymentFailureBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class PaymentFailureActivity extends BaseActivity<ActivityPaymentFailureBinding> {

    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.btn_try_again)
    NexaBoldButton btnTryAgain;
    @BindView(R.id.btn_call_center)
    NexaBoldButton btnCallCenter;
    @BindView(R.id.btn_go_main_page)
    NexaBoldButton btnGoMainPage;
    /**
     * Kept as a field so the drawable built in showGIF stays referenced while it plays.
     */
    GifDrawable gifDrawable;
    /**
     * Only the fields of the flow chosen in onCreate are filled; the others keep their defaults of
     * null, false or 0.
     */
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;
    String requestType;
    boolean isFromActiveUsage;
    boolean isFromMembership;
    MembershipDto membershipDto;
    /**
     * Values that onCreate and goOnlyPaymentPage compare requestType against; callers pass one of
     * them as the requestType argument of newIntent.
     */
    public static final String BUY_TICKET = "BUY_TICKET";
    public static final String UPDATE_TICKET = "UPDATE_TICKET";
    /**
     * Read with a default of 0, so it is 0.0 when the extra is missing.
     */
    double paidPrice;
    /**
     * Both are boxed; they stay null in the membership flow and become 0L when their extras are
     * missing.
     */
    Long ticketId, loungeId;
    String callCenterNumber;
    /**
     * Self reference used as the Context and Activity for the permission check and request in
     * callUs.
     */
    Activity activity;
    /**
     * Request code that onRequestPermissionsResult matches to retry the call.
     */
    private final int REQUEST_PHONE_CALL = 33;


    /**
     * The purchase_failure event is logged on every call to this method, not once per screen.
     */
    @Override
    public int getLayoutId() {
        firebaseHelper.singleLogEvent("purchase_failure");
        return R.layout.activity_payment_failure;
    }

    @Override
    protected ActivityPaymentFailureBinding setupBinding() {
        return ActivityPaymentFailureBinding.inflate(getLayoutInflater());
    }

    /**
     * Membership flow: only the flag, the DTO and the number are sent, so onCreate takes its first
     * branch and ignores requestType.
     */
    public static void newIntent(Activity activity, MembershipDto membershipDto, boolean isFromMembership, String callCenterNumber){
        Intent intent = new Intent(activity, PaymentFailureActivity.class);
        intent.putExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", isFromMembership);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", membershipDto);
        intent.putExtra("PHONE_NUMBER_FOR_CALL_CENTER", callCenterNumber);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * onCreate reads the BuyTicketRequest only when requestType equals BUY_TICKET; any other value
     * leaves it null.
     */
    public static void newIntent(Activity activity, BuyTicketRequest buyTicketRequest, String requestType, double paidPrice, String callCenterNumber){
        Intent intent = new Intent(activity, PaymentFailureActivity.class);
        intent.putExtra("INTENT_BUY_TICKET_REQUEST", buyTicketRequest);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", paidPrice);
        intent.putExtra("PHONE_NUMBER_FOR_CALL_CENTER", callCenterNumber);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * onCreate reads the update request and the LOUNGE_ID extra only when requestType equals
     * UPDATE_TICKET.
     */
    public static void newIntent(Activity activity, TicketUpdateRequest updateRequest, Long loungeId, String requestType, double paidPrice, String callCenterNumber){
        Intent intent = new Intent(activity, PaymentFailureActivity.class);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", updateRequest);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", paidPrice);
        intent.putExtra("PHONE_NUMBER_FOR_CALL_CENTER", callCenterNumber);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * No request type is sent here, so the receiver depends on isFromActiveUsage being true to
     * read TICKET_ID, LOUNGE_ID, the request and the price.
     */
    public static void newIntent(Activity activity, Long ticketId, Long loungeId, TicketUpdateRequest updateRequest, boolean isFromActiveUsage, double paidPrice, String callCenterNumber){
        Intent intent = new Intent(activity, PaymentFailureActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", updateRequest);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isFromActiveUsage);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", paidPrice);
        intent.putExtra("PHONE_NUMBER_FOR_CALL_CENTER", callCenterNumber);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before showGIF, which writes into gifContainer.
        ButterKnife.bind(this);
        activity = this;
        showGIF();

        isFromActiveUsage = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false);

        isFromMembership = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", false);
        // Membership is checked first. For example, an intent with both flags true takes this
        // branch and never reads the ticket extras.
        if( isFromMembership ){
            membershipDto = (MembershipDto) getIntent().getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
        }else {
            if (isFromActiveUsage) {
                ticketId = getIntent().getLongExtra("TICKET_ID", 0L);
                loungeId = getIntent().getLongExtra("LOUNGE_ID", 0L);
                ticketUpdateRequest = (TicketUpdateRequest) getIntent().getSerializableExtra("INTENT_UPDATE_TICKET_REQUEST");
                paidPrice = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0);

            } else {

                requestType = getIntent().getStringExtra("INTENT_KEY_REQUEST_TYPE");
                if (requestType.equals(BUY_TICKET)) {
                    buyTicketRequest = (BuyTicketRequest) getIntent().getSerializableExtra("INTENT_BUY_TICKET_REQUEST");
                    paidPrice = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0);
                    // In the buy flow the lounge id comes from the request object instead of a
                    // LOUNGE_ID extra.
                    loungeId = buyTicketRequest.getLoungeId();

                } else if (requestType.equals(UPDATE_TICKET)) {
                    ticketUpdateRequest = (TicketUpdateRequest) getIntent().getSerializableExtra("INTENT_UPDATE_TICKET_REQUEST");
                    paidPrice = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0);
                    loungeId = getIntent().getLongExtra("LOUNGE_ID", 0L);
                }
            }
        }

        // callUs parses this tel: string as the data of its ACTION_CALL intent.
        callCenterNumber = "tel:05550000000";

    }

    private void showGIF() {
        try {
            gifDrawable = new GifDrawable( getResources(), R.drawable.payment_failure );
            // A loop count of 1 plays the animation once and then stops.
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same branch order as onCreate. If requestType matches neither constant, nothing is
     * started but this activity still finishes.
     */
    private void goOnlyPaymentPage(){
        if( isFromMembership){
            OnlyPaymentActivity.newIntent( this, membershipDto, true );
        }
        else{
            if( isFromActiveUsage){
                OnlyPaymentActivity.newIntent( this, ticketId, loungeId, ticketUpdateRequest ,true, paidPrice );
            }else {
                if( requestType.equals(BUY_TICKET)){
                    OnlyPaymentActivity.newIntent( this, buyTicketRequest, requestType, paidPrice );
                }else if( requestType.equals(UPDATE_TICKET)){
                    OnlyPaymentActivity.newIntent( this, ticketUpdateRequest, loungeId, requestType, paidPrice );
                }
            }
        }
        finish();
    }

    /**
     * All three buttons come here; the main-page button only finishes this activity.
     */
    @OnClick({R.id.btn_try_again, R.id.btn_call_center, R.id.btn_go_main_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_try_again:
                goOnlyPaymentPage();
                break;
            case R.id.btn_call_center:
                callUs();
                break;
            case R.id.btn_go_main_page:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Finishes directly without calling super.
        finish();
    }

    private void callUs(){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(callCenterNumber));

        // Without CALL_PHONE this only asks for it and returns; the call is placed later from
        // onRequestPermissionsResult. If the user denies, nothing happens.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        } else {
            startActivity(intent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {
                // Only one permission is requested, so only the first result is checked before
                // calling callUs again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callUs();
                }
            }
        }
    }
}
