/*
 * Confirmation dialog for deleting a card. The close button only dismisses it, while the delete
 * button dismisses it and then asks the host to delete the card through DeleteCardListener. The
 * host is taken from the context in onAttach, so whatever the dialog is attached to must implement
 * that interface or the cast throws ClassCastException. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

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

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

import java.util.concurrent.TimeUnit;

public class DeleteCardDialog extends DialogFragment {

    public static final String TAG = "DeleteCardDialogFragment";
    @BindView(R.id.btn_close)
    NexaBoldButton btnClose;
    @BindView(R.id.btn_delete_card)
    NexaBoldButton btnDeleteCard;
    Unbinder unbinder;
    DeleteCardListener listener;

    /**
     * Wired to the close button by the generated binding through a debouncing click listener.
     */
    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (DeleteCardListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Delete taps within two seconds of the first one are dropped, so a burst of taps reaches
        // deleteCard only once; the dialog is dismissed before the host is called.
        RxView.clicks(btnDeleteCard).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            dismiss();
            listener.deleteCard();
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that it applies to the
        // dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; the window is sized to wrap
        // its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound buttons when the view goes away; the unbinder refuses a second unbind.
        unbinder.unbind();
    }

    public interface DeleteCardListener {
        void deleteCard();
    }
}
