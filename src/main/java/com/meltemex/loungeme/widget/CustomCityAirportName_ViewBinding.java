/*
 * Connects a CustomCityAirportName to its header text and lounge container. The constructor looks
 * up both required views by id and stores them in the view's fields, and unbind clears them once.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class CustomCityAirportName_ViewBinding implements Unbinder {
  private CustomCityAirportName target;

  @UiThread
  public CustomCityAirportName_ViewBinding(CustomCityAirportName target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public CustomCityAirportName_ViewBinding(CustomCityAirportName target, View source) {
    this.target = target;

    // Throws if the header id is missing or the view is not a NexaBookTextView.
    target.tvCityAirport = Utils.findRequiredViewAsType(source, R.id.tv_city_airport, "field 'tvCityAirport'", NexaBookTextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCityAirportName target = this.target;
    // The binding is single-use: once target is cleared, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityAirport = null;
    target.llContainer = null;
  }
}
