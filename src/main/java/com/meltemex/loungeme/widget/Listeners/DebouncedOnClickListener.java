package com.meltemex.loungeme.widget.Listeners;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {
    /**
     * The minimum amount of time between clicks to view
     */
    private final long minimumInterval = 400;

    /**
     * Maps the View to the time at which the last click event was performed
     */
    private Map<View, Long> lastClickMap;

    public DebouncedOnClickListener() {
        // Weak keys let detached views be collected along with their timestamps.
        lastClickMap = new WeakHashMap<View, Long>();
    }

    /**
     * Implement this in your subclass instead of {@link View.OnClickListener#onClick(View)}
     * @param v The view that was clicked
     */
    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        // Uptime ignores wall-clock changes.
        long currentTimestamp = SystemClock.uptimeMillis();

        // Only accepted clicks store a timestamp, so taps at 0, 300 and 500 ms fire at 0 and 500.
        if (previousClickTimestamp == null || (Math.abs(currentTimestamp - previousClickTimestamp) > minimumInterval)) {
            lastClickMap.put(clickedView, currentTimestamp);
            onDebouncedClick(clickedView);
        }
    }
}
