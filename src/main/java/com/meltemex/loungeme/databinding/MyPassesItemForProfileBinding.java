/*
 * Binds a pass item shown on the profile: a RelativeLayout root holding two LinearLayouts and six
 * text views, each exposed as a public final field. The inflate overloads inflate the item layout
 * and pass its root to bind, which looks up the eight children by id in order. The first child
 * that cannot be found makes bind throw, so a returned binding always has every view.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class MyPassesItemForProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not found by id but taken from the
   * argument to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child container found by id, so it is distinct from the root.
   */
  @NonNull
  public final LinearLayout llPassesItem;

  /**
   * Looked up and null-checked like every other field.
   */
  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final NexaBookTextView tvExpirationDate;

  @NonNull
  public final NexaBookTextView tvPaidPrice;

  @NonNull
  public final NexaBoldTextView tvPassLoungeName;

  @NonNull
  public final NexaBoldTextView tvPassTitle;

  @NonNull
  public final NexaBookTextView tvPersonCount;

  @NonNull
  public final NexaBookTextView tvUsedCount;

  /**
   * Private; reached only from bind once all eight lookups have returned views.
   */
  private MyPassesItemForProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPassesItem, @NonNull LinearLayout llWarning,
      @NonNull NexaBookTextView tvExpirationDate, @NonNull NexaBookTextView tvPaidPrice,
      @NonNull NexaBoldTextView tvPassLoungeName, @NonNull NexaBoldTextView tvPassTitle,
      @NonNull NexaBookTextView tvPersonCount, @NonNull NexaBookTextView tvUsedCount) {
    this.rootView = rootView;
    this.llPassesItem = llPassesItem;
    this.llWarning = llWarning;
    this.tvExpirationDate = tvExpirationDate;
    this.tvPaidPrice = tvPaidPrice;
    this.tvPassLoungeName = tvPassLoungeName;
    this.tvPassTitle = tvPassTitle;
    this.tvPersonCount = tvPersonCount;
    this.tvUsedCount = tvUsedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static MyPassesItemForProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPassesItemForProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater use parent for the root's layout
    // params without adding the view.
    View root = inflater.inflate(R.layout.my_passes_item_for_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call casts it.
   */
  @NonNull
  public static MyPassesItemForProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it on the first view that is absent, and
    // no later view is searched.
    missingId: {
      id = R.id.ll_passes_item;
      // Searches rootView's descendants and returns null if none has this id.
      LinearLayout llPassesItem = ViewBindings.findChildViewById(rootView, id);
      if (llPassesItem == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.tv_expirationDate;
      NexaBookTextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_paidPrice;
      NexaBookTextView tvPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidPrice == null) {
        break missingId;
      }

      id = R.id.tv_passLoungeName;
      NexaBoldTextView tvPassLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_passTitle;
      NexaBoldTextView tvPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_personCount;
      NexaBookTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_usedCount;
      NexaBookTextView tvUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCount == null) {
        break missingId;
      }

      // The only cast of rootView; it comes after all lookups, so a missing view is reported
      // before any type mismatch.
      return new MyPassesItemForProfileBinding((RelativeLayout) rootView, llPassesItem, llWarning,
          tvExpirationDate, tvPaidPrice, tvPassLoungeName, tvPassTitle, tvPersonCount, tvUsedCount);
    }
    // Builds the message from the resource name, for example one ending in id/tv_usedCount when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
