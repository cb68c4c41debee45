/*
 * Looks up the four views that PastUsagesActivity needs by id and stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class PastUsagesActivity_ViewBinding implements Unbinder {
  private PastUsagesActivity target;

  @UiThread
  public PastUsagesActivity_ViewBinding(PastUsagesActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastUsagesActivity_ViewBinding(PastUsagesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted text
    // names the field in that error.
    target.rvPastUsages = Utils.findRequiredViewAsType(source, R.id.rv_pastUsages, "field 'rvPastUsages'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastUsagesActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPastUsages = null;
    target.toolbar = null;
    target.gifContainer = null;
    target.llGif = null;
  }
}
