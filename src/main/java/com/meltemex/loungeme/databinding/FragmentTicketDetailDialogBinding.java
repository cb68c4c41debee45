/*
 * Inflates fragment_ticket_detail_dialog and keeps typed references to its cancel button, two
 * images, a body layout and six text views for airport, lounge, header, expiration date, person
 * count and tvPnr. Both inflate overloads end in bind. bind looks up the ten children in a fixed
 * order and builds the object only when all are present; otherwise it throws, naming the first id
 * that failed. The root must be a RelativeLayout, which is what getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class FragmentTicketDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCancel;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBookTextView tvExpirationDate;

  @NonNull
  public final NexaBookTextView tvHeader;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBookTextView tvPersonCount;

  @NonNull
  public final CardoBoldTextView tvPnr;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each field is
   * non-null once it is built.
   */
  private FragmentTicketDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCancel, @NonNull ImageView ivBody, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llBody, @NonNull NexaBoldTextView tvAirportName,
      @NonNull NexaBookTextView tvExpirationDate, @NonNull NexaBookTextView tvHeader,
      @NonNull NexaBoldTextView tvLoungeName, @NonNull NexaBookTextView tvPersonCount,
      @NonNull CardoBoldTextView tvPnr) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivBody = ivBody;
    this.ivQrCode = ivQrCode;
    this.llBody = llBody;
    this.tvAirportName = tvAirportName;
    this.tvExpirationDate = tvExpirationDate;
    this.tvHeader = tvHeader;
    this.tvLoungeName = tvLoungeName;
    this.tvPersonCount = tvPersonCount;
    this.tvPnr = tvPnr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was handed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching the view. Attaching is left to addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ticket_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The block is left either by the return at its end or by a break. The label does not clash
    // with the String missingId declared after it, because labels and variables have separate
    // namespaces.
    missingId: {
      id = R.id.btn_cancel;
      NexaBoldButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_body;
      ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      // Several ids here mix underscores with camelCase, so the error for this one reads
      // <package>:id/iv_qrCode, spelled exactly as in the layout.
      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_airportName;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_expirationDate;
      NexaBookTextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_header;
      NexaBookTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_personCount;
      NexaBookTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_pnr;
      CardoBoldTextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view error.
      return new FragmentTicketDetailDialogBinding((RelativeLayout) rootView, btnCancel, ivBody,
          ivQrCode, llBody, tvAirportName, tvExpirationDate, tvHeader, tvLoungeName, tvPersonCount,
          tvPnr);
    }
    // If tv_header is missing, id stays at R.id.tv_header, the message ends with :id/tv_header,
    // and the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
