/*
 * Shows one passenger's QR code and formatted PNR as a single page of a pager. create() puts the
 * page index into the fragment arguments and stores the whole list in a static field. onCreate()
 * reads the index back, and onCreateView() uses it to pick that list entry's ready-made bitmap and
 * PNR.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.utils.Utils;

import java.util.Hashtable;
import java.util.List;

public class BigQrInfoFragment extends Fragment {
    /**
     * Static, so all instances share it. Every create() call replaces it, and each page reads
     * whichever list was passed last.
     */
    public static List<ModifiedPnrInfo> pnrList;
    public static final String ARG_PAGE = "page";
    ImageView ivBigQrCode;
    CardoBoldTextView tvPnr;
    private int mPageNumber;

    public static Fragment create(int pageNumber, List<ModifiedPnrInfo> pnrInfoList) {
        Fragment fragment = new BigQrInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        // Only the index goes into the arguments bundle; the list itself lives in the static
        // field.
        pnrList = pnrInfoList;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework restores arguments when a fragment is recreated, so the page index
        // survives recreation.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    public int getPageNumber() {
        return mPageNumber;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.big_qr_info_layout, container, false);
        ivBigQrCode = rootView.findViewById(R.id.iv_qrCode);
        tvPnr = rootView.findViewById(R.id.tv_pnr_big);
        // With no list, or an index at or past the end (page 2 of a two-item list), the views keep
        // their layout defaults.
        if (pnrList != null && mPageNumber < pnrList.size()) {
            // The bitmap comes already built in the list entry, so this view does no QR encoding
            // of its own.
            ivBigQrCode.setImageBitmap(pnrList.get(mPageNumber).getBmp());
            tvPnr.setText(Utils.formatPnr(pnrList.get(mPageNumber).getPnr()));
        }

        return rootView;
    }

    /**
     * Encodes the PNR as a 350x350 QR matrix and paints every cell black or white into a new
     * bitmap, then shows that bitmap in the big QR view.
     */
    private void prepareQRCode(String pnr) {
        BitMatrix bitMatrix = null;
        Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
        // L is the lowest error-correction level, which leaves the most room in the symbol for
        // data.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            bitMatrix = qrCodeWriter.encode(pnr, BarcodeFormat.QR_CODE, 350, 350, hintMap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int matrixHeight = bitMatrix.getHeight();
        int matrixWidth = bitMatrix.getWidth();
        // RGB_565 has no alpha channel, which is enough for a two-colour image.
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);
        for (int x = 0; x < matrixWidth; x++) {
            for (int y = 0; y < matrixHeight; y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ivBigQrCode.setImageBitmap(bitmap);
    }
}
