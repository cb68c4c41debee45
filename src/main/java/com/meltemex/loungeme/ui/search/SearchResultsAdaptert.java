/*
 * Shows airports as rows of city, airport name and code, and reports a tapped row back to the host
 * activity. The host must implement SearchInterface, since the constructor casts it to that
 * interface. SearchActivity swaps the data with setAirportDtoList or clear, and each swap
 * refreshes the whole list. A tap wraps that row's airport in a one-element list and passes it to
 * setSearchedAirport.
 */
package com.meltemex.loungeme.ui.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdaptert extends RecyclerView.Adapter<SearchResultsAdaptert.ViewHolder> {

    /**
     * Throws ClassCastException if the activity does not implement SearchInterface.
     */
    public SearchResultsAdaptert(Activity activity) {
        searchInterface = (SearchInterface) activity;
    }

    SearchInterface searchInterface;
    List<AirportDto> airportDtoList;

    /**
     * Lazily creates an empty list, so counting and binding work before any data is set, and a
     * null set later also reads as empty.
     */
    public List<AirportDto> getAirportDtoList() {
        if (airportDtoList == null) {
            airportDtoList = new ArrayList<>();
        }
        return airportDtoList;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setAirportDtoList(List<AirportDto> airportDtoList) {
        this.airportDtoList = airportDtoList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Appends " | " so the city reads as a prefix to the airport name beside it.
        viewHolder.tvCity.setText(getAirportDtoList().get(position).getCity().getName() + " | ");
        viewHolder.tvAirport.setText(getAirportDtoList().get(position).getName());
        viewHolder.tvAirportCode.setText(getAirportDtoList().get(position).getCode());
        // Sets a new listener on each bind; the click reads the item at the position captured at
        // bind time from the current list.
        viewHolder.rlSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<AirportDto> dto = new ArrayList<>();
                dto.add(getAirportDtoList().get(position));
                searchInterface.setSearchedAirport(dto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getAirportDtoList().size();
    }

    /**
     * Looks up the four row views once, when the row is inflated, so binds don't search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NexaBookTextView tvCity;
        NexaBoldTextView tvAirport;
        NexaBookTextView tvAirportCode;
        RelativeLayout rlSearchItem;

        public ViewHolder(View v) {
            super(v);
            tvCity = (NexaBookTextView) v.findViewById(R.id.tv_city);
            tvAirport = (NexaBoldTextView) v.findViewById(R.id.tv_airport);
            tvAirportCode = (NexaBookTextView) v.findViewById(R.id.tv_airportCode);
            rlSearchItem = (RelativeLayout) v.findViewById(R.id.rl_search_item);
        }
    }

    /**
     * Replaces the data with an empty list, so getItemCount returns 0.
     */
    public void clear() {
        setAirportDtoList(new ArrayList<AirportDto>());
        notifyDataSetChanged();
    }

    public interface SearchInterface {
        void setSearchedAirport(List<AirportDto> airportDto);
    }
}
