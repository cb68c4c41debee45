/*
 * Shows the user's notifications in a list fetched with the stored auth token. onCreate binds the
 * views, attaches an adapter that reports pass clicks back to this activity, shows the loader and
 * starts the fetch. A successful reply fills the adapter, shows a one-shot animation instead of
 * the list when it is empty, and then asks the server to mark everything as read; a 403 reply logs
 * the user out instead. A pass click fetches that ticket and opens the active-pass screen or the
 * past-usage screen depending on its state.
 */
package com.meltemex.loungeme.ui.leftmenu.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.NotificationDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityNotificationsBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.PastUsageDetailActivity;
import com.meltemex.loungeme.ui.passdetail.PassDetailActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity<ActivityNotificationsBinding> implements NotificationsAdapter.NotificationClickListener {
    /**
     * The four view fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    GifDrawable gifDrawable;

    /**
     * The same object as this, kept so the anonymous callbacks can pass the activity as a Context,
     * since inside them this means the callback.
     */
    Activity activity;
    NotificationsAdapter notificationsAdapter;

    @Override
    protected ActivityNotificationsBinding setupBinding() {
        return ActivityNotificationsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the RecyclerView is configured below, because rvNotifications is still
        // null until binding.
        ButterKnife.bind(this);
        activity = this;

        rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        notificationsAdapter = new NotificationsAdapter(activity, this);
        rvNotifications.setAdapter(notificationsAdapter);
        showLoading();
        getNotifications();
    }

    private void getNotifications() {
        NetworkApi.getInstance(activity)
                .getNotifications(
                        AppPreferencesHelper.getAuthToken(
                                getApplicationContext()))
                .enqueue(new Callback<List<NotificationDto>>() {
                    @Override
                    public void onResponse(Call<List<NotificationDto>> call, Response<List<NotificationDto>> response) {
                        // A 403 is checked first and ends the session. Other non-2xx codes fall
                        // through both branches and only hide the loader, leaving the list empty.
                        if (response.code() == 403) {
                            logoutAndGoToLogin();
                        } else if (response.isSuccessful()) {
                            notificationsAdapter.setNotificationList(response.body());
                            // For an empty reply the RecyclerView is hidden and the animation
                            // takes its place.
                            if (response.body().size() == 0){
                                showGIF();
                            }
                            // The read-all request goes out after the list is already in the
                            // adapter, so the rows show the read state they arrived with.
                            readAll();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<List<NotificationDto>> call, Throwable t) {
                        hideLoading();
                        // Reached only when no HTTP reply arrives at all. HTTP error codes arrive
                        // in onResponse instead.
                        onError(t.getMessage());
                    }
                });
    }

    private void showGIF() {
        rvNotifications.setVisibility(View.GONE);
        llGif.setVisibility(View.VISIBLE);
        try {
            // Decodes the raw resource as an animated GIF. setLoopCount(1) plays it once instead
            // of looping.
            gifDrawable = new GifDrawable(getResources(), R.drawable.no_notification);
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readAll() {
        // Both callbacks are empty, so neither the success nor the failure of this request changes
        // the screen.
        NetworkApi.getInstance(activity).readAllNotifications(
                AppPreferencesHelper.getAuthToken(
                        getApplicationContext()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onNotificationClicked(long ticketId) {
        getTicketDetail(ticketId);
    }

    private void getTicketDetail(Long ticketId) {
        showLoading();
        NetworkApi.getInstance(activity)
                .getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId)
                .enqueue(new Callback<UserTicketDto>() {
                    @Override
                    public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                        hideLoading();
                        // Non-2xx replies and empty bodies only dismiss the loader and open
                        // nothing.
                        if (response.isSuccessful() && response.body() != null) {
                            // ACTIVE opens the pass screen. Every other state, including a null
                            // state, goes to the past-usage detail.
                            if(response.body().getState() == StateTypeEnum.ACTIVE) {
                                PassDetailActivity.newIntent(activity, ticketId, false);
                            }
                            else {
                                PastUsageDetailActivity.newIntent(activity, ticketId, false);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserTicketDto> call, Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Names the same layout that setupBinding inflates through ActivityNotificationsBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }
}
