/*
 * Gives typed access to the views of the fragment_tutorial_second_page layout. The inflate methods
 * inflate that layout and pass its root to bind; callers holding an inflated tree can call bind
 * directly. bind finds thirteen child views by ID in a fixed order, four of them text views
 * numbered 1 to 4, and gives them to the private constructor, so no field of a returned instance
 * is null. If any ID has no view, bind throws a NullPointerException naming the first such ID.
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

public final class FragmentTutorialSecondPageBinding implements ViewBinding {
  /**
   * The layout's top element, which bind casts to RelativeLayout. getRoot returns it, and bind
   * does not search for it by ID.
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

  @NonNull
  public final RelativeLayout llBottom;

  /**
   * The four numbered text fields map one-to-one to tv_tutorial_text_1 through tv_tutorial_text_4
   * and are set in that order by bind.
   */
  @NonNull
  public final NexaBoldTextView tvTutorialText1;

  @NonNull
  public final NexaBoldTextView tvTutorialText2;

  @NonNull
  public final NexaBoldTextView tvTutorialText3;

  @NonNull
  public final NexaBoldTextView tvTutorialText4;

  @NonNull
  public final View viewWhite;

  /**
   * Private, so only bind creates instances, and it passes arguments only after checking each one
   * against null.
   */
  private FragmentTutorialSecondPageBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaRegularButton btnSkipTutorial, @NonNull ImageView gifContainer,
      @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3,
      @NonNull ImageView ivPoint4, @NonNull ImageView ivTopBackground,
      @NonNull RelativeLayout llBottom, @NonNull NexaBoldTextView tvTutorialText1,
      @NonNull NexaBoldTextView tvTutorialText2, @NonNull NexaBoldTextView tvTutorialText3,
      @NonNull NexaBoldTextView tvTutorialText4, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnSkipTutorial = btnSkipTutorial;
    this.gifContainer = gifContainer;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivTopBackground = ivTopBackground;
    this.llBottom = llBottom;
    this.tvTutorialText1 = tvTutorialText1;
    this.tvTutorialText2 = tvTutorialText2;
    this.tvTutorialText3 = tvTutorialText3;
    this.tvTutorialText4 = tvTutorialText4;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout parameters on the root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. A parent, if given,
    // only provides layout parameters at this point.
    View root = inflater.inflate(R.layout.fragment_tutorial_second_page, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so on a missing view the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialSecondPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step breaks out of this labeled block, skipping the constructor call.
    // Control then reaches the error code, and id holds the ID that was not found.
    missingId: {
      // id is updated before each lookup; that is how the error path knows which view was missing.
      id = R.id.btn_skip_tutorial;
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

      // The numbered text views are checked from 1 to 4. If tv_tutorial_text_2 and
      // tv_tutorial_text_4 are both missing, the error names only tv_tutorial_text_2.
      id = R.id.tv_tutorial_text_1;
      // The variable's declared class is checked on assignment, so a view with this ID that is not
      // a NexaBoldTextView throws ClassCastException.
      NexaBoldTextView tvTutorialText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText1 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_text_2;
      NexaBoldTextView tvTutorialText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText2 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_text_3;
      NexaBoldTextView tvTutorialText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText3 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_text_4;
      NexaBoldTextView tvTutorialText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText4 == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentTutorialSecondPageBinding((RelativeLayout) rootView, btnSkipTutorial,
          gifContainer, ivPoint1, ivPoint2, ivPoint3, ivPoint4, ivTopBackground, llBottom,
          tvTutorialText1, tvTutorialText2, tvTutorialText3, tvTutorialText4, viewWhite);
    }
    // getResourceName turns the failing integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
