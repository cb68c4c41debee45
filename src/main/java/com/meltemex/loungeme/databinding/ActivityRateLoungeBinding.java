/*
 * Gives callers direct fields for the rate-lounge screen's send button, title and message inputs
 * with their TextInputLayouts, the rating bar and the toolbar. Both inflate overloads end in bind,
 * which looks up every view by id and stops at the first one that is absent. An instance is built
 * only after all lookups succeed, and the constructor is private, so every instance comes from
 * bind with no null fields.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.meltemex.loungeme.R;

/**
 * Holds the required views of R.layout.activity_rate_lounge, whose root is a RelativeLayout.
 */
public final class ActivityRateLoungeBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot hands it back so the caller can attach the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etRatingMessage;

  @NonNull
  public final EditText etRatingTitle;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextInputLayout tilRatingMessage;

  @NonNull
  public final TextInputLayout tilRatingTitle;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityRateLoungeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etRatingMessage, @NonNull EditText etRatingTitle,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextInputLayout tilRatingMessage,
      @NonNull TextInputLayout tilRatingTitle, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etRatingMessage = etRatingMessage;
    this.etRatingTitle = etRatingTitle;
    this.ratingBar = ratingBar;
    this.tilRatingMessage = tilRatingMessage;
    this.tilRatingTitle = tilRatingTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // and the view is added exactly once below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rate_lounge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateLoungeBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so after a break it names the view that was not found.
    int id;
    // A null lookup breaks out to the throw below, and the return inside is reached only when all
    // seven views exist; the checks run in this order, so when both btn_send and toolbar are
    // missing, btn_send is reported.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_ratingMessage;
      EditText etRatingMessage = ViewBindings.findChildViewById(rootView, id);
      if (etRatingMessage == null) {
        break missingId;
      }

      id = R.id.et_ratingTitle;
      EditText etRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRatingTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.til_ratingMessage;
      TextInputLayout tilRatingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilRatingMessage == null) {
        break missingId;
      }

      id = R.id.til_ratingTitle;
      TextInputLayout tilRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilRatingTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a RelativeLayout.
      return new ActivityRateLoungeBinding((RelativeLayout) rootView, btnSend, etRatingMessage,
          etRatingTitle, ratingBar, tilRatingMessage, tilRatingTitle, toolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
