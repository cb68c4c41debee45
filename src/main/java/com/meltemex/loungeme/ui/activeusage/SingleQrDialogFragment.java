/*
 * Shows only the QR bitmap of one ModifiedPnrInfo, taken from the fragment arguments, in a
 * framed-less dialog that OK closes. Unlike ShowQrCodeFragmentDialog, this dialog keeps no
 * reference to the entry once the image is set.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;

/**
 * Large QR code of the main entry. The entry comes in the arguments under "INTENT_KEY_PNR_INFO".
 */
public class SingleQrDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_qr_big)
    ImageView ivQr;

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmet_single_qr, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The entry must be stored as a Parcelable under this key before show(). It is used here
        // only for its bitmap.
        ModifiedPnrInfo pnrInfo = getArguments().getParcelable("INTENT_KEY_PNR_INFO");
        ivQr.setImageBitmap(pnrInfo.getBmp());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, so this call has to happen in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be sized only after onStart, once the dialog exists.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
}
