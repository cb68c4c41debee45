/*
 * Fills the splash activity's two view fields from its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root and throws if an id is missing or has the wrong type.
 */
package com.meltemex.loungeme.ui.splash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

/**
 * Assigns the splash's video view and placeholder by id; unbind sets them back to null.
 */
public class SplashXActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SplashXActivity target;

  @UiThread
  public SplashXActivity_ViewBinding(SplashXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashXActivity_ViewBinding(SplashXActivity target, View source) {
    this.target = target;

    target.videoViewSplash = Utils.findRequiredViewAsType(source, R.id.video_view_splash, "field 'videoViewSplash'", MutedVideoView.class);
    target.flPlaceholder = Utils.findRequiredViewAsType(source, R.id.fl_placeholder, "field 'flPlaceholder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashXActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewSplash = null;
    target.flPlaceholder = null;
  }
}
