/*
 * Gives typed access to the views of the fragment_tutorial_page layout. inflate builds the tree
 * from that layout and hands its root to bind; bind can also be used on a tree inflated elsewhere.
 * bind resolves ten child views by ID in a fixed order before calling the private constructor, so
 * an instance exists only when every field is non-null. The first ID with no view ends the search
 * with a NullPointerException naming it.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaRegularButton;

public final class FragmentTutorialPageBinding implements ViewBinding {
  /**
   * The top element passed to bind, cast to RelativeLayout and returned by getRoot. It is not
   * looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaRegularButton btnSkipTutorial;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  @NonNull
  public final ImageView ivPoint4;

  @NonNull
  public final ImageView ivTopBackground;

  /**
   * Declared as RelativeLayout. If the layout gives ll_bottom another view class, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final NexaBoldTextView tvTutorialText;

  @NonNull
  public final View viewWhite;

  private FragmentTutorialPageBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaRegularButton btnSkipTutorial, @NonNull ImageView gifContainer,
      @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3,
      @NonNull ImageView ivPoint4, @NonNull ImageView ivTopBackground,
      @NonNull RelativeLayout llBottom, @NonNull NexaBoldTextView tvTutorialText,
      @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnSkipTutorial = btnSkipTutorial;
    this.gifContainer = gifContainer;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivTopBackground = ivTopBackground;
    this.llBottom = llBottom;
    this.tvTutorialText = tvTutorialText;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_tutorial_page, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the code after it, where id still holds the ID
    // that failed.
    missingId: {
      // The order of these assignments decides which ID the error reports when several views are
      // absent: only the first one in this sequence is named.
      id = R.id.btn_skip_tutorial;
      // The result is null when no view under rootView carries the ID. Assigning it to a
      // NexaRegularButton checks its class, so a mismatch throws ClassCastException.
      NexaRegularButton btnSkipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTutorial == null) {
        break missingId;
      }

      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      ImageView ivPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_point_3;
      ImageView ivPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }

      id = R.id.iv_point_4;
      ImageView ivPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint4 == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      ImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_text;
      NexaBoldTextView tvTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root itself must be a RelativeLayout for this
      // cast.
      return new FragmentTutorialPageBinding((RelativeLayout) rootView, btnSkipTutorial, gifContainer,
          ivPoint1, ivPoint2, ivPoint3, ivPoint4, ivTopBackground, llBottom, tvTutorialText,
          viewWhite);
    }
    // The resource name gives the message a readable ID in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
