/*
 * Wraps the popup_welcome layout so callers reach its header text, homepage button and image view
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by ID once and fails fast if any is absent.
 * bind can also be called directly on a tree inflated elsewhere. The binding holds only view
 * references and no other state.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

/**
 * ViewBinding class generated from popup_welcome.xml.
 */
public final class PopupWelcomeBinding implements ViewBinding {
    /**
     * Same object as rlWelcomePopup; it is kept separately so getRoot can return it as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NexaBoldButton btnHomepage;

    @NonNull
    public final ImageView gifContainer;

    @NonNull
    public final RelativeLayout rlWelcomePopup;

    @NonNull
    public final NexaBoldTextView tvHeader;

    private PopupWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull NexaBoldButton btnHomepage,
            @NonNull ImageView gifContainer, @NonNull RelativeLayout rlWelcomePopup,
            @NonNull NexaBoldTextView tvHeader) {
        this.rootView = rootView;
        this.btnHomepage = btnHomepage;
        this.gifContainer = gifContainer;
        this.rlWelcomePopup = rlWelcomePopup;
        this.tvHeader = tvHeader;
    }

    /**
     * Pass-through member referencing the root view instance.
     *
     * @return Root view.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds its views.
     */
    @NonNull
    public static PopupWelcomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the parent, and binds its views.
     */
    @NonNull
    public static PopupWelcomeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed with false so the inflater builds layout params from it without
        // attaching. The view is then added at most once, by the next step, so callers asking to
        // attach must supply a non-null parent.
        View view = inflater.inflate(R.layout.popup_welcome, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout; throws if a required view is missing.
     */
    @NonNull
    public static PopupWelcomeBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // Each lookup stores its ID in id before the null check, so on a break the exception
            // below names exactly the missing view. Once one lookup fails, later views are not
            // searched.
            id = R.id.btn_homepage;
            NexaBoldButton btnHomepage = ViewBindings.findChildViewById(rootView, id);
            if (btnHomepage == null) {
                break missingId;
            }

            id = R.id.gif_container;
            ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
            if (gifContainer == null) {
                break missingId;
            }

            // The root doubles as rlWelcomePopup and needs no lookup. A root that is not a
            // RelativeLayout fails here with ClassCastException rather than the missing-view
            // message.
            RelativeLayout rlWelcomePopup = (RelativeLayout) rootView;

            id = R.id.tv_header;
            NexaBoldTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new PopupWelcomeBinding((RelativeLayout) rootView, btnHomepage, gifContainer,
                    rlWelcomePopup, tvHeader);
        }
        // Reached only through a break. Example: if gif_container is absent, id still holds
        // R.id.gif_container, and getResourceName turns it into a package:id/gif_container string
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
