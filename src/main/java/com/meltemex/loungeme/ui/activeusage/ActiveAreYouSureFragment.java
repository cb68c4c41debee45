/*
 * Shows a framed-less confirmation dialog with two buttons. Continue closes the dialog and then
 * calls continueAddGuest on the host activity. The other button only closes it. The listener is
 * taken from the host in onAttach, so it is set before any button can be tapped. The ButterKnife
 * binding made in onCreateView is released in onDestroyView.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;

/**
 * Asks the user to confirm adding the chosen guests. The host activity must implement
 * ActiveAreYouSureListener.
 */
public class ActiveAreYouSureFragment extends DialogFragment {

    Unbinder unbinder;
    ActiveAreYouSureListener listener;

    @OnClick(R.id.btn_continue_add_guest)
    public void onContinueAddGuestClick() {
        // The dialog is dismissed before the host is called, so the host's reaction runs with the
        // dialog already closing.
        dismiss();
        listener.continueAddGuest();
    }

    @OnClick(R.id.btn_dismiss)
    public void onDismissClick() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ActiveAreYouSureListener.
        listener = (ActiveAreYouSureListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_are_you_sure, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound click handlers together
        // with the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called in onCreate, before the dialog is built, or the style has no
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only from onStart. Sizing it to WRAP_CONTENT keeps the dialog
        // as small as its layout.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so that the destroyed view is not held after the
        // fragment's view goes away.
        unbinder.unbind();
    }

    /**
     * Callback the host activity implements. continueAddGuest is called after the user confirms.
     */
    public interface ActiveAreYouSureListener {
        void continueAddGuest();
    }
}
