/*
 * Binds a search result row built from search_result_item_layout, exposing its tv_airport,
 * tv_airportCode and tv_city text views plus the row container. inflate produces the view tree and
 * delegates to bind, which finds the three text views by ID and throws if one is absent. A caller
 * can also call bind on a row that is already inflated. The root view is itself the row container,
 * so rootView and rlSearchItem hold the same object.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * ViewBinding class generated from search_result_item_layout.xml.
 */
public final class SearchResultItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by ID: bind assigns the root here, so it always equals rootView.
     */
    @NonNull
    public final RelativeLayout rlSearchItem;

    @NonNull
    public final NexaBoldTextView tvAirport;

    @NonNull
    public final NexaBookTextView tvAirportCode;

    @NonNull
    public final NexaBookTextView tvCity;

    private SearchResultItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlSearchItem,
            @NonNull NexaBoldTextView tvAirport, @NonNull NexaBookTextView tvAirportCode,
            @NonNull NexaBookTextView tvCity) {
        this.rootView = rootView;
        this.rlSearchItem = rlSearchItem;
        this.tvAirport = tvAirport;
        this.tvAirportCode = tvAirportCode;
        this.tvCity = tvCity;
    }

    /**
     * Pass-through member referencing the root view instance.
     *
     * @return Root view.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds its views.
     */
    @NonNull
    public static SearchResultItemLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the parent, and binds its views.
     */
    @NonNull
    public static SearchResultItemLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the row gets layout params that match it. Attaching happens
        // separately below and only when requested, which needs a non-null parent.
        View view = inflater.inflate(R.layout.search_result_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout; throws if a required view is missing.
     */
    @NonNull
    public static SearchResultItemLayoutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // The root serves as rlSearchItem, so this cast runs before any lookup. A root of
            // another type fails with ClassCastException, not the missing-view message.
            RelativeLayout rlSearchItem = (RelativeLayout) rootView;
            id = R.id.tv_airport;
            NexaBoldTextView tvAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvAirport == null) {
                break missingId;
            }

            // Lookups run in the order airport, code, city. The first missing one stops the
            // search, and its ID is the one reported.
            id = R.id.tv_airportCode;
            NexaBookTextView tvAirportCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAirportCode == null) {
                break missingId;
            }

            id = R.id.tv_city;
            NexaBookTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            return new SearchResultItemLayoutBinding((RelativeLayout) rootView, rlSearchItem, tvAirport,
                    tvAirportCode, tvCity);
        }
        // Example: with tv_airport and tv_airportCode found but tv_city absent, id holds
        // R.id.tv_city, and the message ends with its resource name in package:id/tv_city form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
