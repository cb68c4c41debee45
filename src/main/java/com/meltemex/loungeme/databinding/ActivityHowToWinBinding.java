/*
 * Gives typed access to the activity_how_to_win layout, whose only required child is a single
 * container found in bind. Both inflate overloads end in bind, which throws if that container is
 * absent.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class ActivityHowToWinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHowToWinContainer;

  private ActivityHowToWinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHowToWinContainer) {
    this.rootView = rootView;
    this.llHowToWinContainer = llHowToWinContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_how_to_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToWinBinding bind(@NonNull View rootView) {
    int id;

    // With one required view there is no labeled block: a missing container throws at once, with
    // its resource name in the message.
    id = R.id.ll_how_to_win_container;
    LinearLayout llHowToWinContainer = ViewBindings.findChildViewById(rootView, id);
    if (llHowToWinContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout's root to be a RelativeLayout, matching the type getRoot returns.
    return new ActivityHowToWinBinding((RelativeLayout) rootView, llHowToWinContainer);
  }
}
