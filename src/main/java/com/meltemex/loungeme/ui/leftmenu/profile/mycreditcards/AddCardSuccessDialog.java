/*
 * Shows a card-added confirmation that cannot be cancelled and tells the hosting activity when the
 * user moves on. Both the OK button and the back key call onCardSuccess on the listener and then
 * dismiss. The listener is the context given to onAttach, so the host must implement
 * AddCardSuccessContinueListener or the cast throws ClassCastException.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

import java.util.concurrent.TimeUnit;

public class AddCardSuccessDialog extends DialogFragment {

    public static final String TAG = "AddCardSuccessDialog";
    public interface AddCardSuccessContinueListener {
        void onCardSuccess();
    }

    @BindView(R.id.btn_okey)
    NexaBoldButton btnOkey;
    AddCardSuccessContinueListener listener;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_card_success, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound button.
        unbinder = ButterKnife.bind(this, rootView);

        // throttleFirst lets the first click through and drops further clicks for 1000 ms, so a
        // double tap calls onCardSuccess once.
        RxView.clicks(btnOkey).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            listener.onCardSuccess();
            dismiss();
        });

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateDialog, so the getTheme call there returns the
        // MyDialogFragment theme set here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog;
        dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                listener.onCardSuccess();
                dismiss();
                // no super call, so back does not cancel the dialog
            }
        };

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // With cancelling turned off, neither an outside tap nor the default back handling closes
        // the dialog; the overridden onBackPressed still reports success and dismisses.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window only exists once the dialog is built, so the size is set here, wrapping the
        // content in both directions.
        dialog.getWindow().setLayout(width, height);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (AddCardSuccessContinueListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
