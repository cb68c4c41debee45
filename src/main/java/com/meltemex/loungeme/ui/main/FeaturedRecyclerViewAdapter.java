/*
 * Shows a list of LoungeDto items as rows with the lounge name and first image, and opens a detail
 * screen when a row is tapped. The click handler chooses between the active lounge detail screen
 * and the ordinary lounge detail screen. That choice depends on the active-usage flag and the
 * ticket stored by setFromActiveUsage or updateTicketDto. Images are loaded with Glide, using one
 * placeholder for loading, for failure and for lounges without images.
 */
package com.meltemex.loungeme.ui.main;

import com.meltemex.loungeme.widget.ActiveUsageCard;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.ui.activeusage.activeloungedetail.ActiveLoungeDetailActivity;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;
import com.meltemex.loungeme.utils.Utils;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.List;
import java.util.Objects;

public class FeaturedRecyclerViewAdapter extends RecyclerView.Adapter<FeaturedRecyclerViewAdapter.ViewHolder> {

    /**
     * Stored by reference as given. Binding and getItemCount read it, so it must be non-null, and
     * the caller's changes show only when RecyclerView rebinds.
     */
    private List<LoungeDto> mDataSet;
    private Context context;

    /**
     * When this is true, ticketDto must be non-null, because the click handler reads its lounge
     * id. Both are set together through setFromActiveUsage, and the constructor starts with the
     * flag off.
     */
    boolean isFromActiveUsage;
    UserTicketDto ticketDto;

    public FeaturedRecyclerViewAdapter(List<LoungeDto> mDataSet, Context context) {
        this.mDataSet = mDataSet;
        this.context = context;
        this.isFromActiveUsage = false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_recycler_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new listener is set on each bind, replacing the one from a previous position on a
        // reused row. It reads the flag, mDataSet and ticketDto at click time, so updateTicketDto
        // takes effect without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lounge of the active ticket opens the active lounge detail
                if(isFromActiveUsage() && Objects.equals(mDataSet.get(position).getId(), ticketDto.getLoungeId())){
                    // context must be an Activity on this path, since the result comes back
                    // through startActivityForResult with request code COMMON_REQUEST_CODE.
                    Intent intent = new Intent(v.getContext(), ActiveLoungeDetailActivity.class);
                    intent.putExtra("INTENT_KEY_LOUNGE_DTO", (Serializable) mDataSet.get(position));
                    intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true);
                    intent.putExtra("INTENT_TICKET_DTO", ticketDto);
                    ((Activity) context).startActivityForResult(intent, ActiveUsageCard.COMMON_REQUEST_CODE);
                }else{
                    // Any other row, or any row when the flag is off, opens the plain lounge
                    // detail screen with only the lounge extra and expects no result back.
                    Intent intent = new Intent(v.getContext(), LoungeDetailActivity.class);
                    intent.putExtra("INTENT_KEY_LOUNGE_DTO", (Serializable) mDataSet.get(position));
                    context.startActivity(intent);}
            }
        });

        final NexaBookTextView textView = holder.tvName;
        textView.setText(mDataSet.get(position).getName());

        // Applies center-crop first and then the custom transform on Glide's pooled bitmaps. The
        // same offline placeholder covers both loading and error.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.offline_placeholder)
                .error(R.drawable.offline_placeholder)
                .transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        return Utils.toTransfer(pool, toTransform, outWidth, outHeight);
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }


                });

        LoungeDto loungeDto = mDataSet.get(position);

        // Only the first image is loaded. A null or empty image list skips Glide and sets the
        // placeholder directly.
        if(loungeDto.getImages() != null && loungeDto.getImages().size() > 0) {
            Glide.with(context)
                    .load(loungeDto.getImages().get(0).getUrl())
                    .apply(requestOptions)
                    .into(holder.ivPhoto);
        } else {
            holder.ivPhoto.setImageResource(R.drawable.offline_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NexaBookTextView tvName;
        public ImageView ivPhoto;

        /**
         * Looks up the two child views once per inflated row, so later binds reuse them.
         */
        public ViewHolder(View v) {
            super(v);
            tvName = (NexaBookTextView) v.findViewById(R.id.tv_loungeDescription);
            ivPhoto = (ImageView) v.findViewById(R.id.iv_loungePrimaryPhoto);
        }
    }

    public boolean isFromActiveUsage() {
        return isFromActiveUsage;
    }

    /**
     * Sets the mode and its ticket in one call. Existing rows pick up the change on their next
     * click, since the listener reads both then.
     */
    public void setFromActiveUsage(boolean fromActiveUsage, UserTicketDto ticketDto) {
        isFromActiveUsage = fromActiveUsage;
        this.ticketDto = ticketDto;
    }

    /**
     * Replaces only the ticket and leaves the mode flag as it was, so the next click compares
     * against the new ticket's lounge id.
     */
    public void updateTicketDto(UserTicketDto userTicketDto){
        this.ticketDto = userTicketDto;
    }
}
