/*
 * Inflates fragment_share_lounge and keeps typed references to its photo card and image, a comment
 * field, three FloatingActionButtons, two more images, a body layout and a header text. Both
 * inflate overloads end in bind. bind looks up the ten children in a fixed order and builds the
 * object only when every one is present; otherwise it throws, naming the first id that failed. The
 * root must be a RelativeLayout, which is what getRoot returns.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;

public final class FragmentShareLoungeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final NexaBookEditText etComment;

  @NonNull
  public final FloatingActionButton fabFbShare;

  @NonNull
  public final FloatingActionButton fabInsShare;

  @NonNull
  public final FloatingActionButton fabTwShare;

  @NonNull
  public final ImageView ivContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final NexaBoldTextView tvHeader;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * been checked non-null before it is stored.
   */
  private FragmentShareLoungeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPhoto,
      @NonNull NexaBookEditText etComment, @NonNull FloatingActionButton fabFbShare,
      @NonNull FloatingActionButton fabInsShare, @NonNull FloatingActionButton fabTwShare,
      @NonNull ImageView ivContainer, @NonNull ImageView ivHeader, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llBody, @NonNull NexaBoldTextView tvHeader) {
    this.rootView = rootView;
    this.cvPhoto = cvPhoto;
    this.etComment = etComment;
    this.fabFbShare = fabFbShare;
    this.fabInsShare = fabInsShare;
    this.fabTwShare = fabTwShare;
    this.ivContainer = ivContainer;
    this.ivHeader = ivHeader;
    this.ivPhoto = ivPhoto;
    this.llBody = llBody;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was handed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentShareLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching the view. Attaching is left to addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_share_lounge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLoungeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The block is left either by the return at its end or by a break. The label does not clash
    // with the String missingId declared after it, because labels and variables have separate
    // namespaces.
    missingId: {
      // Views are checked in the same order as the constructor's parameters, so only the first
      // missing one in this order is ever reported.
      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.et_comment;
      NexaBookEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fab_fb_share;
      FloatingActionButton fabFbShare = ViewBindings.findChildViewById(rootView, id);
      if (fabFbShare == null) {
        break missingId;
      }

      id = R.id.fab_ins_share;
      FloatingActionButton fabInsShare = ViewBindings.findChildViewById(rootView, id);
      if (fabInsShare == null) {
        break missingId;
      }

      id = R.id.fab_tw_share;
      FloatingActionButton fabTwShare = ViewBindings.findChildViewById(rootView, id);
      if (fabTwShare == null) {
        break missingId;
      }

      id = R.id.iv_container;
      ImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_header;
      NexaBoldTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view error.
      return new FragmentShareLoungeBinding((RelativeLayout) rootView, cvPhoto, etComment,
          fabFbShare, fabInsShare, fabTwShare, ivContainer, ivHeader, ivPhoto, llBody, tvHeader);
    }
    // If fab_ins_share is missing, id stays at R.id.fab_ins_share, the message ends with
    // :id/fab_ins_share, and the six lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
