/*
 * Holds typed references to the views of the activity_featured_main layout, whose root is a
 * RelativeLayout containing a DrawerLayout, a RecyclerView, cards, buttons, images and text views
 * among its descendants. Both inflate overloads build the tree and pass its root to bind. Bind
 * looks up 39 child views by id in a fixed order and hands them, with the root, to the private
 * constructor. Every field is final and set once. A view that cannot be found stops bind with an
 * exception naming the first absent id.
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
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFeaturedMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps its static type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four NexaBoldButton fields start here. Bind assigns each one from a lookup whose implicit
   * cast throws ClassCastException if the layout declares a different class under that id.
   */
  @NonNull
  public final NexaBoldButton btnGoPackets;

  @NonNull
  public final NexaBoldButton btnOpenLocation;

  @NonNull
  public final NexaBoldButton btnOpenLocation2;

  @NonNull
  public final NexaBoldButton btnOpenSettings;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view under civ_profile_pic must
   * be that class, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView civProfilePic;

  /**
   * Five CardView fields, cvHeader through cvUyelik, follow. Each is non-null once the constructor
   * has run, because bind returns only after every lookup succeeds.
   */
  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvInternet;

  @NonNull
  public final CardView cvLocation;

  @NonNull
  public final CardView cvLocation2;

  @NonNull
  public final CardView cvUyelik;

  /**
   * The DrawerLayout is a descendant of the root, not the root itself; the root is the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView gifContainer;

  /**
   * Fields ending in 2 here and below, such as ivLocationImage2, map to their own ids ending in
   * _2. Each is a distinct view, not an alias of the unsuffixed one.
   */
  @NonNull
  public final ImageView ivCloseLocationInfo;

  @NonNull
  public final ImageView ivCloseLocationInfo2;

  @NonNull
  public final ImageView ivClosePacketInfo;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivLocationImage;

  @NonNull
  public final ImageView ivLocationImage2;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWorld;

  @NonNull
  public final ImageView ivWorld2;

  /**
   * Eight LinearLayout fields follow, from llCreatePassCode to llProfile, each bound from the id
   * with the same words in snake case.
   */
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

  /**
   * The field is a RecyclerView even though its id is rl_featured; bind reads that id with the
   * RecyclerView type.
   */
  @NonNull
  public final RecyclerView rlFeatured;

  /**
   * Bound from R.id.toolbar, the same id name the FAQ and favorites bindings use for their toolbar
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The text view fields mix three classes. tvLocationText and tvLocationText2 differ in class, so
   * each layout view must match its own field's type.
   */
  @NonNull
  public final NexaBookTextView tvIntenetText;

  @NonNull
  public final NexaBoldTextView tvLocationText;

  @NonNull
  public final NexaBookTextView tvLocationText2;

  @NonNull
  public final NexaBookTextView tvNameSurname;

  @NonNull
  public final NexaBoldTextView tvPacketTitle;

  @NonNull
  public final NexaBookTextView tvSearch;

  /**
   * NexaRegularItalicTextView is used only for this field; tvSearch above is a NexaBookTextView.
   */
  @NonNull
  public final NexaRegularItalicTextView tvSearch2;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order must stay in step with the call in bind when a view is added or removed.
   */
  private ActivityFeaturedMainBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnGoPackets, @NonNull NexaBoldButton btnOpenLocation,
      @NonNull NexaBoldButton btnOpenLocation2, @NonNull NexaBoldButton btnOpenSettings,
      @NonNull CircleImageView civProfilePic, @NonNull CardView cvHeader,
      @NonNull CardView cvInternet, @NonNull CardView cvLocation, @NonNull CardView cvLocation2,
      @NonNull CardView cvUyelik, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView gifContainer, @NonNull ImageView ivCloseLocationInfo,
      @NonNull ImageView ivCloseLocationInfo2, @NonNull ImageView ivClosePacketInfo,
      @NonNull ImageView ivFrame, @NonNull ImageView ivLocationImage,
      @NonNull ImageView ivLocationImage2, @NonNull ImageView ivMenu, @NonNull ImageView ivPhone,
      @NonNull ImageView ivWorld, @NonNull ImageView ivWorld2,
      @NonNull LinearLayout llCreatePassCode, @NonNull LinearLayout llFavorites,
      @NonNull LinearLayout llFeatured, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMyPasses, @NonNull LinearLayout llMyProfile,
      @NonNull LinearLayout llNotifications, @NonNull LinearLayout llProfile,
      @NonNull RecyclerView rlFeatured, @NonNull RelativeLayout toolbar,
      @NonNull NexaBookTextView tvIntenetText, @NonNull NexaBoldTextView tvLocationText,
      @NonNull NexaBookTextView tvLocationText2, @NonNull NexaBookTextView tvNameSurname,
      @NonNull NexaBoldTextView tvPacketTitle, @NonNull NexaBookTextView tvSearch,
      @NonNull NexaRegularItalicTextView tvSearch2) {
    // Plain assignments only: no view is read or changed here, so building a binding leaves the
    // view tree as it was.
    this.rootView = rootView;
    this.btnGoPackets = btnGoPackets;
    this.btnOpenLocation = btnOpenLocation;
    this.btnOpenLocation2 = btnOpenLocation2;
    this.btnOpenSettings = btnOpenSettings;
    this.civProfilePic = civProfilePic;
    this.cvHeader = cvHeader;
    this.cvInternet = cvInternet;
    this.cvLocation = cvLocation;
    this.cvLocation2 = cvLocation2;
    this.cvUyelik = cvUyelik;
    this.drawerLayout = drawerLayout;
    this.gifContainer = gifContainer;
    this.ivCloseLocationInfo = ivCloseLocationInfo;
    this.ivCloseLocationInfo2 = ivCloseLocationInfo2;
    this.ivClosePacketInfo = ivClosePacketInfo;
    this.ivFrame = ivFrame;
    this.ivLocationImage = ivLocationImage;
    this.ivLocationImage2 = ivLocationImage2;
    this.ivMenu = ivMenu;
    this.ivPhone = ivPhone;
    this.ivWorld = ivWorld;
    this.ivWorld2 = ivWorld2;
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
    this.tvIntenetText = tvIntenetText;
    this.tvLocationText = tvLocationText;
    this.tvLocationText2 = tvLocationText2;
    this.tvNameSurname = tvNameSurname;
    this.tvPacketTitle = tvPacketTitle;
    this.tvSearch = tvSearch;
    this.tvSearch2 = tvSearch2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityFeaturedMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Inflate then returns
    // the layout's root rather than parent, which is what bind needs; the root is added below
    // instead.
    View root = inflater.inflate(R.layout.activity_featured_main, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so when attached, the parent already holds the root even if bind
    // then throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturedMainBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on null, skipping the return. Reaching the code after
    // the block means one view was absent.
    missingId: {
      // Lookups run in field-name order, and when several views are missing, the first in this
      // order is reported. For example, with both cv_location and iv_menu absent, the message
      // names cv_location.
      id = R.id.btn_go_packets;
      // findChildViewById returns a generic view type, so this assignment casts to NexaBoldButton
      // and throws ClassCastException if the found view is another class.
      NexaBoldButton btnGoPackets = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPackets == null) {
        break missingId;
      }

      id = R.id.btn_open_location;
      NexaBoldButton btnOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      id = R.id.btn_open_location_2;
      NexaBoldButton btnOpenLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLocation2 == null) {
        break missingId;
      }

      id = R.id.btn_open_settings;
      NexaBoldButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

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

      id = R.id.cv_internet;
      CardView cvInternet = ViewBindings.findChildViewById(rootView, id);
      if (cvInternet == null) {
        break missingId;
      }

      id = R.id.cv_location;
      CardView cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.cv_location_2;
      CardView cvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation2 == null) {
        break missingId;
      }

      id = R.id.cv_uyelik;
      CardView cvUyelik = ViewBindings.findChildViewById(rootView, id);
      if (cvUyelik == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids around it, and is used exactly
      // as it stands.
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

      id = R.id.iv_close_location_info;
      ImageView ivCloseLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLocationInfo == null) {
        break missingId;
      }

      id = R.id.iv_close_location_info_2;
      ImageView ivCloseLocationInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLocationInfo2 == null) {
        break missingId;
      }

      id = R.id.iv_close_packet_info;
      ImageView ivClosePacketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePacketInfo == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_location_image;
      ImageView ivLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationImage == null) {
        break missingId;
      }

      id = R.id.iv_location_image_2;
      ImageView ivLocationImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationImage2 == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_world;
      ImageView ivWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivWorld == null) {
        break missingId;
      }

      id = R.id.iv_world_2;
      ImageView ivWorld2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorld2 == null) {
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

      // The id is spelled tv_intenet_text. Changing it in the layout alone removes
      // R.id.tv_intenet_text and stops this line from compiling.
      id = R.id.tv_intenet_text;
      NexaBookTextView tvIntenetText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntenetText == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      NexaBoldTextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tv_location_text_2;
      NexaBookTextView tvLocationText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText2 == null) {
        break missingId;
      }

      id = R.id.tv_name_surname;
      NexaBookTextView tvNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSurname == null) {
        break missingId;
      }

      id = R.id.tv_packet_title;
      NexaBoldTextView tvPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      NexaBookTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This is the last lookup; only when it is non-null does control reach the constructor call.
      id = R.id.tv_search_2;
      NexaRegularItalicTextView tvSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children were found, so a root of
      // another class throws ClassCastException rather than the missing-view exception.
      return new ActivityFeaturedMainBinding((RelativeLayout) rootView, btnGoPackets,
          btnOpenLocation, btnOpenLocation2, btnOpenSettings, civProfilePic, cvHeader, cvInternet,
          cvLocation, cvLocation2, cvUyelik, drawerLayout, gifContainer, ivCloseLocationInfo,
          ivCloseLocationInfo2, ivClosePacketInfo, ivFrame, ivLocationImage, ivLocationImage2,
          ivMenu, ivPhone, ivWorld, ivWorld2, llCreatePassCode, llFavorites, llFeatured, llMenu,
          llMyPasses, llMyProfile, llNotifications, llProfile, rlFeatured, toolbar, tvIntenetText,
          tvLocationText, tvLocationText2, tvNameSurname, tvPacketTitle, tvSearch, tvSearch2);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.meltemex.loungeme:id/tv_search_2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name. Bind raises it, and both
    // inflate overloads pass it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
