/*
 * Inflates an image layout into this frame and lets callers set the image's background from a
 * drawable resource, optionally with a tick drawn on top.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;

public class ImageWithRightMargin extends FrameLayout {

    @BindView(R.id.iv_container)
    ImageView ivContainer;
    Context context;

    public ImageWithRightMargin(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageWithRightMargin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageWithRightMargin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.image_with_right_margin, this);
        // Binding must follow inflation, because iv_container is looked up among the views just
        // added to this frame.
        ButterKnife.bind(this);
        this.context = context;
    }

    public void getParams(int image, boolean tick) {
        ivContainer.setBackground(context.getResources().getDrawable(image));
        // When tick is false, the image content is left as it was, so a tick set by an earlier
        // call stays.
        if(tick)
            ivContainer.setImageResource(R.drawable.tick);
    }
}
