/*
 * Shows a list of images full screen in a swipeable pager, opening at a chosen page. onCreate
 * reads the serialized image list and the start position from the launching intent, stores the
 * list size as the page count and attaches a ScreenSlidePagerAdapter. The adapter's getItem hands
 * each page index and the same list to ScreenSlidePageFragment.create. The pager field must be
 * bound before the adapter is set on it.
 */
package com.meltemex.loungeme.ui.loungedetail.imagePreview;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.ImageDto;

import java.util.List;

public class ImageDetailActivity extends AppCompatActivity{

    @BindView(R.id.pager)
     ViewPager pager;

    // The number of pages, one per image
    private static int NUM_PAGES = 0;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Read from the intent extra INTENT_KEY_IMAGE_DTO; getItem passes this same list to each page
     * fragment it creates.
     */
    List<ImageDto> imageDtoList;
    Intent intent;
    private int offset;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_fullscrenn_preview);
        ButterKnife.bind(this);

        intent = getIntent();
        // If the extra is absent this is null, and the size() call below throws a
        // NullPointerException.
        imageDtoList = (List<ImageDto>) intent.getSerializableExtra("INTENT_KEY_IMAGE_DTO");
        offset = intent.getIntExtra("OFFSET", 0);
        position = intent.getIntExtra("POSITION", 0);

        // NUM_PAGES is static, so getCount reports the size set by the most recent onCreate of any
        // instance of this activity.
        NUM_PAGES = imageDtoList.size();
        // Instantiate a ViewPager and a PagerAdapter.
        pagerAdapter = new ImageDetailActivity.ScreenSlidePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(position);


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * A simple pager adapter that represents one {@link ScreenSlidePageFragment} per image, in sequence.
     */
    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ScreenSlidePageFragment.create(position, imageDtoList);

        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

}
