/*
 * Connects the lounge activity's fields to views in its layout and routes their taps to its
 * handler methods. The constructor looks up each required view, stores it on the activity, and
 * attaches a click listener to every view that has a handler. The same views are also kept in this
 * object's own fields. unbind() later uses those fields to null the activity's view fields and
 * detach each listener. The two steps must run in that order, once each.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActiveMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * caught.
   */
  private ActiveMainActivity target;

  /**
   * This field and the ten like it each hold one view that got a click listener in the
   * constructor. They are kept only so unbind() can remove those listeners; views bound purely as
   * fields get no such entry.
   */
  private View view7f08022a;

  private View view7f080535;

  private View view7f080270;

  private View view7f08028e;

  private View view7f08028f;

  private View view7f080292;

  private View view7f08027a;

  private View view7f0801c1;

  private View view7f080536;

  private View view7f0802a1;

  private View view7f0800a9;

  /**
   * The lookup root is the window's decor view, so the activity's content view must already be set
   * before this runs, or every required lookup below fails.
   */
  public ActiveMainActivity_ViewBinding(ActiveMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains all the ids looked up below.
   */
  public ActiveMainActivity_ViewBinding(ActiveMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type; the quoted text
    // names the field in that error message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_active_usage_container, "field 'llContainer'", LinearLayout.class);
    target.rlFeatured = Utils.findRequiredViewAsType(source, R.id.rl_featured, "field 'rlFeatured'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The description names both a field and a method because this one view fills the field and
    // also takes the click handler.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onMenuClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f08022a = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, so a fast
    // double tap runs onMenuClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearchClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", NexaBookTextView.class);
    view7f080535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The five drawer rows, the gif container and the profile row all call onMenuButton(v). The
    // tapped view is passed so the activity can tell which one fired.
    view = Utils.findRequiredView(source, R.id.ll_create_pass_code, "field 'llCreatePassCode' and method 'onMenuButton'");
    target.llCreatePassCode = Utils.castView(view, R.id.ll_create_pass_code, "field 'llCreatePassCode'", LinearLayout.class);
    view7f080270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_passes, "field 'llMyPasses' and method 'onMenuButton'");
    target.llMyPasses = Utils.castView(view, R.id.ll_my_passes, "field 'llMyPasses'", LinearLayout.class);
    view7f08028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_profile, "field 'llMyProfile' and method 'onMenuButton'");
    target.llMyProfile = Utils.castView(view, R.id.ll_my_profile, "field 'llMyProfile'", LinearLayout.class);
    view7f08028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notifications, "field 'llNotifications' and method 'onMenuButton'");
    target.llNotifications = Utils.castView(view, R.id.ll_notifications, "field 'llNotifications'", LinearLayout.class);
    view7f080292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorites, "field 'llFavorites' and method 'onMenuButton'");
    target.llFavorites = Utils.castView(view, R.id.ll_favorites, "field 'llFavorites'", LinearLayout.class);
    view7f08027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", NexaBookTextView.class);
    target.rlWelcomePopup = Utils.findRequiredViewAsType(source, R.id.rl_welcome_popup, "field 'rlWelcomePopup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gif_container, "field 'gifContainer' and method 'onMenuButton'");
    target.gifContainer = Utils.castView(view, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", NexaBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_2, "field 'tvSearch2' and method 'onSearchClicked2'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search_2, "field 'tvSearch2'", NexaRegularItalicTextView.class);
    view7f080536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked2();
      }
    });
    target.llFeatured = Utils.findRequiredViewAsType(source, R.id.ll_featured, "field 'llFeatured'", LinearLayout.class);
    target.civProfilePic = Utils.findRequiredViewAsType(source, R.id.civ_profile_pic, "field 'civProfilePic'", CircleImageView.class);
    target.giftGifContainer = Utils.findRequiredViewAsType(source, R.id.gift_gif_container, "field 'giftGifContainer'", ImageView.class);
    // The profile row is bound only for its click: no activity field is set, but the view is still
    // kept here so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onMenuButton'");
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButton(v);
      }
    });
    // Like the profile row, the homepage button has a handler but no activity field.
    view = Utils.findRequiredView(source, R.id.btn_homepage, "method 'onHomepageClick'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomepageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveMainActivity target = this.target;
    // A second unbind() call finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to this layout's views.
    target.llContainer = null;
    target.rlFeatured = null;
    target.drawerLayout = null;
    target.ivMenu = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.llCreatePassCode = null;
    target.llMyPasses = null;
    target.llMyProfile = null;
    target.llNotifications = null;
    target.llFavorites = null;
    target.llMenu = null;
    target.tvNameSurname = null;
    target.rlWelcomePopup = null;
    target.gifContainer = null;
    target.tvHeader = null;
    target.tvSearch2 = null;
    target.llFeatured = null;
    target.civProfilePic = null;
    target.giftGifContainer = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listeners
    // hold the activity and would keep it reachable through the views.
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
    view7f080535.setOnClickListener(null);
    view7f080535 = null;
    view7f080270.setOnClickListener(null);
    view7f080270 = null;
    view7f08028e.setOnClickListener(null);
    view7f08028e = null;
    view7f08028f.setOnClickListener(null);
    view7f08028f = null;
    view7f080292.setOnClickListener(null);
    view7f080292 = null;
    view7f08027a.setOnClickListener(null);
    view7f08027a = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f080536.setOnClickListener(null);
    view7f080536 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
