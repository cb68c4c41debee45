/*
 * Runs a reward mini-game screen that waits in a start state until the device turns to landscape.
 * Then it requests a reward from the server while a GIF plays and a plane image slides across the
 * screen. mResponseFlag gates the outcome and is set only by a successful reply. Once it is set,
 * either the end of a GIF loop or a throttled tap on the GIF stops the animations and opens
 * GamificationResultActivity with the stored reward. A failed request shows NoGameDialog, and
 * dismissing it closes the screen. When the result screen returns RESULT_OK under request code
 * 444, this screen sets RESULT_CANCELED and finishes.
 */
package com.meltemex.loungeme.ui.gamification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityGameBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;
import rx.functions.Func1;

public class GameActivity extends BaseActivity<ActivityGameBinding> {

    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_start_container)
    LinearLayout llStartContainer;
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;
    @BindView(R.id.iv_tap_plane)
    ImageView ivTapPlane;

    /**
     * Self-reference used by the anonymous callbacks as the caller that launches the result
     * screen.
     */
    Activity activity;
    GifDrawable gifDrawable;
    /**
     * Turns true only in createReward's success branch and never turns back. Both the tap path and
     * the GIF-loop path check it before navigating.
     */
    private boolean mResponseFlag = false;
    /**
     * Stays null until a successful reply arrives, and is then passed unchanged to the result
     * screen.
     */
    private UserRewardDto mRewardDto;
    /**
     * Stays null until the plane image has been laid out once, so every cancel is guarded by a
     * null check.
     */
    private ObjectAnimator planeAnimator;



    @Override
    protected ActivityGameBinding setupBinding() {
        return ActivityGameBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    /**
     * Uses request code 333, so the caller receives this screen's result in its onActivityResult.
     */
    public static void newIntent(Activity callerActivity) {
        Intent i = new Intent(callerActivity, GameActivity.class);
        callerActivity.startActivityForResult(i, 333);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before containerClickAction, which subscribes to clicks on
        // gifContainer.
        ButterKnife.bind(this);
        activity = this;
        containerClickAction();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to landscape starts the game. A change to any other orientation does
        // nothing here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // The orientation is locked to the landscape variants above. The reward request is
            // sent before the animations start, so the reply can arrive while they play.
            createReward();
            ivClose.setVisibility(View.GONE);
            llStartContainer.setVisibility(View.GONE);
            gifContainer.setVisibility(View.VISIBLE);
            animatePlane();
            rlGame.setBackgroundColor(getResources().getColor(R.color.black));
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.gamification_gif);
                gifContainer.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Fires at the end of every GIF loop, but navigates only on a loop that ends after the
            // reply has arrived. The game therefore shows at least one full loop unless the user
            // taps first.
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    if (mResponseFlag) {
                        gifContainer.clearAnimation();
                        gifDrawable.stop();
                        if(planeAnimator != null) {
                            planeAnimator.cancel();
                        }
                        GamificationResultActivity.newIntent(activity, mRewardDto);
                    }
                }
            });
        }
    }

    /**
     * throttleFirst keeps only the first tap in each 1000 ms window, and the filter drops taps
     * made before the reply. Early taps are therefore lost, not queued.
     */
    private void containerClickAction() {
        RxView.clicks(gifContainer).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .filter(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                return mResponseFlag;
            }
        })
                .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gifContainer.clearAnimation();
                gifDrawable.stop();
                if(planeAnimator != null) {
                    planeAnimator.cancel();
                }
                GamificationResultActivity.newIntent(activity, mRewardDto);

            }
        });
    }

    /**
     * Reachable only before the game starts, because the landscape branch hides ivClose.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        finish();
    }


    private void createReward() {
        // The request is authenticated with the token stored in app preferences. The result comes
        // back through the Retrofit callback below.
        NetworkApi.getInstance(activity).createReward(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<UserRewardDto>() {
            @Override
            public void onResponse(Call<UserRewardDto> call, Response<UserRewardDto> response) {
                // A non-success status or an empty body is routed into onFailure with the status
                // in the message, so a 500 reply becomes "HTTP 500". Network errors and HTTP
                // errors then share the same dialog path.
                if (response.isSuccessful() && response.body() != null) {
                    mResponseFlag = true;
                    mRewardDto = response.body();
                } else {
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserRewardDto> call, Throwable t) {
                NoGameDialog noGameDialog = new NoGameDialog();
                // Dismissing the dialog in any way finishes this activity, so a failed request
                // ends the game.
                noGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                noGameDialog.show(getSupportFragmentManager(),"NoGameDialog");
            }
        });
    }


    private void animatePlane() {
        final Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen width in pixels, used as the end point of the plane's slide.
        final int width = size.x;

        // Chooses the plane image variant from the lang_postfix string resource: "tr" selects one
        // drawable and any other value selects the other.
        if(getResources().getString(R.string.lang_postfix).equals("tr")) {
            ivTapPlane.setImageDrawable(getResources().getDrawable(R.drawable.game_durdur_tr));
        } else {
            ivTapPlane.setImageDrawable(getResources().getDrawable(R.drawable.game_durdur_eng));
        }

        // Animator setup waits for a layout pass, because the start offset depends on the image's
        // measured width.
        ivTapPlane.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A width of 0 means the image has not been measured yet. Starting then
                        // would give a start offset of 0 instead of fully off screen.
                        if (ivTapPlane.getWidth() == 0) {
                            return;
                        }

                        // Guards against starting a second animator if another layout pass arrives
                        // before the listener removes itself.
                        if (planeAnimator != null && planeAnimator.isStarted()) {
                            return;
                        }

                        // With a 200 px image and a 1080 px screen, translationX runs from -200,
                        // fully off the left edge, to 1080, just past the right edge. After a 1 s
                        // delay, repeat count 1 gives two passes of 5 s each, about 11 s in total.
                        planeAnimator = ObjectAnimator.ofFloat(ivTapPlane, "translationX", -ivTapPlane.getWidth(), width);
                        planeAnimator.setDuration(5000);
                        planeAnimator.setStartDelay(1000);
                        planeAnimator.setInterpolator(new LinearInterpolator());
                        planeAnimator.setRepeatMode(ValueAnimator.RESTART);
                        planeAnimator.setRepeatCount(1);
                        planeAnimator.start();
                        // Removing the listener here stops later layout passes from reaching this
                        // code again.
                        ivTapPlane.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        planeAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                ivTapPlane.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets RESULT_CANCELED only if the reward reply had arrived; otherwise no result is set
        // here.
        if (mResponseFlag) {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 444 is the request code used by GamificationResultActivity.newIntent, and leaving that
        // screen returns RESULT_OK. Closing the result screen therefore closes this game screen
        // too.
        if (resultCode == Activity.RESULT_OK && requestCode == 444) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }
}
