/*
 * Shows a frameless, non-cancelable confirmation dialog with a title, a description and two
 * buttons, and reports a confirm tap to the listener given to its constructor. Texts passed to
 * setTexts wait in fields until onCreateView inflates the layout, binds it with ButterKnife and
 * calls setUI, so they must be set before the view is created. The close button and the back key
 * dismiss the dialog, while touches outside do nothing because onStart turns cancelation off. The
 * binding made in onCreateView is released in onDestroyView.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.editprofile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class AreYouSureFragmentDialog extends DialogFragment {

    public static final String TAG = "AreYouSureFragmentDialog";

    /**
     * Receives the confirm tap; the dialog stays open afterwards, since onCancelMembershipClick
     * does not dismiss it.
     */
    public interface AreYouSureListener {
        void cancelMembership();
    }

    AreYouSureListener areYouSureListener;

    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView, so these are usable only
     * while the view exists.
     */
    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;
    @BindView(R.id.tv_description)
    NexaBookTextView tvDescription;
    @BindView(R.id.btn_cancel_membership)
    NexaBoldButton btnConfirm;
    @BindView(R.id.btn_close)
    NexaBoldButton btnCancel;

    Unbinder unbinder;

    public AreYouSureFragmentDialog(AreYouSureListener areYouSureListener) {
        this.areYouSureListener = areYouSureListener;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor; this one sets no
     * listener.
     */
    public AreYouSureFragmentDialog() {
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_cancel_membership)
    public void onCancelMembershipClick() {
        areYouSureListener.cancelMembership();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_are_you_sure, container, false);
        // Binding must come before setUI, which writes to the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        setUI();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, so it is called here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs in onStart because the dialog's window exists by then; WRAP_CONTENT sizes the
        // window to the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Consuming the back key and dismissing keeps back working even though onStart
                // made the dialog non-cancelable; any other key returns false and is handled
                // normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A null value keeps the layout's own text; for example setTexts("Sure?", null, null, null)
     * changes only the title.
     */
    String titleText, descriptionText, confirmButtonText, dissmisButtonText;

    private void setUI() {
        if (this.titleText != null) {
            tvTitle.setText(titleText);
        }

        if (this.descriptionText != null) {
            tvDescription.setText(descriptionText);
        }

        if (this.confirmButtonText != null) {
            btnConfirm.setText(confirmButtonText);
        }

        if (this.dissmisButtonText != null) {
            btnCancel.setText(dissmisButtonText);
        }
    }

    /**
     * Only stores the texts; they reach the views at the next onCreateView, so a call after the
     * view exists changes nothing on screen.
     */
    public void setTexts(String title, String description, String confirmButtonText, String dissmisButtonText) {
        this.titleText = title;
        this.descriptionText = description;
        this.confirmButtonText = confirmButtonText;
        this.dissmisButtonText = dissmisButtonText;
    }
}
