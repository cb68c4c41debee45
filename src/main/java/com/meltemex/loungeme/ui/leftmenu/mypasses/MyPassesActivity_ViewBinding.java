/*
 * Binds MyPassesActivity's RecyclerView, toolbar, GIF image and GIF layout fields to their views
 * by id, and clears them on unbind. Lookups start from the window's decor view unless a source
 * view is given, and a missing or mistyped view makes the lookup fail.
 */
package com.meltemex.loungeme.ui.leftmenu.mypasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class MyPassesActivity_ViewBinding implements Unbinder {
  private MyPassesActivity target;

  public MyPassesActivity_ViewBinding(MyPassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPassesActivity_ViewBinding(MyPassesActivity target, View source) {
    this.target = target;

    target.rvMyPasses = Utils.findRequiredViewAsType(source, R.id.rv_myPasses, "field 'rvMyPasses'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPassesActivity target = this.target;
    // Clearing twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPasses = null;
    target.toolbar = null;
    target.gifContainer = null;
    target.llGif = null;
  }
}
