/*
 * Shows one tutorial page whose look depends on the page number passed in its arguments.
 * newInstance stores that number, and onCreateView binds the views, reads the number back, then
 * applies the colours, text, filled indicator dot and animated GIF for it. Only pages 1 and 3 are
 * styled here, so any other number leaves the layout as inflated with no GIF. The skip button
 * reaches the host through the listener taken in onAttach, so the host must implement
 * TutorialPageFragmentListener. The bindings and the GIF live from onCreateView until
 * onDestroyView releases both.
 */
package com.meltemex.loungeme.ui.tutorial;

import android.app.Activity;
import android.content.Context;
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

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class TutorialPageFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    boolean isVisibleToUser;
    Activity activity;
    TutorialPageFragmentListener listener;
    /**
     * Stays 0 when no arguments are set, and 0 matches neither styled page.
     */
    int pageNumber;
    /**
     * Kept so onDestroyView can recycle the decoded frames; it stays null when no GIF was built.
     */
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

    @BindView(R.id.tv_tutorial_text)
    NexaBoldTextView tvTutorialText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        // Binding must come before setPageWithPageNumber and showGIF, because both dereference the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, as with a fragment not created
            // through newInstance.
            pageNumber = bundle.getInt("pageNumber");
        }
        setPageWithPageNumber();
        showGIF();

        return view;
    }

    @OnClick(R.id.btn_skip_tutorial)
    public void onViewClicked(View view) {
        // listener is assigned in onAttach, which runs before the view is created, so it is set
        // before this button exists.
        listener.skipTutorial();
    }

    private void setPageWithPageNumber() {
        if (pageNumber == 1) {
            viewWhite.setBackgroundColor(getResources().getColor(R.color.tutorial_page_1));
            ivTopBackground.setBackground(getResources().getDrawable(R.drawable.tutorial_bg_1));
            llBottom.setBackgroundColor(getResources().getColor(R.color.tutorial_page_1));

            tvTutorialText.setText(getString(R.string.tutorial_1_text));
            // Only the dot for the current page is filled; the other dots keep their layout
            // drawable.
            ivPoint1.setBackground(getResources().getDrawable(R.drawable.filled_point));
        } else if (pageNumber == 3) {
            ivTopBackground.setBackground(getResources().getDrawable(R.drawable.tutorial_bg_3));
            llBottom.setBackgroundColor(getResources().getColor(R.color.tutorial_page_3));

            tvTutorialText.setText(getString(R.string.tutorial_3_text));
            ivPoint3.setBackground(getResources().getDrawable(R.drawable.filled_point));
        }
    }

    public void showGIF() {
        // Clearing first means a decode that throws leaves the container empty rather than showing
        // an old frame.
        gifContainer.setImageDrawable(null);

        try {
            if (pageNumber == 1) {
                gifDrawable = new GifDrawable(getResources(), R.drawable.tutorial_gif_1);
            } else if (pageNumber == 3) {
                gifDrawable = new GifDrawable(getResources(), R.drawable.tutorial_gif_3);
            }

            // A loop count of 0 makes the GIF repeat without end; the null check covers page
            // numbers other than 1 and 3.
            if (gifDrawable != null) gifDrawable.setLoopCount(0);

            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static TutorialPageFragment newInstance(int pageNumber) {
        TutorialPageFragment f = new TutorialPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageNumber", pageNumber);
        // Arguments survive fragment recreation, which is why onCreateView reads the page number
        // from them instead of from a constructor.
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (gifDrawable != null) {
            // Releases the decoded frames; nulling the field keeps later code from touching the
            // recycled drawable.
            gifDrawable.recycle();
            gifDrawable = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    public interface TutorialPageFragmentListener {
        void skipTutorial();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement the listener.
        this.listener = (TutorialPageFragmentListener) context;
    }


}
