/*
 * Connects AnnouncementsActivity's annotated fields to views found under a root view and sends
 * clicks on its three buttons to onViewClicked. The constructor fills every field and attaches the
 * listeners. unbind reverses this once, clearing the fields and listeners so the activity and its
 * views are no longer referenced from here.
 */
package com.meltemex.loungeme.ui.announcement;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class AnnouncementsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AnnouncementsActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f080069;

  private View view7f0800c6;

  private View view7f0800a0;

  public AnnouncementsActivity_ViewBinding(AnnouncementsActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementsActivity_ViewBinding(final AnnouncementsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a missing view fails here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_login, "field 'bntLogin' and method 'onViewClicked'");
    target.bntLogin = Utils.castView(view, R.id.bnt_login, "field 'bntLogin'", NexaBoldButton.class);
    view7f080069 = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", NexaBoldButton.class);
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_info_about_membership, "field 'btnGetInfoAboutMembership' and method 'onViewClicked'");
    target.btnGetInfoAboutMembership = Utils.castView(view, R.id.btn_get_info_about_membership, "field 'btnGetInfoAboutMembership'", NexaBoldButton.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", NexaBoldTextView.class);
    target.tvAnnouncementText = Utils.findRequiredViewAsType(source, R.id.tv_announcement_text, "field 'tvAnnouncementText'", NexaBookTextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementsActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bntLogin = null;
    target.btnSignup = null;
    target.btnGetInfoAboutMembership = null;
    target.tvHeaderTitle = null;
    target.tvAnnouncementText = null;

    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
