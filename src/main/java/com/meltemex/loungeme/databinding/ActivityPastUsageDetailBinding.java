/*
 * Gives typed, non-null access to the views declared in the activity_past_usage_detail layout,
 * whose root must be a RelativeLayout. Both inflate overloads turn the layout resource into a view
 * tree and hand its root to bind. bind looks up twenty-one child views by id in a fixed order. If
 * every lookup succeeds, bind passes them all to the private constructor, which stores them in
 * public final fields alongside the root. The first lookup that returns null stops the sequence
 * and bind throws a NullPointerException naming that id, so an instance is never built with a
 * missing view.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private; the class holds no state beyond
 * the view references set once at construction.
 */
public final class ActivityPastUsageDetailBinding implements ViewBinding {
  /**
   * Root of the view tree that bind received; getRoot returns it, and each public field below
   * refers to a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null, because bind either finds all of them or throws
   * before construction.
   */
  @NonNull
  public final NexaBoldButton btnContact;

  @NonNull
  public final NexaBoldButton btnFaq;

  @NonNull
  public final NexaBoldButton btnRateLounge;

  @NonNull
  public final CardView cvPastUsageInfoCard;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CircleImageView ivState;

  @NonNull
  public final LinearLayout llDateUsed;

  @NonNull
  public final LinearLayout llGuestContainer;

  @NonNull
  public final LinearLayout llUsageCountLayout;

  @NonNull
  public final LinearLayout rlPastUsageInfo;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBookTextView tvCreatedDate;

  @NonNull
  public final NexaBookTextView tvEntranceDate;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBookTextView tvPersonCount;

  @NonNull
  public final CardoBoldTextView tvPnr;

  @NonNull
  public final NexaBoldTextView tvState;

  @NonNull
  public final NexaBoldTextView tvTitle;

  @NonNull
  public final NexaBookTextView tvUsageCount;

  @NonNull
  public final NexaBookTextView tvUsedOrExpirationDate;

  /**
   * Private so that only bind, after checking each lookup, can supply the views. Several
   * parameters share a type, so the argument order at the end of bind must match this order; a
   * swap would still compile but put views in the wrong fields.
   */
  private ActivityPastUsageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnContact, @NonNull NexaBoldButton btnFaq,
      @NonNull NexaBoldButton btnRateLounge, @NonNull CardView cvPastUsageInfoCard,
      @NonNull ImageView ivQrCode, @NonNull CircleImageView ivState,
      @NonNull LinearLayout llDateUsed, @NonNull LinearLayout llGuestContainer,
      @NonNull LinearLayout llUsageCountLayout, @NonNull LinearLayout rlPastUsageInfo,
      @NonNull RelativeLayout toolbar, @NonNull NexaBoldTextView tvAirportName,
      @NonNull NexaBookTextView tvCreatedDate, @NonNull NexaBookTextView tvEntranceDate,
      @NonNull NexaBoldTextView tvLoungeName, @NonNull NexaBookTextView tvPersonCount,
      @NonNull CardoBoldTextView tvPnr, @NonNull NexaBoldTextView tvState,
      @NonNull NexaBoldTextView tvTitle, @NonNull NexaBookTextView tvUsageCount,
      @NonNull NexaBookTextView tvUsedOrExpirationDate) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnFaq = btnFaq;
    this.btnRateLounge = btnRateLounge;
    this.cvPastUsageInfoCard = cvPastUsageInfoCard;
    this.ivQrCode = ivQrCode;
    this.ivState = ivState;
    this.llDateUsed = llDateUsed;
    this.llGuestContainer = llGuestContainer;
    this.llUsageCountLayout = llUsageCountLayout;
    this.rlPastUsageInfo = rlPastUsageInfo;
    this.toolbar = toolbar;
    this.tvAirportName = tvAirportName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvEntranceDate = tvEntranceDate;
    this.tvLoungeName = tvLoungeName;
    this.tvPersonCount = tvPersonCount;
    this.tvPnr = tvPnr;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvUsageCount = tvUsageCount;
    this.tvUsedOrExpirationDate = tvUsedOrExpirationDate;
  }

  /**
   * Returns the same root view that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller places getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityPastUsageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastUsageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and the parent, when
    // given, only supplies layout parameters; with true the inflater would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_past_usage_detail, parent, false);
    // Attachment happens here, after inflation, and needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastUsageDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skips the return and lands on the throw below.
    // Lookups run in the order written, so only the first missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.btn_contact;
      // Searches beneath rootView for the id and returns null when nothing matches; the generic
      // result is cast to the declared type, so a view of another type under this id fails with
      // ClassCastException.
      NexaBoldButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      NexaBoldButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_rateLounge;
      NexaBoldButton btnRateLounge = ViewBindings.findChildViewById(rootView, id);
      if (btnRateLounge == null) {
        break missingId;
      }

      id = R.id.cv_pastUsageInfoCard;
      CardView cvPastUsageInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPastUsageInfoCard == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_state;
      CircleImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_date_used;
      LinearLayout llDateUsed = ViewBindings.findChildViewById(rootView, id);
      if (llDateUsed == null) {
        break missingId;
      }

      id = R.id.ll_guest_container;
      LinearLayout llGuestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuestContainer == null) {
        break missingId;
      }

      id = R.id.ll_usageCountLayout;
      LinearLayout llUsageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUsageCountLayout == null) {
        break missingId;
      }

      id = R.id.rl_pastUsageInfo;
      LinearLayout rlPastUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPastUsageInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_airportName;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_createdDate;
      NexaBookTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_entranceDate;
      NexaBookTextView tvEntranceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceDate == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_personCount;
      NexaBookTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_pnr;
      CardoBoldTextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv_state;
      NexaBoldTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usageCount;
      NexaBookTextView tvUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCount == null) {
        break missingId;
      }

      id = R.id.tv_used_or_expiration_date;
      NexaBookTextView tvUsedOrExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedOrExpirationDate == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a RelativeLayout, matching the rootView field.
      return new ActivityPastUsageDetailBinding((RelativeLayout) rootView, btnContact, btnFaq,
          btnRateLounge, cvPastUsageInfoCard, ivQrCode, ivState, llDateUsed, llGuestContainer,
          llUsageCountLayout, rlPastUsageInfo, toolbar, tvAirportName, tvCreatedDate, tvEntranceDate,
          tvLoungeName, tvPersonCount, tvPnr, tvState, tvTitle, tvUsageCount, tvUsedOrExpirationDate);
    }
    // Converts the number left in id into its resource name. For example, if btn_faq were absent,
    // id would still equal R.id.btn_faq and the name would read like <package>:id/btn_faq.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a view this binding requires, with the missing resource name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
