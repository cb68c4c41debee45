/*
 * Gives the main screen's layout a set of final, typed view fields, built in one pass, so callers
 * avoid repeated id lookups. inflate inflates the layout and passes the new root to bind, and bind
 * can also be called on a tree that already exists. bind looks up 22 required child ids in order
 * and throws on the first one that is absent. Otherwise it hands all of them to the private
 * constructor. The root must be a RelativeLayout; the drawer layout, toolbar and both recycler
 * views are found among its descendants.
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
 * All fields are final and are assigned only through the private constructor, so every reference
 * in one binding belongs to the single tree passed to bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civProfilePic;

  @NonNull
  public final CardView cvHeader;

  /**
   * Found by a child lookup under the RelativeLayout root, so the drawer sits inside the layout
   * rather than being its top view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivWorld;

  @NonNull
  public final LinearLayout llAirportNearby;

  @NonNull
  public final LinearLayout llCreatePassCode;

  @NonNull
  public final LinearLayout llFavorites;

  @NonNull
  public final LinearLayout llGif;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBookTextView tvNameSurname;

  @NonNull
  public final NexaBookTextView tvSearch;

  @NonNull
  public final NexaRegularItalicTextView tvSearch2;

  @NonNull
  public final View vievPurple;

  /**
   * Private, so the only way to build a binding is through bind, after all 22 views have been
   * found non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civProfilePic, @NonNull CardView cvHeader,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView gifContainer,
      @NonNull ImageView ivMenu, @NonNull ImageView ivWorld, @NonNull LinearLayout llAirportNearby,
      @NonNull LinearLayout llCreatePassCode, @NonNull LinearLayout llFavorites,
      @NonNull LinearLayout llGif, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMyPasses,
      @NonNull LinearLayout llMyProfile, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llProfile, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvTabs, @NonNull RelativeLayout toolbar,
      @NonNull NexaBookTextView tvNameSurname, @NonNull NexaBookTextView tvSearch,
      @NonNull NexaRegularItalicTextView tvSearch2, @NonNull View vievPurple) {
    this.rootView = rootView;
    this.civProfilePic = civProfilePic;
    this.cvHeader = cvHeader;
    this.drawerLayout = drawerLayout;
    this.gifContainer = gifContainer;
    this.ivMenu = ivMenu;
    this.ivWorld = ivWorld;
    this.llAirportNearby = llAirportNearby;
    this.llCreatePassCode = llCreatePassCode;
    this.llFavorites = llFavorites;
    this.llGif = llGif;
    this.llMenu = llMenu;
    this.llMyPasses = llMyPasses;
    this.llMyProfile = llMyProfile;
    this.llNotifications = llNotifications;
    this.llProfile = llProfile;
    this.recyclerView = recyclerView;
    this.rvTabs = rvTabs;
    this.toolbar = toolbar;
    this.tvNameSurname = tvNameSurname;
    this.tvSearch = tvSearch;
    this.tvSearch2 = tvSearch2;
    this.vievPurple = vievPurple;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout type, so no cast is needed
   * on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params derived
   * from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while the parent, if any, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding the view manually, instead of letting the inflater attach it, keeps root pointing at
    // the layout's own RelativeLayout for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root whose descendants carry every required id; the final cast in the
   * return throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    // Any break leaves this block and falls through to the exception below; only the return at its
    // end skips the exception.
    missingId: {
      // Each id is set before its lookup, so the check order fixes which id is reported. If both
      // ll_menu and tv_search are missing, ll_menu is named, since it comes first.
      id = R.id.civ_profile_pic;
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

      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_world;
      ImageView ivWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivWorld == null) {
        break missingId;
      }

      id = R.id.ll_airport_nearby;
      LinearLayout llAirportNearby = ViewBindings.findChildViewById(rootView, id);
      if (llAirportNearby == null) {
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

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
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

      id = R.id.viev_purple;
      View vievPurple = ViewBindings.findChildViewById(rootView, id);
      if (vievPurple == null) {
        break missingId;
      }

      // Runs only after all 22 lookups succeed; the root is cast here, once, to fill the private
      // rootView field.
      return new ActivityMainBinding((RelativeLayout) rootView, civProfilePic, cvHeader,
          drawerLayout, gifContainer, ivMenu, ivWorld, llAirportNearby, llCreatePassCode,
          llFavorites, llGif, llMenu, llMyPasses, llMyProfile, llNotifications, llProfile,
          recyclerView, rvTabs, toolbar, tvNameSurname, tvSearch, tvSearch2, vievPurple);
    }
    // Converts the failing id into its full package:type/entry resource name, for example one
    // ending in id/viev_purple, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout mismatch immediately rather than at a later field
    // access; the message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
