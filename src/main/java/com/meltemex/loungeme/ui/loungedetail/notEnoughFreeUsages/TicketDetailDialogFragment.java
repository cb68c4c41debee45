/*
 * Shows one user ticket in a full-width dialog. The ticket arrives as a serializable argument, and
 * onCreateView binds the views and fills in the airport, lounge, party size, expiry, formatted PNR
 * and a QR code of the raw PNR. Cancel requests and back-press dismissals are reported to the host
 * activity, which must implement the listener interface because onAttach casts the context to it.
 * Views bound in onCreateView are released in onDestroyView, so they are usable only between those
 * two calls.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

import java.util.Hashtable;

import org.joda.time.DateTime;

public class TicketDetailDialogFragment extends DialogFragment {

  public static final String TAG = "TicketDetailDialogFragment";

  @BindView(R.id.tv_airportName)
  NexaBoldTextView tvAirportName;

  @BindView(R.id.tv_loungeName)
  NexaBoldTextView tvLoungeName;

  @BindView(R.id.tv_personCount)
  NexaBookTextView tvPersonCount;

  @BindView(R.id.tv_expirationDate)
  NexaBookTextView tvExpirationDate;

  @BindView(R.id.tv_pnr)
  CardoBoldTextView tvPnr;

  @BindView(R.id.iv_qrCode)
  ImageView ivQrCode;

  Unbinder unbinder;

  /**
   * Host activity captured in onAttach; it receives cancel requests and back-press dismissals.
   */
  TicketDetailDialogFragmentListener ticketDetailDialogFragmentListener;

  UserTicketDto userTicketDto;

  public TicketDetailDialogFragment() {
  }


  public interface TicketDetailDialogFragmentListener {
    void ticketCancelFromDialog(UserTicketDto userTicketDto);
    void onTicketDetailDialogFragmentDismiss();
  }

  /**
   * Reports the shown ticket for cancellation, then closes; the dialog itself cancels nothing.
   */
  @OnClick(R.id.btn_cancel)
  public void onCancelTicketClick() {
    ticketDetailDialogFragmentListener.ticketCancelFromDialog(userTicketDto);
    dismiss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // The back key is intercepted so that the host hears of the dismissal; a touch outside still
    // cancels the dialog without calling the listener.
    return new Dialog(getActivity(), getTheme()){

      @Override
      public void onBackPressed() {
        ticketDetailDialogFragmentListener.onTicketDetailDialogFragmentDismiss();
        dismiss();
      }
    };
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host activity does not implement the listener.
    ticketDetailDialogFragmentListener = (TicketDetailDialogFragmentListener) context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ticket_detail_dialog, container, false);
    unbinder = ButterKnife.bind(this, view);
    getDialog().setCanceledOnTouchOutside(true);
    // Without arguments or the ticket key, the views keep their layout defaults.
    if(getArguments() != null){
      userTicketDto = (UserTicketDto) getArguments().getSerializable("INTENT_KEY_USER_DTO");
    }

    if(userTicketDto != null){
      bindTicketInfo(userTicketDto);
    }
    return view;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogFragment);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Stretches the dialog window to the screen width while the height wraps its content; this
    // runs on every start, after the dialog exists.
    Window window = getDialog().getWindow();
    if (window != null){
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView; calling it twice on the same binding throws.
    unbinder.unbind();
  }

  /**
   * Fills every text view and the QR image from the ticket; the QR code encodes the raw PNR, while
   * the label shows it through Utils.formatPnr.
   */
  private void bindTicketInfo(UserTicketDto userTicketDto){
    tvAirportName.setText(userTicketDto.getLounge().getTerminal().getAirport().getName());
    tvLoungeName.setText(userTicketDto.getLounge().getName());
    int adultCount = userTicketDto.getAdultCount();
    int childCount = Utils.getChildCount(userTicketDto);
    String personText = getString(R.string.adult);
    String childText = getString(R.string.child);
    // Plural labels are chosen per count. For 2 adults and 1 child, the text is "2 " plus the
    // adults string, then " & 1 " plus the child string; with no children, the child part is
    // dropped.
    if(adultCount > 1){
      personText = getString(R.string.adults);
    }
    if(childCount > 1){
      childText = getString(R.string.children);
    }
    if(childCount == 0){
      tvPersonCount.setText(String.format("%s " + personText, String.valueOf(adultCount)));
    }else{
      tvPersonCount.setText(String.format("%s " + personText + " & %s " + childText, String.valueOf(adultCount), String.valueOf(childCount)));
    }
    // The expiry is a date string parsed by Joda and shown inside the valid_until template.
    tvExpirationDate.setText(getResources().getString(R.string.valid_until, formatExpirationDate(DateTime.parse(userTicketDto.getExpirationDate()))));
    tvPnr.setText(Utils.formatPnr(userTicketDto.getPnr()));
    prepareQRCode(userTicketDto.getPnr());
  }

  /**
   * Joins the numeric day, month and year with dots, day first.
   */
  private String formatExpirationDate(DateTime expirationDate){
    String day = expirationDate.dayOfMonth().getAsText();
    String month = expirationDate.monthOfYear().getAsString();
    String year = expirationDate.year().getAsText();
    String formattedDate = "";
    formattedDate = formattedDate.concat(day).concat(".").concat(month).concat(".").concat(year);
    return formattedDate;
  }

  /**
   * Encodes the PNR as a 350 by 350 QR matrix at the lowest error-correction level, then copies it
   * pixel by pixel into an RGB_565 bitmap, black for set modules and white otherwise, and shows it
   * in the QR image view.
   */
  public void prepareQRCode(String pnr) {

    Hashtable<EncodeHintType, ErrorCorrectionLevel> hashMap = new Hashtable<>();
    hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

    QRCodeWriter writer = new QRCodeWriter();

    BitMatrix bitMatrix = null;
    try {
      bitMatrix = writer.encode(pnr, BarcodeFormat.QR_CODE, 350, 350, hashMap);
    } catch (WriterException e) {
      e.printStackTrace();
    }

    int width = 0;
    int height = 0;

    if (bitMatrix != null) {
      height = bitMatrix.getHeight();
      width = bitMatrix.getWidth();
    }

    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
      }
    }

    //Finally setting the bitmap to the qrcodeView
    ivQrCode.setImageBitmap(bmp);
  }
}
