/*
 * Shows the user's favourite airports as a vertical list of CustomCityAirportName rows, or a
 * one-shot "no favourites" GIF when there are none. onCreate picks the source: when
 * AppPreferencesHelper.getNoConnection returns non-null it parses the cached favorites.txt JSON,
 * otherwise it fetches the list through NetworkApi behind a loading indicator. Both paths feed
 * aggregateLoungListFromAirportList, which adds one row per airport and counts the rows in
 * loungeListCount. unFavLounges counts back down and shows the GIF at zero, and any activity
 * result restarts the screen.
 */
package com.meltemex.loungeme.ui.leftmenu.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityFavoritesBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.CustomCityAirportName;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesActivity extends BaseActivity<ActivityFavoritesBinding> {


    Activity activity;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    GifDrawable gifDrawable;
    /**
     * Number of airport rows currently in llContainer; raised once per row by
     * aggregateLoungListFromAirportList and lowered by unFavLounges.
     */
    int loungeListCount = 0;

    @Override
    protected ActivityFavoritesBinding setupBinding() {
        return ActivityFavoritesBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;

        // A non-null value selects the cached-file path; null selects the network request.
        if (AppPreferencesHelper.getNoConnection(getApplicationContext()) != null) {
            String savedJson = Utils.readFromFile(getApplicationContext(), "favorites.txt");
            Type listType = new TypeToken<List<AirportDto>>() {
            }.getType();
            List<AirportDto> airportDtos = new Gson().fromJson(savedJson, listType);
            // A null parse result becomes an empty list, so the size check and loop below do not
            // dereference null and the GIF is shown.
            if (airportDtos == null) {
                airportDtos = new ArrayList<>();
            }
            if(airportDtos.size()==0) {
                showGIF();
            }

            aggregateLoungListFromAirportList(airportDtos);
        }
        else {
            showLoading();
            getFavs();
        }
    }

    private void getFavs() {
        NetworkApi.getInstance(activity)
                .getFavLounges(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                // A 403 logs the user out; any other response with a null body adds no rows and
                // shows no GIF, and every branch ends by hiding the loader.
                if (response.code() == 403)
                    logoutAndGoToLogin();
                else if (response.body() != null) {
                    aggregateLoungListFromAirportList(response.body());
                    if (response.body().size() == 0) {
                        showGIF();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    public void showGIF() {
        llGif.setVisibility(View.VISIBLE);
        try {
            // Loop count 1 plays the animation once and stops; if the resource cannot be read, the
            // GIF layout is visible but has no image.
            gifDrawable = new GifDrawable(getResources(), R.drawable.no_favorite);
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each airport becomes one row labelled with its city name and its own name, and the row
     * receives the airport's terminals to render. Rows are appended to whatever llContainer
     * already holds.
     */
    private void aggregateLoungListFromAirportList(List<AirportDto> airportDtos) {
        for (int i = 0; i < airportDtos.size(); i++) {
            String airportName = airportDtos.get(i).getCity().getName();
            String terminalName = airportDtos.get(i).getName();
            CustomCityAirportName customCityAirportName = new CustomCityAirportName(this);
            customCityAirportName.getParams(airportName, terminalName, airportDtos.get(i).getTerminals());
            llContainer.addView(customCityAirportName);
            loungeListCount++;
        }
    }

    /**
     * Sets BaseApplication.isProfileUpdated and lowers the row count; e.g. with two rows, the
     * second call brings the count to 0 and shows the GIF.
     */
    public void unFavLounges() {
        BaseApplication.isProfileUpdated = true;
        loungeListCount--;
        if (loungeListCount == 0) {
            {
                showGIF();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result code, the screen relaunches itself and finishes, so the
        // list is reloaded from its source.
        startActivity(new Intent(this, FavoritesActivity.class));
        this.finish();
    }

    public static void newIntent(Activity activity) {
        activity.startActivityForResult(
                new Intent(activity, FavoritesActivity.class), 515);
    }

    @Override
    public void onBackPressed() {
        // Setting RESULT_OK before the default back handling gives the caller OK instead of a
        // canceled result.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
