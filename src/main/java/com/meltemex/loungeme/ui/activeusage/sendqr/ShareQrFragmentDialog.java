/*
 * Shows a dialog that shares a guest entrance ticket by SMS or e-mail. onCreateView binds the
 * views, wires the radio group to swap the e-mail field and the phone row, and fills the country
 * code spinner. The send button validates the input with checkInput, builds a TicketShareRequest
 * holding either a phone number or an e-mail, and posts it through NetworkApi. A successful reply
 * swaps the form for the result panel, and any other outcome shows an error toast. The caller
 * supplies the entrance id through setGuestEnteranceId.
 */
package com.meltemex.loungeme.ui.activeusage.sendqr;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketShareRequest;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.Listeners.AdapterViewPhoneCodeOnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareQrFragmentDialog extends DialogFragment {

    public static final String TAG = "ShareQrDialogFragment";
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_sms)
    RadioButton rbSms;
    @BindView(R.id.rb_email)
    RadioButton rbEmail;
    @BindView(R.id.ll_share_body)
    LinearLayout llShareBody;
    @BindView(R.id.ll_share_result)
    LinearLayout llShareResult;
    @BindView(R.id.ll_sms)
    LinearLayout llSms;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.rl_spinner_container)
    RelativeLayout rlSpinnerContainer;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.btn_gonder)
    NexaBoldButton btnGonder;
    @BindView(R.id.btn_vazgec)
    NexaBoldButton btnVazgec;
    Unbinder unbinder;
    /**
     * Holds the two input layouts so setTextInputLayouts can give each the same tap-to-focus
     * handler.
     */
    ArrayList<TextInputLayout> tilContainer;
    /**
     * Host activity captured in onCreateView; the toasts, keyboard helpers and network callbacks
     * use it as their context.
     */
    Activity activity;
    /**
     * False until the phone spinner reports its first selection, so that initial event leaves the
     * number field untouched.
     */
    boolean phoneFlag = false;
    /**
     * Sent with every share request; if the setter was never called, the request carries null.
     */
    Long guestEnteranceId;

    public void setGuestEnteranceId(Long guestEnteranceId) {
        this.guestEnteranceId = guestEnteranceId;
    }

    public ShareQrFragmentDialog() {
        // Empty constructor required for DialogFragment
    }

    @OnClick(R.id.btn_gonder)
    public void onSendClick() {
        // checkInput returns the first failing rule's message, or an empty string when the input
        // passes, so any non-empty result aborts the send.
        if (!checkInput().isEmpty()) {
            Toast.makeText(activity, checkInput(), Toast.LENGTH_SHORT).show();
            return;
        }
        TicketShareRequest ticketShareRequest = null;
        // Only one contact goes into the request and the other slot is null; any state other than
        // SMS checked takes the e-mail branch.
        if (rbSms.isChecked()) {
            String phone = null;
            if (!etPhone.getText().toString().equals("") && !getCountryCode().equals("")) {
                // Joins the spinner's code and the trimmed number with no separator; if
                // getPhoneCode returns 44 and the field holds " 7700900 ", the result is
                // 447700900.
                phone = getCountryCode() + etPhone.getText().toString().trim();
            }
            ticketShareRequest = new TicketShareRequest(guestEnteranceId, null, phone);

        } else {
            String email = null;
            if (!etEmail.getText().toString().equals("")) {
                email = etEmail.getText().toString().trim();
            }
            ticketShareRequest = new TicketShareRequest(guestEnteranceId, email, null);

        }
        // The token is read from preferences on each send, and enqueue delivers the callbacks
        // later, so the dialog may already be closed when they run.
        NetworkApi.getInstance(activity)
                .shareGuestTicket(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), ticketShareRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // A dialog closed before the reply has no views left to update.
                            if (getView() == null) return;
                            // Swapping the panels shows the result in place; nothing here
                            // dismisses the dialog, so the user closes it.
                            llShareBody.setVisibility(View.GONE);
                            llShareResult.setVisibility(View.VISIBLE);
                            Utils.hideSoftKeyboard(activity, etEmail);
                            Utils.hideSoftKeyboard(activity, etPhone);
                        } else {
                            // A non-2xx reply and a transport failure both end in the same generic
                            // error toast, and the form keeps its input for another try.
                            Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Rules are checked in order and the first failure wins: for SMS a chosen country code, then a
     * non-blank number, then a number valid for that code; for e-mail a non-blank address, then
     * the Utils.isMail format check.
     */
    private String checkInput() {
        if (rbSms.isChecked()) {
            if (getCountryCode().equals("")) {
                return getResources().getString(R.string.please_select_country_code);
            }
            if (etPhone.getText().toString().trim().isEmpty()) {
                return getResources().getString(R.string.please_fill_in_your_telephone_number);
            }
            if (!getCountryCode().equals("") && etPhone.getText().toString().trim().length() != 0 && !Utils.isPhoneNumberValidate(etPhone.getText().toString().trim(), getCountryCode()).isValid()) {
                return getString(R.string.incorrect_phone_number_format);
            }
        }
        if (rbEmail.isChecked()) {
            if (etEmail.getText().toString().trim().isEmpty()) {
                return getResources().getString(R.string.please_enter_e_mail);
            }
            if (!Utils.isMail(etEmail.getText().toString().trim())) {
                return getResources().getString(R.string.please_check_your_mail);
            }
        }
        return "";
    }

    /**
     * Position 0 is the placeholder entry, so it means no country was chosen and yields an empty
     * string; any other position is read as a Country from the adapter.
     */
    public String getCountryCode() {
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        } else {
            return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
        }
    }

    @OnClick(R.id.btn_vazgec)
    public void onVazgecClick() {
        dismiss();
    }

    private void preparePhoneCodeSpinner() {
        List<String> codeList = new ArrayList<>();
        // Index 0 is a placeholder, which matches the rule in getCountryCode that position 0 means
        // no code.
        codeList.add("+__");
        String json = Utils.loadJSONFromAsset(activity);
        Country[] activeCountryList = Utils.convertJsonToCountryList(json);
        for (Country country : activeCountryList) {
            codeList.add("+" + country.getPhoneCode() + "\t\t" + country.getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.my_simple_spinner_item, codeList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterViewPhoneCodeOnItemSelectedListener(activity));
        spinnerPhoneCode.setAdapter(dataAdapter);
        spinnerPhoneCode.setSelection(0);
    }

    private void setPhoneSpinner() {
        ArrayList<Country> countryList = Utils.getCountryList(activity);
        PhoneSpinnerAdapter adapter = new PhoneSpinnerAdapter(activity, countryList);
        spinnerPhoneCode.setAdapter(adapter);
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected row view is cast to NexaBookTextView, and the null check covers a
                // callback that arrives with no view; position 0 gets text_gray_2 and real
                // countries get text_gray.
                NexaBookTextView tv = (NexaBookTextView) view;
                if (tv != null) {
                    if (i == 0) {
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray_2));
                    } else {
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
                    }
                    // The first selection event is the initial one; only later changes clear the number
                    if (!phoneFlag) {
                        phoneFlag = true;
                    } else {
                        // Changing the country clears the number, so a number typed for one code
                        // is not kept under another.
                        etPhone.getText().clear();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_qr, container, false);
        // Binding must come first: every view field used below is null until ButterKnife.bind
        // fills it, and the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        setTextInputLayouts();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two known ids are handled: SMS shows the phone row and hides the e-mail
                // field, and e-mail does the reverse.
                switch (i) {
                    case R.id.rb_sms:
                        tilEmail.setVisibility(View.GONE);
                        llSms.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_email:
                        tilEmail.setVisibility(View.VISIBLE);
                        llSms.setVisibility(View.GONE);
                        break;
                }
            }
        });
        setPhoneSpinner();
        return view;
    }

    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();
        tilContainer.add(tilEmail);
        tilContainer.add(tilPhone);
        for (int i = 0; i < tilContainer.size(); i++) {
            TextInputLayout tmp = tilContainer.get(i);
            // tmp is a fresh local on each pass, so each listener focuses its own layout's edit
            // text and opens the keyboard for it.
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tmp.getEditText().requestFocus();
                    Utils.showSoftKeyboard(activity, tmp.getEditText());
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window size is set in onStart because the dialog's window exists by then; width
        // fills the screen and height wraps the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Consuming the back key and calling dismiss closes the dialog directly; returning false
        // for other keys leaves them to normal handling.
        getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the bindings are cleared here, the view fields are null, which is why the send
        // callback checks getView before touching the panels.
        unbinder.unbind();
    }
}
