/*
 * Binds RateLoungeActivity's views by id into its package-visible fields. Clicks on the send
 * button go to onSendClicked through a debouncing listener, which drops repeat clicks that arrive
 * in quick succession. unbind reverses this by clearing every bound field and the click listener,
 * and it may be called only once.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.meltemex.loungeme.R;

public class RateLoungeActivity_ViewBinding implements Unbinder {
  private RateLoungeActivity target;

  private View btnSendView;

  /**
   * Searches the window's decor view, so any view in the activity's content layout can be found.
   */
  public RateLoungeActivity_ViewBinding(RateLoungeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RateLoungeActivity_ViewBinding(final RateLoungeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, so the layout and the fields must stay in step.
    target.etRatingTitle = Utils.findRequiredViewAsType(source, R.id.et_ratingTitle, "field 'etRatingTitle'", EditText.class);
    target.etRatingMessage = Utils.findRequiredViewAsType(source, R.id.et_ratingMessage, "field 'etRatingMessage'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    // Kept so unbind can remove the listener later.
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.tilRatingTitle = Utils.findRequiredViewAsType(source, R.id.til_ratingTitle, "field 'tilRatingTitle'", TextInputLayout.class);
    target.tilRatingMessage = Utils.findRequiredViewAsType(source, R.id.til_ratingMessage, "field 'tilRatingMessage'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    RateLoungeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRatingTitle = null;
    target.etRatingMessage = null;
    target.toolbar = null;
    target.btnSend = null;
    target.ratingBar = null;
    target.tilRatingTitle = null;
    target.tilRatingMessage = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
