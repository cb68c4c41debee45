package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

/**
 * ViewBinding class generated from progress_layout.xml.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView gifContainer2;

    private ProgressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView gifContainer2) {
        this.rootView = rootView;
        this.gifContainer2 = gifContainer2;
    }

    /**
     * Pass-through member referencing the root view instance.
     *
     * @return Root view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds its views.
     */
    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the parent, and binds its views.
     */
    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching stays false here so the inflated root, not the parent, is what gets bound; the
        // parent only supplies layout params.
        View view = inflater.inflate(R.layout.progress_layout, parent, false);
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
    public static ProgressLayoutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.gif_container2;
            AppCompatImageView gifContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (gifContainer2 == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeds. A root that is not a ConstraintLayout,
            // with gif_container2 present, throws ClassCastException rather than the missing-view
            // error.
            return new ProgressLayoutBinding((ConstraintLayout) rootView, gifContainer2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
