/*
 * Adapts a list of UserTicketDto to pass cards for MyPassesActivity. Each card shows "city -
 * airport", the lounge name, a person count, an expiry line and a warning strip. A tap opens
 * PassDetailActivity for a result through the owning activity, so that activity's onActivityResult
 * can reload. A null list is treated as empty.
 */
package com.meltemex.loungeme.ui.leftmenu.mypasses;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.ui.passdetail.PassDetailActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MyPassesRecyclerAdapter extends RecyclerView.Adapter<MyPassesRecyclerAdapter.ViewHolder> {

    MyPassesActivity myPassesActivity;
    List<UserTicketDto> myPassesList;

    /**
     * Lazily replaces a null list with an empty one, so getItemCount returns 0 before any data
     * arrives or after a null list is set.
     */
    public List<UserTicketDto> getMyPassesList() {
        if (myPassesList == null) {
            myPassesList = new ArrayList<>();
        }
        return myPassesList;
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setMyPassesList(List<UserTicketDto> myPassesList) {
        this.myPassesList = myPassesList;
        notifyDataSetChanged();
    }

    public MyPassesRecyclerAdapter(MyPassesActivity myPassesActivity) {
        this.myPassesActivity = myPassesActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_passes_item_for_profile, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserTicketDto item = getMyPassesList().get(position);
        String loungeName = item.getLounge().getName();
        String airportName = item.getLounge().getTerminal().getAirport().getName();
        String airportCity = item.getLounge().getTerminal().getAirport().getCity().getName();
        // E.g. city "Paris" and airport "Orly" give "Paris - Orly".
        String passTitle = String.format("%s - %s", airportCity, airportName);

        holder.tv_passTitle.setText(passTitle);
        holder.tv_passLoungeName.setText(loungeName);
        holder.tv_personCount.setText(Utils.getPersonStringFromTicket(item,myPassesActivity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PassDetailActivity.class);
                intent.putExtra("TICKET_ID", item.getId());
                intent.putExtra("INTENT_TICKET_DTO", item);
                // Request code 123 routes the result to MyPassesActivity.onActivityResult, which
                // reloads when the result carries an isCancelled or isChanged extra.
                myPassesActivity.startActivityForResult(intent, 123);
            }
        });

        // If the date cannot be converted, the text stays empty and the expiration TextView is
        // cleared.
        String expirationDateText = "";
        try {
            expirationDateText = Utils.getDate(item.getExpirationDate());
        } catch (Exception e) {
        }
        // A readable date fills the valid_until string resource; otherwise the text is cleared
        // explicitly, so a recycled holder does not keep another ticket's date.
        if (!expirationDateText.isEmpty()) {
            holder.tv_expirationDate.setText(myPassesActivity.getResources().getString(R.string.valid_until, expirationDateText));
        } else {
            holder.tv_expirationDate.setText("");
        }

        // Utils.checkSixHours decides whether the warning strip shows. Visibility is set in every
        // branch, including on any exception, because holders are reused for other tickets.
        try {
            if(Utils.checkSixHours(item.getExpirationDate())){
                holder.ll_warning.setVisibility(View.VISIBLE);
            }
            else {
                holder.ll_warning.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.ll_warning.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the day, the numeric month and the year with dots and no padding, e.g. day 5 of month
     * 3 gives "5.3." followed by the year.
     */
    private String formatExpirationDate(DateTime expirationDate) {
        String expirationDateString;
        String day = expirationDate.dayOfMonth().getAsText();
        String month = expirationDate.monthOfYear().getAsString();
        String year = expirationDate.year().getAsText();
        expirationDateString = "".concat(day).concat(".").concat(month).concat(".").concat(year);
        return expirationDateString;
    }

    @Override
    public int getItemCount() {
        return getMyPassesList().size();
    }

    /**
     * Looks up the five views once per holder, so binding only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_passTitle;
        TextView tv_passLoungeName;
        TextView tv_personCount;
        TextView tv_expirationDate;
        LinearLayout ll_warning;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_passTitle = (TextView) itemView.findViewById(R.id.tv_passTitle);
            tv_passLoungeName = (TextView) itemView.findViewById(R.id.tv_passLoungeName);
            tv_personCount = (TextView) itemView.findViewById(R.id.tv_personCount);
            tv_expirationDate = itemView.findViewById(R.id.tv_expirationDate);
            ll_warning = itemView.findViewById(R.id.ll_warning);
        }
    }
}
