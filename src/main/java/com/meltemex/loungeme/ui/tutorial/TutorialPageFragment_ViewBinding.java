/*
 * Wires TutorialPageFragment to its layout. The constructor looks up each required view by id,
 * casts it where a type is needed and stores it in the fragment's fields, then attaches a
 * debounced click listener to the skip button that calls onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listener, and it may run only once per binding.
 */
package com.meltemex.loungeme.ui.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class TutorialPageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to reject a second call.
   */
  private TutorialPageFragment target;

  /**
   * Kept only so unbind can remove the click listener from the skip button.
   */
  private View view2131230921;

  public TutorialPageFragment_ViewBinding(final TutorialPageFragment target, View source) {
    this.target = target;

    View view;
    target.ivTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_top_background, "field 'ivTopBackground'", ImageView.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    // viewWhite is a plain View, so no cast is needed and the untyped lookup is used.
    target.viewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.tvTutorialText = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_text, "field 'tvTutorialText'", NexaBoldTextView.class);
    target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point_1, "field 'ivPoint1'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'ivPoint2'", ImageView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'ivPoint3'", ImageView.class);
    target.ivPoint4 = Utils.findRequiredViewAsType(source, R.id.iv_point_4, "field 'ivPoint4'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // The description string names the bound method, so a missing id produces a readable error at
    // bind time.
    view = Utils.findRequiredView(source, R.id.btn_skip_tutorial, "method 'onViewClicked'");
    view2131230921 = view;
    // Debouncing drops repeated clicks that arrive before the previous one has been handled, so a
    // quick double tap does not call skipTutorial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialPageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBackground = null;
    target.gifContainer = null;
    target.viewWhite = null;
    target.tvTutorialText = null;
    target.ivPoint1 = null;
    target.ivPoint2 = null;
    target.ivPoint3 = null;
    target.ivPoint4 = null;
    target.llBottom = null;

    // Removing the listener drops the anonymous handler, which had captured the fragment.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
