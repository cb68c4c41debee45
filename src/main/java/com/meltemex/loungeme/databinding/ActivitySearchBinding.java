/*
 * Binds the search screen: the search text field, the image view that clears the search text, and
 * the results RecyclerView. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves the three ids in order and throws a NullPointerException that names the
 * first id it cannot find.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookEditText;

/**
 * Holds the required views of R.layout.activity_search, whose root is a RelativeLayout.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBookEditText etSearch;

  @NonNull
  public final ImageView ivClearSearchTextButton;

  @NonNull
  public final RecyclerView rvSearchResults;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBookEditText etSearch, @NonNull ImageView ivClearSearchTextButton,
      @NonNull RecyclerView rvSearchResults) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearchTextButton = ivClearSearchTextButton;
    this.rvSearchResults = rvSearchResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the layout's root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true the code adds it to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // et_search, then iv_clearSearchTextButton, then rv_searchResults are checked; a null at any
    // step breaks out with id set to that step.
    missingId: {
      id = R.id.et_search;
      // The generic lookup casts to NexaBookEditText when assigning, so a view of another class
      // under this id throws ClassCastException rather than null.
      NexaBookEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clearSearchTextButton;
      ImageView ivClearSearchTextButton = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchTextButton == null) {
        break missingId;
      }

      id = R.id.rv_searchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a RelativeLayout.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, ivClearSearchTextButton,
          rvSearchResults);
    }
    // Turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
