/*
 * Wraps the activity_notifications layout in a binding whose fields point to the gif_container
 * image, the ll_gif container, the notifications RecyclerView and the toolbar under a
 * RelativeLayout root. Both inflate overloads end in bind, which runs one lookup per field and
 * fails fast on the first id it cannot find. The resulting object keeps those references for the
 * life of the tree and offers the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainer, @NonNull LinearLayout llGif,
      @NonNull RecyclerView rvNotifications, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.llGif = llGif;
    this.rvNotifications = rvNotifications;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, so changes made through it show wherever the tree is
   * attached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // findChildViewById matches only views under the root, not the root itself, so an id placed
      // on the root would count as missing.
      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((RelativeLayout) rootView, gifContainer, llGif,
          rvNotifications, toolbar);
    }
    // If rv_notifications is absent, for example, the message reads Missing required view with ID:
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
