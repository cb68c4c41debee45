/*
 * Shows an information screen whose header is the title passed in the intent extra, and picks its
 * body text by matching that title against localized string resources. Views are bound to fields
 * in onCreate, and the three buttons lead to the login, signup or membership info screens.
 */
package com.meltemex.loungeme.ui.announcement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.databinding.ActivityAnnouncementsBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;

public class AnnouncementsActivity extends BaseActivity<ActivityAnnouncementsBinding> {
    Activity activity;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.bnt_login)
    NexaBoldButton bntLogin;

    @BindView(R.id.btn_signup)
    NexaBoldButton btnSignup;

    @BindView(R.id.btn_get_info_about_membership)
    NexaBoldButton btnGetInfoAboutMembership;

    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;

    @BindView(R.id.tv_announcement_text)
    NexaBookTextView tvAnnouncementText;

    /**
     * Read from the intent in onCreate; it stays null when the extra is missing, and then the
     * layout's default texts are kept.
     */
    String title;

    @Override
    protected ActivityAnnouncementsBinding setupBinding() {
        return ActivityAnnouncementsBinding.inflate(getLayoutInflater());
    }

    // Intent for other activities
    public static void newIntent(Activity activity,String title) {
        // The title should equal one of the uppercase title resources or be empty; any other title
        // shows the favorites text.
        Intent intent = new Intent(activity, AnnouncementsActivity.class);
        intent.putExtra("INTENT_KEY_ANNOUNCEMENT", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the base class sets the content view there,
        // and the lookups need those views to exist.
        ButterKnife.bind(this);

        activity = this;

        Intent intent = getIntent();
        if(intent.getStringExtra("INTENT_KEY_ANNOUNCEMENT") != null){
            title = intent.getStringExtra("INTENT_KEY_ANNOUNCEMENT");
            tvHeaderTitle.setText(title);

            // Matching is exact and case-sensitive against the current locale's strings, so any
            // non-empty title that matches none of them reaches the last branch.
            if(title.equals(getString(R.string.enterence_codes_uppercase))){
                tvAnnouncementText.setText(getString(R.string.announcement_pass_text));
            }else if(title.equals(getString(R.string.profile_uppercase))){
                tvAnnouncementText.setText(getString(R.string.announcement_profile_text));
            }else if(title.equals(getString(R.string.notifications_uppercase))){
                tvAnnouncementText.setText(getString(R.string.announcement_notification_text));
            }else if(title.equals("")){

                // An empty title hides the toolbar with INVISIBLE, which keeps its space in the
                // layout, and shows the login prompt text instead.
                toolbar.setVisibility(View.INVISIBLE);
                tvAnnouncementText.setText(getResources().getString(R.string.game_for_login_text));

            }else {
                tvAnnouncementText.setText(getString(R.string.announcement_favorite_text));
            }
        }

    }

    @Override
    public int getLayoutId() {
        // Names the same layout that setupBinding inflates through ActivityAnnouncementsBinding.
        return R.layout.activity_announcements;
    }

    @OnClick({R.id.bnt_login, R.id.btn_signup, R.id.btn_get_info_about_membership})
    public void onViewClicked(View view) {
        // Login and signup open the same screen and differ only in the boolean passed: false for
        // login and true for signup.
        switch (view.getId()) {
            case R.id.bnt_login:
                LoginSignupActivity.newIntent(this,false);
                break;
            case R.id.btn_signup:
                LoginSignupActivity.newIntent(this,true);
                break;
            case R.id.btn_get_info_about_membership:
                PacketInformationActivity.newIntent(this);
                break;
        }
    }
}
