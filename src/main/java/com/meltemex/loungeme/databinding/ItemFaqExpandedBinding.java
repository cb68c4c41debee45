/*
 * Gives typed access to the views of the item_faq_expanded layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind uses the root itself as the ExpandableLinearLayout
 * and looks up the icon, header and text views among its descendants. If any of those is missing,
 * bind stops with a NullPointerException that names the resource, so a returned binding always
 * holds four non-null views. The fields are final and are set once in the private constructor.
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

public final class ItemFaqExpandedBinding implements ViewBinding {
  /**
   * Holds the same object as expLl, because bind passes the root for both constructor arguments.
   */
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

  private ItemFaqExpandedBinding(@NonNull ExpandableLinearLayout rootView,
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
  public static ItemFaqExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are not turned into LayoutParams. Use
    // the three-argument form when the item will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams that match
    // the parent. Adding the view separately means bind always gets the inflated root and never
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_faq_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqExpandedBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of any other type fails here with a
      // ClassCastException before any id is checked.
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

      return new ItemFaqExpandedBinding((ExpandableLinearLayout) rootView, expLl, plusOrMinus,
          tvFaqHeader, tvFaqText);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
