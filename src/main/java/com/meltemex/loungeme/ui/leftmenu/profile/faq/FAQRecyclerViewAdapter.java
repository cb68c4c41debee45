/*
 * Shows each FAQ entry as a question row whose answer is shown or hidden. The entry's expanded
 * flag chooses the row layout through getItemViewType. A tap on the expandable layout writes that
 * layout's new state back into the flag. getItemCount and getItemViewType read the list directly,
 * so setFAQS has to supply it before rows are requested.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.FaqDto;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import java.util.ArrayList;

public class FAQRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only for getDrawable when bindData chooses the icon.
     */
    FAQActivity activity;
    /**
     * The same list object the activity sorted, so expanded flags written here change the
     * activity's entries too.
     */
    ArrayList<FaqDto> faqDtos;


    public FAQRecyclerViewAdapter(FAQActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the ordinal reaches RecyclerView: EXPANDED is 0 and COLLAPSED is 1.
     */
    enum ViewType {
        EXPANDED,
        COLLAPSED
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than EXPANDED's ordinal gets the collapsed layout; both layouts
        // share one holder, so both must contain the four ids it looks up.
        if (viewType == ViewType.EXPANDED.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_expanded, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (faqDtos.get(position).isExpanded()) {
            return ViewType.EXPANDED.ordinal();
        } else {
            return ViewType.COLLAPSED.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The same expanded flag that chose the view type also sets the icon, the layout state and
        // the answer's visibility.
        viewHolder.bindData(faqDtos.get(position), faqDtos.get(position).isExpanded());

        // set the ll click listener
        viewHolder.expLL.setOnClickListener(v -> {
            // Layout state 1 records the item as expanded, and any other state records it as
            // collapsed. The plus/minus icon changes only on the next bind.
            if (viewHolder.expLL.getCurrentState() == 1) {
                faqDtos.get(position).setExpanded(true);
            } else {
                faqDtos.get(position).setExpanded(false);
            }
        });
    }


    /**
     * Replaces the list reference and redraws every row, since no item-level change is reported.
     */
    public void setFAQS(ArrayList<FaqDto> faqDtos) {
        this.faqDtos = faqDtos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return faqDtos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFaqText;
        TextView tvFaqHeader;
        ExpandableLinearLayout expLL;
        ImageView plusOrMinus;


        /**
         * Views are looked up once per holder, so bindData only sets values on them.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            expLL = itemView.findViewById(R.id.exp_ll);
            tvFaqText = itemView.findViewById(R.id.tv_faq_text);
            tvFaqHeader = itemView.findViewById(R.id.tv_faq_header);
            plusOrMinus = itemView.findViewById(R.id.plus_or_minus);


        }

        /**
         * Example: an expanded entry gets the eksi_purple drawable, the expanded state and a
         * visible answer; a collapsed entry gets arti_purple and a hidden answer.
         */
        public void bindData(FaqDto faqDto, boolean expanded) {
            tvFaqHeader.setText(faqDto.getQuestion());
            tvFaqText.setText(faqDto.getAnswer());


            // this is for expanded view
            if (expanded) {
                plusOrMinus.setImageDrawable(activity.getDrawable(R.drawable.eksi_purple));
            } else {
                plusOrMinus.setImageDrawable(activity.getDrawable(R.drawable.arti_purple));
            }
            // Each tap changes the view type, so the row is rebound, often from a recycled one
            // still showing its last use: the layout state and the answer follow the item here.
            expLL.setCurrentState(expanded ? ExpandableLinearLayout.State.EXPANDED : ExpandableLinearLayout.State.COLLAPSED);
            tvFaqText.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
