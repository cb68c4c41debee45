/*
 * Shows a four-page tutorial in a ViewPager that onCreate adds by code to the base layout's root,
 * with an inner adapter that builds the page fragments by position. The pages call back into this
 * activity through their listener interfaces. Skip moves the pager to the last index, and the last
 * page's buttons record that the tutorial was shown before starting login, sign-up or a home
 * screen. The isFromProfile flag, read from the launching intent, is passed to the last page to
 * choose which buttons it shows. onSaveInstanceState stores the pager's view id so that onCreate
 * can reuse it after recreation.
 */
package com.meltemex.loungeme.ui.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityBaseBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.Utils;

/**
 * Four-page tutorial in a pager on the empty base layout. Pages 1 and 3 are TutorialPageFragment,
 * page 2 TutorialSecondPageFragment, page 4 TutorialLastPageFragment. Skip jumps to the last page.
 * Leaving through log in, sign up or continue marks the tutorial as shown.
 */
public class TutorialActivity extends BaseActivity<ActivityBaseBinding> implements
        TutorialPageFragment.TutorialPageFragmentListener,
        TutorialSecondPageFragment.TutorialSecondPageFragmentListener,
        TutorialLastPageFragment.TutorialLastPageFragmentListener {

    /**
     * Used both by getCount and as the skip target: NUM_PAGES - 1 = 3 is the fourth page, which
     * getItem builds in its default case.
     */
    private static final int NUM_PAGES = 4;
    /**
     * Bundle key under which the pager's view id survives recreation.
     */
    private static final String KEY_PAGER_ID = "KEY_PAGER_ID";

    ViewPager viewPager;
    boolean isFromProfile;

    /**
     * isFromProfile is false on the first run (from the splash). True reopens it as "how to use",
     * where the last page only closes the tutorial.
     */
    public static void newIntent(Activity activity, boolean isFromProfile) {
        Intent intent = new Intent(activity, TutorialActivity.class);
        // onCreate reads this key back with false as the default, so a start without the extra
        // behaves as the first run.
        intent.putExtra("INTENT_KEY_IS_FROM_PROFILE", isFromProfile);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityBaseBinding setupBinding() {
        return ActivityBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button handlers below use this field as the context for starting the next screens.
        activity = this;
        isFromProfile = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_PROFILE", false);

        // The pager needs an id for its fragments to be restored.
        viewPager = new ViewPager(this);
        // FragmentPagerAdapter finds existing page fragments by a tag built from the container id
        // and the position. Reusing the saved id lets restored fragments be found again; a fresh
        // id would make the adapter build new ones.
        viewPager.setId(savedInstanceState != null && savedInstanceState.containsKey(KEY_PAGER_ID)
                ? savedInstanceState.getInt(KEY_PAGER_ID) : View.generateViewId());
        binding.getRoot().addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter uses the activity's fragment manager, so page fragments are attached to this
        // activity and onAttach can cast it to each page's listener.
        viewPager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewPager != null) {
            outState.putInt(KEY_PAGER_ID, viewPager.getId());
        }
    }

    @Override
    public void skipTutorial() {
        // Index 3 is the last page. skipTutorialSecond does the same, because the first and second
        // page fragments each declare their own listener interface.
        viewPager.setCurrentItem(NUM_PAGES - 1);
    }

    @Override
    public void skipTutorialSecond() {
        viewPager.setCurrentItem(NUM_PAGES - 1);
    }

    @Override
    public void onLoginClick() {
        // The flag is saved before leaving, whichever button is used. Unlike
        // onContinueWithoutLoginClick, this activity is not finished here.
        AppPreferencesHelper.saveTutorialShownID(getApplicationContext(), true);
        LoginSignupActivity.newIntentFromTutorial(activity, false);
    }

    @Override
    public void onSignupClick() {
        AppPreferencesHelper.saveTutorialShownID(getApplicationContext(), true);
        LoginSignupActivity.newIntentFromTutorial(activity, true);
    }

    /**
     * Routes as the splash does after the tutorial: offline or without a stored position to the
     * featured home, otherwise to MainActivity.
     */
    @Override
    public void onContinueWithoutLoginClick() {
        AppPreferencesHelper.saveTutorialShownID(getApplicationContext(), true);
        // A stored position counts as missing only when both values are exactly 0. For example, 0
        // and 28.9 with a network goes to MainActivity.
        if (!Utils.isNetworkAvailable(activity)
                || (AppPreferencesHelper.getLatitude(activity) == 0 && AppPreferencesHelper.getLongitude(activity) == 0)) {
            FeaturedMainActivity.newIntent(activity);
        } else {
            MainActivity.newIntent(activity);
        }
        // Finishing removes the tutorial from the back stack once the home screen has been
        // started.
        finish();
    }

    @Override
    public void onGotItClick() {
        // Reached only from the got-it button, which is shown only when isFromProfile is true.
        // Nothing is saved; the user returns to the calling screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    private class TutorialPagerAdapter extends FragmentPagerAdapter {

        TutorialPagerAdapter(FragmentManager fm) {
            // With this behavior, off-screen pages stay STARTED and only the page in view reaches
            // onResume.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs only when no fragment for that position exists yet. Positions 0 to 2
            // get page numbers 1 to 3. Every position from 3 up falls to default and builds the
            // last page with the outer activity's isFromProfile.
            switch (position) {
                case 0:
                    return TutorialPageFragment.newInstance(1);
                case 1:
                    return TutorialSecondPageFragment.newInstance(2);
                case 2:
                    return TutorialPageFragment.newInstance(3);
                default:
                    return TutorialLastPageFragment.newInstance(isFromProfile);
            }
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
