/*
 * Holds typed references to the views of the activity_my_invoices layout: the gif_container image,
 * the ll_gif container, the invoice list, the toolbar and the RelativeLayout root. A caller gets
 * an instance from inflate, which builds the view tree and hands it to bind, or calls bind
 * directly on a tree it already has. bind finds every view or throws, so the public fields are set
 * once and are never null.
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

public final class ActivityMyInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RecyclerView rvMyInvoices;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityMyInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainer, @NonNull LinearLayout llGif,
      @NonNull RecyclerView rvMyInvoices, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.llGif = llGif;
    this.rvMyInvoices = rvMyInvoices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.gif_container;
      // The lookup is generic in its result, so a view whose id matches but whose class is not
      // ImageView fails with ClassCastException rather than with a null.
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.rv_my_invoices;
      RecyclerView rvMyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rvMyInvoices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyInvoicesBinding((RelativeLayout) rootView, gifContainer, llGif,
          rvMyInvoices, toolbar);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
