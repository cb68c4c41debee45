/*
 * Shows a venue's weekly opening hours as seven rows of day name and hours inside an expandable
 * layout. getParams takes seven strings, Sunday first at index 0, to match Calendar's DAY_OF_WEEK
 * values of 1 to 7. It rebuilds the row lists through arrayInit, fills every row, then writes
 * today over the first row. Clicking the layout switches that first row between Sunday's entry and
 * today's, and shows or hides the dropdown arrow. Today's row is coloured purple unless today is
 * Sunday. The click listener is set during construction but reads the lists and the array, so
 * getParams must run before the first click.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

import java.util.ArrayList;
import java.util.Calendar;

public class CustomOpeningHours extends FrameLayout {

    @BindView(R.id.exp_ll)
    ExpandableLinearLayout expLl;
    @BindView(R.id.tv_day1)
    NexaBoldTextView       tvDay1;
    @BindView(R.id.tv_hour1)
    NexaBoldTextView       tvHour1;
    @BindView(R.id.iv_dropdown)
    ImageView              ivDropdown;
    @BindView(R.id.rl_item1)
    RelativeLayout         rlItem1;
    @BindView(R.id.tv_day2)
    NexaBoldTextView       tvDay2;
    @BindView(R.id.tv_hour2)
    NexaBoldTextView       tvHour2;
    @BindView(R.id.rl_item2)
    RelativeLayout         rlItem2;
    @BindView(R.id.tv_day3)
    NexaBoldTextView       tvDay3;
    @BindView(R.id.tv_hour3)
    NexaBoldTextView       tvHour3;
    @BindView(R.id.rl_item3)
    RelativeLayout         rlItem3;
    @BindView(R.id.tv_day4)
    NexaBoldTextView       tvDay4;
    @BindView(R.id.tv_hour4)
    NexaBoldTextView       tvHour4;
    @BindView(R.id.rl_item4)
    RelativeLayout         rlItem4;
    @BindView(R.id.tv_day5)
    NexaBoldTextView       tvDay5;
    @BindView(R.id.tv_hour5)
    NexaBoldTextView       tvHour5;
    @BindView(R.id.rl_item5)
    RelativeLayout         rlItem5;
    @BindView(R.id.tv_day6)
    NexaBoldTextView       tvDay6;
    @BindView(R.id.tv_hour6)
    NexaBoldTextView       tvHour6;
    @BindView(R.id.rl_item6)
    RelativeLayout         rlItem6;
    @BindView(R.id.tv_day7)
    NexaBoldTextView       tvDay7;
    @BindView(R.id.tv_hour7)
    NexaBoldTextView       tvHour7;
    @BindView(R.id.rl_item7)
    RelativeLayout         rlItem7;
    @BindView(R.id.ll_second)
    LinearLayout           llSecond;
    /**
     * The three lists hold rows 1 to 7 in order, so index i matches Calendar day i + 1 and
     * openingHours[i].
     */
    Context                context;
    ArrayList<RelativeLayout>  relativeLayoutArrayList;
    ArrayList<NexaBoldTextView> daysArrayList;
    ArrayList<NexaBoldTextView> openingHoursArrayList;
    /**
     * Needs at least seven entries, with index 0 for Sunday and index 6 for Saturday.
     */
    String[] openingHours;

    public CustomOpeningHours(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomOpeningHours(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomOpeningHours(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context1) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_opening_hours, this);
        ButterKnife.bind(this);
        context = context1;
        // The listener goes on now, but it relies on fields that only getParams fills.
        expandOrCollapsed(expLl);
    }

    /**
     * The lists are created new on every call, so calling getParams again does not add duplicate
     * entries.
     */
    public void arrayInit() {
        relativeLayoutArrayList = new ArrayList<>();
        daysArrayList = new ArrayList<>();
        openingHoursArrayList = new ArrayList<>();
        relativeLayoutArrayList.add(rlItem1);
        relativeLayoutArrayList.add(rlItem2);
        relativeLayoutArrayList.add(rlItem3);
        relativeLayoutArrayList.add(rlItem4);
        relativeLayoutArrayList.add(rlItem5);
        relativeLayoutArrayList.add(rlItem6);
        relativeLayoutArrayList.add(rlItem7);
        daysArrayList.add(tvDay1);
        daysArrayList.add(tvDay2);
        daysArrayList.add(tvDay3);
        daysArrayList.add(tvDay4);
        daysArrayList.add(tvDay5);
        daysArrayList.add(tvDay6);
        daysArrayList.add(tvDay7);
        openingHoursArrayList.add(tvHour1);
        openingHoursArrayList.add(tvHour2);
        openingHoursArrayList.add(tvHour3);
        openingHoursArrayList.add(tvHour4);
        openingHoursArrayList.add(tvHour5);
        openingHoursArrayList.add(tvHour6);
        openingHoursArrayList.add(tvHour7);
        ivDropdown.setVisibility(View.VISIBLE);

        paintToday();
    }

    /**
     * Worked example for a Wednesday: DAY_OF_WEEK is 4, so the loop writes all seven rows, and
     * then row 0 shows Wednesday with openingHours[3].
     */
    public void getParams(String[] openingHours) {
        this.openingHours = openingHours;
        arrayInit();
        // i runs over Calendar's 1 to 7 range, so getTodayOfWeekasString gets a valid day and the
        // array index is i - 1. An array with fewer than seven entries throws here.
        for (int i = 1; i <= 7; i++) {
            daysArrayList.get(i - 1).setText(getTodayOfWeekasString(i));
            openingHoursArrayList.get(i - 1).setText(openingHours[i - 1]);
        }

        // The first row shows today while collapsed
        openingHoursArrayList.get(0).setText(openingHours[getTodayOfWeekasInt() - 1]);
        daysArrayList.get(0).setText(getTodayOfWeekasString(getTodayOfWeekasInt()));
    }

    /**
     * On a Wednesday (4), index 3 turns purple. On Sunday (1) nothing is painted, since index 0 is
     * also the row that switches between Sunday and today, and the click listener sets its colour.
     */
    public void paintToday() {
        if (getTodayOfWeekasInt() != 1) {
            daysArrayList.get(getTodayOfWeekasInt() - 1).setTextColor(context.getResources().getColor(R.color.purple));
            openingHoursArrayList.get(getTodayOfWeekasInt() - 1).setTextColor(context.getResources().getColor(R.color.purple));
        }
    }

    /**
     * Uses the device's default calendar at call time, so the result can change between calls that
     * cross midnight.
     */
    public int getTodayOfWeekasInt() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Values outside 1 to 7 fall through to an empty string.
     */
    public String getTodayOfWeekasString(int dayOfWeek) {
        if (dayOfWeek == 1) {
            return getResources().getString(R.string.sunday);
        } else if (dayOfWeek == 2) {
            return getResources().getString(R.string.monday);
        } else if (dayOfWeek == 3) {
            return getResources().getString(R.string.tuesday);
        } else if (dayOfWeek == 4) {
            return getResources().getString(R.string.wednesday);
        } else if (dayOfWeek == 5) {
            return getResources().getString(R.string.thursday);
        } else if (dayOfWeek == 6) {
            return getResources().getString(R.string.friday);
        } else if (dayOfWeek == 7) {
            return getResources().getString(R.string.saturday);
        }

        return "";
    }

    public void expandOrCollapsed(ExpandableLinearLayout expLl) {
        expLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getCurrentState() returns 1, row 0 goes back to Sunday and the arrow is
                // hidden. On a Sunday row 0 also turns white. Otherwise row 0 shows today again,
                // the arrow is shown, and on a Sunday row 0 turns grey.
                if (expLl.getCurrentState() == 1) {
                    if (getTodayOfWeekasInt() == 1) {
                        daysArrayList.get(0).setTextColor(context.getResources().getColor(R.color.white));
                        openingHoursArrayList.get(0).setTextColor(context.getResources().getColor(R.color.white));
                    }
                    daysArrayList.get(0).setText(getTodayOfWeekasString(1));
                    openingHoursArrayList.get(0).setText(openingHours[0]);
                    ivDropdown.setVisibility(View.INVISIBLE);
                } else {
                    if (getTodayOfWeekasInt() == 1) {
                        daysArrayList.get(0).setTextColor(context.getResources().getColor(R.color.text_gray));
                        openingHoursArrayList.get(0).setTextColor(context.getResources().getColor(R.color.text_gray));
                    }

                    daysArrayList.get(0).setText(getTodayOfWeekasString(getTodayOfWeekasInt()));
                    // Same lookup as the end of getParams, for example openingHours[3] on a
                    // Wednesday.
                    openingHoursArrayList.get(0).setText(openingHours[getTodayOfWeekasInt() - 1]);
                    ivDropdown.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
