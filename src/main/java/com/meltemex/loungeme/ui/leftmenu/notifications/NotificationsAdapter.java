/*
 * Feeds a RecyclerView with notification rows and routes each row's action. Each row shows the
 * title, the content, the relative creation time and a read or unread icon. With a lounge id, the
 * button opens lounge detail directly. With only a ticket id, the button hands that id to the
 * NotificationClickListener. With neither, the button is hidden and a tap on the row itself
 * counts. Each of these taps marks the item as interacted, in memory only.
 */
package com.meltemex.loungeme.ui.leftmenu.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.responsemodels.NotificationDto;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * Null until setNotificationList is called. getNotificationList swaps null for an empty list,
     * so getItemCount returns 0 before any data arrives.
     */
    List<NotificationDto> notificationList;
    Context context;
    NotificationClickListener listener;

    public NotificationsAdapter(Context context, NotificationClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<NotificationDto> getNotificationList() {
        if (notificationList == null) notificationList = new ArrayList<>();
        return notificationList;
    }

    public void setNotificationList(List<NotificationDto> notificationList) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.notificationList = notificationList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_item_layout, parent, false);
        // Replaces the constructor's context with the inflated view's context, which
        // howMuchTimePass later receives.
        context = view.getContext();
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The lounge id wins. A notification that carries both ids gets the lounge button and
        // never the pass button.
        if (getNotificationList().get(position).getLoungeId() != null) {
            holder.btn_action.setText(R.string.view_lounge);
            holder.btn_action.setVisibility(View.VISIBLE);
            holder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), LoungeDetailActivity.class);
                    intent.putExtra("LOUNGE_ID", getNotificationList()
                            .get(position).getLoungeId());
                    view.getContext().startActivity(intent);
                    if (!getNotificationList().get(position).isInteracted())
                        getNotificationList().get(position).setInteracted(true);
                }
            });
            // Rows are recycled, so a row-level listener left by the third branch for another item
            // is removed here.
            holder.itemView.setOnClickListener(null);
        } else if (getNotificationList().get(position).getTicketId() != null) {
            holder.btn_action.setText(R.string.view_pass);
            holder.btn_action.setVisibility(View.VISIBLE);
            holder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tolerates a null listener. The ticket id is unboxed to long here, and the
                    // branch guard above keeps a null id out.
                    if (listener != null)
                        listener.onNotificationClicked(getNotificationList()
                                .get(position).getTicketId());
                    // Only the in-memory item changes. The icon becomes read_notif the next time
                    // this row is bound.
                    if (!getNotificationList().get(position).isInteracted())
                        getNotificationList().get(position).setInteracted(true);
                }
            });
            holder.itemView.setOnClickListener(null);
        } else {
            // The button is hidden, not just stripped of its listener, so a recycled row does not
            // keep showing the previous item's button.
            holder.btn_action.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getNotificationList().get(position).isInteracted())
                        getNotificationList().get(position).setInteracted(true);
                }
            });
        }

        holder.tv_timepass.setText(Utils.howMuchTimePass(getNotificationList()
                .get(position).getCreated(), context));
        holder.tv_title.setText(getNotificationList().get(position).getTitle());
        holder.tv_information.setText(getNotificationList().get(position).getContent());
        if (getNotificationList().get(position).isInteracted()) {
            holder.iv_notification_icon.setImageResource(R.drawable.read_notif);
        } else {
            holder.iv_notification_icon.setImageResource(R.drawable.unread_notif);
        }

    }

    @Override
    public int getItemCount() {
        return getNotificationList().size();
    }

    /**
     * Looks up the five row views once per inflated row, so onBindViewHolder never searches the
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_timepass;
        Button btn_action;
        TextView tv_title;
        ImageView iv_notification_icon;
        TextView tv_information;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_timepass = itemView.findViewById(R.id.tv_timepass);
            btn_action = itemView.findViewById(R.id.btn_action);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_notification_icon = itemView.findViewById(R.id.iv_notification_icon);
            tv_information = itemView.findViewById(R.id.tv_information);
        }
    }

    /**
     * NotificationsActivity implements this and turns the ticket id into a ticket-detail request.
     */
    public interface NotificationClickListener {
        void onNotificationClicked(long ticketId);
    }
}
