/*
 * Shows one favourited lounge as a card inside FavoritesActivity: photo, name, terminal and
 * direction, price, payment label, and a like button that can remove the lounge from favourites.
 * getParams fills the card. Depending on the stored no-connection flag, it either wires the like
 * controls to the server or turns them into an offline prompt. Removal goes through unfav, which
 * on success hides the card, tells the CustomCityAirportName header, and calls getFavorites to
 * refresh the saved favourites and let the activity react when none are left.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentStyleEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomLoungeLayout extends FrameLayout {

    @BindView(R.id.iv_loungePrimaryPhoto)
    ImageView ivLoungePrimaryPhoto;
    @BindView(R.id.btn_direction)
    NexaBoldButton btnDirection;
    @BindView(R.id.tv_name)
    NexaBoldTextView tvName;
    @BindView(R.id.tv_terminal)
    NexaBookTextView tvTerminal;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.fl_fab_price)
    CardView flFabPrice;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.fab_like2)
    ShineButton fabLike2;
    @BindView(R.id.cv_fab_like)
    CardView cvFabLike;
    String cityName, airportName;
    /**
     * This is the header whose unfav is called after a successful removal; because getParams sets
     * it, unfav relies on getParams having run first.
     */
    CustomCityAirportName customCityAirportName;

    /**
     * Holds the constructor context cast to FavoritesActivity, so the card can be built only with
     * that activity as its context; any other context makes init throw ClassCastException.
     */
    FavoritesActivity context;

    public CustomLoungeLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomLoungeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomLoungeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.main_recycler_view_item_layout, this);
        ButterKnife.bind(this);
        this.context = (FavoritesActivity) context;
    }

    /**
     * Expects a non-null price, terminal and image list on the lounge, since all three are
     * dereferenced without checks; calling it again sets new click listeners that replace the
     * earlier ones.
     */
    public void getParams(LoungeDto loungeItem, String cityName, String airportName, CustomCityAirportName customCityAirportName) {

        this.airportName = airportName;
        this.cityName = cityName;
        this.customCityAirportName = customCityAirportName;

        // Opens the detail screen with the lounge and both names as extras, started for result
        // with request code 123 so the outcome comes back to FavoritesActivity.
        ivLoungePrimaryPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoungeDetailActivity.class);
                intent.putExtra("INTENT_KEY_LOUNGE_DTO", loungeItem);
                intent.putExtra("INTENT_KEY_AIRPORT_NAME", airportName);
                intent.putExtra("INTENT_KEY_CITY_NAME", cityName);
                context.startActivityForResult(intent, 123);
            }
        });

        tvName.setText(loungeItem.getName());
        String currentDirection = loungeItem.getDirection();

        // Known server values are replaced with localized text; any other value is kept as it is,
        // and a null ends up as the text null after the terminal name.
        if ("DEPARTURE".equals(currentDirection)) {
            currentDirection = getResources().getString(R.string.departure);
        } else if ("ARRIVAL".equals(currentDirection)) {
            currentDirection = getResources().getString(R.string.arrival);
        }

        // The price is unboxed with doubleValue, so a null price throws; Utils.roundedIntValue
        // handles the formatting.
        tvPrice.setText(Utils.roundedIntValue(context, loungeItem.getPrice().doubleValue()));

        btnDirection.setText(currentDirection);

        // The payment style sets the button's final label: special price, free, or single bite for
        // any other style, which also gets its own background.
        if (loungeItem.getPaymentStyle() == PaymentStyleEnum.SPECIAL_PRICE) {
            btnDirection.setText(R.string.special_price);
        } else if (loungeItem.getPaymentStyle() == PaymentStyleEnum.INCLUDED_IN_MEMBERSHIP) {
            btnDirection.setText(R.string.free);
            // For membership-included lounges the price card is hidden and the like card moves
            // into its place: aligned right, below rl_card, with a 16 dp right margin converted to
            // pixels.
            flFabPrice.setVisibility(GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cvFabLike.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.BELOW, R.id.rl_card);
            params.setMargins(0, params.topMargin, (int) Utils.pxFromDp(context, 16), params.bottomMargin);
            cvFabLike.setLayoutParams(params);
        } else {
            btnDirection.setText(R.string.single_bite);
            btnDirection.setBackground(context.getDrawable(R.drawable.single_bite_main));
        }

        // For example, terminal T2 with direction ARRIVAL reads T2, a dash, then the localized
        // arrival string.
        tvTerminal.setText(loungeItem.getTerminal().getName() + " - " + currentDirection);

        if (loungeItem.isFavourited()) {
            fabLike2.setChecked(true);
        } else {
            fabLike2.setChecked(false);
        }

        // A null no-connection flag counts as online; any stored value switches the card to the
        // offline layout below.
        if (AppPreferencesHelper.getNoConnection(context.getApplicationContext()) == null) {

            cvFabLike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lets a tap anywhere on the card act like a tap on the like button itself.
                    fabLike2.performClick();
                }
            });

            fabLike2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only removal is handled: a tap on a lounge that was not favourited when
                    // bound does nothing.
                    if (loungeItem.isFavourited()) {
                        unfav(loungeItem.getId());
                    }
                }
            });
        } else {
            // Offline: hide direction and price, move the like button under the card
            btnDirection.setVisibility(GONE);
            flFabPrice.setVisibility(GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cvFabLike.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.BELOW, R.id.rl_card);
            params.setMargins(0, params.topMargin, (int) Utils.pxFromDp(context, 16), params.bottomMargin);
            cvFabLike.setLayoutParams(params);
            // The heart is made inert so that taps reach the card's popup listener instead of
            // toggling it.
            fabLike2.setClickable(false);
            fabLike2.setFocusable(false);

            cvFabLike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showNoConnectionPopup(context);
                }
            });

        }

        // Only the first image is loaded, centre-cropped, with the offline placeholder shown while
        // loading and on error; an empty list starts no request and leaves the layout's photo.
        // Glide gets the application context, which ties the request to the app rather than to the
        // activity.
        if (loungeItem.getImages().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.offline_placeholder)
                    .error(R.drawable.offline_placeholder);
            Glide.with(context.getApplicationContext())
                    .load(loungeItem.getImages().get(0).getUrl())
                    .apply(options)
                    .into(ivLoungePrimaryPhoto);
        }
    }

    /**
     * Refreshes the locally saved favourites after a removal by writing the response list as JSON
     * to favorites.txt, and calls the activity's showGIF when the server returns an empty list.
     * Unsuccessful statuses and failures write nothing.
     */
    private void getFavorites() {
        if (AppPreferencesHelper.getAuthToken(context.getApplicationContext()) == null) {
            return;
        }
        Call<List<AirportDto>> call = NetworkApi.getInstance(context).getFavLounges(AppPreferencesHelper.getAuthToken(context.getApplicationContext()));
        call.enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    String stringResponse = gson.toJson(response.body());
                    Utils.writeToFile(context.getApplicationContext(), stringResponse, "favorites.txt");
                    if (response.body() != null && response.body().size() == 0) {
                        context.showGIF();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {

            }
        });
    }

    /**
     * Removes one favourite on the server. Only on success is the row hidden, the city/airport
     * header notified and the list fetched again. On an error status the button is checked again;
     * on failure it is too, and the no-connection popup is shown.
     */
    private void unfav(Long id) {
        Call<ResponseBody> call = NetworkApi.getInstance(context)
                .unfavLounge(AppPreferencesHelper.getAuthToken(context.getApplicationContext()), id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // GONE removes the whole card from the layout, rather than just unchecking the
                    // heart.
                    rlMain.setVisibility(GONE);
                    customCityAirportName.unfav();
                    getFavorites();
                } else {
                    fabLike2.setChecked(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                fabLike2.setChecked(true);
                Utils.showNoConnectionPopup(context);
            }
        });
    }
}
