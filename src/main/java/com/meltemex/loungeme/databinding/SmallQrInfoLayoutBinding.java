/*
 * Binds small_qr_info_layout, exposing the iv_qr_small image view and the tv_is_guest and
 * tv_pnr_small text views inside a LinearLayout root. inflate creates the view tree and defers to
 * bind, which finds the three children by ID and throws on the first one that is absent. bind also
 * accepts a tree inflated by other code. The root is reused as llSmallQrContainer, so no lookup
 * guards it.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * ViewBinding class generated from small_qr_info_layout.xml.
 */
public final class SmallQrInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQrSmall;

    /**
     * Always the same object as rootView, because bind assigns the root rather than searching for
     * it.
     */
    @NonNull
    public final LinearLayout llSmallQrContainer;

    @NonNull
    public final NexaBookTextView tvIsGuest;

    @NonNull
    public final CardoBoldTextView tvPnrSmall;

    private SmallQrInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrSmall,
            @NonNull LinearLayout llSmallQrContainer, @NonNull NexaBookTextView tvIsGuest,
            @NonNull CardoBoldTextView tvPnrSmall) {
        this.rootView = rootView;
        this.ivQrSmall = ivQrSmall;
        this.llSmallQrContainer = llSmallQrContainer;
        this.tvIsGuest = tvIsGuest;
        this.tvPnrSmall = tvPnrSmall;
    }

    /**
     * Pass-through member referencing the root view instance.
     *
     * @return Root view.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds its views.
     */
    @NonNull
    public static SmallQrInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the parent, and binds its views.
     */
    @NonNull
    public static SmallQrInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only informs the layout params here. Attaching is the separate addView below,
        // done once and only on request, which requires a non-null parent.
        View view = inflater.inflate(R.layout.small_qr_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout; throws if a required view is missing.
     */
    @NonNull
    public static SmallQrInfoLayoutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.iv_qr_small;
            ImageView ivQrSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivQrSmall == null) {
                break missingId;
            }

            // This cast sits between lookups, so it runs only after iv_qr_small is found. A root
            // that is not a LinearLayout but has that child throws ClassCastException here.
            LinearLayout llSmallQrContainer = (LinearLayout) rootView;

            id = R.id.tv_is_guest;
            NexaBookTextView tvIsGuest = ViewBindings.findChildViewById(rootView, id);
            if (tvIsGuest == null) {
                break missingId;
            }

            // Last lookup. tv_pnr_small is typed as CardoBoldTextView while tv_is_guest is a
            // NexaBookTextView, and a view of another class under this ID would fail its
            // assignment with ClassCastException.
            id = R.id.tv_pnr_small;
            CardoBoldTextView tvPnrSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvPnrSmall == null) {
                break missingId;
            }

            return new SmallQrInfoLayoutBinding((LinearLayout) rootView, ivQrSmall, llSmallQrContainer,
                    tvIsGuest, tvPnrSmall);
        }
        // Example: if iv_qr_small is missing, the first break leaves id as R.id.iv_qr_small. The
        // message names it in package:id/iv_qr_small form, and the other two views are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
