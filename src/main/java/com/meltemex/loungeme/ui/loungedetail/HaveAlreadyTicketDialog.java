/*
 * Shows a frameless dialog built from dialog_have_already_ticket, with one button. ButterKnife
 * binds both the button field and the @OnClick method in onCreateView. A click opens
 * MyPassesActivity from the host activity and then dismisses the dialog. The style is set in
 * onCreate, the window is sized to its content in onStart, and the bindings are released in
 * onDestroyView.
 */
package com.meltemex.loungeme.ui.loungedetail;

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
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;

/**
 * Tells the user there is already a pass for this lounge and offers to open the passes screen.
 */
public class HaveAlreadyTicketDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.btn_go_my_passes)
    NexaBoldButton btnGoMyPasses;

    @OnClick(R.id.btn_go_my_passes)
    public void goMyPasses() {
        // The passes screen is started before dismiss, while the fragment is still attached, so
        // getActivity does not return null.
        MyPassesActivity.newIntent(getActivity());
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_have_already_ticket, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started, so it is sized here; wrapping the
        // content keeps the dialog no larger than its layout.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the click binding and the view reference, so nothing holds the destroyed
        // view after the dialog closes.
        unbinder.unbind();
    }
}
