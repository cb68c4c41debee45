/*
 * Adapts a list of UserTicketDto to card rows for the past usages screen. The activity supplies a
 * sorted list through setMyPassesList, which refreshes every row; until then the list is empty, so
 * no rows show. Each bound row shows the airport, the lounge and the check-in time, and marks
 * cancelled tickets with a reason header. Tapping a row opens PastUsageDetailActivity with that
 * ticket.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CancelationTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.PastUsageDetailActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class PastUsagesAdapter extends RecyclerView.Adapter<PastUsagesAdapter.ViewHolder> {

    private PastUsagesActivity activity;
    private List<UserTicketDto> myPassesList;

    public PastUsagesAdapter(PastUsagesActivity activity) {
        this.activity = activity;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only at the position it
     * was created for. Visibility changes made in onBindViewHolder therefore do not carry over to
     * other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, matching the stable ids the activity turns on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Creates an empty list on first use, so getItemCount and onBindViewHolder never see null,
     * before data arrives or after a null is set.
     */
    public List<UserTicketDto> getMyPassesList() {
        if (myPassesList == null)
            myPassesList = new ArrayList<>();
        return myPassesList;
    }

    public void setMyPassesList(List<UserTicketDto> myPassesList) {
        this.myPassesList = myPassesList;
        // Redraws all rows, since no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_usages_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserTicketDto item = getMyPassesList().get(position);
        holder.tv_airportName.setText(item.getLounge().getTerminal().getAirport().getName());
        holder.tv_loungeName.setText(item.getLounge().getName());

        // USED tickets hide the header and shadow, and CANCELLED ones show them. Any other state
        // leaves both as the layout defines.
        if (item.getState() == StateTypeEnum.USED) {
            holder.ivShadow.setVisibility(View.GONE);
            holder.rlCardHeader.setVisibility(View.GONE);
        } else if (item.getState() == StateTypeEnum.CANCELLED) {
            holder.ivShadow.setVisibility(View.VISIBLE);
            holder.rlCardHeader.setVisibility(View.VISIBLE);
            // Only CANCELLED_BY_USER and EXPIRED_BY_JOB set a reason. A null or any other
            // cancellation type keeps the layout's text.
            if (item.getCancellationType() != null) {
                if (item.getCancellationType() == CancelationTypeEnum.CANCELLED_BY_USER)
                    holder.tvReason.setText(activity.getString(R.string.cancelled_uppercase));
                else if (item.getCancellationType() == CancelationTypeEnum.EXPIRED_BY_JOB)
                    holder.tvReason.setText(activity.getString(R.string.expired_upercase));
            }
        }

        String date = Utils.getDate(item.getCreated());
        String hours = Utils.getHours(item.getCreated());
        String minutes = Utils.getMinutes(item.getCreated());

        // An empty date string hides the check-in line. Otherwise the line reads as the label, the
        // date, then hours and minutes joined by a colon.
        if (!date.isEmpty())
            holder.tv_checkinTime.setText(activity.getString(R.string.check_in_time) + " " + date + " " + hours + ":" + minutes);
        else
            holder.tv_checkinTime.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PastUsageDetailActivity.class);
                intent.putExtra("TICKET_ID", item.getId());
                // The whole DTO goes in as an extra, which putExtra accepts only for Serializable
                // or Parcelable types, next to its id under TICKET_ID.
                intent.putExtra("INTENT_TICKET_DTO", item);
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return getMyPassesList().size();
    }

    /**
     * Looks up its six views once at creation, so binding only sets text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_loungeName;
        TextView tv_airportName;
        TextView tv_checkinTime;

        RelativeLayout rlCardHeader;
        ImageView ivShadow;
        TextView tvReason;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_airportName = itemView.findViewById(R.id.tv_airportName);
            tv_loungeName = itemView.findViewById(R.id.tv_loungeName);
            tv_checkinTime = itemView.findViewById(R.id.tv_checkinTime);

            rlCardHeader = itemView.findViewById(R.id.rl_card_indicator);
            ivShadow = itemView.findViewById(R.id.iv_shadow);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }
}
