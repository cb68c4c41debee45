/*
 * Shows a frameless dialog saying a pass was cancelled, with a single OK button bound through
 * ButterKnife. The host is taken as the listener in onAttach. The layout is inflated and bound in
 * onCreateView, and the window is sized to its content in onStart. The bindings are released in
 * onDestroyView, matching the order used by the confirmation dialog.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.content.Context;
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
 * Tells the user the pass was cancelled. OK hands over to the host through cancelTicketSuccessful.
 * The host activity must implement SuccessfullyCancelledDialogListener.
 */
public class SuccessfullyCancelledDialog extends DialogFragment {

    /**
     * Holds the bindings made in onCreateView until onDestroyView releases them.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_okey)
    NexaBoldButton btnOkey;
    SuccessfullyCancelledDialogListener listener;

    @OnClick(R.id.btn_okey)
    public void goMyPasses() {
        // The listener is set by onAttach before any click, and it is called before dismiss, so
        // the host acts while the fragment is still attached.
        listener.cancelTicketSuccessful();
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement SuccessfullyCancelledDialogListener.
        listener = (SuccessfullyCancelledDialogListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_successfully_cancelled, container, false);
        // Binds btnOkey and the click handler to the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the frameless style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only valid once the dialog window exists; wrap content keeps the window the size of its
        // layout.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife set, so the fragment holds nothing from
        // the destroyed view.
        unbinder.unbind();
    }

    public interface SuccessfullyCancelledDialogListener {
        void cancelTicketSuccessful();
    }
}
