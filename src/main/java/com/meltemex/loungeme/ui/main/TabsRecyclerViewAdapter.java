/*
 * Shows a row of two-line tabs and marks the tab at currentPosition as selected. Each tab is a
 * list of strings: the first goes to the book-weight text and the second to the bold text.
 * MainActivity supplies data through setTabs and moves the selection through setCurrentPosition.
 * Both calls rebind every row. onBindViewHolder also sizes each tab's container from the width of
 * its bold label.
 */
package com.meltemex.loungeme.ui.main;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import java.util.ArrayList;

public class TabsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MainActivity mainActivity;
    /**
     * Each inner list needs at least two strings, because onBindViewHolder reads indexes 0 and 1
     * without checking the size.
     */
    ArrayList<ArrayList<String>> tabs;
    /**
     * Index of the selected tab; it starts at 0, so the first tab is selected before any call to
     * setCurrentPosition.
     */
    int currentPosition;

    public TabsRecyclerViewAdapter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        tabs = new ArrayList<>();
        currentPosition = 0;
    }

    public void setTabs(ArrayList<ArrayList<String>> tabs) {
        // Stores the caller's list by reference, so getTabs returns that same object and any later
        // change the caller makes shows up on the next bind.
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public ArrayList<ArrayList<String>> getTabs() {
        return tabs;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.custom_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.text1.setText(tabs.get(position).get(0));
        viewHolder.text2.setText(tabs.get(position).get(1));

        // The last tab's container fills the parent width and aligns its content left.
        if (position == (tabs.size() - 1)) {
            viewHolder.rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder.rlContainer.setGravity(Gravity.LEFT);
        } else {
            // Measuring with 0 for both specs (UNSPECIFIED) gives the label's natural single-line
            // width before any cap is applied.
            viewHolder.text2.measure(0, 0);
            int textWidth = viewHolder.text2.getMeasuredWidth();
            // The cap is two thirds of the screen width. Example: on a 1080 px screen the cap is
            // 720, so a 900 px label gets a 720 px centered container, while a 300 px label keeps
            // a wrap-content container.
            int maxTextWidth = Resources.getSystem().getDisplayMetrics().widthPixels * 2 / 3;
            if (textWidth > maxTextWidth) {
                viewHolder.rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(maxTextWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder.rlContainer.setGravity(Gravity.CENTER);
            } else {
                viewHolder.rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder.rlContainer.setGravity(Gravity.CENTER);
            }
        }

        if (position == currentPosition) {
            // The selected tab uses the opaque color and shows its indicator. The other tabs use
            // the same RGB value with an alpha byte in front, so they look faded. Their indicator
            // is set to INVISIBLE rather than GONE, so the tab height does not change when the
            // selection moves.
            viewHolder.text1.setTextColor(Color.parseColor("#86267f"));
            viewHolder.text2.setTextColor(Color.parseColor("#86267f"));
            viewHolder.vTab.setVisibility(View.VISIBLE);


        } else {
            viewHolder.text1.setTextColor(Color.parseColor("#4886267f"));
            viewHolder.text2.setTextColor(Color.parseColor("#4886267f"));
            viewHolder.vTab.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Looks up the four views once per inflated row so later binds do not search again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NexaBookTextView text1;
        NexaBoldTextView text2;
        View vTab;
        RelativeLayout rlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            vTab = itemView.findViewById(R.id.v_tab);
            rlContainer = itemView.findViewById(R.id.rv_custom_tab_container);
        }
    }

}
