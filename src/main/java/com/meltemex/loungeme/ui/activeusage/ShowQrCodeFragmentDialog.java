/*
 * Shows the QR bitmap and formatted PNR of one ModifiedPnrInfo, which is read from the fragment
 * arguments. Reading happens in onCreateView, so the arguments must be set before the dialog is
 * shown. The share button sends the raw PNR as plain text through the system chooser. OK only
 * closes the dialog.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.content.Intent;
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
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.utils.Utils;

/**
 * Large QR code and PNR of one guest entry, with a button to share the code. The entry comes in
 * the arguments under "INTENT_KEY_PNR_INFO".
 */
public class ShowQrCodeFragmentDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_qr_big)
    ImageView ivQr;
    @BindView(R.id.tv_pnr_big)
    CardoBoldTextView tvPnr;
    /**
     * Filled in onCreateView and read again by onShareClick, so sharing depends on the view having
     * been created.
     */
    ModifiedPnrInfo pnrInfo;

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        dismiss();
    }

    @OnClick(R.id.btn_paylas)
    public void onShareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, pnrInfo.getPnr());
        // A null chooser title leaves the title to the system. The chooser lists every app that
        // accepts text/plain.
        startActivity(Intent.createChooser(intent, null));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmet_show_qr, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The entry must be stored as a Parcelable under exactly this key. The bitmap and PNR
        // below are read from it straight away.
        pnrInfo = getArguments().getParcelable("INTENT_KEY_PNR_INFO");
        ivQr.setImageBitmap(pnrInfo.getBmp());
        // The screen shows the PNR through Utils.formatPnr, while sharing sends the unformatted
        // value.
        tvPnr.setText(Utils.formatPnr(pnrInfo.getPnr()));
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
        // The window exists only once the dialog has started, so this is the earliest point at
        // which it can be sized.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
