/*
 * Gives typed access to the views of the fragment_tutorial_last_page layout. The two inflate
 * methods build the view tree and pass its root to bind, or a caller can call bind on a tree it
 * already has. bind looks up fifteen child views by ID in a fixed order and passes them, with the
 * root, to the private constructor, so every public field is set and non-null once an instance
 * exists. The first missing ID stops the lookup and becomes a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public final class FragmentTutorialLastPageBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts it to RelativeLayout, so the
   * layout's top element must be one, and it is never looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field below holds the view found under the root by the matching R.id
   * constant in bind; for example, btnContinueWithoutLogin comes from
   * R.id.btn_continue_without_login.
   */
  @NonNull
  public final NexaBoldButton btnContinueWithoutLogin;

  @NonNull
  public final NexaBoldButton btnGotIt;

  @NonNull
  public final NexaBoldButton btnLogin;

  @NonNull
  public final NexaBoldButton btnSignup;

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
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlGotIt;

  @NonNull
  public final NexaBoldTextView tvTutorialText;

  @NonNull
  public final View viewWhite;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private FragmentTutorialLastPageBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnContinueWithoutLogin, @NonNull NexaBoldButton btnGotIt,
      @NonNull NexaBoldButton btnLogin, @NonNull NexaBoldButton btnSignup,
      @NonNull ImageView gifContainer, @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2,
      @NonNull ImageView ivPoint3, @NonNull ImageView ivPoint4, @NonNull ImageView ivTopBackground,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLogin,
      @NonNull RelativeLayout rlGotIt, @NonNull NexaBoldTextView tvTutorialText,
      @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnContinueWithoutLogin = btnContinueWithoutLogin;
    this.btnGotIt = btnGotIt;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.gifContainer = gifContainer;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivTopBackground = ivTopBackground;
    this.llBottom = llBottom;
    this.llLogin = llLogin;
    this.rlGotIt = rlGotIt;
    this.tvTutorialText = tvTutorialText;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentTutorialLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies the root's layout
    // parameters, and attaching separately below keeps the return value the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_last_page, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialLastPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup uses break to leave this labeled block, which skips the return and falls
    // through to the error code with id still set to the failed ID.
    missingId: {
      // id is assigned before each lookup and the checks run top to bottom, so the error names
      // only the first absent view; if btn_got_it is missing, the message names btn_got_it.
      id = R.id.btn_continue_without_login;
      // findChildViewById searches beneath rootView and returns null when nothing has the ID. Its
      // type comes from the variable, so a view with the right ID but the wrong class throws
      // ClassCastException here instead.
      NexaBoldButton btnContinueWithoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithoutLogin == null) {
        break missingId;
      }

      id = R.id.btn_got_it;
      NexaBoldButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btn_login;
      NexaBoldButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      NexaBoldButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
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
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rl_got_it;
      RelativeLayout rlGotIt = ViewBindings.findChildViewById(rootView, id);
      if (rlGotIt == null) {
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

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentTutorialLastPageBinding((RelativeLayout) rootView,
          btnContinueWithoutLogin, btnGotIt, btnLogin, btnSignup, gifContainer, ivPoint1, ivPoint2,
          ivPoint3, ivPoint4, ivTopBackground, llBottom, llLogin, rlGotIt, tvTutorialText,
          viewWhite);
    }
    // Converts the numeric ID to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
