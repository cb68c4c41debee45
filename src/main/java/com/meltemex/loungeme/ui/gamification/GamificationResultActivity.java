/*
 * Shows the reward won in the game. It reads a UserRewardDto from the launching intent, fills in
 * the title and content, shows the reward code when there is one, and spins an image without end.
 * Leaving by back or by the main-page button always returns RESULT_OK, which GameActivity takes as
 * the signal to close itself as well.
 */
package com.meltemex.loungeme.ui.gamification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.databinding.ActivityGameResultBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GamificationResultActivity extends BaseActivity<ActivityGameResultBinding> {
    @BindView(R.id.iv_game_rotate)
    ImageView ivGameRotate;
    @BindView(R.id.rl_rotate)
    RelativeLayout rlRotate;
    @BindView(R.id.btn_go_mainpage)
    NexaBoldButton btnGoMainpage;
    @BindView(R.id.tv_game_result_title)
    NexaBoldTextView tvGameResultTitle;
    @BindView(R.id.tv_game_result_content)
    NexaBookTextView tvGameResultContent;
    Activity activity;
    @BindView(R.id.tv_game_result_code)
    NexaBoldTextView tvGameResultCode;


    @Override
    protected ActivityGameResultBinding setupBinding() {
        return ActivityGameResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_result;
    }


    /**
     * 'T' and 'Z' are quoted, so they are matched as literal characters and not as a time zone.
     * Times are therefore read and written in the device's default zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");


    /**
     * Passes the reward as a serializable extra and uses request code 444, which GameActivity
     * checks in onActivityResult.
     */
    public static void newIntent(Activity callerActivity, UserRewardDto userRewardDto) {
        Intent i = new Intent(callerActivity, GamificationResultActivity.class);
        i.putExtra("INTENT_KEY_REWARD_FOR_GAME_RESULT", userRewardDto);
        callerActivity.startActivityForResult(i, 444);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;
        // Expects the extra set by newIntent under the same key. The reward must also carry a
        // nested reward object, which every line below reads.
        UserRewardDto userRewardDto = (UserRewardDto) getIntent().getSerializableExtra("INTENT_KEY_REWARD_FOR_GAME_RESULT");
        // The reward title fills the argument of the game_result_title format string.
        tvGameResultTitle.setText(getResources().getString(R.string.game_result_title, userRewardDto.getReward().getTitle()));
        tvGameResultContent.setText(userRewardDto.getReward().getContent());

        // The code view is made visible and filled only when the reward has a code; otherwise it
        // keeps its layout state.
        if (userRewardDto.getReward().getCode() != null) {
            Map<String, Object> map = new HashMap<>();
            // The branch is chosen by the type's string form. POINT takes an expiry one year after
            // the user point's creation time, PROMOCODE takes the promo code's deadline, and any
            // other type takes the reward's own deadline.
            switch (userRewardDto.getReward().getType().toString()) {
                case "POINT":
                    map.put("type", "point");
                    try {
                        map.put("expireDate", createDate(userRewardDto.getUserPoint().getCreated()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case "PROMOCODE":
                    map.put("type", "promoCode");
                    map.put("expireDate", userRewardDto.getPromocode().getDeadline());
                    break;
                default:
                    map.put("type", "other");
                    map.put("expireDate", userRewardDto.getReward().getDeadline());
                    break;
            }
            tvGameResultCode.setVisibility(View.VISIBLE);
            tvGameResultCode.setText(userRewardDto.getReward().getCode());
        }
        rotateImage();
    }

    private void rotateImage() {
        // Rotates from 0 to 360 degrees around the image's own centre, 0.5 of its width and
        // height.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(5000);
        // One full turn every 5000 ms with no end. The linear interpolator keeps the speed
        // constant, so repeated turns join without a pause.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivGameRotate.startAnimation(rotateAnimation);
    }

    @OnClick(R.id.btn_go_mainpage)
    public void onMainPageClicked() {
        onBackPressed();
    }

    /**
     * super is not called: the result is always set to RESULT_OK before finishing, whichever way
     * the user leaves.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Parses with sdf, adds one calendar year and formats back with the same pattern, so input and
     * output have the same shape. Throws ParseException when the input does not match the pattern.
     */
    private String createDate(String dateString) throws ParseException {
        Date date = sdf.parse(dateString);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, 1);
        date = c.getTime();
        return (sdf.format(date));
    }

}
