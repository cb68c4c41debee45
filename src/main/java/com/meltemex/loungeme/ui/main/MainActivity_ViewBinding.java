/*
 * Butter Knife binding for MainActivity. It looks up the activity's views by resource id, stores
 * them in the activity's fields, and attaches debounced click listeners that call the activity's
 * handler methods. The constructor does all of the lookup and wiring in one pass. unbind undoes
 * it: it nulls the activity's fields and detaches every listener. The private View fields hold the
 * clickable views, so unbind can reach them after the activity's own references are cleared.
 */
package com.meltemex.loungeme.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and it doubles as the marker that the bindings are
   * still live.
   */
  private MainActivity target;

  /**
   * Raw references to the ten views that got click listeners, kept only so unbind can remove each
   * listener.
   */
  private View ivMenuView;

  private View tvSearchView;

  private View llCreatePassCodeView;

  private View llMyPassesView;

  private View llMyProfileView;

  private View llNotificationsView;

  private View llFavoritesView;

  private View tvSearch2View;

  private View llProfileView;

  private View gifContainerView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. It must
    // run after the activity's layout is inflated, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the source hierarchy, so a layout change
   * that drops any of these ids fails here rather than leaving a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The raw View is fetched first and cast separately, because the same instance is needed both
    // for the typed field and for the listener and stored reference. The description string names
    // both the field and the method and appears in the error if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onMenuClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run
    // onMenuClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearchClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", NexaBookTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // From here on, several views route to onMenuButton and pass the clicked view, so the activity
    // tells them apart by that view. In total seven views share it: create pass code, my passes,
    // my profile, notifications, favorites, profile and the gif container.
    view = Utils.findRequiredView(source, R.id.ll_create_pass_code, "field 'llCreatePassCode' and method 'onMenuButton'");
    target.llCreatePassCode = Utils.castView(view, R.id.ll_create_pass_code, "field 'llCreatePassCode'", LinearLayout.class);
    llCreatePassCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_passes, "field 'llMyPasses' and method 'onMenuButton'");
    target.llMyPasses = Utils.castView(view, R.id.ll_my_passes, "field 'llMyPasses'", LinearLayout.class);
    llMyPassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_profile, "field 'llMyProfile' and method 'onMenuButton'");
    target.llMyProfile = Utils.castView(view, R.id.ll_my_profile, "field 'llMyProfile'", LinearLayout.class);
    llMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notifications, "field 'llNotifications' and method 'onMenuButton'");
    target.llNotifications = Utils.castView(view, R.id.ll_notifications, "field 'llNotifications'", LinearLayout.class);
    llNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorites, "field 'llFavorites' and method 'onMenuButton'");
    target.llFavorites = Utils.castView(view, R.id.ll_favorites, "field 'llFavorites'", LinearLayout.class);
    llFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // Bound as a plain View with no cast, since the field needs no specific widget type.
    target.vievPurple = Utils.findRequiredView(source, R.id.viev_purple, "field 'vievPurple'");
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", NexaBookTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A second search view with its own handler, onSearchClicked2, separate from tvSearch and
    // onSearchClicked.
    view = Utils.findRequiredView(source, R.id.tv_search_2, "field 'tvSearch2' and method 'onSearchClicked2'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search_2, "field 'tvSearch2'", NexaRegularItalicTextView.class);
    tvSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClicked2();
      }
    });
    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
    target.civProfilePic = Utils.findRequiredViewAsType(source, R.id.civ_profile_pic, "field 'civProfilePic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onMenuButton'");
    target.llProfile = Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    target.llAirportNearby = Utils.findRequiredViewAsType(source, R.id.ll_airport_nearby, "field 'llAirportNearby'", LinearLayout.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
    target.ivWorld = Utils.findRequiredViewAsType(source, R.id.iv_world, "field 'ivWorld'", ImageView.class);
    target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
    // The gif container is an ImageView but still goes through the shared onMenuButton handler,
    // like the layout rows.
    view = Utils.findRequiredView(source, R.id.gif_container, "field 'gifContainer' and method 'onMenuButton'");
    target.gifContainer = Utils.castView(view, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    gifContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButton(clickedView);
      }
    });
    // The field fm is filled from the id itemCountCircle, and notifyCount from itemCount. The
    // field names differ from the ids, so search by id when changing the layout.
    target.fm = Utils.findRequiredViewAsType(source, R.id.itemCountCircle, "field 'fm'", FrameLayout.class);
    target.notifyCount = Utils.findRequiredViewAsType(source, R.id.itemCount, "field 'notifyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any fields are nulled, so even if a later step
    // throws, the bindings count as released.
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity no longer holds views after
    // unbinding.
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
    target.vievPurple = null;
    target.tvNameSurname = null;
    target.recyclerView = null;
    target.tvSearch2 = null;
    target.rvTabs = null;
    target.civProfilePic = null;
    target.llProfile = null;
    target.llAirportNearby = null;
    target.llGif = null;
    target.ivWorld = null;
    target.cvHeader = null;
    target.gifContainer = null;
    target.fm = null;
    target.notifyCount = null;

    // Each anonymous listener captures the activity. Removing the listeners breaks that link from
    // the views back to the activity, and nulling the stored views drops this object's hold on
    // them.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llCreatePassCodeView.setOnClickListener(null);
    llCreatePassCodeView = null;
    llMyPassesView.setOnClickListener(null);
    llMyPassesView = null;
    llMyProfileView.setOnClickListener(null);
    llMyProfileView = null;
    llNotificationsView.setOnClickListener(null);
    llNotificationsView = null;
    llFavoritesView.setOnClickListener(null);
    llFavoritesView = null;
    tvSearch2View.setOnClickListener(null);
    tvSearch2View = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    gifContainerView.setOnClickListener(null);
    gifContainerView = null;
  }
}
