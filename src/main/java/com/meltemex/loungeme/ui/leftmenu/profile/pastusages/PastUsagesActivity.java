/*
 * Loads the signed-in user's past lounge tickets and lists them, or plays a one-shot animation
 * when there are none. onCreate wires the RecyclerView to a PastUsagesAdapter, shows a loading
 * state and enqueues a Retrofit call with the stored auth token. The callback hides the loading
 * state, then either logs out on 403, hands a sorted non-empty list to the adapter, or switches to
 * the GIF panel when the list is empty. ButterKnife fills the annotated view fields, so those
 * views are usable only after the bind call.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages;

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
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPastUsagesBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PastUsagesActivity extends BaseActivity<ActivityPastUsagesBinding> {

    @BindView(R.id.rv_pastUsages)
    RecyclerView rvPastUsages;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;

    GifDrawable gifDrawable;

    PastUsagesAdapter pastUsagesAdapter;

    @Override
    protected ActivityPastUsagesBinding setupBinding() {
        return ActivityPastUsagesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so every view use below relies on this running first.
        ButterKnife.bind(this);
        pastUsagesAdapter = new PastUsagesAdapter(this);
        // With stable ids turned on, the adapter's getItemId, which returns the position,
        // identifies each row.
        pastUsagesAdapter.setHasStableIds(true);
        rvPastUsages.setLayoutManager(new LinearLayoutManager(this));
        rvPastUsages.setAdapter(pastUsagesAdapter);

        showLoading();
        // The call is enqueued, so onCreate returns at once with only the loading state showing,
        // and the result arrives later in the callback.
        NetworkApi.getInstance(this).getTicketsPast(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<List<UserTicketDto>>() {
                    @Override
                    public void onResponse(Call<List<UserTicketDto>> call, Response<List<UserTicketDto>> response) {
                        hideLoading();
                        // A 403 is checked before isSuccessful and leads to logoutAndGoToLogin.
                        // Other failing codes, and a null body, leave the screen empty with
                        // loading hidden.
                        if (response.code() == 403)
                            logoutAndGoToLogin();
                        else if (response.isSuccessful()) {
                            List<UserTicketDto> myPassesList = response.body();
                            if (myPassesList != null) {
                                if (myPassesList.size() == 0) {
                                    showGIF();
                                } else {
                                    // Sorted in place with Utils.UserTicketComparator, and the
                                    // adapter then receives that same list object.
                                    Collections.sort(myPassesList, new Utils.UserTicketComparator());
                                    pastUsagesAdapter.setMyPassesList(myPassesList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<UserTicketDto>> call, Throwable t) {
                        onError(t.getMessage());
                        hideLoading();
                    }
                });
    }

    /**
     * Swaps the list for the GIF panel, and setLoopCount(1) plays the animation once. If decoding
     * the resource throws, the trace is printed and the panel stays shown without an image.
     */
    private void showGIF() {
        rvPastUsages.setVisibility(View.GONE);
        llGif.setVisibility(View.VISIBLE);
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.no_active_pass);
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_past_usages;
    }
}
