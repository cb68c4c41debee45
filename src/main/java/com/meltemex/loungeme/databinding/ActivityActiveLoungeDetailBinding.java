/*
 * Binds the views of the activity_active_lounge_detail layout to typed, final fields so callers
 * reach each widget without repeated id lookups. Callers either inflate the layout through one of
 * the inflate methods, which funnel into bind, or pass an already inflated root straight to bind.
 * bind looks up each required id beneath the root in a fixed order and builds the binding only if
 * all are found. The first absent id aborts the call with a NullPointerException naming that id.
 * The layout root itself must be a RelativeLayout, and it doubles as the rlLoungeDetail field.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Instances come only from bind, since the constructor is private, so every public field is set
 * once to a view from the same inflated tree and is never reassigned.
 */
public final class ActivityActiveLoungeDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as rlLoungeDetail, because
   * bind passes the root for both constructor parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnAddGuest;

  @NonNull
  public final NexaBoldButton btnEvaluate;

  @NonNull
  public final CardView five;

  @NonNull
  public final FrameLayout flImageGrid;

  @NonNull
  public final GridLayout glExtraFeatures;

  @NonNull
  public final GridLayout glRegularFeatures;

  @NonNull
  public final ImageView ivActiveUsageShare;

  /**
   * Typed as ShineButton, so the view with id iv_fav_2 must be of that class or bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShineButton ivFav2;

  @NonNull
  public final LinearLayout llActiveBody;

  @NonNull
  public final LinearLayout llAddInfoContainer;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llOpeningHourContainer;

  @NonNull
  public final RelativeLayout rlActiveUsageContainer;

  @NonNull
  public final RelativeLayout rlActiveUsageShare;

  /**
   * Unlike the other public fields, this is not a descendant found by id but the root view itself,
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout rlLoungeDetail;

  @NonNull
  public final RelativeLayout rvFav;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TabLayout tlQr;

  @NonNull
  public final NexaBookTextView tvActiveCardAdultCount;

  @NonNull
  public final NexaBookTextView tvAdditionalInfo;

  @NonNull
  public final NexaBoldTextView tvAmenities;

  @NonNull
  public final NexaBookTextView tvChildPolicy;

  @NonNull
  public final NexaBoldTextView tvCityAirportName;

  @NonNull
  public final NexaBoldTextView tvFeaturedService;

  @NonNull
  public final NexaBookTextView tvLoungeDescription;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBoldTextView tvLoungeNameActiveCard;

  @NonNull
  public final NexaBookTextView tvPhotoCount;

  @NonNull
  public final NexaBookTextView tvTerminalAndDeparture;

  @NonNull
  public final NexaBookTextView tvTime;

  @NonNull
  public final NexaBookTextView tvUsagePolicy;

  @NonNull
  public final View vAmenities;

  @NonNull
  public final View vFeaturedService;

  @NonNull
  public final ViewPager vpActiveCard;

  /**
   * Only stores references and performs no checks, relying on bind to have proven each argument
   * non-null before calling it.
   */
  private ActivityActiveLoungeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddGuest, @NonNull NexaBoldButton btnEvaluate,
      @NonNull CardView five, @NonNull FrameLayout flImageGrid, @NonNull GridLayout glExtraFeatures,
      @NonNull GridLayout glRegularFeatures, @NonNull ImageView ivActiveUsageShare,
      @NonNull ShineButton ivFav2, @NonNull LinearLayout llActiveBody,
      @NonNull LinearLayout llAddInfoContainer, @NonNull LinearLayout llBtnContainer,
      @NonNull LinearLayout llOpeningHourContainer, @NonNull RelativeLayout rlActiveUsageContainer,
      @NonNull RelativeLayout rlActiveUsageShare, @NonNull RelativeLayout rlLoungeDetail,
      @NonNull RelativeLayout rvFav, @NonNull ScrollView svMain, @NonNull TabLayout tlQr,
      @NonNull NexaBookTextView tvActiveCardAdultCount, @NonNull NexaBookTextView tvAdditionalInfo,
      @NonNull NexaBoldTextView tvAmenities, @NonNull NexaBookTextView tvChildPolicy,
      @NonNull NexaBoldTextView tvCityAirportName, @NonNull NexaBoldTextView tvFeaturedService,
      @NonNull NexaBookTextView tvLoungeDescription, @NonNull NexaBoldTextView tvLoungeName,
      @NonNull NexaBoldTextView tvLoungeNameActiveCard, @NonNull NexaBookTextView tvPhotoCount,
      @NonNull NexaBookTextView tvTerminalAndDeparture, @NonNull NexaBookTextView tvTime,
      @NonNull NexaBookTextView tvUsagePolicy, @NonNull View vAmenities,
      @NonNull View vFeaturedService, @NonNull ViewPager vpActiveCard) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.btnEvaluate = btnEvaluate;
    this.five = five;
    this.flImageGrid = flImageGrid;
    this.glExtraFeatures = glExtraFeatures;
    this.glRegularFeatures = glRegularFeatures;
    this.ivActiveUsageShare = ivActiveUsageShare;
    this.ivFav2 = ivFav2;
    this.llActiveBody = llActiveBody;
    this.llAddInfoContainer = llAddInfoContainer;
    this.llBtnContainer = llBtnContainer;
    this.llOpeningHourContainer = llOpeningHourContainer;
    this.rlActiveUsageContainer = rlActiveUsageContainer;
    this.rlActiveUsageShare = rlActiveUsageShare;
    this.rlLoungeDetail = rlLoungeDetail;
    this.rvFav = rvFav;
    this.svMain = svMain;
    this.tlQr = tlQr;
    this.tvActiveCardAdultCount = tvActiveCardAdultCount;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvAmenities = tvAmenities;
    this.tvChildPolicy = tvChildPolicy;
    this.tvCityAirportName = tvCityAirportName;
    this.tvFeaturedService = tvFeaturedService;
    this.tvLoungeDescription = tvLoungeDescription;
    this.tvLoungeName = tvLoungeName;
    this.tvLoungeNameActiveCard = tvLoungeNameActiveCard;
    this.tvPhotoCount = tvPhotoCount;
    this.tvTerminalAndDeparture = tvTerminalAndDeparture;
    this.tvTime = tvTime;
    this.tvUsagePolicy = tvUsagePolicy;
    this.vAmenities = vAmenities;
    this.vFeaturedService = vFeaturedService;
    this.vpActiveCard = vpActiveCard;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * RelativeLayout-specific methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout attributes
   * produce no LayoutParams from a container, and the view is left detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityActiveLoungeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater still lets the root's layout attributes become LayoutParams for
   * that container even though it is not attached there. A true attachToParent requires a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityActiveLoungeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // needs; with true, LayoutInflater would return parent instead, and the lookups and root cast
    // would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_active_lounge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveLoungeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block returns from inside when every lookup succeeds, so control reaches the code after
    // it only through a break, and id then holds the id that failed. For example, if tv_time is
    // absent, all earlier lookups succeed, id is set to R.id.tv_time, and the break skips the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_add_guest;
      // findChildViewById returns null when no view with that id exists under the root. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // fails here with a ClassCastException instead of reaching the missing-view path.
      NexaBoldButton btnAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGuest == null) {
        break missingId;
      }

      id = R.id.btn_evaluate;
      NexaBoldButton btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.five;
      CardView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fl_imageGrid;
      FrameLayout flImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (flImageGrid == null) {
        break missingId;
      }

      id = R.id.gl_extraFeatures;
      GridLayout glExtraFeatures = ViewBindings.findChildViewById(rootView, id);
      if (glExtraFeatures == null) {
        break missingId;
      }

      id = R.id.gl_regularFeatures;
      GridLayout glRegularFeatures = ViewBindings.findChildViewById(rootView, id);
      if (glRegularFeatures == null) {
        break missingId;
      }

      id = R.id.iv_active_usage_share;
      ImageView ivActiveUsageShare = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveUsageShare == null) {
        break missingId;
      }

      id = R.id.iv_fav_2;
      ShineButton ivFav2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFav2 == null) {
        break missingId;
      }

      id = R.id.ll_active_body;
      LinearLayout llActiveBody = ViewBindings.findChildViewById(rootView, id);
      if (llActiveBody == null) {
        break missingId;
      }

      id = R.id.ll_add_info_container;
      LinearLayout llAddInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_opening_hour_container;
      LinearLayout llOpeningHourContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHourContainer == null) {
        break missingId;
      }

      id = R.id.rl_active_usage_container;
      RelativeLayout rlActiveUsageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveUsageContainer == null) {
        break missingId;
      }

      id = R.id.rl_active_usage_share;
      RelativeLayout rlActiveUsageShare = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveUsageShare == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is used directly for rlLoungeDetail. The
      // cast is reached only after the earlier lookups succeed, and it throws ClassCastException
      // if the root is not a RelativeLayout, the same assumption the return statement makes.
      RelativeLayout rlLoungeDetail = (RelativeLayout) rootView;

      id = R.id.rv_fav;
      RelativeLayout rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tl_qr;
      TabLayout tlQr = ViewBindings.findChildViewById(rootView, id);
      if (tlQr == null) {
        break missingId;
      }

      id = R.id.tv_active_card_adult_count;
      NexaBookTextView tvActiveCardAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCardAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      NexaBookTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_amenities;
      NexaBoldTextView tvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenities == null) {
        break missingId;
      }

      id = R.id.tv_childPolicy;
      NexaBookTextView tvChildPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPolicy == null) {
        break missingId;
      }

      id = R.id.tv_city_airport_name;
      NexaBoldTextView tvCityAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAirportName == null) {
        break missingId;
      }

      id = R.id.tv_featured_service;
      NexaBoldTextView tvFeaturedService = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedService == null) {
        break missingId;
      }

      id = R.id.tv_loungeDescription;
      NexaBookTextView tvLoungeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeDescription == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_loungeName_active_card;
      NexaBoldTextView tvLoungeNameActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeNameActiveCard == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      NexaBookTextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_terminal_and_departure;
      NexaBookTextView tvTerminalAndDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalAndDeparture == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NexaBookTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usagePolicy;
      NexaBookTextView tvUsagePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePolicy == null) {
        break missingId;
      }

      id = R.id.v_amenities;
      View vAmenities = ViewBindings.findChildViewById(rootView, id);
      if (vAmenities == null) {
        break missingId;
      }

      id = R.id.v_featured_service;
      View vFeaturedService = ViewBindings.findChildViewById(rootView, id);
      if (vFeaturedService == null) {
        break missingId;
      }

      id = R.id.vp_active_card;
      ViewPager vpActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (vpActiveCard == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, such
      // as NexaBookTextView or RelativeLayout, so swapping two would still compile but bind the
      // wrong widgets.
      return new ActivityActiveLoungeDetailBinding((RelativeLayout) rootView, btnAddGuest,
          btnEvaluate, five, flImageGrid, glExtraFeatures, glRegularFeatures, ivActiveUsageShare,
          ivFav2, llActiveBody, llAddInfoContainer, llBtnContainer, llOpeningHourContainer,
          rlActiveUsageContainer, rlActiveUsageShare, rlLoungeDetail, rvFav, svMain, tlQr,
          tvActiveCardAdultCount, tvAdditionalInfo, tvAmenities, tvChildPolicy, tvCityAirportName,
          tvFeaturedService, tvLoungeDescription, tvLoungeName, tvLoungeNameActiveCard,
          tvPhotoCount, tvTerminalAndDeparture, tvTime, tvUsagePolicy, vAmenities,
          vFeaturedService, vpActiveCard);
    }
    // The String local shares its name with the block label, which Java allows because labels live
    // in a separate namespace. getResourceName yields the package:type/entry form, for example
    // ending in id/btn_add_guest when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
