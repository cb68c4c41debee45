/*
 * Inflates the grid item layout into a FrameLayout and shows one feature or amenity: its name, a
 * round icon chosen from the feature's numeric id, and an optional information tooltip.
 * Construction inflates and binds the child views, so getParams can fill them only after that.
 * Each getParams call sets the text and icon, may reveal the detail marker, and replaces the click
 * listener on the main row. The tooltip text is read from the same FeatureWrapperDto on every
 * click, so both the marker and the tooltip depend on that text being non-null and non-empty.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.FeatureWrapperDto;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.tooltip.Tooltip;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All three constructors go through init, so the view behaves the same whether it is created in
 * code or from XML, with or without a default style attribute.
 */
public class CustomFeaturesAndAmenitiesItem extends FrameLayout {

    /**
     * ButterKnife.bind fills this field in init, so the id must exist in R.layout.grid_item_layout
     * or binding fails.
     */
    @BindView(R.id.iv_featureImage)
    CircleImageView iv_featureImage;
    @BindView(R.id.tv_featureName)
    NexaBookTextView tv_featureName;
    @BindView(R.id.cv_icon)
    CardView cvIcon;
    @BindView(R.id.iv_feature_detail)
    ImageView iv_featureDetail;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Kept from the constructor argument and used later to resolve the tooltip colours, so it is
     * valid only after init has run.
     */
    Context context;

    public CustomFeaturesAndAmenitiesItem(Context context) {
        super(context);
        init(context);
    }

    public CustomFeaturesAndAmenitiesItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFeaturesAndAmenitiesItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation has to come before ButterKnife.bind, because binding looks the children up
        // under this view; in the other order, the required lookups would find nothing.
        inflate(getContext(), R.layout.grid_item_layout, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Expects a wrapper whose feature and feature id are non-null; the id is unboxed with
     * intValue, so a null id throws NullPointerException.
     */
    public void getParams(FeatureWrapperDto featureWrapperDto) {
        tv_featureName.setText(featureWrapperDto.getFeature().getName());

        // Pick the icon that belongs to the feature id
        switch (featureWrapperDto.getFeature().getId().intValue()) {
            // Ids 1 to 40 each map to one drawable; for example, id 8 sets R.drawable.wifi. There
            // is no default, so an id such as 0 or 41 leaves whatever image the view already
            // showed.
            case 1:
                iv_featureImage.setImageResource(R.drawable.newspaper_magazine);
                break;
            case 2:
                iv_featureImage.setImageResource(R.drawable.no_smoking);
                break;
            case 3:
                iv_featureImage.setImageResource(R.drawable.open_buffet);
                break;
            case 4:
                iv_featureImage.setImageResource(R.drawable.outdoor_terrace);
                break;
            case 5:
                iv_featureImage.setImageResource(R.drawable.prayer_room);
                break;
            case 6:
                iv_featureImage.setImageResource(R.drawable.printer);
                break;
            case 7:
                iv_featureImage.setImageResource(R.drawable.restroom);
                break;
            case 8:
                iv_featureImage.setImageResource(R.drawable.wifi);
                break;
            case 9:
                iv_featureImage.setImageResource(R.drawable.tv);
                break;
            case 10:
                iv_featureImage.setImageResource(R.drawable.telephone);
                break;
            case 11:
                iv_featureImage.setImageResource(R.drawable.tailor);
                break;
            case 12:
                iv_featureImage.setImageResource(R.drawable.sports_gym);
                break;
            case 13:
                iv_featureImage.setImageResource(R.drawable.spa_massage);
                break;
            case 14:
                iv_featureImage.setImageResource(R.drawable.soft_beverages);
                break;
            case 15:
                iv_featureImage.setImageResource(R.drawable.snacks);
                break;
            case 16:
                iv_featureImage.setImageResource(R.drawable.smoking);
                break;
            case 17:
                iv_featureImage.setImageResource(R.drawable.shower);
                break;
            case 18:
                iv_featureImage.setImageResource(R.drawable.show_cooking);
                break;
            case 19:
                iv_featureImage.setImageResource(R.drawable.nap_room);
                break;
            case 20:
                iv_featureImage.setImageResource(R.drawable.meeting_room);
                break;
            case 21:
                iv_featureImage.setImageResource(R.drawable.meditation_room);
                break;
            case 22:
                iv_featureImage.setImageResource(R.drawable.lockers);
                break;
            case 23:
                iv_featureImage.setImageResource(R.drawable.kids_room);
                break;
            case 24:
                iv_featureImage.setImageResource(R.drawable.happy_hour);
                break;
            case 25:
                iv_featureImage.setImageResource(R.drawable.game_playstation);
                break;
            case 26:
                iv_featureImage.setImageResource(R.drawable.flight_information);
                break;
            case 27:
                iv_featureImage.setImageResource(R.drawable.fax);
                break;
            case 28:
                iv_featureImage.setImageResource(R.drawable.dry_cleaning);
                break;
            case 29:
                iv_featureImage.setImageResource(R.drawable.disabled_access);
                break;
            case 30:
                iv_featureImage.setImageResource(R.drawable.cloakroom);
                break;
            case 31:
                iv_featureImage.setImageResource(R.drawable.cinema);
                break;
            case 32:
                iv_featureImage.setImageResource(R.drawable.child_care);
                break;
            case 33:
                iv_featureImage.setImageResource(R.drawable.business_center);
                break;
            case 34:
                iv_featureImage.setImageResource(R.drawable.billiard_saloon);
                break;
            case 35:
                iv_featureImage.setImageResource(R.drawable.beauty_center);
                break;
            case 36:
                iv_featureImage.setImageResource(R.drawable.baggage_wrapping);
                break;
            case 37:
                iv_featureImage.setImageResource(R.drawable.alcohol);
                break;
            case 38:
                iv_featureImage.setImageResource(R.drawable.klima_golgeli);
                break;
            case 39:
                iv_featureImage.setImageResource(R.drawable.ic_fasttrack_159);
                break;
            case 40:
                iv_featureImage.setImageResource(R.drawable.ic_restaurant_159);
                break;
        }

        // The marker is only switched on here, never off, so its hidden state comes from the
        // layout.
        if (featureWrapperDto.getInformationText() != null && !featureWrapperDto.getInformationText().equals("")) {
            iv_featureDetail.setVisibility(VISIBLE);
        }

        // Both colours are resolved once per getParams call and captured by the listener, so a
        // click does not look them up again.
        int grey_color = context.getResources().getColor(R.color.text_gray);
        int white_color = context.getResources().getColor(R.color.white_two);

        // Setting a new listener replaces the previous one, so calling getParams again binds the
        // click to the newer wrapper.
        llMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same null-or-empty test as the marker, so tapping a feature without
                // information text does nothing.
                if (featureWrapperDto.getInformationText() != null && !featureWrapperDto.getInformationText().equals("")) {
                    // The tooltip is anchored to the icon rather than the tapped row and opens
                    // above it, with grey text on white; it closes when tapped and can also be
                    // cancelled.
                    Tooltip.Builder builder = new Tooltip.Builder(iv_featureImage)
                            .setCancelable(true)
                            .setDismissOnClick(true)
                            .setCornerRadius(8f)
                            .setPadding(10f)
                            .setGravity(Gravity.TOP)
                            .setBackgroundColor(white_color)
                            .setTextColor(grey_color)
                            .setText(featureWrapperDto.getInformationText());
                    builder.show();
                }
            }
        });
    }
}
