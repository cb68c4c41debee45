/*
 * Lets the user pick one of their passes to cancel, or shows an empty-state animation when none
 * qualify. The pass list comes from the fragment arguments. In onCreateView, entries whose
 * expiration date Utils.checkSixHours flags are removed, and the rest go to
 * MyPassesDialogFragmentRecyclerAdapter, which owns the row selection and the cancel button.
 * Closing through the close icon or the back key calls onChoosePassDismiss on the host, which must
 * implement ChoosePassDialogFragmentListener. A chosen cancellation skips this dialog and goes
 * from the adapter straight to the activity.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class ChoosePassDialogFragment extends DialogFragment {
    public static final String TAG = "ChoosePass";
    /**
     * Set in onAttach from the host context; both close paths call it before dismissing.
     */
    ChoosePassDialogFragmentListener choosePassDialogFragmentListener;
    ArrayList<UserTicketDto> userTicketDtoList;
    MyPassesDialogFragmentRecyclerAdapter myPassesDialogFragmentRecyclerAdapter;
    Unbinder unbinder;
    @BindView(R.id.rv_popup_mypasses) RecyclerView rvMyPasses;
    @BindView(R.id.ll_gif) LinearLayout llGif;
    @BindView(R.id.gif_container) ImageView gifContainer;
    @BindView(R.id.btn_cancel_pass) NexaBoldButton btnCancelPass;
    @BindView(R.id.tv_header) NexaBookTextView tvHeader;

    /**
     * Created only when the filtered list turns out empty.
     */
    GifDrawable gifDrawable;

    public interface ChoosePassDialogFragmentListener{
        void onChoosePassDismiss();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(){
        choosePassDialogFragmentListener.onChoosePassDismiss();
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement
        // ChoosePassDialogFragmentListener.
        choosePassDialogFragmentListener = (ChoosePassDialogFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_pass,container,false);
        // An outside touch cancels the dialog without calling onChoosePassDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this,view);
        // The caller must put an ArrayList of UserTicketDto under this key before showing the
        // dialog; with no arguments or no entry the code fails here or at the loop below.
        userTicketDtoList = (ArrayList<UserTicketDto>) getArguments().getSerializable("INTENT_KEY_USER_DTO_LIST");

        // The adapter receives the cancel button so it can enable it, dim it and give it a click
        // listener when a row is picked.
        myPassesDialogFragmentRecyclerAdapter = new MyPassesDialogFragmentRecyclerAdapter(getActivity(),this,btnCancelPass);
        rvMyPasses.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Decrementing i after a removal re-checks the same index, which now holds the next entry:
        // removing B from [A, B, C] at i = 1 leaves i at 1 again, now pointing at C.
        for (int i = 0 ; i < userTicketDtoList.size(); i++){
            if (Utils.checkSixHours(userTicketDtoList.get(i).getExpirationDate()))
                userTicketDtoList.remove(i--);
        }
        // With nothing left, the cancel button is hidden and showGIF swaps the list and header for
        // the animation.
        if (userTicketDtoList.size() == 0) {
            btnCancelPass.setVisibility(View.GONE);
            showGIF();
        }
        // The adapter keeps this filtered list, so adapter positions match its indexes.
        myPassesDialogFragmentRecyclerAdapter.setMyPassesList(userTicketDtoList);
        rvMyPasses.setAdapter(myPassesDialogFragmentRecyclerAdapter);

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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding back handling makes the back key notify the host like the close icon does.
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                choosePassDialogFragmentListener.onChoosePassDismiss();
                dismiss();
            }
        };
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full screen width, with height wrapping the list.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showGIF(){
        rvMyPasses.setVisibility(View.GONE);
        tvHeader.setVisibility(View.GONE);
        llGif.setVisibility(View.VISIBLE);
        try{
            gifDrawable = new GifDrawable(getResources(),R.drawable.no_active_pass);
            // A loop count of 1 plays the animation a single time.
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
