/*
 * Renders a user's rewards as list rows and lets the user copy a reward's code. setRewardList
 * replaces the whole list and redraws it. getItemCount reads the list through getRewardList, which
 * turns null into an empty list. onBindViewHolder formats the start date from the creation time,
 * then picks the end date, the code text and the people-limit line according to the reward type.
 * Tapping the code of a promocode or other reward fades the code with one shared animation, copies
 * its text to the clipboard and shows a toast.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PromocodeDiscountTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.RewardTypeEnum;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RewardsRecyclerViewAdapter extends RecyclerView.Adapter<RewardsRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read string resources and reach the clipboard service.
     */
    private Context context;
    private List<UserRewardDto> rewardList;
    /**
     * Loaded once in the constructor and started on whichever code view is tapped.
     */
    private Animation alphaAnimation;

    public RewardsRecyclerViewAdapter(Context context) {
        this.context = context;
        alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads rewardList directly rather than through getRewardList; positions come only from
        // below getItemCount.
        UserRewardDto userRewardDto = rewardList.get(position);

        DateTime rewardCreatedDate = new DateTime(userRewardDto.getCreated());
        // Day and month are zero-padded to two digits and joined with dots, followed by the
        // four-digit year.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy");
        String startDate = formatter.print(rewardCreatedDate);
        String endDate;
        String code;

        holder.tvRewardStartDate.setText(startDate);

        // A POINT reward ends one year after it was created, and its code line shows the earned
        // point count.
        if (userRewardDto.getReward().getType() == RewardTypeEnum.POINT) {
            DateTime rewardFinishDate = rewardCreatedDate.plusYears(1);
            endDate = formatter.print(rewardFinishDate);
            code = String.valueOf(userRewardDto.getUserPoint().getPoint());
            holder.tvRewardCode.setText(code);
            holder.tvRewardCodeLimit.setVisibility(View.GONE);
        } else if (userRewardDto.getReward().getType() == RewardTypeEnum.PROMOCODE) {
            // For promocode rewards, the end date and the code come from the attached promocode
            // rather than from the reward.
            DateTime rewardFinishDate = new DateTime(userRewardDto.getPromocode().getDeadline());
            endDate = formatter.print(rewardFinishDate);
            code = userRewardDto.getPromocode().getCode();
            holder.tvRewardCode.setText(code);

            // A membership code needs no people limit, so the limit line is hidden.
            if (PromocodeDiscountTypeEnum.MEMBERSHIP == userRewardDto.getPromocode().getDiscountType()) {
                holder.tvRewardCodeLimit.setVisibility(View.GONE);
            } else if (PromocodeDiscountTypeEnum.LOUNGE_GROUP == userRewardDto.getPromocode().getDiscountType()) {
                String person = context.getResources().getString(R.string.person);
                String people = context.getResources().getString(R.string.people);
                String tooManyPeopleValue = String.valueOf(userRewardDto.getPromocode().getNumberOfPeopleForLoungeGroup());
                holder.tvRewardCodeLimit.setVisibility(View.VISIBLE);
                // A count above one uses the people string and any other count uses the person
                // string, so 2 gives "2" plus people and 1 gives "1" plus person, inserted into
                // too_many_people_message.
                if (userRewardDto.getPromocode().getNumberOfPeopleForLoungeGroup() > 1) {
                    holder.tvRewardCodeLimit.setText(context.getResources().getString(R.string.too_many_people_message, tooManyPeopleValue + " " + people));
                } else {
                    holder.tvRewardCodeLimit.setText(context.getResources().getString(R.string.too_many_people_message, tooManyPeopleValue + " " + person));
                }
            }
        } else if (userRewardDto.getReward().getType() == RewardTypeEnum.OTHER) {
            // Other rewards carry their own deadline and code on the reward itself.
            DateTime rewardFinishDate = new DateTime(userRewardDto.getReward().getDeadline());
            endDate = formatter.print(rewardFinishDate);
            code = userRewardDto.getReward().getCode();
            holder.tvRewardCode.setText(code);
            holder.tvRewardCodeLimit.setVisibility(View.GONE);
        } else {
            // Any other type leaves the end date and code blank.
            endDate = "";
            code = "";
        }

        holder.tvRewardEndDate.setText(endDate);
        // Sets the code for every type, so the blank value from the fallback branch also reaches
        // the view.
        holder.tvRewardCode.setText(code);
        holder.tvRewardTitle.setText(userRewardDto.getReward().getTitle());
        holder.tvRewardContent.setText(userRewardDto.getReward().getContent());

        // Each bind sets a new listener, so a recycled row acts on its current reward. The copied
        // text is what the view shows, and POINT or unknown types ignore the tap.
        holder.tvRewardCode.setOnClickListener(view -> {
            switch (userRewardDto.getReward().getType()) {
                case PROMOCODE:
                    holder.tvRewardCode.startAnimation(alphaAnimation);
                    copyPromoCode(holder.tvRewardCode.getText().toString(), context.getString(R.string.code_copied));
                    break;
                case OTHER:
                    holder.tvRewardCode.startAnimation(alphaAnimation);
                    copyPromoCode(holder.tvRewardCode.getText().toString(), context.getString(R.string.code_copied));

                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public int getItemCount() {
        return getRewardList().size();
    }

    public List<UserRewardDto> getRewardList() {
        // Never returns null, so getItemCount is 0 until setRewardList is first called.
        return rewardList == null ? new ArrayList<>() : rewardList;
    }

    /**
     * Keeps the given list itself and redraws all rows without per-item change events.
     */
    public void setRewardList(List<UserRewardDto> rewardList) {
        this.rewardList = rewardList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reward_start_date)
        NexaBoldTextView tvRewardStartDate;
        @BindView(R.id.tv_reward_end_date)
        NexaBoldTextView tvRewardEndDate;
        @BindView(R.id.tv_reward_title)
        NexaBoldTextView tvRewardTitle;
        @BindView(R.id.tv_reward_content)
        NexaBookTextView tvRewardContent;
        @BindView(R.id.tv_reward_code)
        NexaBookTextView tvRewardCode;
        @BindView(R.id.tv_reward_code_limit)
        NexaBookTextView tvRewardCodeLimit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled promo_code, then shows
     * successMessage as a short toast.
     */
    private void copyPromoCode(String copiedText, String successMessage) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("promo_code", copiedText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
    }

}
