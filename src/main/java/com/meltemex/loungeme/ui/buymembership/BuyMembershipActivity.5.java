package com.meltemex.loungeme.ui.buymembership;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Three collapsible sections (photo, address, payment). The is*Open flags track which one is
 * expanded, and the header handlers collapse the open one before expanding another.
 */
public class BuyMembershipActivity extends BaseActivity {

    //photoCollapsingPart
    @BindView(R.id.ll_photo_collapsing_part)
    LinearLayout llPhotoCollapsingPart;
    @BindView(R.id.et_name)
    NexaBookEditText etName;
    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    //spinnerNationalities
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.et_tckn)
    NexaBookEditText etTckn;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    //spinnerBillingCountry
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    //BillingAddress
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    //BillingAddress_alternative;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    //et_tax_admin
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    //et_tax_no
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;
    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.iv_photo_tick)
    ImageView ivPhotoTick;
    @BindView(R.id.ll_adress_collapsing_part)
    LinearLayout llAdressCollapsingPart;
    @BindView(R.id.iv_address_tick)
    ImageView ivAddressTick;
    @BindView(R.id.btn_photo_shoot)
    NexaBookTextView btnPhotoShoot;
    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    Activity activity;
    /**
     * True only after an upload returned SUCCESS.
     */
    boolean photoFlag;
    boolean isPhotoOpen;
    boolean isAddressOpen;
    boolean isPaymentOpen;
    /**
     * Set after the first successful profile PUT. It gates the payment header.
     */
    boolean isProfileFilled;
    boolean isInformationSentSuccessfully;
    UpdateProfileRequest updateProfileRequest;
    ArrayList<CountryDto> countries;
    GenderEnum sex;
    private BillingTypeEnum billingType;
    UserDto userDto;
    String imageUrl;
    /**
     * Set by the photo continue button; after that the photo header has no effect.
     */
    boolean photoContinueClicked;

    /**
     * Animates the address block height from startHeight to endHeight over 500 ms, writing the
     * layout height on every frame.
     */
    private void addressAnimate(int startHeight, int endHeight) {
        ValueAnimator anim = ValueAnimator.ofInt(startHeight, endHeight);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animHeight = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = llAdressCollapsingPart.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(anim);
        set.start();
    }

    int addressBlockHeight;

    @OnClick(R.id.btn_continue_address)
    public void onAddressContinueClick() {
        sendAddressRequest(true);
    }

    private void sendAddressRequest(boolean isContinue) {
        showLoading();
        String control = controlChanges();

        // controlChanges returns an empty string when the form is valid, otherwise a message to
        // show.
        if (!control.equals("")) {
            Toast.makeText(this, control, Toast.LENGTH_LONG).show();
            hideLoading();
            return;
        }

        updateProfileRequest = new UpdateProfileRequest();
        // The uploaded image URL is sent only if the user has no image yet and the profile was
        // never filled.
        if (userDto != null && userDto.getImageUrl() == null && !isProfileFilled) {
            updateProfileRequest.setImageUrl(imageUrl);
        }
        updateProfileRequest.setName(getText(etName));
        updateProfileRequest.setSurname(getText(etSurname));
        // getText returns null for blank input, so the phone is set only when both a country code
        // and a number exist; it is sent as code followed by number.
        if (!getCountryCode().equals("") && getText(etPhone) != null) {
            updateProfileRequest.setPhone(getCountryCode() + getText(etPhone));
        }
        // The prefix length is sent even when no phone is set; with no country code it is 0.
        updateProfileRequest.setPhonePrefixLength(getCountryCode().length());
        updateProfileRequest.setBirthday(getBirthday());
        updateProfileRequest.setGender(sex);

        if (spinnerNationality.getSelectedItemPosition() != 0) {
            // Spinner position 0 is a placeholder entry, so list positions sit one ahead of the
            // countries list: position 3 maps to countries.get(2), and position 0 leaves the
            // country id unset.
            updateProfileRequest.setCountryId(countries.get(spinnerNationality.getSelectedItemPosition() - 1).getId());
        }

        updateProfileRequest.setPassportNo(getText(etTckn));

        if (spinnerCountry.getSelectedItemPosition() != 0) {
            updateProfileRequest.setAddressCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
        }
        // Uses the raw text rather than getText, so a blank state is sent as an untrimmed string,
        // never as null.
        updateProfileRequest.setAddressState(etState.getText().toString());
        updateProfileRequest.setAddressCityName(getText(etCity));
        updateProfileRequest.setAddress(getText(etAddress));
        updateProfileRequest.setAddressAlternative(getText(etAddressAlternative));
        // When the box is checked, billing fields copy the main address fields, including the
        // country from spinnerCountry.
        if (cbIsBillingAddressSameAddress.isChecked()) {
            if (spinnerCountry.getSelectedItemPosition() != 0) {
                updateProfileRequest.setBillingCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setBillingCityName(getText(etCity));
            updateProfileRequest.setBillingState(etState.getText().toString());
            updateProfileRequest.setBillingAddress(getText(etAddress));
            updateProfileRequest.setBillingAddressAlternative(getText(etAddressAlternative));
        } else {
            if (spinnerBillingCountry.getSelectedItemPosition() != 0) {
                updateProfileRequest.setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setBillingCityName(getText(etBillingCity));
            updateProfileRequest.setBillingState(etBillingState.getText().toString());
            updateProfileRequest.setBillingAddress(getText(etBillingAddress));
            updateProfileRequest.setBillingAddressAlternative(getText(etBillingAddressAlternative));
        }
        updateProfileRequest.setBillingType(billingType);
        // Company and tax fields are filled only for COOPERATIVE. Otherwise they stay null, and
        // those nulls are copied into userDto after success.
        if (billingType == BillingTypeEnum.COOPERATIVE) {
            updateProfileRequest.setBillingCompanyName(getText(etCompanyName));
            updateProfileRequest.setBillingTaxOffice(getText(etTaxAdmin));
            updateProfileRequest.setBillingTaxNumber(getText(etTaxNo));
        }
        if (cbIsBillingAddressSameAddress.isChecked()) {
            updateProfileRequest.setSameAsBilling(true);
        } else {
            updateProfileRequest.setSameAsBilling(false);
        }

        NetworkApi.getInstance(activity).putProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()), updateProfileRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            BaseApplication.isProfileUpdated = true;
                            isProfileFilled = true;
                            // Runs only after a successful PUT, while updateProfileRequest still
                            // holds the values just sent; the failure branch nulls the request.
                            // userDto and its address must be non-null here.
                            updateUserDtoForEditBilling();

                            //information sent, address should minimize and payment should open.
                            if (isContinue) {
                                addressCollapse();
                                isAddressOpen = false;
                                isPaymentOpen = true;
                            }

                            // After a successful save, name and surname are dimmed and can no
                            // longer take focus.
                            tilName.setAlpha(0.7f);
                            etName.setAlpha(0.7f);
                            etName.setFocusable(false);

                            tilSurname.setAlpha(0.7f);
                            etSurname.setAlpha(0.7f);
                            etSurname.setFocusable(false);
                            isInformationSentSuccessfully = true;
                        } else {
                            isInformationSentSuccessfully = false;
                            // Clearing the request here leaves nothing stale for
                            // updateUserDtoForEditBilling.
                            updateProfileRequest = null;
                            Toast.makeText(BuyMembershipActivity.this, R.string.fill_required, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure leaves every flag and the stored request as they were.
                        onError(t.getMessage());
                    }
                });
        hideLoading();
    }

    private void updateUserDtoForEditBilling() {
        userDto.getAddress().setBillingCountryId(updateProfileRequest.getBillingCountryId());
        userDto.getAddress().setBillingState(updateProfileRequest.getBillingState());
        userDto.getAddress().setBillingCityName(updateProfileRequest.getBillingCityName());
        userDto.getAddress().setBillingAddress(updateProfileRequest.getBillingAddress());
        userDto.getAddress().setBillingAddressAlternative(updateProfileRequest.getBillingAddressAlternative());
        userDto.getAddress().setBillingPostalCode(updateProfileRequest.getBillingPostalCode());
        userDto.getAddress().setBillingType(updateProfileRequest.getBillingType());
        userDto.getAddress().setBillingCompanyName(updateProfileRequest.getBillingCompanyName());
        userDto.getAddress().setBillingTaxOffice(updateProfileRequest.getBillingTaxOffice());
        userDto.getAddress().setBillingTaxNumber(updateProfileRequest.getBillingTaxNumber());

        putBillingInfo();
    }

    /**
     * Returns the trimmed text, or null when the text is empty or only whitespace: "  ab " gives
     * "ab", "   " gives null.
     */
    public String getText(TextView textview) {
        if (textview.getText().toString().trim().equals("")) {
            return null;
        } else {
            return textview.getText().toString().trim();
        }
    }

    /**
     * Marks the address step as done and opens payment. Both flags change inside the helpers.
     */
    private void addressCollapse() {
        ivAddressTick.setVisibility(View.VISIBLE);
        addressCollapseSingle();
        paymentUncollapse();
    }

    /**
     * Uploads the file as multipart field "file". Only a SUCCESS type stores the URL and sets
     * photoFlag. MANY_FACES and every other type just show a message. A non-successful HTTP
     * response shows nothing, but loading is still hidden.
     */
    private void sendFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Call<AmazonFileUploadResponse> call = NetworkApi.getInstance(activity).uploadImage(AppPreferencesHelper.getAuthToken(getApplicationContext()), fileToUpload);
        showLoading();
        call.enqueue(new Callback<AmazonFileUploadResponse>() {
            @Override
            public void onResponse(Call<AmazonFileUploadResponse> call, Response<AmazonFileUploadResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType() == AmazonResponseType.SUCCESS) {
                        imageUrl = response.body().getUrl();
                        AppPreferencesHelper.saveImageUrl(activity.getApplicationContext(), imageUrl);
                        setProfilePhoto(imageUrl);
                        photoFlag = true;
                    } else if (response.body().getType() == AmazonResponseType.MANY_FACES) {
                        Toast.makeText(activity, getResources().getString(R.string.many_faces), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.not_face), Toast.LENGTH_SHORT).show();

                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<AmazonFileUploadResponse> call, Throwable t) {
                Toast.makeText(BuyMembershipActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    /**
     * The bitmap is fetched and scaled to height 300 on a worker thread and set on the UI thread.
     * The retake button is shown at once, before the image arrives.
     */
    private void setProfilePhoto(String imageUrl) {
        ImageView ivProfilePhoto = findViewById(R.id.iv_edit_profile_photo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bmp = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivProfilePhoto.setImageBitmap(bmp);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        btnPhotoShoot.setVisibility(View.VISIBLE);
    }

    /**
     * Confirms the photo step: the photo section animates to height 0, then the address section
     * opens. The flags are set before either animation runs.
     */
    @OnClick(R.id.btn_continue_photo)
    public void onPhotoContinueClick() {
        isPhotoOpen = false;
        isAddressOpen = true;
        photoContinueClicked = true;
        ValueAnimator anim = ValueAnimator.ofInt(llPhotoCollapsingPart.getHeight(), 0);
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llPhotoCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llPhotoCollapsingPart.setLayoutParams(layoutParams);
            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ivPhotoTick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The assignment records the measured full height of the address block while it is used as
        // the animation target.
        ValueAnimator anim2 = ValueAnimator.ofInt(0, addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart));
        anim2.setDuration(1000);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llAdressCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The address section starts expanding only after the 300 ms photo collapse ends, so the
        // whole change takes about 1300 ms.
        animatorSet.play(anim2).after(anim);
        animatorSet.start();
    }

    @OnClick(R.id.ll_photo_header)
    public void onPhotoHeaderClick() {
        // Once the photo step has been confirmed, the photo section never reopens from its header.
        if (photoContinueClicked) return;
        //opening of photoPart
        if (!isPhotoOpen) {
            //if address is open
            if (isAddressOpen) {
                // Leaving an already saved address section needs valid input and resaves it. A
                // first-time visit just closes the section without sending.
                if (isProfileFilled) {
                    String control = controlChanges();
                    if (!control.equals("")) {
                        Toast.makeText(this, control, Toast.LENGTH_LONG).show();
                    } else {
                        sendAddressRequest(false);
                        addressCollapseSingle();
                        photoUncollapse();
                    }
                } else {
                    addressCollapseSingle();
                    photoUncollapse();
                }
            }
            //if payment is open
            else if (isPaymentOpen) {
                paymentCollapse();
                photoUncollapse();
            }
            //all of them are closed, photo can be freely opened.
            else {
                photoUncollapse();
            }
        }
    }

    @OnClick(R.id.ll_address_header)
    public void onAddressHeaderClick() {
        //opening of addressPart, only possible after a photo has been uploaded and confirmed
        if (isAddressOpen || !photoContinueClicked || !photoFlag) return;

        if (isInformationSentSuccessfully) {
            setProfileInfoAfterSuccessfulRequest();
        }

        if (isPaymentOpen) {
            paymentCollapse();
        } else if (isPhotoOpen && photoFlag) {
            photoCollapse();
        }
        if (photoFlag) {
            addressUncollapse();
        }
    }

    @OnClick(R.id.ll_payment_header)
    public void onPaymentHeaderClick() {
        // Payment opens only after the profile has been saved once.
        if (isPaymentOpen || !isProfileFilled) {
            return;
        }


        if (isAddressOpen) {
            String control = controlChanges();
            if (!control.equals("")) {
                Toast.makeText(this, control, Toast.LENGTH_LONG).show();
            } else {
                // isContinue is false, so the success callback skips addressCollapse and does not
                // open payment a second time; the sections are switched here instead.
                sendAddressRequest(false);
                addressCollapseSingle();
                paymentUncollapse();
            }
        } else if (isPhotoOpen && photoFlag) {
            photoCollapse();
            paymentUncollapse();
        } else if (photoFlag) {
            paymentUncollapse();
        }
    }

    /**
     * Each helper sets its flag before starting the animation, so the flags show the target state
     * even while an animation is still running.
     */
    private void photoCollapse() {
        isPhotoOpen = false;
        Utils.addCollapseAnimation(llPhotoCollapsingPart, 300);
    }

    private void photoUncollapse() {
        isPhotoOpen = true;
        Utils.addExpandAnimation(llPhotoCollapsingPart, 300);
    }

    private void addressCollapseSingle() {
        isAddressOpen = false;
        Utils.addCollapseAnimation(llAdressCollapsingPart, 300);
    }

    /**
     * Expanding takes 1000 ms, collapsing 300 ms.
     */
    private void addressUncollapse() {
        isAddressOpen = true;
        Utils.addExpandAnimation(llAdressCollapsingPart, 1000);
    }

    private void paymentCollapse() {
        isPaymentOpen = false;
        Utils.addCollapseAnimation(llPaymentCollapsingPart, 300);
    }

    private void paymentUncollapse() {
        isPaymentOpen = true;
        Utils.addExpandAnimation(llPaymentCollapsingPart, 1000);
    }
}
