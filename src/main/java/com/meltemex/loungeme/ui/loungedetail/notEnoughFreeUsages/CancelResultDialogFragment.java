/*
 * Shows a small confirmation dialog with a single OK button. Pressing that button or the back key
 * calls updateInfo on the hosting context and then dismisses the dialog. The host is captured in
 * onAttach, so any activity showing this fragment must implement CancelResultInterface. The layout
 * is inflated and bound in onCreateView, its window is sized to wrap its content in onStart, and
 * the bindings are released in onDestroyView.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.app.Dialog;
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

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class CancelResultDialogFragment extends DialogFragment{
    public static final String TAG = "CancelResult";
    /**
     * Host callback, set in onAttach and used by both the OK button and the back key.
     */
    CancelResultInterface cancelResultInterface;
    Unbinder unbinder;
    @BindView(R.id.btn_okey)
    NexaBoldButton btnOkey;

    public interface CancelResultInterface{
        void updateInfo();
    }

    @OnClick(R.id.btn_okey)
    public void onContinueClick(){
        // Notifies the host first and only then closes the dialog.
        cancelResultInterface.updateInfo();
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Subclassing Dialog is what lets the back key run updateInfo; the default back handling
        // would only cancel the dialog.
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                cancelResultInterface.updateInfo();
                dismiss();
            }
        };
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement
        // CancelResultInterface.
        cancelResultInterface = (CancelResultInterface) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_result_dialog, container, false);
        unbinder = ButterKnife.bind(this,view);
        // An outside touch cancels the dialog through the normal cancel path, which does not call
        // updateInfo.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because onCreateDialog reads this theme back
        // through getTheme().
        setStyle(DialogFragment.STYLE_NORMAL,R.style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references that the bind call set in onCreateView; calling it a second
        // time throws.
        unbinder.unbind();
    }
}
