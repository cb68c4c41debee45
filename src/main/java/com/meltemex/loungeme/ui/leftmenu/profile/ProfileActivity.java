/*
 * Builds the profile overview from two independent server calls. getProfile fills the header, pass
 * counts, membership panel, points and favourites through setProfile. getCountries only stores the
 * country list for the edit screen. Both results land in fields (userDto, countries,
 * hasMembership) that the click handlers read later. Until they arrive, the edit and invoice links
 * do nothing and the membership card opens the package information screen. The account switcher is
 * built from the saved account list in preferences, and picking an account stores its token and
 * restarts at home. onResume reloads the profile when the shared BaseApplication flag is set.
 */
package com.meltemex.loungeme.ui.leftmenu.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserMembershipDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CancelationTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityProfileBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.contactus.ContactUsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.editprofile.EditProfileActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.faq.FAQActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards.MyCreditCardsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.myinvoices.MyInvoicesActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.PastUsagesActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.points.PointsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.rewards.RewardsActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.packet.PacketDetailActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.tutorial.TutorialActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.CustomMultiLogin;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile overview: photo and name, pass counts, membership, points, and the links to the profile
 * screens. The account list switches between the logged-in accounts.
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding> {

    @BindView(R.id.iv_ProfilePic)
    CircleImageView ivProfilePic;
    @BindView(R.id.tv_usedCount)
    NexaBookTextView tvUsedCount;
    @BindView(R.id.tv_cancelledCount)
    NexaBookTextView tvCancelledCount;
    @BindView(R.id.tv_expiredCount)
    NexaBookTextView tvExpiredCount;
    @BindView(R.id.ll_no_membership)
    LinearLayout llNoMembership;
    @BindView(R.id.ll_active_membership)
    LinearLayout llActiveMembership;
    @BindView(R.id.tv_membership_name)
    NexaBoldTextView tvMembershipName;
    @BindView(R.id.tv_remaining_usages)
    NexaBoldTextView tvRemainingUsages;
    @BindView(R.id.tv_deadline)
    NexaBoldTextView tvDeadline;
    @BindView(R.id.cv_header)
    CardView cvHeader;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.cv_points)
    CardView cvPoints;
    @BindView(R.id.iv_arrow_membership_packages)
    ImageView ivArrowMembershipPackages;
    @BindView(R.id.ll_membership_container)
    LinearLayout llMembershipContainer;
    @BindView(R.id.iv_arrow_past_usages)
    ImageView ivArrowPastUsages;
    @BindView(R.id.cv_pastUsages)
    CardView cvPastUsages;
    @BindView(R.id.tv_favorites_section_title)
    NexaBoldTextView tvFavoritesSectionTitle;
    @BindView(R.id.tv_fav_count)
    NexaRegularItalicTextView tvFavCount;
    @BindView(R.id.iv_favorites)
    ImageView ivFavorites;
    @BindView(R.id.ll_favorites)
    LinearLayout llFavorites;
    @BindView(R.id.iv_arrow_credit_cards)
    ImageView ivArrowCreditCards;
    @BindView(R.id.tv_invoices_section_title)
    NexaBoldTextView tvInvoicesSectionTitle;
    @BindView(R.id.iv_arrow_invoices)
    ImageView ivArrowInvoices;
    @BindView(R.id.btn_logout)
    NexaBoldButton btnLogout;
    @BindView(R.id.tv_puan)
    NexaBoldTextView tvPuan;
    @BindView(R.id.iv_donen_ucak)
    ImageView ivDonenUcak;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_multi_login_container)
    LinearLayout llMultiLoginContainer;
    @BindView(R.id.btn_add_account)
    NexaBoldButton btnAddAccount;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.line_past_usages)
    View linePastUsages;
    @BindView(R.id.ll_past_usages)
    LinearLayout llPastUsages;
    @BindView(R.id.ll_credit_card)
    LinearLayout llCreditCard;
    @BindView(R.id.sv_multi_login_container)
    ScrollView svMultiLoginContainer;
    @BindView(R.id.ll_deadline)
    LinearLayout llDeadline;
    @BindView(R.id.ll_my_invoices)
    LinearLayout llMyInvoices;
    @BindView(R.id.ll_contact_us)
    LinearLayout llContactUs;
    @BindView(R.id.ll_faqs)
    LinearLayout llFaqs;
    @BindView(R.id.ll_how_to_use)
    LinearLayout llHowToUse;
    @BindView(R.id.tv_reward)
    NexaBoldTextView tvReward;
    @BindView(R.id.cv_rewards)
    CardView cvRewards;
    @BindView(R.id.tv_full_name)
    NexaBoldTextView tvFullName;
    @BindView(R.id.iv_change_account)
    ImageView ivChangeAccount;
    @BindView(R.id.ll_edit_profile)
    LinearLayout llEditProfile;

    /**
     * Null until the first successful profile reply. The edit and invoice handlers check it before
     * using it.
     */
    UserDto userDto;
    /**
     * Null until getCountries succeeds. The edit screen will not open without it.
     */
    ArrayList<CountryDto> countries;
    /**
     * Set by setProfile. It decides whether the membership card opens the package detail or the
     * package information screen, and it is false before the first reply.
     */
    boolean hasMembership;

    @Override
    protected ActivityProfileBinding setupBinding() {
        return ActivityProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ButterKnife fields must be bound before the listeners below are attached to them.
        ButterKnife.bind(this);
        activity = this;

        cvPoints.setOnClickListener(v -> startActivity(new Intent(this, PointsActivity.class)));
        // The past-usages card and the row below it open the same screen.
        cvPastUsages.setOnClickListener(v -> startActivity(new Intent(this, PastUsagesActivity.class)));
        llPastUsages.setOnClickListener(v -> startActivity(new Intent(this, PastUsagesActivity.class)));
        llFavorites.setOnClickListener(v -> FavoritesActivity.newIntent(this));
        llCreditCard.setOnClickListener(v -> MyCreditCardsActivity.newIntent(this));
        llContactUs.setOnClickListener(v -> ContactUsActivity.newIntent(this));
        llFaqs.setOnClickListener(v -> FAQActivity.newIntent(this));
        llHowToUse.setOnClickListener(v -> TutorialActivity.newIntent(this, true));
        llEditProfile.setOnClickListener(v -> {
            // The edit screen needs both the user and the country list.
            if (userDto == null || countries == null) {
                return;
            }
            Intent intent = new Intent(this, EditProfileActivity.class);
            intent.putExtra("INTENT_KEY_USER_DTO", userDto);
            intent.putExtra("INTENT_KEY_COUNTRIES", countries);
            startActivity(intent);
        });
        // Before the profile has loaded, hasMembership is false, so a tap then opens the
        // information screen.
        llMembershipContainer.setOnClickListener(v -> {
            if (hasMembership) {
                PacketDetailActivity.newIntent(this);
            } else {
                PacketInformationActivity.newIntent(this);
            }
        });

        // setMultiLogin reads preferences synchronously. The two requests run at the same time,
        // and either may finish first, since neither depends on the other.
        setMultiLogin();
        getProfile();
        getCountries();
    }

    /**
     * Screens that change the profile (edit profile, favourites) raise the flag; the overview is
     * then reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.isProfileUpdated) {
            // The flag is cleared before reloading, so each raise causes exactly one reload, even
            // if onResume runs again before the reply.
            BaseApplication.isProfileUpdated = false;
            getProfile();
        }
    }

    private void getProfile() {
        showLoading();
        NetworkApi.getInstance(this).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                hideLoading();
                // A 403 means the stored token was refused, so the user is logged out and sent to
                // login.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful() && response.body() != null) {
                    setProfile(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    private void getCountries() {
        // No loading indicator here, because the list is only needed later by the edit screen.
        NetworkApi.getInstance(this).getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ArrayList<CountryDto>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryDto>> call, Response<ArrayList<CountryDto>> response) {
                if (response.isSuccessful()) {
                    // An empty body leaves countries null, which keeps the edit link disabled.
                    countries = response.body();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CountryDto>> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    private void setProfile(ProfileResponse profile) {
        userDto = profile.getUser();
        // Missing parts become empty strings and the joined name is trimmed. For example, name "A"
        // with a null surname gives "A " and then "A".
        String name = userDto.getName() != null ? userDto.getName() : "";
        String surname = userDto.getSurname() != null ? userDto.getSurname() : "";
        tvFullName.setText((name + " " + surname).trim());
        setPhoto(userDto.getImageUrl());

        // Used passes, passes the user cancelled, and passes that expired unused.
        int used = 0;
        int cancelled = 0;
        int expired = 0;
        // The checks are ordered. USED wins first, then EXPIRED_BY_JOB whatever the state, then
        // CANCELLED. So a cancelled ticket whose cancellation type is EXPIRED_BY_JOB counts only
        // as expired, and tickets matching none of these are not counted.
        if (profile.getUserTickets() != null) {
            for (UserTicketDto ticket : profile.getUserTickets()) {
                if (ticket.getState() == StateTypeEnum.USED) {
                    used++;
                } else if (ticket.getCancellationType() == CancelationTypeEnum.EXPIRED_BY_JOB) {
                    expired++;
                } else if (ticket.getState() == StateTypeEnum.CANCELLED) {
                    cancelled++;
                }
            }
        }
        tvUsedCount.setText(String.valueOf(used));
        tvCancelledCount.setText(String.valueOf(cancelled));
        tvExpiredCount.setText(String.valueOf(expired));

        UserMembershipDto membership = profile.getUserMembership();
        // Both the user membership and its membership must be present, or the no-membership panel
        // is shown.
        hasMembership = membership != null && membership.getMembership() != null;
        if (hasMembership) {
            llNoMembership.setVisibility(View.GONE);
            llActiveMembership.setVisibility(View.VISIBLE);
            tvMembershipName.setText(membership.getMembership().getName());
            if (membership.getMembership().isLimitless()) {
                tvRemainingUsages.setText(getString(R.string.unlimited_entries_left));
            } else {
                // Shows the count followed by the entries_left text, for example 3 remaining
                // usages gives "3 " plus that string.
                tvRemainingUsages.setText(membership.getRemainingFreeUsageCount() + " " + getString(R.string.entries_left));
            }
            String deadline = Utils.getDate(membership.getEndDate());
            // An empty date string from Utils.getDate hides the deadline row entirely.
            llDeadline.setVisibility(deadline.isEmpty() ? View.GONE : View.VISIBLE);
            tvDeadline.setText(deadline);
        } else {
            llNoMembership.setVisibility(View.VISIBLE);
            llActiveMembership.setVisibility(View.GONE);
        }

        tvPuan.setText(String.valueOf(profile.getUsablePoints()));
        tvFavCount.setText(String.valueOf(profile.getFavouriteLoungeCount()));
    }

    private void setPhoto(String imageUrl) {
        // A null or empty URL shows the bundled placeholder picture instead.
        if (imageUrl == null || imageUrl.equals("")) {
            ivProfilePic.setImageDrawable(getResources().getDrawable(R.drawable.left_profile_picture));
            return;
        }
        // The bitmap is loaded and scaled on a new thread. Only setImageBitmap goes back through
        // runOnUiThread, because views may be touched only on the UI thread.
        new Thread(() -> {
            try {
                final Bitmap bitmap = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);
                runOnUiThread(() -> ivProfilePic.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * One row per logged-in account; the current one is ticked and has no tap action.
     */
    private void setMultiLogin() {
        // Clearing first means a second call rebuilds the list instead of adding duplicate rows.
        llMultiLoginContainer.removeAllViews();
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        for (MultiLoginDto multiLoginDto : AppPreferencesHelper.getMultiToken(getApplicationContext())) {
            CustomMultiLogin row = new CustomMultiLogin(this);
            // The current account is the one whose saved token equals the active token.
            row.getParams(multiLoginDto.getImageUrl(), multiLoginDto.geteMail(), multiLoginDto.getToken().equals(token));
            llMultiLoginContainer.addView(row);
        }
    }

    /**
     * Called by a CustomMultiLogin row: that account's token becomes the active one and the app
     * restarts at home.
     */
    public void changeAccountWithMail(String email) {
        for (MultiLoginDto multiLoginDto : AppPreferencesHelper.getMultiToken(getApplicationContext())) {
            // The e-mail match ignores case and the first match wins. If no account matches,
            // nothing changes.
            if (multiLoginDto.geteMail().equalsIgnoreCase(email)) {
                // The token must be saved before MainActivity restarts, so the new screens read
                // the chosen account.
                AppPreferencesHelper.saveAuthToken(multiLoginDto.getToken(), getApplicationContext());
                MainActivity.newClearIntent(this);
                return;
            }
        }
    }

    @OnClick(R.id.iv_change_account)
    public void changeAccount() {
        boolean show = svMultiLoginContainer.getVisibility() != View.VISIBLE;
        svMultiLoginContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The shadow is shown and hidden together with the list, and tapping it closes the list.
        shadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.shadow)
    public void shadowOnClicked() {
        svMultiLoginContainer.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_add_account)
    public void onAddAccountClicked() {
        LoginSignupActivity.newIntent(this, false, true);
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        logoutAndGoToLogin();
    }

    @OnClick(R.id.ll_my_invoices)
    public void onInvoicesClick() {
        // Does nothing until the profile has loaded.
        if (userDto != null) {
            MyInvoicesActivity.newIntent(this, userDto);
        }
    }

    @OnClick(R.id.cv_rewards)
    public void onRewardsClicked() {
        startActivity(new Intent(this, RewardsActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open account list first, and leaves the screen only when the list is
        // hidden.
        if (svMultiLoginContainer.getVisibility() == View.VISIBLE) {
            shadowOnClicked();
        } else {
            super.onBackPressed();
        }
    }
}
