/*
 * Shows a user's passes as selectable rows and turns a selection into a cancel request. Each row
 * shows the airport and lounge names, the guest counts, how often the pass was used, what was paid
 * and its expiry date. Only one row can be highlighted at a time; selectedItem and lastItem track
 * it, and the dialog's cancel button is enabled only while a row is selected. Pressing that button
 * hands the selected UserTicketDto to the activity through PassRecyclerViewListener and dismisses
 * the owning ChoosePassDialogFragment.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CurrencyTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public class MyPassesDialogFragmentRecyclerAdapter extends RecyclerView.Adapter<MyPassesDialogFragmentRecyclerAdapter.ViewHolder>{

    /**
     * Null until setMyPassesList is called; read only through getMyPassesList, which substitutes
     * an empty list.
     */
    private List<UserTicketDto> myPassesList;
    private PassRecyclerViewListener passRecyclerViewListener;
    private ChoosePassDialogFragment choosePassDialogFragment;
    private Activity activity;
    /**
     * Adapter position of the highlighted row, or -1 when no row is selected.
     */
    private int selectedItem = -1;
    /**
     * Background view of the highlighted row, so switching the selection can clear the old
     * highlight without a rebind.
     */
    private LinearLayout lastItem;
    /**
     * Belongs to the dialog's layout; the adapter sets its enabled state, its alpha and its click
     * listener.
     */
    private NexaBoldButton btnCancel;

    public MyPassesDialogFragmentRecyclerAdapter(Activity activity,ChoosePassDialogFragment choosePassDialogFragment, NexaBoldButton btnCancel){
        // The activity must implement PassRecyclerViewListener, or this cast throws
        // ClassCastException.
        this.passRecyclerViewListener = (PassRecyclerViewListener) activity;
        this.choosePassDialogFragment = choosePassDialogFragment;
        this.btnCancel = btnCancel;
        this.activity = activity;
    }

    public interface PassRecyclerViewListener{
        void startTicketDetailDialogFragment(UserTicketDto userTicketDto);

        void onCancelTicket(UserTicketDto userTicketDto);
    }


    /**
     * Looks up the row's views once per inflated row, so binding reuses them instead of searching
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_passTitle;
        TextView tv_passLoungeName;
        TextView tv_personCount;
        TextView tv_expirationDate;
        TextView tvPaidPrice;
        TextView tvUsedCount;
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_passTitle = itemView.findViewById(R.id.tv_passTitle);
            tv_passLoungeName = itemView.findViewById(R.id.tv_passLoungeName);
            tv_personCount = itemView.findViewById(R.id.tv_personCount);
            tv_expirationDate = itemView.findViewById(R.id.tv_expirationDate);
            tvPaidPrice = itemView.findViewById(R.id.tv_paidPrice);
            tvUsedCount = itemView.findViewById(R.id.tv_usedCount);
            llItem = itemView.findViewById(R.id.ll_passes_item);
        }
    }

    @NonNull
    @Override
    public MyPassesDialogFragmentRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_passes_item_layout,parent,false);
        return new MyPassesDialogFragmentRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPassesDialogFragmentRecyclerAdapter.ViewHolder holder, int position) {

        // Rows are recycled, so the highlight is reset or reapplied from selectedItem on every
        // bind.
        if (position != selectedItem)
            holder.llItem.setBackground(null);
        else
            holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.bg_purple_bordered));

        final UserTicketDto userTicketDto = getMyPassesList().get(position);
        // The title is the airport name, reached from the lounge through its terminal.
        holder.tv_passTitle.setText(userTicketDto.getLounge().getTerminal().getAirport().getName());
        holder.tv_passLoungeName.setText(userTicketDto.getLounge().getName());
        int adultCount = userTicketDto.getAdultCount();
        int childCount = Utils.getChildCount(userTicketDto);
        String adultText = choosePassDialogFragment.getString(R.string.adult);
        String childText = choosePassDialogFragment.getString(R.string.child);
        // Labels switch to plural above one: adultCount 2 with childCount 1 gives "2 " plus the
        // adults string, then " & 1 " plus the child string, while childCount 0 drops the child
        // part.
        if(adultCount>1)
            adultText = choosePassDialogFragment.getString(R.string.adults);
        if(childCount>1)
            childText = choosePassDialogFragment.getString(R.string.children);
        if (childCount == 0)
            holder.tv_personCount.setText(String.format("%s "+adultText,String.valueOf(adultCount)));
        else
            holder.tv_personCount.setText(String.format("%s "+adultText+" & %s "+childText,String.valueOf(adultCount),String.valueOf(childCount)));

        int accessCount = Utils.calculateUsageCount(userTicketDto);
        // The used-count line appears only for a non-zero count and is hidden otherwise, so a
        // recycled row never keeps another pass's value.
        if(accessCount!=0){
            holder.tvUsedCount.setText(choosePassDialogFragment.getString(R.string.used_count_with_dots)+" "+accessCount);
            holder.tvUsedCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvUsedCount.setVisibility(View.GONE);
        }
        calculateTotalPricePaidByCurrency(userTicketDto,holder);
        // The listener keeps the position from this bind. A tap on the selected row deselects it,
        // a tap with nothing selected highlights this row, and a tap on another row moves the
        // highlight here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting disables the cancel button and dims it to alpha 0.4.
                if (position == selectedItem) {
                    holder.llItem.setBackground(null);
                    selectedItem = -1;
                    btnCancel.setEnabled(false);
                    btnCancel.setAlpha(0.4f);
                    lastItem = null;
                }   else {
                    // With nothing selected there is no earlier highlight to clear.
                    if (selectedItem == -1){
                        selectedItem = position;
                        holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.bg_purple_bordered));
                        lastItem = holder.llItem;
                        btnCancel.setEnabled(true);
                        btnCancel.setAlpha(1f);
                    } else {
                        // Another row is highlighted, so its background is cleared through
                        // lastItem before this row takes over.
                        lastItem.setBackground(null);
                        selectedItem = position;
                        lastItem = holder.llItem;
                        lastItem.setBackground(activity.getResources().getDrawable(R.drawable.bg_purple_bordered));
                        btnCancel.setEnabled(true);
                        btnCancel.setAlpha(1f);
                    }
                }
            }
        });

        // Each bind replaces the button's listener, but every version reads selectedItem and the
        // list only when clicked, so the newest one acts the same as any earlier one.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click with no row selected does nothing.
                if (selectedItem != -1){
                    passRecyclerViewListener.onCancelTicket(getMyPassesList().get(selectedItem));
                    // Cancelling closes the dialog without calling onChoosePassDismiss, because
                    // the activity was already told through onCancelTicket.
                    choosePassDialogFragment.dismiss();
                }
            }
        });

        // Joda-Time parses the expiration string as an ISO date-time, and a string it cannot parse
        // throws here.
        DateTime dateTime = DateTime.parse(userTicketDto.getExpirationDate());
        holder.tv_expirationDate.setText(activity.getResources().getString(R.string.valid_until,formatExpirationDate(dateTime)));

    }

    private String formatExpirationDate(DateTime dateTime) {
        // Uses unpadded numbers with the month as a number, so the fifth day of the third month
        // reads "5.3." followed by the year.
        return ""
                .concat(dateTime.dayOfMonth().getAsText())
                .concat(".")
                .concat(dateTime.monthOfYear().getAsString())
                .concat(".")
                .concat(dateTime.year().getAsText());
    }

    private int calculateTotalPricePaid(UserTicketDto userTicket){
        int total=0;
        Set<Object> paymentSet = new HashSet<Object>();

        if (userTicket.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
            if (!paymentSet.contains(userTicket.getPaymentId())) {
                if (userTicket.getPayment() != null && userTicket.getPayment().getAmount() != null && userTicket.getPayment().getAmount() > 0) {
                    total += userTicket.getPayment().getAmount()-userTicket.getPayment().getPromocodeDiscount()-userTicket.getPayment().getPointDiscount();
                    paymentSet.add(userTicket.getPaymentId());
                }
            }
        }

        for (GuestEntranceDto guest: userTicket.getGuestEntrances()) {
            if (guest.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
                if (!paymentSet.contains(guest.getPaymentId())) {
                    if (guest.getPayment().getAmount() != null && guest.getPayment().getAmount() > 0) {
                        total += guest.getPayment().getAmount()-guest.getPayment().getPointDiscount()-guest.getPayment().getPromocodeDiscount();
                        paymentSet.add(guest.getPaymentId());
                    }
                }
            }
        }

        return total;
    }

    /**
     * Builds the paid-price line for one row. The pass's own payment, when it has full order data,
     * is shown as its currency's string form followed by the raw amount, while guest payments are
     * summed per currency. paymentSet counts each payment id once within this pass, so a guest
     * entry that shares an already counted id adds nothing. A trailing "..." shows that more was
     * paid than the one figure displayed.
     */
    private void calculateTotalPricePaidByCurrency(UserTicketDto userTicket, MyPassesDialogFragmentRecyclerAdapter.ViewHolder holder){
        // The label plus a space; the chosen amount is appended to it.
        String paidPrice = activity.getString(R.string.paid_price_with_dots)+" ";
        double paymentTotal=0D;
        double TRYTotal=0D;
        double USDTotal=0D;
        double EURTotal=0D;
        CurrencyTypeEnum currencyType;
        double priceTotal;
        // A new set on each call, so repeated ids are detected only within one pass.
        Set<Object> paymentSet = new HashSet<Object>();

        String enterPrice = "";
        // A recycled row may still show another pass's price; it shows again only for a paid pass.
        holder.tvPaidPrice.setVisibility(View.GONE);

        // Only PRICE_USAGE payments count as paid.
        if (userTicket.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
            if (!paymentSet.contains(userTicket.getPaymentId())) {
                if (userTicket.getPayment() != null && userTicket.getPayment().getUserOrder() != null
                        && userTicket.getPayment().getUserOrder().getCurrencyPrice() != null
                        && userTicket.getPayment().getUserOrder().getCurrencyType() != null) {
                    paymentTotal = userTicket.getPayment().getUserOrder().getCurrencyPrice();
                    paymentSet.add(userTicket.getPaymentId());
                    currencyType = userTicket.getPayment().getUserOrder().getCurrencyType();
                    // The amount is appended as a double, so an amount of 25 appears as "25.0"
                    // right after the currency text.
                    enterPrice = paidPrice+currencyType.toString() + paymentTotal;
                    // A zero or negative amount leaves the line hidden.
                    if (paymentTotal > 0){
                        holder.tvPaidPrice.setVisibility(View.VISIBLE);
                        holder.tvPaidPrice.setText(enterPrice);
                    }

                }
            }
        }
        for (GuestEntranceDto guest: userTicket.getGuestEntrances()) {
            if (guest.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
                if (!paymentSet.contains(guest.getPaymentId())) {
                    if (guest.getPayment().getUserOrder() != null && guest.getPayment().getUserOrder().getCurrencyPrice() != null
                            && guest.getPayment().getUserOrder().getCurrencyType() != null) {
                        currencyType = guest.getPayment().getUserOrder().getCurrencyType();
                        priceTotal = guest.getPayment().getUserOrder().getCurrencyPrice();
                        // Each amount goes into the total for its own currency; a currency with no
                        // case here adds nothing.
                        switch (currencyType) {
                            case EUR:
                                EURTotal += priceTotal;
                                break;

                            case USD:
                                USDTotal += priceTotal;
                                break;

                            case TRY:
                                TRYTotal += priceTotal;
                                break;

                        }

                        // The id is recorded only once a guest payment with full order data has
                        // been counted, so an incomplete entry does not block a later one with the
                        // same id.
                        paymentSet.add(guest.getPaymentId());
                    }
                }
            }
        }

        // The pass's own payment takes priority; guest totals then only add the ellipsis to the
        // text already built.
        if (paymentTotal > 0 && (EURTotal > 0 || USDTotal > 0 || TRYTotal > 0)){
            // enterPrice already starts with the paid price label
            enterPrice = enterPrice+"...";
            holder.tvPaidPrice.setVisibility(View.VISIBLE);
            holder.tvPaidPrice.setText(enterPrice);
        } else if (EURTotal > 0) {
            holder.tvPaidPrice.setVisibility(View.VISIBLE);
            enterPrice = Utils.notRoundedCurrencyType(activity, EURTotal, CurrencyTypeEnum.EUR,false);
            if (USDTotal > 0 || TRYTotal > 0)
                enterPrice = enterPrice+"...";
            holder.tvPaidPrice.setText(paidPrice.concat(enterPrice));
        } else if(USDTotal > 0){
            holder.tvPaidPrice.setVisibility(View.VISIBLE);
            enterPrice = Utils.notRoundedCurrencyType(activity, USDTotal, CurrencyTypeEnum.USD,false);
            if (TRYTotal > 0)
                enterPrice = enterPrice+"...";
            holder.tvPaidPrice.setText(paidPrice.concat(enterPrice));
        } else if (TRYTotal > 0){
            holder.tvPaidPrice.setVisibility(View.VISIBLE);
            enterPrice = Utils.notRoundedCurrencyType(activity, TRYTotal, CurrencyTypeEnum.TRY,false);
            holder.tvPaidPrice.setText(paidPrice.concat(enterPrice));
        }

    }

    @Override
    public int getItemCount() {
        return getMyPassesList().size();
    }

    /**
     * Creates an empty list on first use, so getItemCount returns 0 before any list is set.
     */
    public List<UserTicketDto> getMyPassesList() {
        if (myPassesList == null){
            myPassesList = new ArrayList<>();
        }
        return myPassesList;
    }

    /**
     * Keeps the caller's list object itself (ChoosePassDialogFragment passes its filtered list)
     * and redraws every row.
     */
    public void setMyPassesList(List<UserTicketDto> myPassesList) {
        this.myPassesList = myPassesList;
        notifyDataSetChanged();
    }

}
