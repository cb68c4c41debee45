/*
 * Shows the signed-in user's rewards in a vertical list. onCreate binds the views, attaches an
 * empty adapter, and only then starts the request, so the adapter exists before any reply arrives.
 * getRewards sends the stored auth token through getAllRewards. A successful, non-empty reply is
 * handed to the adapter, and an empty one swaps the list for the no-awards panel.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.rewards;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityRewardsBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsActivity extends BaseActivity<ActivityRewardsBinding> {

    @BindView(R.id.rv_rewards)
    RecyclerView rvRewards;
    @BindView(R.id.rl_no_awards)
    RelativeLayout rlNoAwards;
    private RewardsRecyclerViewAdapter adapter;

    @Override
    protected ActivityRewardsBinding setupBinding() {
        return ActivityRewardsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; it has to run before setRewardsRecyclerView, which reads
        // rvRewards.
        ButterKnife.bind(this);
        setRewardsRecyclerView();
        getRewards();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rewards;
    }

    private void setRewardsRecyclerView() {
        adapter = new RewardsRecyclerViewAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRewards.setLayoutManager(layoutManager);
        rvRewards.setAdapter(adapter);
    }


    /**
     * The loading indicator is shown before the request is queued, so both callback paths must
     * hide it again.
     */
    private void getRewards() {
        showLoading();
        NetworkApi.getInstance(RewardsActivity.this).getAllRewards(AppPreferencesHelper.getAuthToken(RewardsActivity.this)).enqueue(new Callback<List<UserRewardDto>>() {
            @Override
            public void onResponse(Call<List<UserRewardDto>> call, Response<List<UserRewardDto>> response) {
                hideLoading();
                // A failed HTTP status or a null body hides only the loader; neither the adapter
                // nor setEmptyView is touched.
                if (response.isSuccessful() && response.body() != null) {
                    // For example, an empty array has size 0 and leads to the empty view, while
                    // three items go to the adapter, which redraws.
                    if (response.body().size() > 0) {
                        adapter.setRewardList(response.body());
                    } else {
                        setEmptyView();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<UserRewardDto>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Nothing in this class switches the two views back.
     */
    private void setEmptyView() {
        rvRewards.setVisibility(View.GONE);
        rlNoAwards.setVisibility(View.VISIBLE);
    }
}
