/*
 * Inflates the packet information layout, or wraps one already inflated, and exposes six of its
 * child views as typed final fields. Both inflate overloads end in bind, which looks up each
 * required view under the root in a fixed order and only then calls the private constructor. A
 * null lookup makes bind stop and throw with that view's resource name, so a binding it returns
 * has every field set.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Holds references into a single view tree. The constructor only stores the views it is given, and
 * instances come only through bind.
 */
@SuppressWarnings("ALL")
public final class ActivityPacketInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NexaBoldButton btnContinueSinglebite;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final TabLayout tlQr;

  @NonNull
  public final NexaBookTextView tvPacketInformationContent;

  @NonNull
  public final NexaBoldTextView tvPacketInformationTitle;

  @NonNull
  public final ViewPager vpPacketList;

  private ActivityPacketInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NexaBoldButton btnContinueSinglebite, @NonNull LinearLayout llNotLogin,
      @NonNull TabLayout tlQr, @NonNull NexaBookTextView tvPacketInformationContent,
      @NonNull NexaBoldTextView tvPacketInformationTitle, @NonNull ViewPager vpPacketList) {
    this.rootView = rootView;
    this.btnContinueSinglebite = btnContinueSinglebite;
    this.llNotLogin = llNotLogin;
    this.tlQr = tlQr;
    this.tvPacketInformationContent = tvPacketInformationContent;
    this.tvPacketInformationTitle = tvPacketInformationTitle;
    this.vpPacketList = vpPacketList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to build layout params for the root, and
   * the root is left detached.
   */
  @NonNull
  public static ActivityPacketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent only shapes the root's layout params and the call
    // returns the layout root itself; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_packet_information, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent view
    // in field order. With tl_qr and vp_packet_list both absent, the error names tl_qr.
    missingId: {
      id = R.id.btn_continue_singlebite;
      NexaBoldButton btnContinueSinglebite = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueSinglebite == null) {
        break missingId;
      }

      id = R.id.ll_not_login;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.tl_qr;
      TabLayout tlQr = ViewBindings.findChildViewById(rootView, id);
      if (tlQr == null) {
        break missingId;
      }

      id = R.id.tv_packet_information_content;
      NexaBookTextView tvPacketInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketInformationContent == null) {
        break missingId;
      }

      id = R.id.tv_packet_information_title;
      NexaBoldTextView tvPacketInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketInformationTitle == null) {
        break missingId;
      }

      id = R.id.vp_packet_list;
      ViewPager vpPacketList = ViewBindings.findChildViewById(rootView, id);
      if (vpPacketList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPacketInformationBinding((ConstraintLayout) rootView,
          btnContinueSinglebite, llNotLogin, tlQr, tvPacketInformationContent,
          tvPacketInformationTitle, vpPacketList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
