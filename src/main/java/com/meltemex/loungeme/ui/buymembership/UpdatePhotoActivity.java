/*
 * Lets the user upload a profile photo while buying a membership and then continue to payment.
 * onCreate reads the launch extras and, in the membership flow, shows the package name and any
 * photo URL already saved in preferences. A picked image is decoded to a bitmap, passed through
 * Utils.rotater, written to a file and uploaded as multipart form data with the stored auth token.
 * A SUCCESS response saves and displays the returned URL; any other response type shows a toast
 * chosen by that type. Continue logs an analytics event, opens OnlyPaymentActivity and closes this
 * screen.
 */
package com.meltemex.loungeme.ui.buymembership;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityUpdatePhotoBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is the views bound below, the launch flag, the membership read from the intent and
 * the last uploaded URL; permissionUtil, firebaseHelper, showLoading and hideLoading are
 * inherited.
 */
public class UpdatePhotoActivity extends BaseActivity<ActivityUpdatePhotoBinding> {

    @Override
    protected ActivityUpdatePhotoBinding setupBinding() {
        return ActivityUpdatePhotoBinding.inflate(getLayoutInflater());
    }

    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_edit_profile_photo)
    CircleImageView ivEditProfilePhoto;
    @BindView(R.id.btn_photo_shoot)
    NexaBookTextView btnPhotoShoot;
    @BindView(R.id.btn_photo_continue)
    NexaBoldButton btnPhotoContinue;
    /**
     * True only when the activity was launched with the membership extra set; it decides whether
     * onCreate reads membershipDto.
     */
    boolean isFromMembership;

    /**
     * URL of the most recently uploaded photo, also persisted through AppPreferencesHelper.
     */
    String imageUrl;

    /**
     * Assigned only in onCreate's membership branch, and read again by onContinueClick for the
     * event name and the payment screen.
     */
    MembershipDto membershipDto;
    /**
     * Alias of this, used as the Context inside the Retrofit callback, where this would mean the
     * anonymous Callback.
     */
    Activity activity;


    /**
     * Starts the screen itself instead of returning the Intent; both extra keys must match the
     * ones read in onCreate, which reads the DTO back with getSerializableExtra.
     */
    public static void newIntent(Activity activity, boolean isFromMembership,MembershipDto membershipDto) {
        Intent intent = new Intent(activity, UpdatePhotoActivity.class);
        intent.putExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", isFromMembership);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO",membershipDto);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the title is set below; until then tvTitle is still null.
        ButterKnife.bind(this);
        activity = this;
        isFromMembership = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", false);

        if (isFromMembership) {
            // onContinueClick depends on this assignment, so the continue button needs the
            // activity to have been started with the membership flag true.
            membershipDto = (MembershipDto) getIntent().getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
            tvTitle.setText(membershipDto.getName());
            // A URL saved by an earlier successful upload is shown again, so a returning user sees
            // their current photo; with none saved, the layout's default image stays.
            if(AppPreferencesHelper.getImageUrl(activity.getApplicationContext())!=null){
                setProfilePhoto(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()));
            }
        }

    }


    /**
     * Receives the chosen image's Uri; when no bitmap can be decoded, nothing is uploaded and no
     * message appears.
     */
    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult result) {
        result.getData();
        String realPath = uri.getPath();
        Bitmap bitmap = permissionUtil.getBitmapFromUri(uri, UpdatePhotoActivity.this);
        if (bitmap != null) {
            // The Uri's path goes to Utils.rotater with the bitmap; a null result keeps the
            // original bitmap, so the upload still happens.
            Bitmap rotatedBitmap = Utils.rotater(realPath, bitmap);
            if (rotatedBitmap != null) {
                bitmap = rotatedBitmap;
            }
            // The final bitmap is written to a File because sendFile uploads a file rather than
            // pixels.
            sendFile(Utils.getFileFromBitmap(UpdatePhotoActivity.this, bitmap));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The photo circle and the shoot button share this handler, so tapping either one starts the
     * permission request through permissionUtil.
     */
    @OnClick({R.id.iv_edit_profile_photo, R.id.btn_photo_shoot})
    public void onTakePhotoClick(View view) {
        permissionUtil.requestPermissions();
    }

    @OnClick(R.id.btn_photo_continue)
    public void onContinueClick() {
        // The event name comes from the package name, e.g. a package named Gold logs
        // gold_package_photo_added; Locale.US keeps the lowercasing identical whatever the device
        // locale.
        firebaseHelper.singleLogEvent(membershipDto.getName().toLowerCase(Locale.US)+"_package_photo_added");
        OnlyPaymentActivity.newIntent(activity, membershipDto, true);
        // Finishing takes this screen off the back stack, so back from the payment screen does not
        // return here.
        finish();

    }

    /**
     * Uploads the file and reports the result on screen; the loading indicator shown first is
     * hidden in both callbacks, so it clears on failure and on any HTTP status.
     */
    private void sendFile(File imagePath) {
        showLoading();
        // The file becomes a form part named file, carrying the file's own name.
        RequestBody fullFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imagePath);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", imagePath.getName(), fullFileBody);
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        NetworkApi.getInstance(activity).uploadImage(token, body).enqueue(new Callback<AmazonFileUploadResponse>() {
            @Override
            public void onResponse(Call<AmazonFileUploadResponse> call, Response<AmazonFileUploadResponse> response) {
                // Only a successful HTTP status is inspected; any other status just hides the
                // loading indicator with no message.
                if (response.isSuccessful()) {
                    // The body's type picks the outcome: SUCCESS stores and shows the URL,
                    // MANY_FACES shows the many_faces text, and every other type shows the
                    // not_face text.
                    if (response.body().getType() == AmazonResponseType.SUCCESS) {
                        imageUrl = response.body().getUrl();
                        // Saving the URL lets onCreate show it again the next time this screen
                        // opens in the membership flow.
                        AppPreferencesHelper.saveImageUrl(activity.getApplicationContext(), imageUrl);
                        setProfilePhoto(imageUrl);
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
                hideLoading();
            }
        });

    }

    /**
     * Downloads the image at imageUrl and shows it in the profile circle after
     * Utils.scaleDownHeight with a height of 300.
     */
    private void setProfilePhoto(String imageUrl){
        final ImageView imageView = (ImageView) findViewById(R.id.iv_edit_profile_photo);
        // The download runs on a new thread because Android does not allow network access on the
        // main thread; only the view update is posted back through runOnUiThread.
        new Thread(() -> {
            try {
                Bitmap bitmap;
                bitmap = Utils.getBitmapFromURL(imageUrl);
                bitmap = Utils.scaleDownHeight(bitmap, 300, false, false);
                // Copied into a new local because the lambda can capture only an effectively final
                // variable, and bitmap is reassigned above.
                Bitmap finalBitmap = bitmap;
                runOnUiThread(() -> imageView.setImageBitmap(finalBitmap));   //display image on UI thread
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // Runs at once on the calling thread, before the background download ends and whether or
        // not it succeeds.
        btnPhotoShoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_photo;
    }

}
