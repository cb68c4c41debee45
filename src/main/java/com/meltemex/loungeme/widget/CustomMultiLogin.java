/*
 * Inflates and fills one account row for a list of logged-in accounts, with a round profile
 * picture, the account email and a tick that marks the active account. getParams holds the shown
 * email and styles the row: a selected row gets the tick and purple text, and an unselected row
 * gets a click listener that asks the hosting ProfileActivity to switch to that email. The picture
 * is downloaded on a new thread and handed back through the activity's runOnUiThread. Both the
 * listener and that callback cast the stored context to ProfileActivity, so the view must be
 * created with such an activity as its context.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.leftmenu.profile.ProfileActivity;
import com.meltemex.loungeme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMultiLogin extends FrameLayout {

    @BindView(R.id.iv_ProfilePic)
    CircleImageView ivProfilePic;
    @BindView(R.id.tv_email)
    NexaBookTextView tvEmail;
    @BindView(R.id.iv_tick)
    ImageView ivTick;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Context from the constructor, cast to ProfileActivity when the row is clicked and when a
     * downloaded picture is posted back.
     */
    Context         context;
    String          email;

    public CustomMultiLogin(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomMultiLogin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMultiLogin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks the
     * four widgets up among the inflated children.
     */
    private void init(Context context1) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_multi_login, this);
        ButterKnife.bind(this);
        context = context1;
    }

    /**
     * The listener reads the email field when the click happens, so it uses the value from the
     * latest getParams call.
     */
    private void onClick() {
        rlMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) context).changeAccountWithMail(email);
            }
        });
    }

    /**
     * A listener is installed only on the unselected path, and the selected path removes none, so
     * a row first filled as unselected and later as selected still switches accounts on click.
     */
    public void getParams(String imageUrl, String email, boolean isSelected) {
        this.email = email;
        if (!isSelected) {
            onClick();
            ivTick.setVisibility(View.GONE);
            tvEmail.setTextColor(ContextCompat.getColor(tvEmail.getContext(), R.color.black_custom));
        } else {
            ivTick.setVisibility(View.VISIBLE);
            tvEmail.setTextColor(ContextCompat.getColor(tvEmail.getContext(), R.color.purple));
        }

        if (imageUrl != null) {
            // Load the profile picture off the UI thread
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception from the download or the scaling is caught below and only
                        // printed, so a failed load leaves the picture as it was.
                        final Bitmap     image = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300.0F, false, false);
                        ((ProfileActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivProfilePic.setImageBitmap(image);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            thread.start();
        } else {
            // A null URL shows the bundled default picture at once, with no thread started.
            ivProfilePic.setImageDrawable(getResources().getDrawable(R.drawable.left_profile_picture));
        }

        // The email text is set on the calling thread right away, while a picture may still be
        // loading.
        tvEmail.setText(email);
    }
}
