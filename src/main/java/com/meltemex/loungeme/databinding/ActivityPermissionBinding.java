/*
 * Gives typed, non-null access to the views of the activity_permission layout, whose root must be
 * a LinearLayout. bind looks up two buttons, an ImageView and two text views by id. It takes
 * rlMain to be the root itself rather than searching for it. All five lookups must succeed before
 * the private constructor runs; otherwise bind throws a NullPointerException naming the first id
 * not found.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnAllow;

  @NonNull
  public final NexaBoldButton btnSkip;

  @NonNull
  public final ImageView gifContainer;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final NexaBoldTextView tvPermissionHeader;

  @NonNull
  public final NexaBookTextView tvPermissionText;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBoldButton btnAllow, @NonNull NexaBoldButton btnSkip,
      @NonNull ImageView gifContainer, @NonNull LinearLayout rlMain,
      @NonNull NexaBoldTextView tvPermissionHeader, @NonNull NexaBookTextView tvPermissionText) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnSkip = btnSkip;
    this.gifContainer = gifContainer;
    this.rlMain = rlMain;
    this.tvPermissionHeader = tvPermissionHeader;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_allow;
      NexaBoldButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      NexaBoldButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, so id is left at R.id.gif_container here; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.tv_permission_header;
      NexaBoldTextView tvPermissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHeader == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      NexaBookTextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, btnAllow, btnSkip, gifContainer,
          rlMain, tvPermissionHeader, tvPermissionText);
    }
    // If, say, tv_permission_text is missing, id equals R.id.tv_permission_text and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
