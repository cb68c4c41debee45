/*
 * Gives typed access to the activity_game_result layout. Either inflate overload builds the tree
 * and passes its root to bind. Bind resolves each of the six required children by id in field
 * order and builds the binding only if all of them exist; otherwise it throws with the name of the
 * first missing id.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ActivityGameResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnGoMainpage;

  @NonNull
  public final ImageView ivGameRotate;

  /**
   * This RelativeLayout is a child found by id, separate from the RelativeLayout root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRotate;

  @NonNull
  public final NexaBoldTextView tvGameResultCode;

  @NonNull
  public final NexaBookTextView tvGameResultContent;

  @NonNull
  public final NexaBoldTextView tvGameResultTitle;

  /**
   * Argument order must match bind's call. tvGameResultCode and tvGameResultTitle are both
   * NexaBoldTextView, so exchanging them would compile but show each text in the other's view.
   */
  private ActivityGameResultBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnGoMainpage, @NonNull ImageView ivGameRotate,
      @NonNull RelativeLayout rlRotate, @NonNull NexaBoldTextView tvGameResultCode,
      @NonNull NexaBookTextView tvGameResultContent,
      @NonNull NexaBoldTextView tvGameResultTitle) {
    this.rootView = rootView;
    this.btnGoMainpage = btnGoMainpage;
    this.ivGameRotate = ivGameRotate;
    this.rlRotate = rlRotate;
    this.tvGameResultCode = tvGameResultCode;
    this.tvGameResultContent = tvGameResultContent;
    this.tvGameResultTitle = tvGameResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_game_result, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the exception names the earliest
   * one. For example, with both btn_go_mainpage and rl_rotate absent, the message names
   * btn_go_mainpage.
   */
  @NonNull
  public static ActivityGameResultBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_go_mainpage;
      NexaBoldButton btnGoMainpage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMainpage == null) {
        break missingId;
      }

      id = R.id.iv_game_rotate;
      ImageView ivGameRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRotate == null) {
        break missingId;
      }

      id = R.id.rl_rotate;
      RelativeLayout rlRotate = ViewBindings.findChildViewById(rootView, id);
      if (rlRotate == null) {
        break missingId;
      }

      id = R.id.tv_game_result_code;
      NexaBoldTextView tvGameResultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResultCode == null) {
        break missingId;
      }

      id = R.id.tv_game_result_content;
      NexaBookTextView tvGameResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResultContent == null) {
        break missingId;
      }

      id = R.id.tv_game_result_title;
      NexaBoldTextView tvGameResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResultTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityGameResultBinding((RelativeLayout) rootView, btnGoMainpage, ivGameRotate,
          rlRotate, tvGameResultCode, tvGameResultContent, tvGameResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
