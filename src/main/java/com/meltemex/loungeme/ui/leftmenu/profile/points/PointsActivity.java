/*
 * Shows the user's usable point total and point history, fetched in one authenticated request,
 * under an image that spins without end. A link opens HowToWinActivity. The loading indicator is
 * shown before the request and hidden on every outcome. On success the total is formatted into
 * tvPoints and the history goes to a new UserPointAdapter on the recycler view.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.points;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserPointDto;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsResponse;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPointsBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsActivity extends BaseActivity<ActivityPointsBinding> {

    @BindView(R.id.tv_points)
    NexaBoldTextView tvPoints;
    @BindView(R.id.rv_point_history)
    RecyclerView rvPointHistory;
    @BindView(R.id.iv_donen_ucak)
    ImageView ivDonenUcak;

    /**
     * Latest history from the server, null until the first successful reply.
     */
    List<UserPointDto> userPointDtoList;
    UserPointAdapter userPointAdapter;

    @Override
    protected ActivityPointsBinding setupBinding() {
        return ActivityPointsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        rotateImage();
        getPointsInfo();
    }

    private void getPointsInfo() {
        showLoading();
        // Sends the lang_postfix string resource along with the token.
        NetworkApi.getInstance(this).getUserPoints(AppPreferencesHelper.getAuthToken(getApplicationContext()), getResources().getString(R.string.lang_postfix)).enqueue(new Callback<PointsResponse>() {
            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                if (response.isSuccessful()) {
                    // Replies that are not successful skip this block and leave the total and list
                    // as they were, but the loader is still hidden below.
                    tvPoints.setText(Utils.formatPoints(response.body().getUsablePoints()));
                    userPointDtoList = response.body().getUserPoints();
                    setRvRewards();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * A fresh adapter is built for each reply. Stable ids are turned on before setAdapter, because
     * RecyclerView refuses that change once an adapter has observers.
     */
    private void setRvRewards() {
        userPointAdapter = new UserPointAdapter(this);
        userPointAdapter.setRewardList(userPointDtoList);
        userPointAdapter.setHasStableIds(true);
        rvPointHistory.setLayoutManager(new LinearLayoutManager(this));
        rvPointHistory.setAdapter(userPointAdapter);
    }

    private void rotateImage() {
        // Pivots at half the view's width and height, so the image turns about its own center. One
        // full turn takes 10 s at constant speed and repeats forever.
        RotateAnimation rotate = new RotateAnimation(
                0f,
                360f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
        );

        rotate.setDuration(10000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivDonenUcak.startAnimation(rotate);
    }

    @OnClick(R.id.tv_how_to_win)
    public void onHowToWinClick() {
        Intent intent = new Intent(this, HowToWinActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points;
    }
}
