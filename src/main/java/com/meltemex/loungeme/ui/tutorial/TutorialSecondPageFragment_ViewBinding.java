/*
 * Wires TutorialSecondPageFragment to its layout. The constructor resolves each required view by
 * id, including the four text lines, stores them in the fragment, then attaches a debounced
 * listener to the skip button that calls onViewClicked. unbind clears the same fields and the
 * listener, and it throws if called a second time. Each required lookup fails at bind time if its
 * id is absent from the inflated view, so the layout must contain every one of these ids.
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

public class TutorialSecondPageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null marks a binding that is already
   * released.
   */
  private TutorialSecondPageFragment target;

  /**
   * Holds the skip button only so unbind can detach its listener.
   */
  private View view2131230921;

  public TutorialSecondPageFragment_ViewBinding(final TutorialSecondPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_top_background, "field 'ivTopBackground'", ImageView.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    target.viewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.tvTutorialText1 = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_text_1, "field 'tvTutorialText1'", NexaBoldTextView.class);
    target.tvTutorialText2 = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_text_2, "field 'tvTutorialText2'", NexaBoldTextView.class);
    target.tvTutorialText3 = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_text_3, "field 'tvTutorialText3'", NexaBoldTextView.class);
    target.tvTutorialText4 = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_text_4, "field 'tvTutorialText4'", NexaBoldTextView.class);
    target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point_1, "field 'ivPoint1'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'ivPoint2'", ImageView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'ivPoint3'", ImageView.class);
    target.ivPoint4 = Utils.findRequiredViewAsType(source, R.id.iv_point_4, "field 'ivPoint4'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // The description names onViewClicked, so a missing button id reports which method it was
    // needed for.
    view = Utils.findRequiredView(source, R.id.btn_skip_tutorial, "method 'onViewClicked'");
    view2131230921 = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialSecondPageFragment target = this.target;
    // Guards against a double unbind, which would otherwise run on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBackground = null;
    target.gifContainer = null;
    target.viewWhite = null;
    target.tvTutorialText1 = null;
    target.tvTutorialText2 = null;
    target.tvTutorialText3 = null;
    target.tvTutorialText4 = null;
    target.ivPoint1 = null;
    target.ivPoint2 = null;
    target.ivPoint3 = null;
    target.ivPoint4 = null;
    target.llBottom = null;

    // Detaching the listener releases the fragment reference held by the click handler.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
