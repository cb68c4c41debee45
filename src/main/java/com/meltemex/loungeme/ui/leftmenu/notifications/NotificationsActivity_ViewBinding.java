/*
 * Connects NotificationsActivity's four view fields to the views in a layout and later clears
 * them. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor looks up each id under the given root and fails if a view is missing or of the wrong
 * type. unbind nulls the fields and may be called only once.
 */
package com.meltemex.loungeme.ui.leftmenu.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second call throws instead of passing silently, because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;
    target.toolbar = null;
    target.llGif = null;
    target.gifContainer = null;
  }
}
