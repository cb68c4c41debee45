/*
 * Shows a frameless no-connection dialog whose message comes from the arguments bundle filled by
 * newInstance; with no message, the layout's own text stays. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView, and the OK button simply dismisses the dialog.
 */
package com.meltemex.loungeme.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class NoConnectionDialog extends DialogFragment {
    int value = -1;
    public static final String TAG = "NoConnectionDialog";
    @BindView(R.id.tv_no_connection_message)
    NexaBookTextView tvNoConnectionMessage;

    private static final String MESSAGE = "message";
    @BindView(R.id.btn_okey)
    NexaBoldButton btnOkey;
    Unbinder unbinder;

    @OnClick(R.id.btn_okey)
    public void goMyPasses() {
        dismiss();
    }

    public NoConnectionDialog() {
    }

    /**
     * The message travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static NoConnectionDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        NoConnectionDialog fragment = new NoConnectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing is saved
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_no_connection, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-frame style and custom theme take
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog's window exists, and shrinks it to wrap its
        // content.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle or null message leaves the layout's default text.
        if (getArguments() != null && getArguments().getString(MESSAGE) != null) {
            tvNoConnectionMessage.setText(getArguments().getString(MESSAGE));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fragment keeps no references to the destroyed
        // views.
        unbinder.unbind();
    }
}
