/*
 * Screen for entering a new credit card: three input fields are formatted as the user types and
 * mirrored onto a card preview, then the save button posts the card to the server. Each field's
 * TextWatcher rewrites its own EditText, so its setText calls re-enter the same watcher, and the
 * branch conditions are chosen so the nested pass changes nothing more. A save click goes through
 * controlCardInfos, and then the getters slice the formatted text into a CardDto that is sent with
 * the stored auth token. A successful response opens AddCardSuccessDialog, whose continue callback
 * returns RESULT_OK to the caller started by newIntent.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import com.meltemex.loungeme.utils.IntentKeys;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityCreditCardEditBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the success dialog's continue listener so that the dialog can close this screen
 * through onCardSuccess.
 */
public class CreditCardEditActivity extends BaseActivity<ActivityCreditCardEditBinding> implements AddCardSuccessDialog.AddCardSuccessContinueListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_chip)
    ImageView ivChip;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_name_surname)
    TextView tvNameSurname;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.et_card_number)
    NexaBookEditText etCardNumber;
    @BindView(R.id.et_skt)
    NexaBookEditText etSkt;
    @BindView(R.id.btn_save_changes)
    NexaBoldButton btnSaveChanges;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;

    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;

    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.rl_card_info)
    RelativeLayout rlCardInfo;
    @BindView(R.id.cb_default)
    NexaRegularCheckBox cbDefault;
    @BindView(R.id.sv_card_edittexts)
    ScrollView svCardEdittexts;
    @BindView(R.id.rl_visa_logo)
    RelativeLayout visaLogo;
    @BindView(R.id.rl_jcb_logo)
    RelativeLayout jcbLogo;
    @BindView(R.id.rl_maestro_logo)
    RelativeLayout maestroLogo;
    @BindView(R.id.rl_master_card_logo)
    RelativeLayout masterCardLogo;
    @BindView(R.id.rl_visa_electron_logo)
    RelativeLayout electronVisaLogo;
    /**
     * Set to this activity in onCreate and used as the context by the click listeners, toasts and
     * network callbacks.
     */
    Activity activity;

    /**
     * Holds the three input layouts so that one loop can give each of them the same tap handler.
     */
    ArrayList<TextInputLayout> tilContainer;
    //kullanıcı expire date yazıyorken / i silerse otomatik olarak sildiği yerden önceki iki karakteriyle beraber geçirmesini sağlar.
    boolean isSlash;

    @Override
    protected ActivityCreditCardEditBinding setupBinding() {
        return ActivityCreditCardEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_card_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because textWatchers and setTextInputLayouts use the bound
        // views, which are null before this call.
        ButterKnife.bind(this);
        textWatchers();
        activity = this;
        setTextInputLayouts();
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // does not send the card twice.
        RxView.clicks(btnSaveChanges).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            addCard();
        });
    }

    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();
        tilContainer.add(tilCardNameSurname);
        tilContainer.add(tilCardNumber);
        tilContainer.add(tilSkt);
        for (int i = 0; i < tilContainer.size(); i++) {
            final TextInputLayout layout = tilContainer.get(i);
            // Tapping the layout outside its EditText still moves focus into the field and opens
            // the keyboard.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layout.getEditText().requestFocus();
                    Utils.showSoftKeyboard(activity, layout.getEditText());
                }
            });
        }
    }

    /**
     * Validation comes first; when it fails, only a toast is shown and nothing is sent.
     */
    private void addCard() {
        if (controlCardInfos()) {
            // The loading indicator is hidden in both callbacks, so every outcome of the call
            // clears it.
            showLoading();
            CardDto cardDto = new CardDto();
            // getCardNumber, getExpireMonth and getExpireYear slice fixed positions, which only
            // hold because controlCardInfos passed and the watchers produced that layout.
            cardDto.setNumber(getCardNumber());
            cardDto.setExpirationMonth(getExpireMonth());
            cardDto.setExpirationYear(getExpireYear());
            cardDto.setDefault(cbDefault.isChecked());
            NetworkApi.getInstance(activity).addCreditCard(AppPreferencesHelper.getAuthToken(getApplicationContext()), cardDto).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        // Showing the dialog is the end of this path; the screen closes later, in
                        // onCardSuccess, when the user continues.
                        new AddCardSuccessDialog().show(getSupportFragmentManager(), "AddCardSuccessDialog");
                    } else {
                        // The server answered with an error status; the typed data stays in place
                        // so the user can correct it.
                        Toast.makeText(activity, R.string.please_control_your_credit_card_information, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    // Reached when no usable response arrived, such as on a network failure, as
                    // opposed to the error status handled above.
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(this, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();

        }
    }

    private void textWatchers() {
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etCardNameSurname.addTextChangedListener(twCardNameSurname);

    }

    // Watches the expire Date textbox inputs,adds / when entered 2 number for month
    TextWatcher twSkt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The preview reads etSkt after formatting, so it shows whatever the formatter left,
            // and an empty field shows the placeholder.
            try {
                formatCardExpiringDate(s);
                if (etSkt.getText().toString().length() == 0) {
                    tvExpireDate.setText("** / **");
                } else {
                    tvExpireDate.setText(etSkt.getText().toString());
                }
            } catch (NumberFormatException nfe) {
                // Integer parsing in the formatter throws on text that is not a number, for
                // example a letter in the month part; the whole entry is then discarded.
                s.clear();
            }

        }
    };
    //Watches the name and surname textbox inputs,writes capital letters to the name textview
    TextWatcher twCardNameSurname = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (etCardNameSurname.getText().toString().length() == 0) {
                tvNameSurname.setText(R.string.credit_card_name_in_card);
            } else {
                // Only the preview is upper-cased; the field itself keeps the name as it was
                // typed.
                tvNameSurname.setText(etCardNameSurname.getText().toString().toUpperCase());
            }
        }
    };
    //Watches the card number textbox ,sets default value,add  - between card numbers and shows the matching credit card icon
    TextWatcher twCardNumber = new TextWatcher() {
        // Holds the text length after the previous pass, so comparing against it tells typing
        // (longer) from deleting (shorter). It is updated at the end of every pass, including the
        // nested passes caused by setText.
        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = etCardNumber.getText().toString().length();
            String cardNumber = etCardNumber.getText().toString();
            if (length > 0) {
                // The brand icon follows the digits typed so far; when there is no match, or the
                // field is empty, the chip image is hidden.
                CreditCardWrapper wrapper = CreditCardChecker.checkCardStartForType(cardNumber);
                if (wrapper != null) {
                    ivChip.setImageDrawable(ContextCompat.getDrawable(CreditCardEditActivity.this, wrapper.getCreditCardIconId()));
                    ivChip.setVisibility(View.VISIBLE);
                } else {
                    ivChip.setVisibility(View.INVISIBLE);
                }
            } else {
                ivChip.setVisibility(View.INVISIBLE);
            }

            if (length > past_length) {
                // Each group is four digits followed by a three-character separator, so groups end
                // at lengths 4, 11 and 18. Typing the fourth digit gives "1234", which becomes
                // "1234 - " with the cursor at 7; the nested pass then sees length 7, which
                // matches no case.
                if (length == 4 || length == 11 || length == 18) {
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(length + 3);

                } else if (length == 5 || length == 12 || length == 19) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, length - 1) + " - "
                            + etCardNumber.getText().toString().substring(length - 1, length));
                    etCardNumber.setSelection(length + 3);
                }
            } else if (length < past_length) {

                // Deleting from "1234 - " leaves "1234 -" at length 6; cutting two more characters
                // leaves "1234", so a broken separator never stays in the field.
                if (length == 6 || length == 13 || length == 20) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, length - 2));
                    etCardNumber.setSelection(length - 2);
                }
                // Deleting the first digit of a group, as when "1234 - 5" shrinks to "1234 - ",
                // also removes the separator that is now trailing, which gives "1234".
                if (length == 7 || length == 14 || length == 21) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, length - 3));
                    etCardNumber.setSelection(length - 3);
                }
            }
            // Removing "- " turns "1234 - 5678" into "1234 5678" for the preview, leaving one
            // space between groups.
            String number = etCardNumber.getText().toString().replaceAll("- ", "");
            if (number.length() == 0) {
                tvCardNumber.setText("**** **** **** ****");
            } else {
                tvCardNumber.setText(number);
            }
            // Read after any setText above, so that the next pass compares against the text
            // actually shown.
            past_length = etCardNumber.getText().toString().length();
        }
    };

    /**
     * Formats the expiry field as MM/yy while the user types and rejects past dates. Text that
     * does not parse with the pattern, such as one or two month digits or a trailing slash, goes
     * to the catch block. That block adds the leading zero and the slash, or handles a deleted
     * slash. Complete text of length 5 is checked against the current month and year.
     */
    private void formatCardExpiringDate(Editable s) {
        String string = s.toString();
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar expiry = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        try {
            expiry.setTime(format.parse(string));
            if (s.length() == 5) {
                // The two-digit year is read as 20yy before it is compared with the current year.
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) == today.get(Calendar.YEAR)) {
                    // Calendar.MONTH is zero-based, hence the +1. An earlier month of the current
                    // year clears the whole field, slash flag included.
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2)) < today.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        isSlash = false;
                        s.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) < today.get(Calendar.YEAR)) {
                    // A year already past keeps only the first three characters, the month and the
                    // slash, so the user retypes just the year.
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();

                }
            }
        } catch (ParseException e) {


            // With isSlash set, a two-character text means the automatic slash was just deleted
            // from "MM/". One more character is then dropped, so "05/" goes to "0". A month above
            // 12 clears the field instead.
            if (s.length() == 2 && isSlash) {
                isSlash = false;
                int month = Integer.parseInt(s.toString());
                if (month <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    s.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            } else if (s.length() == 2 && !isSlash) {
                // Second month digit typed. Values from 01 to 12 get the slash; anything else
                // empties the field.
                isSlash = true;
                int month = Integer.parseInt(s.toString());
                if (month >= 1 && month <= 12) {
                    // isSlash has just been set, which marks this slash as automatic, so deleting
                    // it later takes the branch above.
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    isSlash = false;
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    s.clear();
                }
            }
            //If the first month digit is between 2 and 9, enters a 0 in the beginning and "/" in the end.
            else if (s.length() == 1) {
                int month = Integer.parseInt(s.toString());
                if (month > 1 && month < 12) {
                    isSlash = true;
                    // A first digit of 5 becomes "05/", and isSlash is set for the same reason as
                    // above. A first digit of 0 or 1 is left alone so that the second digit can
                    // complete the month.
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }
        }
    }

    public String getBinListinCard(String cardNumber) {
        // Takes the first four digits and the two digits after the first separator, which are the
        // leading six digits of the number: "1234 - 5678 - ..." gives "123456". The text must have
        // at least nine characters.
        return cardNumber.substring(0, 4) + cardNumber.substring(7, 9);
    }

    public String getCardNumber() {
        String text = etCardNumber.getText().toString();

        // Removes the separators by position, since the digits sit at 0-3, 7-10, 14-17 and from 21
        // on, so "1234 - 5678 - 9012 - 3456" gives "1234567890123456". Shorter text throws
        // StringIndexOutOfBoundsException; addCard calls this only after controlCardInfos passes.
        return text.substring(0, 4) + text.substring(7, 11) + text.substring(14, 18) + text.substring(21);
    }

    public String getExpireMonth() {
        // The first two characters, so "08/34" gives "08".
        return etSkt.getText().toString().substring(0, 2);
    }

    public String getExpireYear() {
        // Everything after the slash, with 20 in front, so "08/34" gives "2034".
        return "20" + etSkt.getText().toString().substring(3);
    }

    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, CreditCardEditActivity.class);
        // The caller receives the result under IntentKeys.EDIT_CARD_REQUEST, and RESULT_OK only
        // after a card was added and the success dialog was continued.
        activity.startActivityForResult(intent, IntentKeys.EDIT_CARD_REQUEST);
    }

    /**
     * Returns false at the first failed check: an empty name, an expiry shorter than the five
     * characters of MM/yy, or a card number for which the checker returns null.
     */
    private boolean controlCardInfos() {
        if (etCardNameSurname.getText().toString().length() == 0) {
            return false;
        }
        if (etSkt.getText().toString().length() < 5) {
            return false;
        }
        if (CreditCardChecker.validateCardType(etCardNumber.getText().toString()) == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onCardSuccess() {
        // Called from AddCardSuccessDialog after a successful add; it reports success to the
        // activity that started this one and then closes this screen.
        setResult(RESULT_OK);
        finish();
    }


}
