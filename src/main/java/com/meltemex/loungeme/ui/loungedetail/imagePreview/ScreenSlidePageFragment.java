package com.meltemex.loungeme.ui.loungedetail.imagePreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.ImageDto;

import java.util.List;

/**
 * One pager page that shows the image at its page index, loaded with Glide.
 */
public class ScreenSlidePageFragment extends Fragment {
    public static final String ARG_PAGE = "page";
    public static List<ImageDto> imageDtoList;
    ImageView ivPreviewFragment;
    /**
     * The page number of this fragment.
     */
    private int mPageNumber;

    /**
     * Factory method for this fragment class. Constructs a fragment for a given <em>page</em>.
     */
    public static Fragment create(int pageNumber, List<ImageDto> imageDto) {
        Fragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        // The list goes into a static field shared by every instance, so the last create call sets
        // it for all pages. Only the index goes into the arguments.
        imageDtoList = imageDto;
        return fragment;
    }

    public ScreenSlidePageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are set only by create, so a fragment built any other way has none here.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.image_fullscrenn_preview_fragment, container, false);
        ivPreviewFragment = (ImageView) view.findViewById(R.id.image_preview_fragment);

        // A missing list or an index past its end leaves the image view empty instead of throwing.
        if (imageDtoList != null && mPageNumber < imageDtoList.size())
            Glide.with(getActivity()).load(imageDtoList.get(mPageNumber).getUrl()).into(ivPreviewFragment);

        return view;
    }

}
