/*
 * ButterKnife binding for CustomMultiLogin. It assigns the picture, email, tick and row-root
 * fields by id lookup inside the source view, and on unbind it sets the same fields to null.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMultiLogin_ViewBinding implements Unbinder {
  private CustomMultiLogin target;

  public CustomMultiLogin_ViewBinding(CustomMultiLogin target) {
    // The target view serves as its own source, so the ids are looked up among its own inflated
    // children.
    this(target, target);
  }

  public CustomMultiLogin_ViewBinding(CustomMultiLogin target, View source) {
    this.target = target;

    // Each field is looked up by id and cast to the declared class. A missing id or a wrong view
    // class fails here.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_ProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", NexaBookTextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomMultiLogin target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvEmail = null;
    target.ivTick = null;
    target.rlMain = null;
  }
}
