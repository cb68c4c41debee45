/*
 * Gives typed access to the views of the activity_active_main layout, whose root must be a
 * RelativeLayout. Both inflate methods inflate that layout and hand the root to bind. bind
 * resolves each required id beneath the root in declaration order and builds the binding only when
 * all of them resolve. The first missing id stops the lookups and is reported by resource name in
 * a NullPointerException, so a binding with absent views is never returned.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unlike the lounge detail binding, no public field is assigned the root directly; every public
 * field comes from an id lookup, so the root is reachable only through getRoot.
 */
public final class ActivityActiveMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civProfilePic;

  @NonNull
  public final CardView cvHeader;

  /**
   * Found by id beneath the root like the other fields, so this DrawerLayout is a descendant of
   * the RelativeLayout root, not the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView giftGifContainer;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivWorld2;

  @NonNull
  public final LinearLayout llActiveUsageContainer;

  @NonNull
  public final LinearLayout llCreatePassCode;

  @NonNull
  public final LinearLayout llFavorites;

  @NonNull
  public final LinearLayout llFeatured;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMyPasses;

  @NonNull
  public final LinearLayout llMyProfile;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final RecyclerView rlFeatured;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBookTextView tvNameSurname;

  @NonNull
  public final NexaBookTextView tvSearch;

  @NonNull
  public final NexaRegularItalicTextView tvSearch2;

  /**
   * Stores each argument as given; bind has already ensured that none is null.
   */
  private ActivityActiveMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civProfilePic, @NonNull CardView cvHeader,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView giftGifContainer,
      @NonNull ImageView ivMenu, @NonNull ImageView ivWorld2,
      @NonNull LinearLayout llActiveUsageContainer, @NonNull LinearLayout llCreatePassCode,
      @NonNull LinearLayout llFavorites, @NonNull LinearLayout llFeatured,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llMyPasses,
      @NonNull LinearLayout llMyProfile, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llProfile, @NonNull RecyclerView rlFeatured,
      @NonNull RelativeLayout toolbar, @NonNull NexaBookTextView tvNameSurname,
      @NonNull NexaBookTextView tvSearch, @NonNull NexaRegularItalicTextView tvSearch2) {
    this.rootView = rootView;
    this.civProfilePic = civProfilePic;
    this.cvHeader = cvHeader;
    this.drawerLayout = drawerLayout;
    this.giftGifContainer = giftGifContainer;
    this.ivMenu = ivMenu;
    this.ivWorld2 = ivWorld2;
    this.llActiveUsageContainer = llActiveUsageContainer;
    this.llCreatePassCode = llCreatePassCode;
    this.llFavorites = llFavorites;
    this.llFeatured = llFeatured;
    this.llMenu = llMenu;
    this.llMyPasses = llMyPasses;
    this.llMyProfile = llMyProfile;
    this.llNotifications = llNotifications;
    this.llProfile = llProfile;
    this.rlFeatured = rlFeatured;
    this.toolbar = toolbar;
    this.tvNameSurname = tvNameSurname;
    this.tvSearch = tvSearch;
    this.tvSearch2 = tvSearch2;
  }

  /**
   * Returns the RelativeLayout stored by bind with its narrower type, so no cast is needed for
   * RelativeLayout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the root detached and without
   * container-derived LayoutParams.
   */
  @NonNull
  public static ActivityActiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the layout root bind expects,
   * then attaches it itself when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityActiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_active_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Falling out of this block is possible only through a break, so the code below runs exactly
    // when a lookup returned null, and id names that lookup. For example, in a layout lacking
    // ll_profile, ll_notifications is found first, then id is left equal to R.id.ll_profile and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.civ_profile_pic;
      // A view with the right id but a class other than the field's type fails the implicit cast
      // here with a ClassCastException, not through the missing-id path.
      CircleImageView civProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (civProfilePic == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.gift_gif_container;
      ImageView giftGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftGifContainer == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_world_2;
      ImageView ivWorld2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorld2 == null) {
        break missingId;
      }

      id = R.id.ll_active_usage_container;
      LinearLayout llActiveUsageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActiveUsageContainer == null) {
        break missingId;
      }

      id = R.id.ll_create_pass_code;
      LinearLayout llCreatePassCode = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePassCode == null) {
        break missingId;
      }

      id = R.id.ll_favorites;
      LinearLayout llFavorites = ViewBindings.findChildViewById(rootView, id);
      if (llFavorites == null) {
        break missingId;
      }

      id = R.id.ll_featured;
      LinearLayout llFeatured = ViewBindings.findChildViewById(rootView, id);
      if (llFeatured == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_my_passes;
      LinearLayout llMyPasses = ViewBindings.findChildViewById(rootView, id);
      if (llMyPasses == null) {
        break missingId;
      }

      id = R.id.ll_my_profile;
      LinearLayout llMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfile == null) {
        break missingId;
      }

      id = R.id.ll_notifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.rl_featured;
      RecyclerView rlFeatured = ViewBindings.findChildViewById(rootView, id);
      if (rlFeatured == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name_surname;
      NexaBookTextView tvNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSurname == null) {
        break missingId;
      }

      id = R.id.tv_search;
      NexaBookTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_2;
      NexaRegularItalicTextView tvSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch2 == null) {
        break missingId;
      }

      // The root is cast here without a check, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every lookup has succeeded. Arguments must stay in
      // constructor order, since many share the LinearLayout type and a swap would still compile.
      return new ActivityActiveMainBinding((RelativeLayout) rootView, civProfilePic, cvHeader,
          drawerLayout, giftGifContainer, ivMenu, ivWorld2, llActiveUsageContainer,
          llCreatePassCode, llFavorites, llFeatured, llMenu, llMyPasses, llMyProfile,
          llNotifications, llProfile, rlFeatured, toolbar, tvNameSurname, tvSearch, tvSearch2);
    }
    // The local may share the label's name because labels form their own namespace.
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
