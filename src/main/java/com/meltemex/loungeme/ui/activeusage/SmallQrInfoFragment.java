/*
 * Shows one compact page with a QR code, formatted PNR and a main-or-guest label for one entry of
 * a shared list. Tapping the page opens a larger QR dialog. create() stores the page index in the
 * arguments and the list in a static field, onCreate() reads the index, and onCreateView() fills
 * the views and sets the tap handler.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

import java.util.List;

public class SmallQrInfoFragment extends Fragment {
    /**
     * Static and shared by every instance; each create() call overwrites it.
     */
    public static List<ModifiedPnrInfo> pnrList;
    public static final String ARG_PAGE = "page";
    ImageView ivSmallQrCode;
    CardoBoldTextView tvPnr;
    NexaBookTextView tvIsGuest;
    LinearLayout llSmallQrContainer;
    private int mPageNumber;

    public static Fragment create(int pageNumber, List<ModifiedPnrInfo> pnrInfoList) {
        Fragment fragment = new SmallQrInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        pnrList = pnrInfoList;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.small_qr_info_layout, container, false);
        ivSmallQrCode = rootView.findViewById(R.id.iv_qr_small);
        tvPnr = rootView.findViewById(R.id.tv_pnr_small);
        tvIsGuest = rootView.findViewById(R.id.tv_is_guest);
        llSmallQrContainer = rootView.findViewById(R.id.ll_small_qr_container);
        // The guest text is shown only when the entry has a non-null guest entrance id. A missing
        // list or an out-of-range index falls through to the main-holder text.
        if(pnrList != null && mPageNumber < pnrList.size() && pnrList.get(mPageNumber).getGuestEnteranceId() != null){
            tvIsGuest.setText(getString(R.string.active_card_is_guest_guest));
        } else{
            tvIsGuest.setText(getString(R.string.active_card_is_guest_main));
        }
        // The same bounds check as above, so an index past the end leaves the image and PNR as the
        // layout sets them.
        if (pnrList != null && mPageNumber < pnrList.size()) {
            ivSmallQrCode.setImageBitmap(pnrList.get(mPageNumber).getBmp());
            tvPnr.setText(Utils.formatPnr(pnrList.get(mPageNumber).getPnr()));
        }
        // The list and index are read when the tap happens, so the dialog gets whatever the static
        // list holds at that moment.
        llSmallQrContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Page 0 opens the single-QR dialog, which has only OK. Every other page opens the
                // dialog that also has a share button.
                if(mPageNumber == 0) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    SingleQrDialogFragment dialog = new SingleQrDialogFragment();
                    Bundle mBundle = new Bundle();
                    // The entry is passed as a Parcelable under this key, which the dialog reads
                    // from its arguments.
                    mBundle.putParcelable("INTENT_KEY_PNR_INFO", pnrList.get(mPageNumber));
                    dialog.setArguments(mBundle);
                    // Both branches use the same tag, so a fragment lookup by that tag finds
                    // either dialog.
                    dialog.show(fragmentManager, "ShowQrCodeFragmentDialog");
                    // Runs the pending show transaction now, so the dialog is added before the
                    // handler returns.
                    fragmentManager.executePendingTransactions();
                }else {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    ShowQrCodeFragmentDialog dialog = new ShowQrCodeFragmentDialog();
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("INTENT_KEY_PNR_INFO", pnrList.get(mPageNumber));
                    dialog.setArguments(mBundle);
                    dialog.show(fragmentManager, "ShowQrCodeFragmentDialog");
                    fragmentManager.executePendingTransactions();
                }
            }
        });

        return rootView;
    }
}
