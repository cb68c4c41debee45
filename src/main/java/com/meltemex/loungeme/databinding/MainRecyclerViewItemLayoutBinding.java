/*
 * Binds one item of the main recycler list: a RelativeLayout root with a direction button, two
 * CardViews, a ShineButton, a photo and three text views. Either inflate overload inflates the
 * item layout and passes its root to bind; holders that already own an item view can call bind
 * directly. bind resolves nine children by id in a fixed order, uses the root for rlMain, and
 * throws at the first child it cannot find.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class MainRecyclerViewItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnDirection;

  @NonNull
  public final CardView cvFabLike;

  /**
   * A ShineButton from the shinebuttonlib library, looked up like the others.
   */
  @NonNull
  public final ShineButton fabLike2;

  /**
   * Declared and looked up as a CardView.
   */
  @NonNull
  public final CardView flFabPrice;

  @NonNull
  public final ImageView ivLoungePrimaryPhoto;

  /**
   * Unlike rlMain, this is a child found by id, so it is a separate view from the root.
   */
  @NonNull
  public final RelativeLayout rlCard;

  /**
   * The root view itself, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final NexaBoldTextView tvName;

  @NonNull
  public final NexaBookTextView tvPrice;

  @NonNull
  public final NexaBookTextView tvTerminal;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private MainRecyclerViewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnDirection, @NonNull CardView cvFabLike,
      @NonNull ShineButton fabLike2, @NonNull CardView flFabPrice,
      @NonNull ImageView ivLoungePrimaryPhoto, @NonNull RelativeLayout rlCard,
      @NonNull RelativeLayout rlMain, @NonNull NexaBoldTextView tvName,
      @NonNull NexaBookTextView tvPrice, @NonNull NexaBookTextView tvTerminal) {
    this.rootView = rootView;
    this.btnDirection = btnDirection;
    this.cvFabLike = cvFabLike;
    this.fabLike2 = fabLike2;
    this.flFabPrice = flFabPrice;
    this.ivLoungePrimaryPhoto = ivLoungePrimaryPhoto;
    this.rlCard = rlCard;
    this.rlMain = rlMain;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTerminal = tvTerminal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent-based layout params apply.
   */
  @NonNull
  public static MainRecyclerViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only informs the root's layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.main_recycler_view_item_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts for rlMain and the constructor throw
   * ClassCastException.
   */
  @NonNull
  public static MainRecyclerViewItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id first, so a break leaves id set to the first view that is absent;
    // later views are skipped.
    missingId: {
      id = R.id.btn_direction;
      // A null result means no descendant of rootView has this id.
      NexaBoldButton btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.cv_fab_like;
      CardView cvFabLike = ViewBindings.findChildViewById(rootView, id);
      if (cvFabLike == null) {
        break missingId;
      }

      id = R.id.fab_like2;
      ShineButton fabLike2 = ViewBindings.findChildViewById(rootView, id);
      if (fabLike2 == null) {
        break missingId;
      }

      id = R.id.fl_fab_price;
      CardView flFabPrice = ViewBindings.findChildViewById(rootView, id);
      if (flFabPrice == null) {
        break missingId;
      }

      id = R.id.iv_loungePrimaryPhoto;
      ImageView ivLoungePrimaryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLoungePrimaryPhoto == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      // Not null-checked: the root is always present, and only its type is assumed.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_name;
      NexaBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NexaBookTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_terminal;
      NexaBookTextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      // Reached only after all nine id lookups have returned views.
      return new MainRecyclerViewItemLayoutBinding((RelativeLayout) rootView, btnDirection, cvFabLike,
          fabLike2, flFabPrice, ivLoungePrimaryPhoto, rlCard, rlMain, tvName, tvPrice, tvTerminal);
    }
    // Converts the failing id to a name such as com.meltemex.loungeme:id/tv_price when only the
    // price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind, so an adapter never gets a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
