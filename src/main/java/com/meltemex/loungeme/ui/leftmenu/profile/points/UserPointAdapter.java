/*
 * Feeds point history entries into a RecyclerView, one row per entry showing its date, action name
 * and point amount. PointsActivity sets the list and also supplies the strings for the gift label
 * and the point unit. Until a list is set, or if null is set, the adapter reports zero rows.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.points;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserPointDto;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserPointAdapter extends RecyclerView.Adapter<UserPointAdapter.ViewHolder> {

    List<UserPointDto> userPointDtoList;
    PointsActivity pointsActivity;

    public UserPointAdapter(PointsActivity pointsActivity) {
        this.pointsActivity = pointsActivity;
    }

    /**
     * Creates an empty list on first use when none is set, so counting and binding never see null.
     */
    public List<UserPointDto> getRewardList() {
        if (userPointDtoList == null)
            userPointDtoList = new ArrayList<>();
        return userPointDtoList;
    }

    public void setRewardList(List<UserPointDto> userPointDtoList) {
        this.userPointDtoList = userPointDtoList;
        // Redraws every row, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_recycler_view_item_layout, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        UserPointDto userPointDto = getRewardList().get(position);
        viewHolder.tv_point_date.setText(Utils.getDate(userPointDto.getCreated()));
        // Rows with no action, or with an action whose value is null, show the gift_points label
        // instead.
        if (userPointDto.getActionDto() == null || userPointDto.getActionDto().getValue() == null)
            viewHolder.tv_point_name.setText(pointsActivity.getResources().getString(R.string.gift_points));
        else
            viewHolder.tv_point_name.setText(userPointDto.getActionDto().getValue());

        // A point value of 120 shows as "120", a space and the point label.
        viewHolder.tv_point_amount.setText(String.valueOf(userPointDto.getPoint()).concat(" " + pointsActivity.getString(R.string.point)));
    }

    @Override
    public int getItemCount() {
        return getRewardList().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay tied to an entry only while the list is not reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled row is reused only for the same
        // position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NexaBookTextView tv_point_date;
        NexaBookTextView tv_point_name;
        NexaBoldTextView tv_point_amount;

        public ViewHolder(View view) {
            super(view);
            tv_point_date = view.findViewById(R.id.tv_point_date);
            tv_point_name = view.findViewById(R.id.tv_point_name);
            tv_point_amount = view.findViewById(R.id.tv_point_amount);
        }
    }
}
