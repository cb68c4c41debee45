/*
 * Shows the tutorial's second page with a fixed look. It ignores the page number for styling and
 * always applies the page-2 background, colour, filled dot and GIF. newInstance still stores a
 * page number in the arguments, and onCreateView reads it back. After binding, onCreateView also
 * places a dot image beside the fourth text line. Skip clicks go to the host through
 * TutorialSecondPageFragmentListener, taken in onAttach, and onDestroyView recycles the GIF before
 * releasing the bindings.
 */
package com.meltemex.loungeme.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.widget.TopGravityDrawable;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class TutorialSecondPageFragment extends Fragment {

    Unbinder unbinder;
    boolean isVisibleToUser;
    Activity activity;
    TutorialSecondPageFragmentListener listener;
    /**
     * Read from the arguments but not used to choose what is drawn.
     */
    int pageNumber;
    GifDrawable gifDrawable;

    @BindView(R.id.iv_top_background)
    ImageView ivTopBackground;

    @BindView(R.id.gif_container)
    ImageView gifContainer;

    @BindView(R.id.view_white)
    View viewWhite;

    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;

    @BindView(R.id.iv_point_1)
    ImageView ivPoint1;

    @BindView(R.id.iv_point_2)
    ImageView ivPoint2;

    @BindView(R.id.iv_point_3)
    ImageView ivPoint3;

    @BindView(R.id.iv_point_4)
    ImageView ivPoint4;

    @BindView(R.id.tv_tutorial_text_1)
    NexaBoldTextView tvTutorialText1;

    @BindView(R.id.tv_tutorial_text_2)
    NexaBoldTextView tvTutorialText2;

    @BindView(R.id.tv_tutorial_text_3)
    NexaBoldTextView tvTutorialText3;

    @BindView(R.id.tv_tutorial_text_4)
    NexaBoldTextView tvTutorialText4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tutorial_second_page, container, false);
        // Must precede the styling and GIF calls below and the use of tvTutorialText4, because all
        // of them need bound views.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageNumber = bundle.getInt("pageNumber");
        }
        setPageWithPageNumber();
        showGIF();

        // Decodes the dot resource to a bitmap so TopGravityDrawable can wrap it.
        Bitmap bitmap1 = BitmapFactory.decodeResource(view.getResources(), R.drawable.dot_white);
        TopGravityDrawable topGravityDrawable1 = new TopGravityDrawable(view.getResources(), bitmap1);
        // Only the left slot gets a drawable; intrinsic bounds size it from the drawable itself.
        tvTutorialText4.setCompoundDrawablesWithIntrinsicBounds(topGravityDrawable1, null, null, null);

        return view;
    }

    @OnClick(R.id.btn_skip_tutorial)
    public void onViewClicked(View view) {
        // Forwards to the host through the listener cast in onAttach.
        listener.skipTutorialSecond();
    }

    private void setPageWithPageNumber() {
        ivTopBackground.setBackground(getResources().getDrawable(R.drawable.tutorial_bg_2));
        llBottom.setBackgroundColor(getResources().getColor(R.color.tutorial_page_2));

        // Fills only the second indicator dot, matching the fixed page-2 styling above.
        ivPoint2.setBackground(getResources().getDrawable(R.drawable.filled_point));
    }

    public void showGIF() {
        // Cleared first so the container stays empty if decoding throws.
        gifContainer.setImageDrawable(null);

        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.tutorial_gif_2);
            // No null check is needed here, because the constructor either returns a drawable or
            // throws IOException; a count of 0 loops without end.
            gifDrawable.setLoopCount(0);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static TutorialSecondPageFragment newInstance(int pageNumber) {
        TutorialSecondPageFragment f = new TutorialSecondPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageNumber", pageNumber);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles while the bindings still exist and nulls the field so nothing reuses the
        // released frames.
        if (gifDrawable != null) {
            gifDrawable.recycle();
            gifDrawable = null;
        }
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    public interface TutorialSecondPageFragmentListener {
        void skipTutorialSecond();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with ClassCastException when the host does not implement the listener.
        this.listener = (TutorialSecondPageFragmentListener) context;
    }


}
