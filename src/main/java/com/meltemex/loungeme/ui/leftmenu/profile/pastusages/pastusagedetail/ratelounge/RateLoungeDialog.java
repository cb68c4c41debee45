/*
 * Shows a frameless, non-cancelable confirmation once a lounge rating is accepted. Its host must
 * implement RateLoungeListener. The OK button and the back key both call resultOkey on the host
 * and then dismiss the dialog.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;

public class RateLoungeDialog extends DialogFragment {
    public static final String TAG = "RateLoungeDialog";
    /**
     * Set in onAttach from the host context and null before attachment.
     */
    RateLoungeListener rateLoungeListener;
    Unbinder unbinder;

    public interface RateLoungeListener {
        void resultOkey();
    }

    @OnClick(R.id.btn_ok)
    public void okButtonClick() {
            rateLoungeListener.resultOkey();
        this.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement RateLoungeListener.
        rateLoungeListener = (RateLoungeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_lounge, container, false);
        // Bindings made here are undone in onDestroyView, one unbind for each view creation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so getTheme there already returns this style.
        setStyle(STYLE_NO_FRAME, R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Blocks outside touches and default cancelling. Back is still handled, because the
        // onBackPressed override in onCreateDialog runs regardless of this flag.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                rateLoungeListener.resultOkey();
                dismiss();
            }
        };
    }

}
