/*
 * Holds the views of the activity_announcements layout: three buttons, a toolbar container and two
 * text views, each a final field set once in the private constructor. Callers get an instance
 * through inflate or bind. inflate creates the view tree and hands its root to bind, which looks
 * up the six ids in a fixed order and fails on the first one that is absent. getRoot returns the
 * RelativeLayout root that all the fields sit under.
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
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ActivityAnnouncementsBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept so getRoot can return it with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the id bnt_login exactly as it is spelled.
   */
  @NonNull
  public final NexaBoldButton bntLogin;

  @NonNull
  public final NexaBoldButton btnGetInfoAboutMembership;

  @NonNull
  public final NexaBoldButton btnSignup;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBookTextView tvAnnouncementText;

  @NonNull
  public final NexaBoldTextView tvHeaderTitle;

  private ActivityAnnouncementsBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton bntLogin, @NonNull NexaBoldButton btnGetInfoAboutMembership,
      @NonNull NexaBoldButton btnSignup, @NonNull RelativeLayout toolbar,
      @NonNull NexaBookTextView tvAnnouncementText, @NonNull NexaBoldTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bntLogin = bntLogin;
    this.btnGetInfoAboutMembership = btnGetInfoAboutMembership;
    this.btnSignup = btnSignup;
    this.toolbar = toolbar;
    this.tvAnnouncementText = tvAnnouncementText;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params match it, but attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_announcements, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in declaration order, so if both btn_signup and toolbar are missing, the
    // exception names btn_signup, the earlier one.
    missingId: {
      id = R.id.bnt_login;
      NexaBoldButton bntLogin = ViewBindings.findChildViewById(rootView, id);
      if (bntLogin == null) {
        break missingId;
      }

      id = R.id.btn_get_info_about_membership;
      NexaBoldButton btnGetInfoAboutMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnGetInfoAboutMembership == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      NexaBoldButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_announcement_text;
      // The lookup's generic result is assigned to a NexaBookTextView, so a view of another type
      // under this id fails here with ClassCastException rather than returning null.
      NexaBookTextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementText == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      NexaBoldTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityAnnouncementsBinding((RelativeLayout) rootView, bntLogin,
          btnGetInfoAboutMembership, btnSignup, toolbar, tvAnnouncementText, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
