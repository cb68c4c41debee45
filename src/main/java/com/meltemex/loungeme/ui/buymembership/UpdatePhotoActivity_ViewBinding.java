/*
 * Connects UpdatePhotoActivity's @BindView fields and @OnClick handlers to the views of its
 * layout, and removes those links again. The constructor finds each view by id, casts it to the
 * field's type and, for the three clickable views, installs a DebouncingOnClickListener that
 * forwards to the activity's handler. unbind reverses all of this and can succeed only once.
 */
package com.meltemex.loungeme.ui.buymembership;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdatePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private UpdatePhotoActivity target;

  /**
   * Kept so unbind can detach the listeners installed on these views.
   */
  private View ivEditProfilePhotoView;
  private View btnPhotoShootView;
  private View btnPhotoContinueView;

  public UpdatePhotoActivity_ViewBinding(UpdatePhotoActivity target) {
    // Searches from the window's decor view, so each id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhotoActivity_ViewBinding(final UpdatePhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NexaBoldTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_edit_profile_photo, "field 'ivEditProfilePhoto' and method 'onTakePhotoClick'");
    target.ivEditProfilePhoto = Utils.castView(view, R.id.iv_edit_profile_photo, "field 'ivEditProfilePhoto'", CircleImageView.class);
    ivEditProfilePhotoView = view;
    // The debouncing listener merges quick repeated taps, so a double tap triggers
    // onTakePhotoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_shoot, "field 'btnPhotoShoot' and method 'onTakePhotoClick'");
    target.btnPhotoShoot = Utils.castView(view, R.id.btn_photo_shoot, "field 'btnPhotoShoot'", NexaBookTextView.class);
    btnPhotoShootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_continue, "field 'btnPhotoContinue' and method 'onContinueClick'");
    target.btnPhotoContinue = Utils.castView(view, R.id.btn_photo_continue, "field 'btnPhotoContinue'", NexaBoldButton.class);
    btnPhotoContinueView = view;
    // Debouncing here keeps a quick double tap from running onContinueClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhotoActivity target = this.target;
    // A second call stops here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views along with the listeners below.
    target.tvTitle = null;
    target.toolbar = null;
    target.ivEditProfilePhoto = null;
    target.btnPhotoShoot = null;
    target.btnPhotoContinue = null;

    ivEditProfilePhotoView.setOnClickListener(null);
    ivEditProfilePhotoView = null;
    btnPhotoShootView.setOnClickListener(null);
    btnPhotoShootView = null;
    btnPhotoContinueView.setOnClickListener(null);
    btnPhotoContinueView = null;
  }
}
