/*
 * Binds the item_spinner layout, a LinearLayout root holding two text views for a code and a name.
 * Inflation always goes through bind, which looks up both children by id and throws if either is
 * absent.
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

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBookTextView tvSpinnerCode;

  @NonNull
  public final NexaBookTextView tvSpinnerName;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull NexaBookTextView tvSpinnerCode,
      @NonNull NexaBookTextView tvSpinnerName) {
    this.rootView = rootView;
    this.tvSpinnerCode = tvSpinnerCode;
    this.tvSpinnerName = tvSpinnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout's root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_spinner_code;
      NexaBookTextView tvSpinnerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerCode == null) {
        break missingId;
      }

      id = R.id.tv_spinner_name;
      NexaBookTextView tvSpinnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemSpinnerBinding((LinearLayout) rootView, tvSpinnerCode, tvSpinnerName);
    }
    // The name comes from whichever id was assigned last; if tv_spinner_code is missing,
    // tv_spinner_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
