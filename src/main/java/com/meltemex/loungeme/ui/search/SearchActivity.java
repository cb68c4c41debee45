/*
 * Lets the user pick an airport by typing, filtering a list read from airports.txt with
 * Utils.readFromFile and parsed with Gson. onCreate loads the whole list once into airportDtos.
 * Each text change then either empties the adapter or builds a filtered list in makeSearch and
 * hands it to SearchResultsAdaptert. A tapped row, or an airport whose id matches the search_key
 * extra at start, reaches setSearchedAirport. That method puts the one-airport list, the
 * active-usage flag and any ticket from the incoming Intent into a new Intent, which it either
 * returns as the result or uses to open MainActivity, and then finishes.
 */
package com.meltemex.loungeme.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.databinding.ActivitySearchBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing SearchInterface is required, because SearchResultsAdaptert's constructor casts the
 * activity it is given to that interface.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements SearchResultsAdaptert.SearchInterface {


    /**
     * These three fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.et_search)
    NexaBookEditText etSearch;
    @BindView(R.id.rv_searchResults)
    RecyclerView rvSearchResults;
    @BindView(R.id.iv_clearSearchTextButton)
    ImageView iv_clearSearchTextButton;

    SearchResultsAdaptert searchResultsAdaptert;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Holds the full parsed list for the activity's lifetime; makeSearch scans it on every
     * keystroke and never changes it.
     */
    List<AirportDto> airportDtos;
    /**
     * Decides the route in setSearchedAirport: true returns a result to the caller, false opens
     * MainActivity.
     */
    boolean isFromSearch = false;

    @Override
    protected ActivitySearchBinding setupBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Does not set INTENT_KEY_IS_FROM_SEARCH, so an activity started this way takes the
     * MainActivity branch when an airport is chosen.
     */
    public static void newIntent(Activity activity, Long key) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_key", key);
        activity.startActivity(intent);
    }

    /**
     * -1 means no airport is preselected.
     */
    private Long key = -1l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        firebaseHelper.singleLogEvent("search_bar");

        // Only the presence of this extra matters; its string value is never read.
        if (getIntent().getStringExtra("INTENT_KEY_IS_FROM_SEARCH") != null) {
            isFromSearch = true;
        }


        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        searchResultsAdaptert = new SearchResultsAdaptert(this);
        rvSearchResults.setAdapter(searchResultsAdaptert);

        // An absent extra gives -1, which skips the preselection loop below.
        key = getIntent().getLongExtra("search_key", -1l);

        String json = Utils.readFromFile(getApplicationContext(), "airports.txt");

        Type listType = new TypeToken<List<AirportDto>>() {
        }.getType();
        airportDtos = new Gson().fromJson(json, listType);
        // Each airport whose id equals key is sent on at once as a one-element list. finish() only
        // schedules closing, so the rest of onCreate still runs.
        if (key != -1) {
            for (AirportDto airportDto : airportDtos) {
                if (airportDto.getId().equals(key)) {
                    List<AirportDto> airportDtoList = new ArrayList<>();
                    airportDtoList.add(airportDto);
                    setSearchedAirport(airportDtoList);
                }
            }
        }

        etSearch.addTextChangedListener(new TextWatcher() {

            // The clear button is shown only while there is text; INVISIBLE keeps its space in the
            // layout. Empty text clears the results, because an empty term would be contained in
            // every name and would list all airports.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_clearSearchTextButton.setVisibility(View.VISIBLE);
                } else {
                    iv_clearSearchTextButton.setVisibility(View.INVISIBLE);
                }
                if (s.length() == 0) {
                    resetSearch();
                } else {
                    makeSearch();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Gives the search field focus as soon as the screen opens.
        etSearch.requestFocus();
    }

    private void resetSearch() {
        searchResultsAdaptert.clear();
    }

    /**
     * Both the term and each field pass through the same Utils normaliser before matching. The
     * else-if chain adds an airport at most once, even when several fields match, and results keep
     * the order of the file. For example, the term "ist" keeps any airport whose normalised city
     * name, airport name or code contains "ist".
     */
    private void makeSearch() {
        String searchTermAirpot = etSearch.getText().toString().trim();


        searchTermAirpot = Utils.replaceandLowerCaseTurkishChar(searchTermAirpot);
        List<AirportDto> airportDtosSearch = new ArrayList<>();
        for (AirportDto airportDto : airportDtos) {
            String cityName = Utils.replaceandLowerCaseTurkishChar(airportDto.getCity().getName());
            String airportName = Utils.replaceandLowerCaseTurkishChar(airportDto.getName());
            String airportCode = Utils.replaceandLowerCaseTurkishChar(airportDto.getCode());

            if ((cityName.contains(searchTermAirpot.toLowerCase()))) {
                airportDtosSearch.add(airportDto);
            } else if ((airportName.contains(searchTermAirpot.toLowerCase()))) {
                airportDtosSearch.add(airportDto);
            } else if ((airportCode.contains(searchTermAirpot.toLowerCase()))) {
                airportDtosSearch.add(airportDto);
            }
        }
        searchResultsAdaptert.setAirportDtoList(airportDtosSearch);
    }


    /**
     * setText("") also fires afterTextChanged with empty text, which hides the button.
     */
    @OnClick(R.id.iv_clearSearchTextButton)
    public void onViewClicked() {
        etSearch.setText("");
        resetSearch();
    }


    /**
     * Casting the list to Serializable holds because both callers shown pass an ArrayList. The
     * ticket extra is forwarded only when the incoming Intent carried one.
     */
    @Override
    public void setSearchedAirport(List<AirportDto> airportDto) {

        Intent activityIntent = getIntent();
        boolean isFromActiveUsage = activityIntent.getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false);
        UserTicketDto ticketDto = null;
        if (activityIntent.getSerializableExtra("INTENT_KEY_ACTIVE_TICKET") != null) {
            ticketDto = (UserTicketDto) activityIntent.getSerializableExtra("INTENT_KEY_ACTIVE_TICKET");
        }
        if (isFromSearch) {
            // Hides the keyboard before returning to the calling screen.
            Utils.hideSoftKeyboard(this, getCurrentFocus());
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_AIRPORT_DTO_LIST", (Serializable) airportDto);
            intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isFromActiveUsage);
            if (ticketDto != null)
                intent.putExtra("INTENT_KEY_ACTIVE_TICKET", ticketDto);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("INTENT_KEY_AIRPORT_DTO_LIST", (Serializable) airportDto);
            mainIntent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isFromActiveUsage);
            if (ticketDto != null)
                mainIntent.putExtra("INTENT_KEY_ACTIVE_TICKET", ticketDto);
            // The result set here reaches a caller only if that caller started this activity for a
            // result; MainActivity receives the same extras through startActivity.
            setResult(Activity.RESULT_OK, mainIntent);
            startActivity(mainIntent);
            finish();
        }
        // Logs an event with a fixed token after either branch.
        Utils.sendAdjustEvent("n9nx05");
    }
}
