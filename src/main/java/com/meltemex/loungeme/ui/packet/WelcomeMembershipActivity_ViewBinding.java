/*
 * Wires WelcomeMembershipActivity's views to its fields and sends clicks on both buttons to its
 * onViewClicked, then undoes all of it in unbind. The constructor finds each view by id under the
 * source view, casts it and stores it on the target. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.meltemex.loungeme.ui.packet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class WelcomeMembershipActivity_ViewBinding implements Unbinder {
  private WelcomeMembershipActivity target;

  private View btnGoMainpageView;

  private View btnGoMembershipPageView;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set when this runs.
   */
  public WelcomeMembershipActivity_ViewBinding(WelcomeMembershipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeMembershipActivity_ViewBinding(final WelcomeMembershipActivity target, View source) {
    this.target = target;

    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_mainpage, "field 'btnGoMainpage' and method 'onViewClicked'");
    target.btnGoMainpage = Utils.castView(view, R.id.btn_go_mainpage, "field 'btnGoMainpage'", NexaBoldButton.class);
    btnGoMainpageView = view;
    // DebouncingOnClickListener passes only debounced clicks on to doClick; both buttons call the
    // same onViewClicked, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_membership_page, "field 'btnGoMembershipPage' and method 'onViewClicked'");
    target.btnGoMembershipPage = Utils.castView(view, R.id.btn_go_membership_page, "field 'btnGoMembershipPage'", NexaBoldButton.class);
    btnGoMembershipPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeMembershipActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifContainer = null;
    target.btnGoMainpage = null;
    target.btnGoMembershipPage = null;

    // Listeners are removed so these views stop holding the anonymous classes that capture the
    // activity.
    btnGoMainpageView.setOnClickListener(null);
    btnGoMainpageView = null;
    btnGoMembershipPageView.setOnClickListener(null);
    btnGoMembershipPageView = null;
  }
}
