/*
 * Binds the item_reward layout, a RelativeLayout root with six text views: three NexaBookTextView
 * and three NexaBoldTextView. bind looks each one up by id and builds the binding only when all
 * six exist; otherwise it throws with the resource name of the first missing id. The two inflate
 * methods create the view and then call bind.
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

public final class ItemRewardBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; this binding has no public field for the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBookTextView tvRewardCode;

  @NonNull
  public final NexaBookTextView tvRewardCodeLimit;

  @NonNull
  public final NexaBookTextView tvRewardContent;

  @NonNull
  public final NexaBoldTextView tvRewardEndDate;

  @NonNull
  public final NexaBoldTextView tvRewardStartDate;

  @NonNull
  public final NexaBoldTextView tvRewardTitle;

  /**
   * Private, so a binding is built only through bind, after all six views were found.
   */
  private ItemRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBookTextView tvRewardCode, @NonNull NexaBookTextView tvRewardCodeLimit,
      @NonNull NexaBookTextView tvRewardContent, @NonNull NexaBoldTextView tvRewardEndDate,
      @NonNull NexaBoldTextView tvRewardStartDate, @NonNull NexaBoldTextView tvRewardTitle) {
    this.rootView = rootView;
    this.tvRewardCode = tvRewardCode;
    this.tvRewardCodeLimit = tvRewardCodeLimit;
    this.tvRewardContent = tvRewardContent;
    this.tvRewardEndDate = tvRewardEndDate;
    this.tvRewardStartDate = tvRewardStartDate;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is returned unattached even when a parent is given; the
    // parent then serves only to shape layout params.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order from tv_reward_code to tv_reward_title. If tv_reward_content and
   * tv_reward_title are both absent, the message names tv_reward_content.
   */
  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_reward_code;
      // The found view is assigned to NexaBookTextView by an unchecked generic cast, so a view of
      // another class under this id throws ClassCastException rather than being reported as
      // missing.
      NexaBookTextView tvRewardCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCode == null) {
        break missingId;
      }

      id = R.id.tv_reward_code_limit;
      NexaBookTextView tvRewardCodeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCodeLimit == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      NexaBookTextView tvRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardContent == null) {
        break missingId;
      }

      id = R.id.tv_reward_end_date;
      NexaBoldTextView tvRewardEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardEndDate == null) {
        break missingId;
      }

      id = R.id.tv_reward_start_date;
      NexaBoldTextView tvRewardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardStartDate == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      NexaBoldTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      return new ItemRewardBinding((RelativeLayout) rootView, tvRewardCode, tvRewardCodeLimit,
          tvRewardContent, tvRewardEndDate, tvRewardStartDate, tvRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
