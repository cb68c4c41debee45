/*
 * Binds the welcome-membership screen: two buttons, stored as btnGoMainpage and
 * btnGoMembershipPage, and an ImageView stored as gifContainer. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the three ids in that order and throws on the
 * first one missing, so a returned binding holds all three views.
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

/**
 * Holds the required views of R.layout.activity_welcome_membership, whose root is a RelativeLayout.
 */
public final class ActivityWelcomeMembershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnGoMainpage;

  @NonNull
  public final NexaBoldButton btnGoMembershipPage;

  @NonNull
  public final ImageView gifContainer;

  private ActivityWelcomeMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnGoMainpage, @NonNull NexaBoldButton btnGoMembershipPage,
      @NonNull ImageView gifContainer) {
    this.rootView = rootView;
    this.btnGoMainpage = btnGoMainpage;
    this.btnGoMembershipPage = btnGoMembershipPage;
    this.gifContainer = gifContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads LayoutParams from parent; the actual attaching happens in addView
    // below, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_welcome_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw with id naming that view; btn_go_mainpage is checked
    // first, so it is the one reported if several are missing.
    missingId: {
      id = R.id.btn_go_mainpage;
      NexaBoldButton btnGoMainpage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMainpage == null) {
        break missingId;
      }

      id = R.id.btn_go_membership_page;
      NexaBoldButton btnGoMembershipPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMembershipPage == null) {
        break missingId;
      }

      id = R.id.gif_container;
      // The generic lookup's cast happens at this assignment, so a view at gif_container that is
      // not an ImageView throws ClassCastException.
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws ClassCastException.
      return new ActivityWelcomeMembershipBinding((RelativeLayout) rootView, btnGoMainpage,
          btnGoMembershipPage, gifContainer);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
