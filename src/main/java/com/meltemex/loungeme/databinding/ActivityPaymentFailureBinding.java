/*
 * Gives typed, non-null access to three buttons and an ImageView in the activity_payment_failure
 * layout, whose root must be a ScrollView. bind looks the four views up by id in order. Success
 * builds the binding through the private constructor, and the first failed lookup ends in a
 * NullPointerException naming that id. Both inflate overloads end in bind, so they fail the same
 * way when the layout lacks one of these views.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public final class ActivityPaymentFailureBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ScrollView, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NexaBoldButton btnCallCenter;

  @NonNull
  public final NexaBoldButton btnGoMainPage;

  @NonNull
  public final NexaBoldButton btnTryAgain;

  @NonNull
  public final ImageView gifContainer;

  private ActivityPaymentFailureBinding(@NonNull ScrollView rootView,
      @NonNull NexaBoldButton btnCallCenter, @NonNull NexaBoldButton btnGoMainPage,
      @NonNull NexaBoldButton btnTryAgain, @NonNull ImageView gifContainer) {
    this.rootView = rootView;
    this.btnCallCenter = btnCallCenter;
    this.btnGoMainPage = btnGoMainPage;
    this.btnTryAgain = btnTryAgain;
    this.gifContainer = gifContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; when attachment is
    // requested, it happens through addView next.
    View root = inflater.inflate(R.layout.activity_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_call_center;
      NexaBoldButton btnCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter == null) {
        break missingId;
      }

      id = R.id.btn_go_main_page;
      NexaBoldButton btnGoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMainPage == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      NexaBoldButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // gif_container is the last required view; if it is missing, id still equals
      // R.id.gif_container when the break reaches the throw.
      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      return new ActivityPaymentFailureBinding((ScrollView) rootView, btnCallCenter, btnGoMainPage,
          btnTryAgain, gifContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
