/*
 * Collects a contact message and posts it to the server. onCreate fills the phone-code spinner
 * from the country list and the subject spinner from a string array, then wires the send and call
 * buttons. A send click trims the four text fields and runs checkInput, which clears and re-sets
 * the field errors. Only when checkInput passes does it build a ContactRequest whose phone joins
 * the selected country code and the number. The request runs asynchronously between showLoading
 * and hideLoading: a successful HTTP status opens the confirmation dialog, and any other outcome
 * shows a short error toast.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.contactus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.requestmodels.ContactRequest;
import com.meltemex.loungeme.databinding.ActivityContactUsBinding;
import com.meltemex.loungeme.databinding.DialogMessageSentSuccessfullyBinding;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact form: name, e-mail, optional phone, subject and message, sent to the anonymous contact
 * endpoint. A sent message shows the confirmation dialog, whose button closes the screen.
 */
public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {

    /**
     * Takes no extras, so the screen needs nothing from the caller to open.
     */
    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, ContactUsActivity.class));
    }

    @Override
    protected ActivityContactUsBinding setupBinding() {
        return ActivityContactUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // getCountryCode reads position 0 of this spinner as no code, so whatever item the country
        // list puts first can never be sent as a phone prefix.
        binding.spinnerPhoneCode.setAdapter(new PhoneSpinnerAdapter(this, Utils.getCountryList(this)));
        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item,
                getResources().getStringArray(R.array.contact_us_subjects));
        // The open dropdown uses the platform row layout, while the closed spinner keeps the app's
        // own item layout.
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerIsAbout.setAdapter(subjectAdapter);

        binding.btnSendMessage.setOnClickListener(v -> onSendMessageClick());
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        binding.btnCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:05550000000"))));
    }

    /**
     * Row 0 of the phone-code spinner is the placeholder and means no code.
     */
    private String getCountryCode() {
        if (binding.spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        }
        // The cast holds only while the adapter's items are Country objects, which
        // PhoneSpinnerAdapter gets from Utils.getCountryList.
        return ((Country) binding.spinnerPhoneCode.getSelectedItem()).getPhoneCode();
    }

    /**
     * Each field shows its own error; the message is sent only when none is left.
     */
    private boolean checkInput(String nameSurname, String email, String phone, String message) {
        // All errors are cleared first, so a field fixed since the last try loses its old message.
        // Every check then runs, so all invalid fields are marked at once rather than stopping at
        // the first.
        boolean valid = true;
        binding.tilNameSurname.setError(null);
        binding.tilEmail.setError(null);
        binding.tilPhone.setError(null);
        binding.tilMessage.setError(null);
        if (nameSurname.isEmpty()) {
            binding.tilNameSurname.setError(getString(R.string.fill_required));
            valid = false;
        }
        if (email.isEmpty()) {
            binding.tilEmail.setError(getString(R.string.please_enter_e_mail));
            valid = false;
        } else if (!Utils.isMail(email)) {
            binding.tilEmail.setError(getString(R.string.please_check_your_mail));
            valid = false;
        }
        // The phone is optional, and an empty number skips both phone checks. A number with no
        // selected code fails before its format is checked, because the format check needs the
        // code.
        if (!phone.isEmpty()) {
            if (getCountryCode().equals("")) {
                binding.tilPhone.setError(getString(R.string.please_select_country_code));
                valid = false;
            } else if (!Utils.isPhoneNumberValidate(phone, getCountryCode()).isValid()) {
                binding.tilPhone.setError(getString(R.string.incorrect_phone_number_format));
                valid = false;
            }
        }
        if (message.isEmpty()) {
            binding.tilMessage.setError(getString(R.string.fill_required));
            valid = false;
        }
        return valid;
    }

    private void onSendMessageClick() {
        // Trimming makes a field holding only spaces count as empty in checkInput, and it keeps
        // outer spaces out of the request.
        String nameSurname = binding.etNameSurname.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String message = binding.etMessage.getText().toString().trim();
        if (!checkInput(nameSurname, email, phone, message)) {
            return;
        }
        // The keyboard is hidden only after validation passes, so it stays up while the user fixes
        // marked fields.
        Utils.hideSoftKeyboard(this, getCurrentFocus());
        // Code and number are joined with no separator; for example, code "12" and number "3456"
        // give "123456". An empty number is sent as null rather than as the code alone.
        String fullPhone = phone.isEmpty() ? null : getCountryCode() + phone;
        // String.valueOf turns a missing selection into the text "null" instead of throwing.
        String subject = String.valueOf(binding.spinnerIsAbout.getSelectedItem());
        ContactRequest contactRequest = new ContactRequest(nameSurname, email, fullPhone, subject, message);

        // Both callbacks hide the loading indicator, so every outcome ends it.
        showLoading();
        NetworkApi.getInstance(this).postContactMessage(contactRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Only a 2xx status counts as sent; the response body is never read.
                if (response.isSuccessful()) {
                    showMessageSentDialog();
                } else {
                    Toast.makeText(ContactUsActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                // A network error or exception passes its message to the base-class onError and
                // also shows the same toast as an HTTP error.
                onError(t.getMessage());
                Toast.makeText(ContactUsActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showMessageSentDialog() {
        DialogMessageSentSuccessfullyBinding dialogBinding = DialogMessageSentSuccessfullyBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        dialog.setContentView(dialogBinding.getRoot());
        // Back and touches outside cannot close the dialog, so its button is the only way out, and
        // that button also finishes the screen.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialogBinding.btnOkey.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
