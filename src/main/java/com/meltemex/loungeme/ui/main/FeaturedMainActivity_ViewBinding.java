/*
 * Connects FeaturedMainActivity to the views of its window. The binding constructor looks up each
 * layout id under a root view, casts it, and stores it in the activity's field. For clickable
 * views it also installs a listener that calls back into the activity. Those clickable views are
 * kept in this object's own fields so that unbind() can later remove their listeners and then
 * clear the activity's view fields. Construct it once after the activity's layout is in place, and
 * call unbind() once when the activity is done with its views, because a second unbind() throws.
 */
package com.meltemex.loungeme.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can hold this object and release the bindings through unbind()
 * without knowing the individual fields.
 */
public class FeaturedMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  private FeaturedMainActivity target;

  /**
   * This and the following ...ClickView fields hold the views that were given a click listener,
   * only so unbind() can detach those listeners; views bound just as fields have no entry here.
   */
  private View ivMenuClickView;

  private View tvSearchClickView;

  private View tvSearch2ClickView;

  private View ivClosePacketInfoClickView;

  private View btnGoPacketsClickView;

  private View cvUyelikClickView;

  private View ivCloseLocationInfoClickView;

  private View btnOpenLocationClickView;

  private View ivCloseLocationInfo2ClickView;

  private View btnOpenLocation2ClickView;

  private View llCreatePassCodeClickView;

  private View llMyPassesClickView;

  private View llMyProfileClickView;

  private View llNotificationsClickView;

  private View llFavoritesClickView;

  private View btnOpenSettingsClickView;

  private View llProfileClickView;

  private View gifContainerClickView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window content.
   * getWindow() needs an attached activity, and the ids must already exist, so call this after the
   * content view is set.
   */
  @UiThread
  public FeaturedMainActivity_ViewBinding(FeaturedMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the binding under source. Each id goes through a required lookup, which throws an
   * exception naming the field if the id is absent from the tree or the view has the wrong class.
   * A layout change that removes or retypes one of these views therefore breaks construction
   * instead of leaving a null field. target is final because the click listeners capture it.
   */
  @UiThread
  public FeaturedMainActivity_ViewBinding(final FeaturedMainActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a two-step pattern: findRequiredView returns a plain View, castView
    // assigns it to the typed field, and the same View is kept in the ...ClickView field and given
    // the listener. The description names both field and method, so a failure reports both.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onMenuClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its pending reset has run,
    // so a quick double tap calls the activity handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearchClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", NexaBookTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_2, "field 'tvSearch2' and method 'onSearchClicked2'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search_2, "field 'tvSearch2'", NexaRegularItalicTextView.class);
    tvSearch2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClicked2();
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which combines lookup and cast
    // and keeps no extra reference in this object.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvPacketTitle = Utils.findRequiredViewAsType(source, R.id.tv_packet_title, "field 'tvPacketTitle'", NexaBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_packet_info, "field 'ivClosePacketInfo' and method 'hidePacketInfo'");
    target.ivClosePacketInfo = Utils.castView(view, R.id.iv_close_packet_info, "field 'ivClosePacketInfo'", ImageView.class);
    ivClosePacketInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hidePacketInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_packets, "field 'btnGoPackets' and method 'goPackets'");
    target.btnGoPackets = Utils.castView(view, R.id.btn_go_packets, "field 'btnGoPackets'", NexaBoldButton.class);
    btnGoPacketsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goPackets();
      }
    });
    // This card and btnGoPackets both route to goPackets(), so the two views trigger the same
    // action, and removing one binding leaves the other working.
    view = Utils.findRequiredView(source, R.id.cv_uyelik, "field 'cvUyelik' and method 'goPackets'");
    target.cvUyelik = Utils.castView(view, R.id.cv_uyelik, "field 'cvUyelik'", CardView.class);
    cvUyelikClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goPackets();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_location_info, "field 'ivCloseLocationInfo' and method 'hideLocationInfo1'");
    target.ivCloseLocationInfo = Utils.castView(view, R.id.iv_close_location_info, "field 'ivCloseLocationInfo'", ImageView.class);
    ivCloseLocationInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hideLocationInfo1();
      }
    });
    target.ivLocationImage = Utils.findRequiredViewAsType(source, R.id.iv_location_image, "field 'ivLocationImage'", ImageView.class);
    target.tvLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'tvLocationText'", NexaBoldTextView.class);
    // The two location cards each have their own handlers (hideLocationInfo1 and openLocation
    // here, hideLocationInfo2 and openLocation2 below), so each card can be dismissed or acted on
    // independently.
    view = Utils.findRequiredView(source, R.id.btn_open_location, "field 'btnOpenLocation' and method 'openLocation'");
    target.btnOpenLocation = Utils.castView(view, R.id.btn_open_location, "field 'btnOpenLocation'", NexaBoldButton.class);
    btnOpenLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openLocation();
      }
    });
    target.cvLocation = Utils.findRequiredViewAsType(source, R.id.cv_location, "field 'cvLocation'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_location_info_2, "field 'ivCloseLocationInfo2' and method 'hideLocationInfo2'");
    target.ivCloseLocationInfo2 = Utils.castView(view, R.id.iv_close_location_info_2, "field 'ivCloseLocationInfo2'", ImageView.class);
    ivCloseLocationInfo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hideLocationInfo2();
      }
    });
    target.ivLocationImage2 = Utils.findRequiredViewAsType(source, R.id.iv_location_image_2, "field 'ivLocationImage2'", ImageView.class);
    target.tvLocationText2 = Utils.findRequiredViewAsType(source, R.id.tv_location_text_2, "field 'tvLocationText2'", NexaBookTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_location_2, "field 'btnOpenLocation2' and method 'openLocation2'");
    target.btnOpenLocation2 = Utils.castView(view, R.id.btn_open_location_2, "field 'btnOpenLocation2'", NexaBoldButton.class);
    btnOpenLocation2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openLocation2();
      }
    });
    target.cvLocation2 = Utils.findRequiredViewAsType(source, R.id.cv_location_2, "field 'cvLocation2'", CardView.class);
    target.llFeatured = Utils.findRequiredViewAsType(source, R.id.ll_featured, "field 'llFeatured'", LinearLayout.class);
    target.rlFeatured = Utils.findRequiredViewAsType(source, R.id.rl_featured, "field 'rlFeatured'", RecyclerView.class);
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", NexaBookTextView.class);
    // This view shares onMenuButton with llMyPasses, llMyProfile, llNotifications, llFavorites,
    // llProfile and gifContainer. The clicked view is passed in so the activity can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.ll_create_pass_code, "field 'llCreatePassCode' and method 'onMenuButton'");
    target.llCreatePassCode = Utils.castView(view, R.id.ll_create_pass_code, "field 'llCreatePassCode'", LinearLayout.class);
    llCreatePassCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_passes, "field 'llMyPasses' and method 'onMenuButton'");
    target.llMyPasses = Utils.castView(view, R.id.ll_my_passes, "field 'llMyPasses'", LinearLayout.class);
    llMyPassesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_profile, "field 'llMyProfile' and method 'onMenuButton'");
    target.llMyProfile = Utils.castView(view, R.id.ll_my_profile, "field 'llMyProfile'", LinearLayout.class);
    llMyProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notifications, "field 'llNotifications' and method 'onMenuButton'");
    target.llNotifications = Utils.castView(view, R.id.ll_notifications, "field 'llNotifications'", LinearLayout.class);
    llNotificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorites, "field 'llFavorites' and method 'onMenuButton'");
    target.llFavorites = Utils.castView(view, R.id.ll_favorites, "field 'llFavorites'", LinearLayout.class);
    llFavoritesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvIntenetText = Utils.findRequiredViewAsType(source, R.id.tv_intenet_text, "field 'tvIntenetText'", NexaBookTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_settings, "field 'btnOpenSettings' and method 'onOpenSettingsClicked'");
    target.btnOpenSettings = Utils.castView(view, R.id.btn_open_settings, "field 'btnOpenSettings'", NexaBoldButton.class);
    btnOpenSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpenSettingsClicked();
      }
    });
    target.cvInternet = Utils.findRequiredViewAsType(source, R.id.cv_internet, "field 'cvInternet'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onMenuButton'");
    target.llProfile = Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    llProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
    target.civProfilePic = Utils.findRequiredViewAsType(source, R.id.civ_profile_pic, "field 'civProfilePic'", CircleImageView.class);
    // gifContainer is bound as an ImageView yet also dispatches to onMenuButton, so the handler
    // receives it like any of the menu rows.
    view = Utils.findRequiredView(source, R.id.gif_container, "field 'gifContainer' and method 'onMenuButton'");
    target.gifContainer = Utils.castView(view, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    gifContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other work. A second call then
    // finds null and throws IllegalStateException instead of touching the views twice.
    FeaturedMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity object
    // outlives its layout. After this the activity must not read these fields.
    target.ivMenu = null;
    target.tvSearch = null;
    target.tvSearch2 = null;
    target.toolbar = null;
    target.tvPacketTitle = null;
    target.ivClosePacketInfo = null;
    target.btnGoPackets = null;
    target.cvUyelik = null;
    target.ivCloseLocationInfo = null;
    target.ivLocationImage = null;
    target.tvLocationText = null;
    target.btnOpenLocation = null;
    target.cvLocation = null;
    target.ivCloseLocationInfo2 = null;
    target.ivLocationImage2 = null;
    target.tvLocationText2 = null;
    target.btnOpenLocation2 = null;
    target.cvLocation2 = null;
    target.llFeatured = null;
    target.rlFeatured = null;
    target.tvNameSurname = null;
    target.llCreatePassCode = null;
    target.llMyPasses = null;
    target.llMyProfile = null;
    target.llNotifications = null;
    target.llFavorites = null;
    target.llMenu = null;
    target.drawerLayout = null;
    target.tvIntenetText = null;
    target.btnOpenSettings = null;
    target.cvInternet = null;
    target.llProfile = null;
    target.civProfilePic = null;
    target.gifContainer = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep the
    // activity reachable from the view tree. These fields are dereferenced without a null check,
    // which relies on the constructor having completed and set them all.
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvSearch2ClickView.setOnClickListener(null);
    tvSearch2ClickView = null;
    ivClosePacketInfoClickView.setOnClickListener(null);
    ivClosePacketInfoClickView = null;
    btnGoPacketsClickView.setOnClickListener(null);
    btnGoPacketsClickView = null;
    cvUyelikClickView.setOnClickListener(null);
    cvUyelikClickView = null;
    ivCloseLocationInfoClickView.setOnClickListener(null);
    ivCloseLocationInfoClickView = null;
    btnOpenLocationClickView.setOnClickListener(null);
    btnOpenLocationClickView = null;
    ivCloseLocationInfo2ClickView.setOnClickListener(null);
    ivCloseLocationInfo2ClickView = null;
    btnOpenLocation2ClickView.setOnClickListener(null);
    btnOpenLocation2ClickView = null;
    llCreatePassCodeClickView.setOnClickListener(null);
    llCreatePassCodeClickView = null;
    llMyPassesClickView.setOnClickListener(null);
    llMyPassesClickView = null;
    llMyProfileClickView.setOnClickListener(null);
    llMyProfileClickView = null;
    llNotificationsClickView.setOnClickListener(null);
    llNotificationsClickView = null;
    llFavoritesClickView.setOnClickListener(null);
    llFavoritesClickView = null;
    btnOpenSettingsClickView.setOnClickListener(null);
    btnOpenSettingsClickView = null;
    llProfileClickView.setOnClickListener(null);
    llProfileClickView = null;
    gifContainerClickView.setOnClickListener(null);
    gifContainerClickView = null;
  }
}
