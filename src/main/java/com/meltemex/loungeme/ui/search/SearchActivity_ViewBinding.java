/*
 * Generated ButterKnife binder that fills SearchActivity's three @BindView fields from a root
 * view, routes clear-button clicks to onViewClicked, and clears it all again in unbind.
 */
package com.meltemex.loungeme.ui.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearSearchTextButtonView;

  /**
   * Uses the window's decor view as the root, so all three ids are searched across the whole
   * activity layout.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", NexaBookEditText.class);
    target.rvSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_searchResults, "field 'rvSearchResults'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clearSearchTextButton, "field 'iv_clearSearchTextButton' and method 'onViewClicked'");
    target.iv_clearSearchTextButton = Utils.castView(view, R.id.iv_clearSearchTextButton, "field 'iv_clearSearchTextButton'", ImageView.class);
    // Keeps the view so unbind can remove its click listener.
    clearSearchTextButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchResults = null;
    target.iv_clearSearchTextButton = null;

    clearSearchTextButtonView.setOnClickListener(null);
    clearSearchTextButtonView = null;
  }
}
