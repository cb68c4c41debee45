package com.meltemex.loungeme.ui.singlebuy;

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
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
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
 * Single-ticket checkout split into photo, address and payment blocks that expand and collapse.
 * The is*Open flags track which block is shown, and photoFlag, photoContinueClicked and
 * isProfileFilled gate which headers respond.
 */
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    Activity activity;

    @BindView(R.id.iv_address_tick) ImageView ivAddressTick;
    @BindView(R.id.iv_photo_tick) ImageView ivPhotoTick;

    @BindView(R.id.btn_photo_shoot) NexaBookTextView btnPhotoShoot;
    @BindView(R.id.til_name) TextInputLayout tilName;
    @BindView(R.id.et_name) NexaBookEditText etName;
    @BindView(R.id.til_surname) TextInputLayout tilSurname;
    @BindView(R.id.et_surname) NexaBookEditText etSurname;
    @BindView(R.id.et_address) NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative) NexaBookEditText etAddressAlternative;
    @BindView(R.id.et_tckn) NexaBookEditText etTckn;

    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    @BindView(R.id.et_BillingAddress) NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative) NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.et_city_billing) NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing) NexaBookEditText etBillingState;
    @BindView(R.id.et_company_name) NexaBookEditText etCompanyName;
    @BindView(R.id.et_tax_admin) NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_tax_no) NexaBookEditText etTaxNo;

    int childCount;
    int discountedChildCount;
    int adultCount;
    double priceToPay;
    boolean isFree;
    boolean photoFlag;
    Long loungeId;

    UpdateProfileRequest updateProfileRequest;
    private BillingTypeEnum billingType;

    UserDto userDto;
    ArrayList<CountryDto> countries;
    GenderEnum sex;
    @BindView(R.id.ll_adress_collapsing_part) LinearLayout llAdressCollapsingPart;
    @BindView(R.id.ll_photo_collapsing_part) LinearLayout llPhotoCollapsingPart;

    int addressBlockHeight;
    boolean isProfileFilled;
    boolean isInformationSentSuccessfully = false;
    boolean photoContinueClicked = false;
    String imageUrl;
    boolean isPaymentOpen;
    boolean isPhotoOpen;
    boolean isAddressOpen;

    @BindView(R.id.spinnerCountry) Spinner spinnerCountry;
    @BindView(R.id.spinnerBillingCountry) Spinner spinnerBillingCountry;
    @BindView(R.id.spinnerNationality) Spinner spinnerNationality;
    @BindView(R.id.et_state) NexaBookEditText etState;
    @BindView(R.id.et_city) NexaBookEditText etCity;
    @BindView(R.id.et_phone) NexaBookEditText etPhone;

    @OnClick(R.id.btn_photo_continue)
    public void onPhotoContinueClick() {
        photoContinueClicked = true;
        isPhotoOpen = false;
        isAddressOpen = true;
        // Shrinks the photo block from its current height to 0 by rewriting its layout height on
        // every frame.
        ValueAnimator photoValueAnimator = ValueAnimator.ofInt(llPhotoCollapsingPart.getHeight(), 0);
        photoValueAnimator.setDuration(300);
        photoValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llPhotoCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llPhotoCollapsingPart.setLayoutParams(layoutParams);
            }
        });

        photoValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The tick is shown only when the collapse finishes, and nothing happens on
                // cancel.
                ivPhotoTick.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The measured expanded height is stored in addressBlockHeight as a side effect of
        // building the animator. The field holds that height only after the photo step has been
        // continued once.
        ValueAnimator addressValueAnimator = ValueAnimator.ofInt(0, addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart));
        addressValueAnimator.setDuration(1000);
        addressValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llAdressCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // The address block grows only after the photo block has finished shrinking, so the whole
        // transition takes 300 + 1000 = 1300 ms.
        animatorSet.play(addressValueAnimator).after(photoValueAnimator);
        animatorSet.start();
    }


    /**
     * Animates the address block height between the two values over 500 ms by rewriting its layout
     * params each frame.
     */
    private void addressAnimate(int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llAdressCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.start();
    }

    @OnClick(R.id.btn_address_continue)
    public void onAddressContinueClick() {
        sendAddressRequest(true);
    }

    private void sendAddressRequest(boolean isContinue) {
        showLoading();
        // An empty message means every check passed. Any other text is the reason to show the
        // user, and nothing is sent.
        String message = controlChanges();
        if (!message.equals("")) {
            // Duration 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this, message, 1).show();
            hideLoading();
        } else {
            updateProfileRequest = new UpdateProfileRequest();
            // The uploaded photo URL is attached only when the user has no image yet and the
            // profile has not already been saved from this screen.
            if (userDto != null && userDto.getImageUrl() == null && !isProfileFilled) {
                updateProfileRequest.setImageUrl(imageUrl);
            }
            updateProfileRequest.setName(getText(etName));
            updateProfileRequest.setSurname(getText(etSurname));
            // The phone is sent as country code followed by the number, and the prefix length lets
            // the receiver split them again. A 3-character code and a 10-digit number give a
            // 13-character phone with prefix length 3. The prefix length is set even when no phone
            // is sent.
            if (!getCountryCode().equals("") && getText(etPhone) != null) {
                updateProfileRequest.setPhone(getCountryCode() + getText(etPhone));
            }
            updateProfileRequest.setPhonePrefixLength(getCountryCode().length());
            updateProfileRequest.setBirthday(getBirthday());
            updateProfileRequest.setGender(sex);
            // Spinner position 0 holds no country, so the list index is shifted by one
            if (spinnerNationality.getSelectedItemPosition() != 0) {
                updateProfileRequest.setCountryId(countries.get(spinnerNationality.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setPassportNo(getText(etTckn));
            if (spinnerCountry.getSelectedItemPosition() != 0) {
                updateProfileRequest.setAddressCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
            }
            // Unlike the fields read through getText, state is sent untrimmed, and an empty field
            // goes out as an empty string rather than null.
            updateProfileRequest.setAddressState(etState.getText().toString());
            updateProfileRequest.setAddressCityName(getText(etCity));

            updateProfileRequest.setAddress(getText(etAddress));
            updateProfileRequest.setAddressAlternative(getText(etAddressAlternative));

            // With the same-address box checked, billing country, city and address lines are
            // copied from the home address fields. Billing state is still read from its own field
            // in both branches.
            if (cbIsBillingAddressSameAddress.isChecked()) {
                updateProfileRequest.setSameAsBilling(true);
                if (spinnerCountry.getSelectedItemPosition() != 0) {
                    updateProfileRequest.setBillingCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
                }
                updateProfileRequest.setBillingCityName(getText(etCity));
                updateProfileRequest.setBillingState(etBillingState.getText().toString());
                updateProfileRequest.setBillingAddress(getText(etAddress));
                updateProfileRequest.setBillingAddressAlternative(getText(etAddressAlternative));
            } else {
                updateProfileRequest.setSameAsBilling(false);
                if (spinnerBillingCountry.getSelectedItemPosition() != 0) {
                    updateProfileRequest.setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
                }
                updateProfileRequest.setBillingCityName(getText(etBillingCity));
                updateProfileRequest.setBillingState(etBillingState.getText().toString());
                updateProfileRequest.setBillingAddress(getText(etBillingAddress));
                updateProfileRequest.setBillingAddressAlternative(getText(etBillingAddressAlternative));
            }
            updateProfileRequest.setBillingType(billingType);
            // Company name, tax office and tax number are sent only for COOPERATIVE billing and
            // are left unset otherwise.
            if (billingType == BillingTypeEnum.COOPERATIVE) {
                updateProfileRequest.setBillingCompanyName(getText(etCompanyName));
                updateProfileRequest.setBillingTaxOffice(getText(etTaxAdmin));
                updateProfileRequest.setBillingTaxNumber(getText(etTaxNo));
            }
            // The call is asynchronous, so hideLoading() further down runs right after enqueue and
            // the loader is gone before the response arrives. Anything that must wait for the save
            // belongs inside onResponse.
            NetworkApi.getInstance(activity).putProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()), updateProfileRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // A free purchase buys the ticket straight after the profile save and
                        // skips the payment step. The profile flags, the billing copy and the name
                        // locking below are never applied on this path.
                        if (isFree) {
                            continuePaymentWithoutAnyCharge();
                        } else {
                            BaseApplication.isProfileUpdated = true;
                            isProfileFilled = true;
                            // This must run only after a successful save, because it copies the
                            // sent billing values into userDto. userDto and its address must be
                            // non-null here.
                            updateUserDtoForEditBilling();
                            if (isContinue) {
                                addressCollapse();
                                isAddressOpen = false;
                                isPaymentOpen = true;
                            }
                            isInformationSentSuccessfully = true;
                            // After the first successful save, name and surname are dimmed and can
                            // no longer be focused for editing.
                            tilName.setAlpha(0.7f);
                            etName.setAlpha(0.7f);
                            etName.setFocusable(false);
                            tilSurname.setAlpha(0.7f);
                            etSurname.setAlpha(0.7f);
                            etSurname.setFocusable(false);
                        }
                    } else {
                        isInformationSentSuccessfully = false;
                        // On a rejected save the request is dropped and the step stays open, so
                        // the user can correct the input and send again.
                        updateProfileRequest = null;
                        Toast.makeText(SingleBuyActivity.this, R.string.fill_required, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onError(t.getMessage());
                }
            });
            hideLoading();
        }
    }

    public void continuePaymentWithoutAnyCharge() {
        showLoading();

        BuyTicketRequest buyTicketRequest = new BuyTicketRequest(loungeId, adultCount, discountedChildCount, childCount);

        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                // Only 200 counts as a purchase. 208 means an operation is already under way, and
                // 406 has its own message. A transport failure shows the same ongoing-operation
                // text as 208.
                if (response.code() == 200) {
                    boolean hasPromocode = buyTicketRequest.getPromocodeToUse() != null;
                    boolean hasPoints = buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() > 0;
                    PaymentResultActivity.newIntent(activity, response.body().getUserTicket().getId(), priceToPay, hasPromocode, hasPoints);
                } else if (response.code() == 406) {
                    Toast.makeText(SingleBuyActivity.this, R.string.error_406, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SingleBuyActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUserDtoForEditBilling() {
        // Mirrors the sent billing data into the local user so the billing view shows it without
        // fetching the profile again.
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
     * Returns the trimmed text, or null when the field is empty or holds only whitespace. This
     * keeps blank inputs from reaching the request as empty strings.
     */
    public String getText(TextView view) {
        if (view.getText().toString().trim().equals("")) {
            return null;
        } else {
            return view.getText().toString().trim();
        }
    }

    @OnClick(R.id.ll_address)
    public void onAddressHeaderClick() {
        // The address header reopens only after the photo step was continued and an upload has
        // succeeded. It then closes whichever other block is open.
        if (!isAddressOpen && photoContinueClicked && photoFlag) {
            if (isInformationSentSuccessfully) {
                // Refills the fields from the last successful save before the block is shown
                // again.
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
    }

    /**
     * Marks the address step done, closes it and opens the payment block.
     */
    private void addressCollapse() {
        ivAddressTick.setVisibility(View.VISIBLE);
        addressCollapseSingle();
        paymentUncollapse();
    }

    /**
     * Uploads the file as a multipart part named "file". Only a SUCCESS type stores the URL in
     * preferences and sets photoFlag. Face-check failures show a message, and any other
     * non-successful HTTP response only hides the loader.
     */
    private void sendFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Call<AmazonFileUploadResponse> call = NetworkApi.getInstance(activity).uploadImage(AppPreferencesHelper.getAuthToken(getApplicationContext()), part);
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
                Toast.makeText(SingleBuyActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private void setProfilePhoto(final String imageUrl) {
        final ImageView ivProfilePhoto = findViewById(R.id.iv_edit_profile_photo);

        // The bitmap is fetched off the main thread and handed to the view through runOnUiThread.
        // Any failure is only printed, and the old image stays.
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The image is scaled to a height of 300 before it is shown.
                    final Bitmap bitmap = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivProfilePhoto.setImageBitmap(bitmap);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mThread.start();

        // The shoot button appears at once, without waiting for the image to load.
        btnPhotoShoot.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lla_photo)
    public void onPhotoHeaderClick() {
        // Once the photo step has been continued, the photo header no longer reacts.
        if (photoContinueClicked) {
            return;
        }
        if (!isPhotoOpen) {
            if (isAddressOpen) {
                if (isProfileFilled) {
                    String message = controlChanges();
                    if (!message.equals("")) {
                        Toast.makeText(this, message, 1).show();
                    } else {
                        // If the profile was already saved, leaving the open address block
                        // re-sends it without the continue flow, so the payment block is not
                        // opened by the save.
                        sendAddressRequest(false);
                        addressCollapseSingle();
                        photoUncollapse();
                    }
                } else {
                    addressCollapseSingle();
                    photoUncollapse();
                }
            } else if (isPaymentOpen) {
                paymentCollapse();
                photoUncollapse();
            } else {
                photoUncollapse();
            }
        }
    }

    @OnClick(R.id.ll_payment)
    public void onPaymentHeaderClick() {
        // The payment block can be reached only after the profile has been saved at least once.
        if (!isPaymentOpen && isProfileFilled) {
            if (isAddressOpen) {
                if (isProfileFilled) {
                    String message = controlChanges();
                    if (!message.equals("")) {
                        Toast.makeText(this, message, 1).show();
                    } else {
                        sendAddressRequest(false);
                        addressCollapseSingle();
                        paymentUncollapse();
                    }
                } else {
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
    }

    private void photoCollapse() {
        isPhotoOpen = false;
        Utils.addCollapseAnimation(llPhotoCollapsingPart, 300);
    }

    /**
     * Each expand or collapse helper sets its open flag at once, before its animation runs.
     */
    private void photoUncollapse() {
        isPhotoOpen = true;
        Utils.addExpandAnimation(llPhotoCollapsingPart, 300);
    }

    private void addressCollapseSingle() {
        isAddressOpen = false;
        Utils.addCollapseAnimation(llAdressCollapsingPart, 300);
    }

    private void addressUncollapse() {
        isAddressOpen = true;
        Utils.addExpandAnimation(llAdressCollapsingPart, 1000);
    }

}
