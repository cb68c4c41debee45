/*
 * Shows one row per card with its number, an icon chosen by CreditCardChecker from the number, a
 * default checkbox and a delete button. Tapping delete stores the row index in deletePosition and
 * opens DeleteCardDialog; the activity reads that index when the delete is confirmed. Tapping a
 * non-default card's checkbox marks it default on screen at once, then asks the server; an
 * unsuccessful or failed request puts the previous default back. The list object is the activity's
 * own, so flag changes are visible to both.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCreditCardsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set through setCards before the RecyclerView asks for items, because getItemCount
     * reads it without a null check.
     */
    ArrayList<CardDto> cards;
    MyCreditCardsActivity activity;
    /**
     * Starts at 0; the activity overwrites it with the row restored from saved state.
     */
    int deletePosition = 0;

    public int getDeletePosition() {
        return deletePosition;
    }

    public void setCards(ArrayList<CardDto> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public MyCreditCardsRecyclerViewAdapter(MyCreditCardsActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_credit_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvCardNumber.setText(cards.get(position).getNumber());
        // The default card's box is checked and made unclickable so it cannot be unchecked; the
        // else branch resets both because row views are reused.
        if (cards.get(position).getDefault()) {
            viewHolder.cbDefault.setChecked(true);
            viewHolder.cbDefault.setClickable(false);
            viewHolder.cbDefault.setFocusable(false);
        } else {
            viewHolder.cbDefault.setChecked(false);
            viewHolder.cbDefault.setClickable(true);
            viewHolder.cbDefault.setFocusable(true);
        }

        // A new listener is set on each bind, holding the index the row had at bind time.
        viewHolder.cbDefault.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                makeDefault(cards.get(position), position);
            }
        });

        CreditCardWrapper cardWrapper = CreditCardChecker.checkCardStartForType(cards.get(position).getNumber());
        // When the checker returns null, the icon view is left untouched.
        if (cardWrapper != null) {
            viewHolder.ivCardIcon.setImageDrawable(ContextCompat.getDrawable(activity, cardWrapper.getCreditCardIconId()));
        }

        viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be stored before the dialog opens, because the activity's deleteCard reads
                // it once the delete is confirmed.
                deletePosition = position;
                DeleteCardDialog dialog = new DeleteCardDialog();
                dialog.show(activity.getSupportFragmentManager(), "DeleteCardDialogFragment");
            }
        });
    }

    private void makeDefault(CardDto cardDto, int position) {
        // The old default is kept before the local change so it can be restored; with no default
        // it is -1, and restoring then leaves none marked.
        int currentPosition = findDefaultPosition();
        setDefaultActions(position);
        // The server call uses the card id, while delete uses the card number.
        NetworkApi.getInstance(activity).makeCardDefault(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), cardDto.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reverts the local change; the server is not asked again.
                if (!response.isSuccessful())
                    setDefaultActions(currentPosition);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setDefaultActions(currentPosition);
            }
        });
    }



    /**
     * Returns the first card whose flag is TRUE; a null flag counts as not default, and -1 means
     * no card is default.
     */
    private int findDefaultPosition() {
        for (int i = 0; i < cards.size(); i++) {
            if (Boolean.TRUE.equals(cards.get(i).getDefault())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears the old default flag and sets the new one, then refreshes both rows so one row shows
     * as default. A position of -1 leaves no card marked as default.
     */
    private void setDefaultActions(int newDefaultPosition) {
        // Clears every flagged card, not only the first, and refreshes each changed row.
        for (int i = 0; i < cards.size(); i++) {
            if (Boolean.TRUE.equals(cards.get(i).getDefault())) {
                cards.get(i).setDefault(false);
                notifyItemChanged(i);
            }
        }
        if (newDefaultPosition != -1) {
            cards.get(newDefaultPosition).setDefault(true);
            notifyItemChanged(newDefaultPosition);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }


    /**
     * Looks up the row's four views once per inflated row so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlDelete;
        CheckBox cbDefault;
        ImageView ivCardIcon;
        TextView tvCardNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlDelete = itemView.findViewById(R.id.rl_delete);
            cbDefault = itemView.findViewById(R.id.cb_default);
            ivCardIcon = itemView.findViewById(R.id.iv_card_icon);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
        }
    }
}
