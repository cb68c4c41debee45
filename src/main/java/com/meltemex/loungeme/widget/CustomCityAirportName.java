/*
 * Lists a user's favourite lounges for one city and airport. getParams sets an upper-case "CITY -
 * AIRPORT" header and adds one CustomLoungeLayout per lounge of every terminal, counting the
 * lounges as it goes. Each unfav call lowers that count. When it reaches zero, the header is
 * hidden and the hosting FavoritesActivity is told through unFavLounges, so the context must be a
 * FavoritesActivity by then.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.TerminalDto;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;

import java.util.List;

public class CustomCityAirportName extends FrameLayout {

    @BindView(R.id.tv_city_airport)
    NexaBookTextView tvCityAirport;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * The context is kept so that rows can be built and the host activity reached later from
     * unfav.
     */
    Context context;
    /**
     * Number of lounge rows added; unfav counts it down.
     */
    int count;

    public CustomCityAirportName(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomCityAirportName(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCityAirportName(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_city_airportname, this);
        ButterKnife.bind(this);
        this.context = context;
        count = 0;
    }

    /**
     * Adds rows without clearing the container or the count, so calling it twice doubles both. Two
     * terminals with 2 and 1 lounges give count 3, and the header hides on the third unfav.
     */
    public void getParams(String cityName,
                          String airportName,
                          List<TerminalDto> terminals) {
        tvCityAirport.setText(cityName.toUpperCase() + " - " + airportName.toUpperCase());

        for (TerminalDto dto : terminals) {
            for (LoungeDto loungeDto : dto.getLounges()) {
                count++;
                // Each lounge is linked to its terminal before the row gets it.
                loungeDto.setTerminal(dto);
                CustomLoungeLayout customLoungeLayout = new CustomLoungeLayout(context);
                customLoungeLayout.getParams(loungeDto, cityName, airportName, this);
                llContainer.addView(customLoungeLayout);
            }
        }
    }

    /**
     * Only an exact zero triggers the hide and the callback; calls beyond the row count drive
     * count negative, and the callback never runs again.
     */
    public void unfav() {
        count--;
        if (count == 0) {
            tvCityAirport.setVisibility(GONE);
            ((FavoritesActivity) context).unFavLounges();
        }
    }
}
