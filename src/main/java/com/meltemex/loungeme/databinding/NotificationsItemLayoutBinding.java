/*
 * Binds notifications_item_layout, a LinearLayout row with an action button, an icon, a title, an
 * information text and a time text. inflate creates the row and passes it to bind, which fetches
 * the five children by ID in the order btn_action, iv_notification_icon, tv_information,
 * tv_timepass, tv_title. The binding is built only when all five are found. Otherwise bind throws
 * a NullPointerException naming the first one missing in that order.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class NotificationsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnAction;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final NexaBookTextView tvInformation;

  @NonNull
  public final NexaBookTextView tvTimepass;

  @NonNull
  public final NexaBoldTextView tvTitle;

  private NotificationsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBoldButton btnAction, @NonNull ImageView ivNotificationIcon,
      @NonNull NexaBookTextView tvInformation, @NonNull NexaBookTextView tvTimepass,
      @NonNull NexaBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvInformation = tvInformation;
    this.tvTimepass = tvTimepass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself. When attachToParent
    // is true, parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.notifications_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out on a null result leaves it on the missing
    // ID. If only tv_timepass is absent, the first three lookups succeed and id ends as
    // R.id.tv_timepass.
    missingId: {
      id = R.id.btn_action;
      NexaBoldButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_information;
      NexaBookTextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_timepass;
      NexaBookTextView tvTimepass = ViewBindings.findChildViewById(rootView, id);
      if (tvTimepass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NotificationsItemLayoutBinding((LinearLayout) rootView, btnAction,
          ivNotificationIcon, tvInformation, tvTimepass, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
