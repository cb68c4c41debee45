/*
 * Shows a framed-less dialog with one OK button that closes it. onDismiss first lets
 * DialogFragment finish its own dismissal, then calls the optional listener. The listener
 * therefore sees every close, whether from the button, back or an outside tap. The ButterKnife
 * binding lives between onCreateView and onDestroyView.
 */
package com.meltemex.loungeme.ui.gamification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

/**
 * Tells the user there is no gift game to play now.
 */
public class NoGameDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.btn_okey)
    NexaBoldButton btnOkey;
    /**
     * Optional. Set before show(); called once the dialog has closed, however it was closed.
     */
    DialogInterface.OnDismissListener onDismissListener;

    @OnClick(R.id.btn_okey)
    public void onNoGameOkeyClicked() {
        // dismiss leads to onDismiss, so the optional listener runs after this tap as well.
        dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, so the listener sees the dialog already closing.
        super.onDismiss(dialog);
        // With no listener set, closing the dialog has no further effect.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_game, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be applied before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only from onStart, so it is sized here to wrap its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings of the destroyed view.
        unbinder.unbind();
    }
}
