package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;

/**
 * Shown when the server answers 402: not enough free usages left. The user either picks a pass to
 * cancel or pays for the visit. The host activity must implement NEFUDialogFragmentListener.
 */
public class NotEnoughFreeUsagesDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.rl_nefu_header)
    RelativeLayout rlHeader;
    NEFUDialogFragmentListener listener;

    @OnClick(R.id.btn_choose_pass)
    public void onChoosePassClick() {
        // The hosts read their flags in the dismiss listener they set on the dialog, so the
        // listener runs first.
        listener.isToChoosePass();
        close();
    }

    @OnClick(R.id.btn_buy_single)
    public void onBuySingleClick() {
        listener.forcePayment();
        close();
    }

    /**
     * The hosts replace the dialog's dismiss listener, and DialogFragment.dismiss() clears it
     * before closing. The dialog is closed itself first so the host's listener runs, then the
     * fragment is removed.
     */
    private void close() {
        getDialog().dismiss();
        dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a touch outside closed the dialog; the fragment is removed as well.
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement NEFUDialogFragmentListener.
        listener = (NEFUDialogFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_enough_free_usages, container, false);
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
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface NEFUDialogFragmentListener {
        void isToChoosePass();

        void forcePayment();
    }
}
