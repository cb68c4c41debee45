/*
 * Wraps the views of the lounge detail layout in final, typed fields, so callers can reach them
 * without their own id lookups. A caller gets an instance from inflate, which inflates the layout
 * and hands the new root to bind, or by calling bind directly on a view tree it already has. bind
 * resolves 27 required child ids in a fixed order. It then either builds the binding through the
 * private constructor or throws on the first id it cannot find. The root must be a RelativeLayout,
 * and that one object backs both getRoot and the rlLoungeDetail field.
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

import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Every view reference is final and is set only by the private constructor, which only bind calls,
 * so all fields of one instance come from the same root passed to bind.
 */
public final class ActivityLoungeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands it back typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnGenerateEntranceCode;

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

  @NonNull
  public final ShineButton ivFav2;

  @NonNull
  public final LinearLayout llAddInfoContainer;

  @NonNull
  public final LinearLayout llOpeningHourContainer;

  @NonNull
  public final RelativeLayout rlActiveUsageContainer;

  @NonNull
  public final RelativeLayout rlActiveUsageShare;

  /**
   * Holds the same object as rootView, because bind takes it from a cast of the root instead of
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlLoungeDetail;

  @NonNull
  public final RelativeLayout rlLoungeHeader;

  @NonNull
  public final RelativeLayout rvFav;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final NexaBookTextView tvAdditionalInfo;

  @NonNull
  public final NexaBoldTextView tvAmenities;

  @NonNull
  public final NexaBookTextView tvChildPolicy;

  @NonNull
  public final NexaBoldTextView tvCityAirportName;

  @NonNull
  public final NexaBookTextView tvDiscountedChildPolicy;

  @NonNull
  public final NexaBoldTextView tvFeaturedService;

  @NonNull
  public final NexaBookTextView tvLoungeDescription;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBoldTextView tvPointsToEarn;

  @NonNull
  public final NexaBookTextView tvTerminalAndDeparture;

  @NonNull
  public final NexaBookTextView tvUsagePolicy;

  @NonNull
  public final View vAmenities;

  @NonNull
  public final View vFeaturedService;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityLoungeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnGenerateEntranceCode, @NonNull CardView five,
      @NonNull FrameLayout flImageGrid, @NonNull GridLayout glExtraFeatures,
      @NonNull GridLayout glRegularFeatures, @NonNull ImageView ivActiveUsageShare,
      @NonNull ShineButton ivFav2, @NonNull LinearLayout llAddInfoContainer,
      @NonNull LinearLayout llOpeningHourContainer, @NonNull RelativeLayout rlActiveUsageContainer,
      @NonNull RelativeLayout rlActiveUsageShare, @NonNull RelativeLayout rlLoungeDetail,
      @NonNull RelativeLayout rlLoungeHeader, @NonNull RelativeLayout rvFav,
      @NonNull ScrollView svMain, @NonNull NexaBookTextView tvAdditionalInfo,
      @NonNull NexaBoldTextView tvAmenities, @NonNull NexaBookTextView tvChildPolicy,
      @NonNull NexaBoldTextView tvCityAirportName,
      @NonNull NexaBookTextView tvDiscountedChildPolicy,
      @NonNull NexaBoldTextView tvFeaturedService, @NonNull NexaBookTextView tvLoungeDescription,
      @NonNull NexaBoldTextView tvLoungeName, @NonNull NexaBoldTextView tvPointsToEarn,
      @NonNull NexaBookTextView tvTerminalAndDeparture, @NonNull NexaBookTextView tvUsagePolicy,
      @NonNull View vAmenities, @NonNull View vFeaturedService) {
    this.rootView = rootView;
    this.btnGenerateEntranceCode = btnGenerateEntranceCode;
    this.five = five;
    this.flImageGrid = flImageGrid;
    this.glExtraFeatures = glExtraFeatures;
    this.glRegularFeatures = glRegularFeatures;
    this.ivActiveUsageShare = ivActiveUsageShare;
    this.ivFav2 = ivFav2;
    this.llAddInfoContainer = llAddInfoContainer;
    this.llOpeningHourContainer = llOpeningHourContainer;
    this.rlActiveUsageContainer = rlActiveUsageContainer;
    this.rlActiveUsageShare = rlActiveUsageShare;
    this.rlLoungeDetail = rlLoungeDetail;
    this.rlLoungeHeader = rlLoungeHeader;
    this.rvFav = rvFav;
    this.svMain = svMain;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvAmenities = tvAmenities;
    this.tvChildPolicy = tvChildPolicy;
    this.tvCityAirportName = tvCityAirportName;
    this.tvDiscountedChildPolicy = tvDiscountedChildPolicy;
    this.tvFeaturedService = tvFeaturedService;
    this.tvLoungeDescription = tvLoungeDescription;
    this.tvLoungeName = tvLoungeName;
    this.tvPointsToEarn = tvPointsToEarn;
    this.tvTerminalAndDeparture = tvTerminalAndDeparture;
    this.tvUsagePolicy = tvUsagePolicy;
    this.vAmenities = vAmenities;
    this.vFeaturedService = vFeaturedService;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is given, so the root gets no layout params
   * from a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityLoungeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView; a null parent there fails with NullPointerException.
   */
  @NonNull
  public static ActivityLoungeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root and not the
    // parent. The parent is still passed, so the root's layout params are generated for that
    // parent.
    View root = inflater.inflate(R.layout.activity_lounge_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which bind needs
    // in order to cast it to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required id is missing, the exception is
    // thrown after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout with every required id among its
   * descendants; another root type throws ClassCastException once the lookups reach the cast of
   * the root.
   */
  @NonNull
  public static ActivityLoungeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    // A break from this labeled block jumps straight to the error path after it; only the return
    // at the end of the block avoids that path.
    missingId: {
      // The id is stored before each lookup, so the lookup order decides which one is reported
      // when several are missing. For example, if tv_loungeName and v_amenities are both absent,
      // the exception names tv_loungeName, because it is checked first.
      id = R.id.btn_generate_entrance_code;
      NexaBoldButton btnGenerateEntranceCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateEntranceCode == null) {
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

      id = R.id.iv_fav2;
      ShineButton ivFav2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFav2 == null) {
        break missingId;
      }

      id = R.id.ll_add_info_container;
      LinearLayout llAddInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfoContainer == null) {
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

      // No lookup here: the root itself is the lounge detail container, so it is cast and reused.
      // A root that is not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout rlLoungeDetail = (RelativeLayout) rootView;

      id = R.id.rl_lounge_header;
      RelativeLayout rlLoungeHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoungeHeader == null) {
        break missingId;
      }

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

      id = R.id.tv_discountedChildPolicy;
      NexaBookTextView tvDiscountedChildPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedChildPolicy == null) {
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

      id = R.id.tv_points_to_earn;
      NexaBoldTextView tvPointsToEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsToEarn == null) {
        break missingId;
      }

      id = R.id.tv_terminal_and_departure;
      NexaBookTextView tvTerminalAndDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalAndDeparture == null) {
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

      // Reached only when all 27 child lookups returned a view. The root goes in twice, once as
      // rootView and once as rlLoungeDetail.
      return new ActivityLoungeDetailBinding((RelativeLayout) rootView, btnGenerateEntranceCode,
          five, flImageGrid, glExtraFeatures, glRegularFeatures, ivActiveUsageShare, ivFav2,
          llAddInfoContainer, llOpeningHourContainer, rlActiveUsageContainer, rlActiveUsageShare,
          rlLoungeDetail, rlLoungeHeader, rvFav, svMain, tvAdditionalInfo, tvAmenities,
          tvChildPolicy, tvCityAirportName, tvDiscountedChildPolicy, tvFeaturedService,
          tvLoungeDescription, tvLoungeName, tvPointsToEarn, tvTerminalAndDeparture,
          tvUsagePolicy, vAmenities, vFeaturedService);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/tv_loungeName, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of later, when a field would first be used;
    // the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
