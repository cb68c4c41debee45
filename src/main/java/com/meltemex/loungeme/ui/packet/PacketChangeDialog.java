/*
 * Shows a dialog fragment with one message and two buttons. The close button only dismisses. The
 * change button calls the host's PacketChangeListener and then dismisses. Callers must call
 * setHasAlreadyPacket before showing the dialog, because onCreateView reads that flag once to
 * choose between the change text and the buy text. The flag is written to the saved state and
 * restored in onCreate, so a recreated dialog keeps its text. The dialog is not cancelable, so the
 * back key is handled by a key listener installed in onResume.
 */
package com.meltemex.loungeme.ui.packet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class PacketChangeDialog extends DialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so it holds only
     * while a view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_message)
    NexaBookTextView tvMessage;

    /**
     * Read only in onCreateView and kept in the saved instance state, so a recreated dialog shows
     * the same text.
     */
    boolean hasAlreadyPacket;

    public static final String TAG = "PacketChangeFragmentDialog";

    /**
     * The same key is used for saving in onSaveInstanceState and for restoring in onCreate.
     */
    private static final String KEY_HAS_ALREADY_PACKET = "has_already_packet";

    /**
     * Assigned in onAttach and null before that, so the click handlers rely on the fragment being
     * attached.
     */
    PacketChangeListener packetChangeListener;

    public PacketChangeDialog() {
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_change_packet)
    public void onCancelMembershipClick() {
        // The listener runs before dismiss, so the host receives the callback while the dialog is
        // still showing.
        packetChangeListener.changeMembership();
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PacketChangeListener fails here with ClassCastException.
        packetChangeListener = (PacketChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_packet_change, container, false);
        // tvMessage is only assigned by this bind call, so it must come before the setText below.
        unbinder = ButterKnife.bind(this, view);
        if (hasAlreadyPacket) {
            tvMessage.setText(R.string.change_packet_text);
        } else {
            tvMessage.setText(R.string.buy_packet_text);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // When the bundle has no entry, the current field value is used as the default.
            hasAlreadyPacket = savedInstanceState.getBoolean(KEY_HAS_ALREADY_PACKET, hasAlreadyPacket);
        }

        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.MyDialogFragment;

        // setStyle has to run here in onCreate, before the dialog is built, to apply the frameless
        // style and the theme.
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Done in onStart because the dialog's window exists by then, and this sizes it to wrap
        // its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches no longer cancel the dialog, which is why onResume adds
        // its own back-key handling.
        dialog.setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Returning true for the back key consumes it, and every other key passes through
        // unhandled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // To dismiss the fragment when the back-button is pressed.
                    dismiss();
                    return true;
                }
                // Otherwise, do nothing else
                else return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvMessage and removes both click listeners set up by the binding.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_HAS_ALREADY_PACKET, hasAlreadyPacket);
    }

    public void setHasAlreadyPacket(boolean hasAlreadyPacket) {
        this.hasAlreadyPacket = hasAlreadyPacket;
    }

    public interface PacketChangeListener {

        void changeMembership();
    }
}
