/*
 * Shows one past ticket. onCreate reads the ticket id and the deep-link flag from the intent. When
 * a serialized ticket was passed it fills the views at once, and it always asks the server for the
 * ticket as well. Both paths go through bindTicketInfo, so a successful server answer overwrites
 * the first fill. The rate button starts the rating screen for a result, and a rating result hides
 * the button without reloading. Back either returns as usual or, after a deep-link start, rebuilds
 * the home task.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail;

import com.meltemex.loungeme.widget.ActiveUsageCard;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CancelationTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPastUsageDetailBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.contactus.ContactUsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.faq.FAQActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge.RateLoungeActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail of a used, cancelled or expired ticket: QR, state, dates, persons and free usages, with
 * links to rate the visit (used and not yet rated), contact us and the FAQ.
 */
public class PastUsageDetailActivity extends BaseActivity<ActivityPastUsageDetailBinding> {

    /**
     * Links the rating result in onActivityResult to the launch from the rate button.
     */
    private static final int RATE_REQUEST_CODE = 101;

    /**
     * Read once in onCreate and reused for both the detail request and the rating screen.
     */
    Long ticketId;
    boolean isDeepLink;
    /**
     * Holds whichever ticket was bound last, from the intent or from the server.
     */
    UserTicketDto userTicketDto;

    /**
     * isDeeplink marks a start from a push or link, so back opens a cleared MainActivity.
     */
    public static void newIntent(Activity activity, Long ticketId, boolean isDeeplink) {
        // These extra keys must match the ones read in onCreate.
        Intent intent = new Intent(activity, PastUsageDetailActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_TICKET_ID_DEEP_LINK", isDeeplink);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityPastUsageDetailBinding setupBinding() {
        return ActivityPastUsageDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // getExtras() is dereferenced directly, so the intent must carry extras; if the key is
        // missing, getLong returns 0.
        ticketId = getIntent().getExtras().getLong("TICKET_ID");
        isDeepLink = getIntent().getBooleanExtra("INTENT_TICKET_ID_DEEP_LINK", false);

        // The list passes the whole ticket, so the screen fills in before the server answers.
        UserTicketDto ticket = (UserTicketDto) getIntent().getExtras().getSerializable("INTENT_TICKET_DTO");
        if (ticket != null) {
            bindTicketInfo(ticket);
        }
        getTicketDetail();

        binding.btnRateLounge.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RateLoungeActivity.class);
            intent.putExtra("TICKET_ID", ticketId);
            startActivityForResult(intent, RATE_REQUEST_CODE);
        });
        binding.btnContact.setOnClickListener(v -> ContactUsActivity.newIntent(activity));
        binding.btnFaq.setOnClickListener(v -> FAQActivity.newIntent(activity));
    }

    private void getTicketDetail() {
        showLoading();
        // Every detail request carries the auth token stored in preferences.
        NetworkApi.getInstance(activity).getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId).enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                hideLoading();
                // A 403 ends the session through the base class before anything is bound. Other
                // errors and empty bodies leave the views as they are, which may be the fill from
                // the intent.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful() && response.body() != null) {
                    bindTicketInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    private void bindTicketInfo(UserTicketDto ticket) {
        userTicketDto = ticket;
        // The lounge, terminal, airport and city are all dereferenced without null checks, so the
        // ticket must carry that whole chain.
        binding.tvLoungeName.setText(ticket.getLounge().getName());
        // The city comes first and the airport second; for example, city "A" and airport "B" show
        // as "A - B".
        binding.tvAirportName.setText(String.format("%s - %s", ticket.getLounge().getTerminal().getAirport().getCity().getName(), ticket.getLounge().getTerminal().getAirport().getName()));
        binding.tvPersonCount.setText(Utils.getPersonStringFromTicket(ticket, activity));
        binding.tvCreatedDate.setText(dateAndTime(ticket.getCreated()));

        // When there is no PNR, the PNR text and QR image keep whatever they held before, which is
        // blank on the first bind.
        if (ticket.getPnr() != null && !ticket.getPnr().isEmpty()) {
            binding.tvPnr.setText(Utils.formatPnr(ticket.getPnr()));
            binding.ivQrCode.setImageBitmap(Utils.prepareQRCode(ticket.getPnr()));
        }

        // A used ticket shows when it was used and may be rated once; a cancelled one shows
        // whether the user cancelled it or it expired, and until when it was valid.
        if (ticket.getState() == StateTypeEnum.USED) {
            binding.tvState.setText(getString(R.string.used_uppercase));
            binding.tvUsedOrExpirationDate.setText(getString(R.string.used_on, dateAndTime(ticket.getUsageDate())));
            binding.tvEntranceDate.setText(dateAndTime(ticket.getUsageDate()));
            binding.llDateUsed.setVisibility(View.VISIBLE);
            // A ticket already rated hides the button, so the visit can be rated only once from
            // here.
            binding.btnRateLounge.setVisibility(ticket.isRated() ? View.GONE : View.VISIBLE);
        } else {
            // Any state other than used lands here. Cancellation types other than EXPIRED_BY_JOB
            // all read as cancelled.
            if (ticket.getCancellationType() == CancelationTypeEnum.EXPIRED_BY_JOB) {
                binding.tvState.setText(getString(R.string.expired_upercase));
            } else {
                binding.tvState.setText(getString(R.string.cancelled_uppercase));
            }
            binding.tvUsedOrExpirationDate.setText(getString(R.string.valid_until, dateAndTime(ticket.getExpirationDate())));
            binding.llDateUsed.setVisibility(View.GONE);
            binding.btnRateLounge.setVisibility(View.GONE);
        }

        // A count of zero hides the whole row rather than showing "0".
        int usageCount = Utils.calculateUsageCount(ticket);
        if (usageCount == 0) {
            binding.llUsageCountLayout.setVisibility(View.GONE);
        } else {
            binding.tvUsageCount.setText(String.valueOf(usageCount));
            binding.llUsageCountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "dd.MM.yyyy HH:mm" in the device zone, or "" when the date is missing.
     */
    private String dateAndTime(String isoDate) {
        // An empty date part returns at once, so hours and minutes are never read for a missing
        // value; otherwise the result is the date part D, a space, and H:M, giving "D H:M".
        String date = Utils.getDate(isoDate);
        if (date.isEmpty()) {
            return "";
        }
        return date + " " + Utils.getHours(isoDate) + ":" + Utils.getMinutes(isoDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RateLoungeActivity answers 105 once the visit is rated.
        if (requestCode == RATE_REQUEST_CODE && resultCode == ActiveUsageCard.RESULT_EVALUATE) {
            binding.btnRateLounge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (isDeepLink) {
            // newClearIntent clears the task, so this screen goes with it and back can never
            // return here.
            MainActivity.newClearIntent(activity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_past_usage_detail;
    }
}
