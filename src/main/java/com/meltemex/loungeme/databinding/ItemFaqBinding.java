/*
 * Binds item_faq, whose root is an ExpandableLinearLayout exposed both through getRoot and as
 * expLl. Inside it are a plus_or_minus image and header and body text views. inflate builds and
 * optionally attaches the tree, then bind casts the root and resolves the three children in order.
 * The binding is built only when all three are found; otherwise bind throws NullPointerException
 * naming the first missing ID.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ExpandableLinearLayout rootView;

  @NonNull
  public final ExpandableLinearLayout expLl;

  @NonNull
  public final ImageView plusOrMinus;

  @NonNull
  public final NexaBoldTextView tvFaqHeader;

  @NonNull
  public final NexaBookTextView tvFaqText;

  private ItemFaqBinding(@NonNull ExpandableLinearLayout rootView,
      @NonNull ExpandableLinearLayout expLl, @NonNull ImageView plusOrMinus,
      @NonNull NexaBoldTextView tvFaqHeader, @NonNull NexaBookTextView tvFaqText) {
    this.rootView = rootView;
    this.expLl = expLl;
    this.plusOrMinus = plusOrMinus;
    this.tvFaqHeader = tvFaqHeader;
    this.tvFaqText = tvFaqText;
  }

  @Override
  @NonNull
  public ExpandableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the ExpandableLinearLayout root itself is returned. parent, if
    // given, only supplies layout parameters and is attached to below.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any ID is assigned to id, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view error. The throw below runs only
      // after a break, by which point id has been set.
      ExpandableLinearLayout expLl = (ExpandableLinearLayout) rootView;

      id = R.id.plus_or_minus;
      ImageView plusOrMinus = ViewBindings.findChildViewById(rootView, id);
      if (plusOrMinus == null) {
        break missingId;
      }

      id = R.id.tv_faq_header;
      NexaBoldTextView tvFaqHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqHeader == null) {
        break missingId;
      }

      id = R.id.tv_faq_text;
      NexaBookTextView tvFaqText = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqText == null) {
        break missingId;
      }

      return new ItemFaqBinding((ExpandableLinearLayout) rootView, expLl, plusOrMinus, tvFaqHeader,
          tvFaqText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
