/*
 * Fetches the list of ways to earn points and adds one CustomHowToWinItem row per entry to a
 * container, in the order the server returns them. Unlike the points screen, this request carries
 * no auth token. Rows are only ever appended, never cleared. A failed or unsuccessful call adds
 * nothing.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.points;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.PointGainDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PointTypeEnum;
import com.meltemex.loungeme.databinding.ActivityHowToWinBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.widget.CustomHowToWinItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HowToWinActivity extends BaseActivity<ActivityHowToWinBinding> {

    @BindView(R.id.ll_how_to_win_container)
    LinearLayout llHowToWinContainer;
    Activity activity;

    @Override
    protected ActivityHowToWinBinding setupBinding() {
        return ActivityHowToWinBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for use inside the callback, where this refers to the callback object.
        activity = this;
        ButterKnife.bind(this);
        getPointGained();
    }


    private void getPointGained() {
        NetworkApi.getInstance(activity).getPointGained().enqueue(new Callback<ArrayList<PointGainDto>>() {
            @Override
            public void onResponse(Call<ArrayList<PointGainDto>> call, Response<ArrayList<PointGainDto>> response) {
                if (response.isSuccessful()) {
                    // Each entry becomes one line of text. An EXACT entry with value V and 50
                    // points reads "V - 50" plus the point label; any other type reads "V - %50"
                    // plus the label.
                    for (int i = 0; i < response.body().size(); i++) {
                        CustomHowToWinItem customHowToWinItem = new CustomHowToWinItem(activity);
                        if (response.body().get(i).getPointType() == PointTypeEnum.EXACT)
                            customHowToWinItem.getParams(response.body().get(i).getValue() + " - " + response.body().get(i).getPointsToAcquire()
                                    + " " + getString(R.string.point));
                        else
                            customHowToWinItem.getParams(response.body().get(i).getValue() + " - %" + response.body().get(i).getPointsToAcquire()
                                    + " " + getString(R.string.point));

                        llHowToWinContainer.addView(customHowToWinItem);
                    }
                }
            }

            // Errors are ignored and the screen keeps whatever rows it has.
            @Override
            public void onFailure(Call<ArrayList<PointGainDto>> call, Throwable t) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_how_to_win;
    }
}
