/*
 * Shows a frameless confirmation dialog with two buttons that ButterKnife wires up: close only
 * dismisses, while the cancel-membership button tells the host and then dismisses. The host is
 * taken as the listener in onAttach. The layout is inflated and bound in onCreateView, and the
 * window is sized to its content in onStart. The bindings are released in onDestroyView.
 */
package com.meltemex.loungeme.ui.packet;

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
 * Asks the user to confirm cancelling the membership. The hosting activity must implement
 * AreYouSureListener.
 */
public class AreYouSureFragmentDialog extends DialogFragment {

    /**
     * Created in onCreateView and released in onDestroyView, so it always belongs to the current
     * view.
     */
    Unbinder unbinder;

    public static final String TAG = "AreYouSureFragmentDialog";

    AreYouSureListener areYouSureListener;

    public AreYouSureFragmentDialog() {
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_cancel_membership)
    public void onCancelMembershipClick() {
        // The host is told before dismiss, so it acts while the dialog is still attached; onAttach
        // has set the listener before any click can arrive.
        areYouSureListener.cancelMembership();
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement AreYouSureListener.
        areYouSureListener = (AreYouSureListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_are_you_sure, container, false);
        // Connects both click handlers to this view and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless style takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart; wrap content sizes it to the layout instead of the
        // window's default size.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings so the fragment keeps no references into the destroyed view.
        unbinder.unbind();
    }

    public interface AreYouSureListener {

        void cancelMembership();
    }
}
