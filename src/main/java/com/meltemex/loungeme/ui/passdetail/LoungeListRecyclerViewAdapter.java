/*
 * Supplies one row per lounge to a RecyclerView, each row inflated from item_lounge_list and
 * showing the airport name and lounge name on two lines. ViewHolder binds its text view once in
 * its constructor, and onBindViewHolder reuses it for whatever position it is given. The list is
 * held by reference, so getItemCount reflects its current size.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

import java.util.ArrayList;

public class LoungeListRecyclerViewAdapter extends RecyclerView.Adapter<LoungeListRecyclerViewAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be non-null: getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<LoungeDto> loungeDtos;

    public LoungeListRecyclerViewAdapter(Context context, ArrayList<LoungeDto> loungeDtos) {
        this.context = context;
        this.loungeDtos = loungeDtos;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lounge_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Airport "A" and lounge "B" give the text "A\nB"; each lounge needs a non-null terminal
        // and airport.
        String airportAndLounge = loungeDtos.get(position).getTerminal().getAirport().getName() + "\n" + loungeDtos.get(position).getName();
        holder.tvLoungeName.setText(airportAndLounge);
    }

    @Override
    public int getItemCount() {
        return loungeDtos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lounge_name)
        NexaBoldTextView tvLoungeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here keeps tvLoungeName ready before any onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

}
