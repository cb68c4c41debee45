/*
 * Exposes the e-mail field, the info text and the send button of the required-mail screen, under a
 * LinearLayout root. Inflating and binding are one path: both inflate overloads inflate the layout
 * and pass its root to bind. bind returns a binding only when all three views are found and
 * otherwise throws.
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
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Binds activity_required_mail: an info text, the e-mail field and the send button under a
 * LinearLayout root.
 */
public final class ActivityRequiredMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnSend;

  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final NexaBookTextView tvInfo;

  private ActivityRequiredMailBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBoldButton btnSend, @NonNull NexaBookEditText etEmail,
      @NonNull NexaBookTextView tvInfo) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequiredMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequiredMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams, and addView below attaches the view; passing true
    // for attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_required_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequiredMailBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view leaves this block with id still set to its resource id; btn_send is
    // checked first, then et_email, then tv_info.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById returns the type the variable asks for, so a view of another class at
      // this id throws ClassCastException at this assignment.
      NexaBoldButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_email;
      NexaBookEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      NexaBookTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityRequiredMailBinding((LinearLayout) rootView, btnSend, etEmail, tvInfo);
    }
    // The resource name comes from the same id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
