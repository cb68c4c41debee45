package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

/**
 * ViewBinding class generated from view_no_internet.xml.
 */
public final class ViewNoInternetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NexaBoldButton btnOkey;

    private ViewNoInternetBinding(@NonNull LinearLayout rootView, @NonNull NexaBoldButton btnOkey) {
        this.rootView = rootView;
        this.btnOkey = btnOkey;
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
    public static ViewNoInternetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the parent, and binds its views.
     */
    @NonNull
    public static ViewNoInternetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below, so bind always
        // receives the inflated root.
        View view = inflater.inflate(R.layout.view_no_internet, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout; throws if a required view is missing.
     */
    @NonNull
    public static ViewNoInternetBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.btn_okey;
            NexaBoldButton btnOkey = ViewBindings.findChildViewById(rootView, id);
            if (btnOkey == null) {
                break missingId;
            }

            // The cast runs only after btn_okey is found. A root that is not a LinearLayout then
            // throws ClassCastException instead of the missing-view error.
            return new ViewNoInternetBinding((LinearLayout) rootView, btnOkey);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
