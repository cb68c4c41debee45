/*
 * Shows the tutorial's last page and forwards its button taps to the host activity through
 * TutorialLastPageFragmentListener. newInstance stores the profile flag in the arguments.
 * onCreateView reads the flag to show either the login group or the got-it group. onAttach casts
 * the host context to the listener, and the click lambdas read that listener when a tap arrives.
 */
package com.meltemex.loungeme.ui.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.databinding.FragmentTutorialLastPageBinding;

/**
 * Last tutorial page. On the first run it offers log in, sign up and continue without logging in;
 * opened again from the profile it only offers "got it".
 */
public class TutorialLastPageFragment extends Fragment {

    FragmentTutorialLastPageBinding binding;
    TutorialLastPageFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTutorialLastPageBinding.inflate(inflater, container, false);
        // Missing arguments count as false, so a fragment without arguments shows the first-run
        // buttons.
        boolean isFromProfile = getArguments() != null && getArguments().getBoolean("isFromProfile");

        // Fills the fourth progress dot, marking this as page four.
        binding.ivPoint4.setBackground(getResources().getDrawable(R.drawable.filled_point));
        // For either flag value exactly one of the two groups is visible, so only its buttons can
        // be tapped.
        binding.llLogin.setVisibility(isFromProfile ? View.GONE : View.VISIBLE);
        binding.rlGotIt.setVisibility(isFromProfile ? View.VISIBLE : View.GONE);

        // The listener is read at tap time; it was set in onAttach, which runs before the view is
        // created.
        binding.btnLogin.setOnClickListener(v -> listener.onLoginClick());
        binding.btnSignup.setOnClickListener(v -> listener.onSignupClick());
        binding.btnContinueWithoutLogin.setOnClickListener(v -> listener.onContinueWithoutLoginClick());
        binding.btnGotIt.setOnClickListener(v -> listener.onGotItClick());
        return binding.getRoot();
    }

    public static TutorialLastPageFragment newInstance(boolean isFromProfile) {
        TutorialLastPageFragment f = new TutorialLastPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromProfile", isFromProfile);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; the pager may keep this fragment
        // instance after destroying its view.
        binding = null;
    }

    public interface TutorialLastPageFragmentListener {
        void onLoginClick();

        void onSignupClick();

        void onContinueWithoutLoginClick();

        void onGotItClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TutorialLastPageFragmentListener.
        this.listener = (TutorialLastPageFragmentListener) context;
    }
}
