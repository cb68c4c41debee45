/*
 * Shows a frameless warning dialog built from dialog_alternative_status, whose one button just
 * dismisses it. The fragment lifecycle drives it in order: onCreate sets the style, onCreateView
 * inflates the layout and binds the button, onStart sizes the window to its content, and
 * onDestroyView releases the bindings.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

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
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

/**
 * Warns that an alternative payment cancelled a few minutes ago may still be in progress.
 */
public class AlternativePaymentOnGoing extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.btn_okey)
    NexaBoldButton btnOkey;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alternative_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The binder binds only the field, so the click is set here.
        btnOkey.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog and its window exist by then; setting the
        // size earlier would find no window to size.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the reference to the destroyed view, so the fragment does not keep it
        // after the dialog closes.
        unbinder.unbind();
    }
}
