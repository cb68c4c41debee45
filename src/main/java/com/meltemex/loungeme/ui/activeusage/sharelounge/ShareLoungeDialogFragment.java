/*
 * Lets the user type a comment and send it with ACTION_SEND to one of three apps. Each app has its
 * own button, and each button passes its Constants package name to share. If the chosen app cannot
 * take the intent, the same text goes through the system chooser. Either way the dialog then
 * closes. The view binding lives only between onCreateView and onDestroyView.
 */
package com.meltemex.loungeme.ui.activeusage.sharelounge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.databinding.FragmentShareLoungeBinding;
import com.meltemex.loungeme.utils.Constants;

/**
 * Shares the user's comment about the lounge to Facebook, Instagram or Twitter.
 */
public class ShareLoungeDialogFragment extends DialogFragment {

    FragmentShareLoungeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShareLoungeBinding.inflate(inflater, container, false);
        // Each Constants value is used as a package name in share, so it must match the installed
        // app's package exactly.
        binding.fabFbShare.setOnClickListener(v -> share(Constants.FACEBOOK));
        binding.fabInsShare.setOnClickListener(v -> share(Constants.INSTAGRAM));
        binding.fabTwShare.setOnClickListener(v -> share(Constants.TWITTER));
        return binding.getRoot();
    }

    /**
     * Sends the comment to the app with the given package. If that app is not installed, the
     * system chooser is offered instead.
     */
    private void share(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is read at tap time, so an empty field sends an empty message.
        intent.putExtra(Intent.EXTRA_TEXT, binding.etComment.getText().toString());
        // Setting the package limits the intent to that one app. startActivity throws
        // ActivityNotFoundException if that app is missing or cannot handle text/plain.
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the chooser offer every app that accepts text/plain, not
            // just the missing one.
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, null));
        }
        // Dismisses after either path, so the dialog never stays open once a share has been
        // started.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full screen width but only as tall as the content. The window exists only once onStart
        // has run.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so that the destroyed view hierarchy is not kept. share must not run
        // after this point.
        binding = null;
    }
}
