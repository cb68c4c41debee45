/*
 * Binds notification_count_view: a FrameLayout root holding a message image, a count text and a
 * count circle. inflate builds the view and passes it to bind, which looks up the three children
 * by ID in a fixed order and builds the binding only if all exist. Otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class NotificationCountViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here, not a child.
   */
  @NonNull
  public final FrameLayout frmMessageBadge;

  @NonNull
  public final ImageView imgGoMessages;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final FrameLayout itemCountCircle;

  private NotificationCountViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frmMessageBadge, @NonNull ImageView imgGoMessages,
      @NonNull TextView itemCount, @NonNull FrameLayout itemCountCircle) {
    this.rootView = rootView;
    this.frmMessageBadge = frmMessageBadge;
    this.imgGoMessages = imgGoMessages;
    this.itemCount = itemCount;
    this.itemCountCircle = itemCountCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is added with addView after
    // inflating unattached.
    View root = inflater.inflate(R.layout.notification_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCountViewBinding bind(@NonNull View rootView) {
    FrameLayout frmMessageBadge = (FrameLayout) rootView;
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the ID that was not found. For example, if imgGoMessages and itemCount are found but
    // itemCountCircle is not, id is R.id.itemCountCircle.
    missingId: {
      id = R.id.imgGoMessages;
      ImageView imgGoMessages = ViewBindings.findChildViewById(rootView, id);
      if (imgGoMessages == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemCountCircle;
      FrameLayout itemCountCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCountCircle == null) {
        break missingId;
      }

      return new NotificationCountViewBinding((FrameLayout) rootView, frmMessageBadge,
          imgGoMessages, itemCount, itemCountCircle);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
