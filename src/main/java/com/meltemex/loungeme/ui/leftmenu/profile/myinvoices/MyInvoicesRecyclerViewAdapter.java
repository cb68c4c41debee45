/*
 * Renders each InvoiceDto as a card and opens InvoicesDetailActivity when one is tapped. The list
 * starts empty and is replaced as a whole by setInvoiceDtoArrayList, which MyInvoicesActivity
 * calls from its network callback; every bind reads from that list by position. A card shows
 * either the ticket's lounge and airport, with a cancelled overlay, or, when the payment has no
 * ticket with a lounge, the membership name. Two private helpers derive a net paid total and a
 * person count from a ticket and its guest entrances.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.myinvoices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.InvoiceDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MyInvoicesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the context for price formatting and as the starting activity for the detail screen.
     */
    MyInvoicesActivity activity;
    private ArrayList<InvoiceDto> invoiceDtoArrayList;
    /**
     * Passed through unchanged to InvoicesDetailActivity on each tap.
     */
    private UserDto userDto;

    public MyInvoicesRecyclerViewAdapter(MyInvoicesActivity activity, UserDto userDto) {
        this.activity = activity;
        this.userDto = userDto;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_invoices, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InvoiceDto invoiceDto = getInvoiceDtoArrayList().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Any exception from the getter chains, such as a missing payment or order, is printed and
        // stops filling this row; the click listener below is still attached.
        try {
            // Rows are recycled, so these fields are blanked first and stay empty if a later step
            // throws or finds no data.
            viewHolder.tvDate.setText("");
            viewHolder.tvPrice.setText("");
            viewHolder.tvAirportName.setText("");
            // The ticket branch wins whenever the payment has a ticket with a lounge; the
            // membership branch is tried only otherwise.
            if (invoiceDto.getPayment().getUserTicket() != null && invoiceDto.getPayment().getUserTicket().getLounge() != null) {
                if (invoiceDto.getPayment().getUserTicket().getLounge().getName() != null) {
                    viewHolder.tvLoungeName.setText(invoiceDto.getPayment().getUserTicket().getLounge().getName());
                }
                // Only CANCELLED shows the shadow and card indicator; every other state hides
                // them, which also resets a recycled row.
                if (invoiceDto.getPayment().getUserTicket().getState() == StateTypeEnum.CANCELLED) {
                    viewHolder.ivShadow.setVisibility(View.VISIBLE);
                    viewHolder.rlCardIndicator.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivShadow.setVisibility(View.GONE);
                    viewHolder.rlCardIndicator.setVisibility(View.GONE);
                }
                if (invoiceDto.getPayment().getUserTicket().getLounge().getTerminal() != null && invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport() != null && invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getName() != null && invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getCity() != null) {
                    // The text is the city name, a spaced dash, then the airport name.
                    viewHolder.tvAirportName.setText(invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getCity().getName() + " " + "-" + " " + invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getName());
                }
            } else if (invoiceDto.getPayment().getUserMembership() != null && invoiceDto.getPayment().getUserMembership().getMembership() != null && invoiceDto.getPayment().getUserMembership().getMembership().getName() != null) {
                viewHolder.tvLoungeName.setText(invoiceDto.getPayment().getUserMembership().getMembership().getName());
                viewHolder.ivShadow.setVisibility(View.GONE);
                viewHolder.rlCardIndicator.setVisibility(View.GONE);
            }
            // Parses created with the pattern yyyy-MM-dd'T'HH:mm:ss and shows it as dd.MM.yyyy.
            viewHolder.tvDate.setText(Utils.formatDate(invoiceDto.getCreated(), "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
            // The price comes from the order's currency price and currency type, not from the
            // ticket; a null order or price lands in the catch below.
            viewHolder.tvPrice.setText(Utils.notRoundedCurrencyType(activity, invoiceDto.getPayment().getUserOrder().getCurrencyPrice().doubleValue(), invoiceDto.getPayment().getUserOrder().getCurrencyType(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the listener, so a recycled row opens the invoice it
                // currently shows.
                InvoicesDetailActivity.newIntent(activity, invoiceDto, userDto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getInvoiceDtoArrayList().size();
    }

    /**
     * Creates the list lazily, so getItemCount returns 0 before any data is set instead of failing
     * on null.
     */
    public ArrayList<InvoiceDto> getInvoiceDtoArrayList() {
        if (invoiceDtoArrayList == null)
            invoiceDtoArrayList = new ArrayList<>();
        return invoiceDtoArrayList;
    }

    public void setInvoiceDtoArrayList(ArrayList<InvoiceDto> invoiceDtoArrayList) {
        // Keeps the caller's list object rather than a copy, and redraws every row.
        this.invoiceDtoArrayList = invoiceDtoArrayList;
        notifyDataSetChanged();
    }

    /**
     * Adds net amounts, the amount minus the promocode and point discounts, for the ticket and for
     * each guest entrance that is PRICE_USAGE with a positive amount. The id set counts a shared
     * payment once. For example, ticket payment 7 with amount 100 and promocode discount 10 adds
     * 90. A guest also on payment 7 adds nothing. A guest on payment 8 with amount 50 and point
     * discount 5 adds 45, for a total of 135.
     */
    private int calculateTotalPricePaid(UserTicketDto userTicketDto) {
        int totalPricePaid = 0;
        Set<Integer> freePaymentIdList = new HashSet<>();
        if (userTicketDto.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
            if (!freePaymentIdList.contains(userTicketDto.getPaymentId()) && userTicketDto.getPayment() != null && userTicketDto.getPayment().getAmount() != null && userTicketDto.getPayment().getAmount() > 0) {
                totalPricePaid += userTicketDto.getPayment().getAmount() - userTicketDto.getPayment().getPromocodeDiscount() - userTicketDto.getPayment().getPointDiscount();
                freePaymentIdList.add(userTicketDto.getPaymentId());
            }
        }

        for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances()) {
            if (guestEntranceDto.getPaymentType() == PaymentTypeEnum.PRICE_USAGE) {
                if (!freePaymentIdList.contains(guestEntranceDto.getPaymentId()) && guestEntranceDto.getPayment().getAmount() != null && guestEntranceDto.getPayment().getAmount() > 0) {
                    totalPricePaid += guestEntranceDto.getPayment().getAmount() - guestEntranceDto.getPayment().getPointDiscount() - guestEntranceDto.getPayment().getPromocodeDiscount();
                    freePaymentIdList.add(guestEntranceDto.getPaymentId());
                }
            }
        }
        return totalPricePaid;
    }

    /* Counts the guest entrances paid with this invoice's payment, adjusted for the
     * ticket holder; returns 1 when the ticket has no guest entrances.
     */
    private int calculateAdultCount(InvoiceDto invoiceDto) {
        int adultPaymentTypecount = 0;
        int childCount = 0;
        // With invoice payment P, guest payment ids P, Q, P give 2 matches and 1 other, and
        // because the first id is P the result is 3. Ids Q, P give 1 match and the first id is not
        // P, so the result is 1. Ids Q, Q give 0, which is raised to 1.
        if (invoiceDto.getPayment().getUserTicket().getGuestEntrances().size() != 0) {
            for (int i = 0; i < invoiceDto.getPayment().getUserTicket().getGuestEntrances().size(); i++) {
                if (invoiceDto.getPaymentId().equals(invoiceDto.getPayment().getUserTicket().getGuestEntrances().get(i).getPaymentId())) {
                    adultPaymentTypecount += 1;
                } else {
                    childCount += 1;
                }
            }
            if (invoiceDto.getPaymentId().equals(invoiceDto.getPayment().getUserTicket().getGuestEntrances().get(0).getPaymentId())) {
                if (childCount == 0) {
                    return adultPaymentTypecount;
                } else {
                    return ++adultPaymentTypecount;
                }
            } else {
                return adultPaymentTypecount == 0 ? ++adultPaymentTypecount : adultPaymentTypecount;
            }
        }
        return 1;
    }

    /**
     * Looks up the six row views once per inflated layout, so each bind only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPrice;
        TextView tvDate;
        TextView tvAirportName;
        TextView tvLoungeName;
        ImageView ivShadow;
        RelativeLayout rlCardIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAirportName = itemView.findViewById(R.id.tv_airportName);
            tvLoungeName = itemView.findViewById(R.id.tv_loungeName);
            ivShadow = itemView.findViewById(R.id.iv_shadow);
            rlCardIndicator = itemView.findViewById(R.id.rl_card_indicator);
        }
    }
}
