/*
 * Fills ImageWithRightMargin's ivContainer field by looking it up under a source view, and clears
 * it on unbind. ButterKnife.bind(this) in that class creates this binder with the view itself as
 * source.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class ImageWithRightMargin_ViewBinding implements Unbinder {
  private ImageWithRightMargin target;

  @UiThread
  public ImageWithRightMargin_ViewBinding(ImageWithRightMargin target) {
    this(target, target);
  }

  @UiThread
  public ImageWithRightMargin_ViewBinding(ImageWithRightMargin target, View source) {
    this.target = target;

    // Throws when no view with this id exists under source or when that view is not an ImageView.
    target.ivContainer = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'ivContainer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageWithRightMargin target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContainer = null;
  }
}
