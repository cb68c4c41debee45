/*
 * Binds item_city_airportname: a LinearLayout root holding an inner LinearLayout, llContainer, and
 * a text view, tvCityAirport. inflate creates and optionally attaches the tree, then bind looks up
 * ll_container before tv_city_airport. The binding is built when both exist. A missing view raises
 * NullPointerException whose message ends with that view's resource name.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ItemCityAirportnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NexaBookTextView tvCityAirport;

  private ItemCityAirportnameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull NexaBookTextView tvCityAirport) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCityAirport = tvCityAirport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityAirportnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityAirportnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_airportname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityAirportnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      // llContainer is searched for among descendants, and findChildViewById never matches
      // rootView itself, so the root cannot satisfy this lookup even if it carried the same ID.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_city_airport;
      NexaBookTextView tvCityAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAirport == null) {
        break missingId;
      }

      return new ItemCityAirportnameBinding((LinearLayout) rootView, llContainer, tvCityAirport);
    }
    // getResourceName gives the full name in package:type/entry form, taken from whichever ID was
    // assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
