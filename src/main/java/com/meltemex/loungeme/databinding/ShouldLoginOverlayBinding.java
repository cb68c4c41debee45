/*
 * Binds the should_login_overlay layout, giving typed access to its toolbar, title, description
 * and form container, the login, signup and membership-info buttons, and the tvOr text. inflate
 * builds the view tree and passes it to bind, which looks up nine children by ID in a fixed order
 * and throws on the first one that is absent. A returned binding therefore has every field filled.
 * Callers may also bind a tree inflated elsewhere, provided its root is a RelativeLayout.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * ViewBinding class generated from should_login_overlay.xml.
 */
public final class ShouldLoginOverlayBinding implements ViewBinding {
    /**
     * Held for getRoot. Every public field below is a descendant found by ID, and none of them
     * aliases the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NexaBoldButton btnGetInfoAboutMembership;

    @NonNull
    public final NexaBoldButton btnLogin;

    @NonNull
    public final NexaBoldButton btnSignup;

    @NonNull
    public final LinearLayout llForm;

    /**
     * rlLogin and toolbar are separate RelativeLayouts found by their own IDs. Neither can be the
     * root itself, because findChildViewById searches only the root's children.
     */
    @NonNull
    public final RelativeLayout rlLogin;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final NexaBookTextView tvDescription;

    @NonNull
    public final NexaBoldTextView tvOr;

    @NonNull
    public final NexaBoldTextView tvTitle;

    private ShouldLoginOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull NexaBoldButton btnGetInfoAboutMembership, @NonNull NexaBoldButton btnLogin,
            @NonNull NexaBoldButton btnSignup, @NonNull LinearLayout llForm, @NonNull RelativeLayout rlLogin,
            @NonNull RelativeLayout toolbar, @NonNull NexaBookTextView tvDescription,
            @NonNull NexaBoldTextView tvOr, @NonNull NexaBoldTextView tvTitle) {
        this.rootView = rootView;
        this.btnGetInfoAboutMembership = btnGetInfoAboutMembership;
        this.btnLogin = btnLogin;
        this.btnSignup = btnSignup;
        this.llForm = llForm;
        this.rlLogin = rlLogin;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvOr = tvOr;
        this.tvTitle = tvTitle;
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
    public static ShouldLoginOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the parent, and binds its views.
     */
    @NonNull
    public static ShouldLoginOverlayBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against the parent without attaching gives the view layout params suited to
        // that parent. The explicit addView then attaches it once, and only when asked, so a
        // caller passing true must also pass a non-null parent.
        View view = inflater.inflate(R.layout.should_login_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout; throws if a required view is missing.
     */
    @NonNull
    public static ShouldLoginOverlayBinding bind(@NonNull final View rootView) {
        // Records the ID of the lookup in progress. Because every break comes right after an
        // assignment, the message below always names the view that was missing.
        int id;
        missingId: {
            // Lookups run in declaration order, so if several views are absent, only the first one
            // reached is reported, for example btn_get_info_about_membership.
            id = R.id.btn_get_info_about_membership;
            NexaBoldButton btnGetInfoAboutMembership = ViewBindings.findChildViewById(rootView, id);
            if (btnGetInfoAboutMembership == null) {
                break missingId;
            }

            id = R.id.btn_login;
            NexaBoldButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_signup;
            NexaBoldButton btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            id = R.id.ll_form;
            LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
            if (llForm == null) {
                break missingId;
            }

            id = R.id.rl_login;
            RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
            if (rlLogin == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_description;
            NexaBookTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_or;
            NexaBoldTextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tv_title;
            NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root is cast to RelativeLayout
            // only now, so a root of another type passes every lookup and then fails here with
            // ClassCastException.
            return new ShouldLoginOverlayBinding((RelativeLayout) rootView, btnGetInfoAboutMembership,
                    btnLogin, btnSignup, llForm, rlLogin, toolbar, tvDescription, tvOr, tvTitle);
        }
        // Example: if ll_form is absent, the three button lookups succeed and id is R.id.ll_form
        // at the break. The NullPointerException message then ends with that ID's
        // package:id/ll_form resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
