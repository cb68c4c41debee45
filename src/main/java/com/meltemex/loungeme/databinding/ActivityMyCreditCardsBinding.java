/*
 * Binds the views of the activity_my_credit_cards layout to typed fields. inflate turns the layout
 * into a view tree and hands it to bind, which looks up the add-card button, the ll_gif container,
 * the card list and the toolbar. The constructor then stores them with the root. Callers reach
 * each view through these fields and getRoot instead of searching the tree, and a binding is made
 * only once all four views are found.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public final class ActivityMyCreditCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnAddNewCard;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RecyclerView rvMyCards;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityMyCreditCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddNewCard, @NonNull LinearLayout llGif,
      @NonNull RecyclerView rvMyCards, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.llGif = llGif;
    this.rvMyCards = rvMyCards;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attaching is
    // left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreditCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Checks run in a fixed order and stop at the first miss: with ll_gif and toolbar both absent,
    // the button is found, ll_gif fails, and the error names ll_gif alone.
    missingId: {
      id = R.id.btn_add_new_card;
      NexaBoldButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.rv_my_cards;
      RecyclerView rvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyCreditCardsBinding((RelativeLayout) rootView, btnAddNewCard, llGif,
          rvMyCards, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
