/*
 * Shows one receipt from an InvoiceDto and a UserDto passed as serializable intent extras by
 * newIntent. onCreate reads both extras and calls bind only when an invoice is present. bind fills
 * the prices, date, tax lines, address, customer name, receipt number and lounge or membership
 * name. For a ticket at an airport whose country's English name is Turkey, the price is split into
 * an 18% VAT share and the rest. Otherwise one price is shown in all three places and the VAT row
 * is hidden.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.myinvoices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.InvoiceDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CurrencyTypeEnum;
import com.meltemex.loungeme.databinding.ActivityInvoicesDetailBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

public class InvoicesDetailActivity extends BaseActivity<ActivityInvoicesDetailBinding> {
    @BindView(R.id.tv_date)
    NexaBoldTextView tvDate;
    @BindView(R.id.tv_price_top)
    NexaBoldTextView tvPriceTop;
    @BindView(R.id.tv_name)
    NexaBoldTextView tvName;
    @BindView(R.id.tv_address)
    NexaBookTextView tvAddress;
    @BindView(R.id.tv_tax_admin)
    NexaBookTextView tvTaxAdmin;
    @BindView(R.id.tv_vkn_no)
    NexaBookTextView tvVknNo;
    @BindView(R.id.tv_loungeName)
    NexaBoldTextView tvLoungeName;
    @BindView(R.id.tv_airport_name)
    NexaBoldTextView tvAirportName;
    @BindView(R.id.tv_price_lounge)
    NexaBoldTextView tvPriceLounge;
    @BindView(R.id.tv_kdv)
    NexaBoldTextView tvKdv;
    @BindView(R.id.tv_price_kdv)
    NexaBoldTextView tvPriceKdv;
    @BindView(R.id.ll_kdv)
    LinearLayout llKdv;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.tv_id)
    NexaBoldTextView tvId;

    InvoicesDetailActivity activity;
    InvoiceDto invoiceDto;
    UserDto userDto;

    @Override
    protected ActivityInvoicesDetailBinding setupBinding() {
        return ActivityInvoicesDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The user may be absent; the name view is then left as in the layout.
            userDto = (UserDto) extras.getSerializable("INTENT_KEY_USER_DTO");
        }
        if (extras != null && extras.getSerializable("INTENT_KEY_IS_INVOICE") != null) {
            // With no invoice extra nothing is bound and every view keeps its layout text.
            invoiceDto = (InvoiceDto) extras.getSerializable("INTENT_KEY_IS_INVOICE");
            if (invoiceDto != null)
                bind(invoiceDto);
        }

    }

    public void bind(InvoiceDto invoiceDto) {
        // Needs the whole lounge, terminal, airport, city and country chain when a ticket exists;
        // a payment with no ticket takes the else branch. The country name is compared ignoring
        // case.
        if (invoiceDto.getPayment().getUserTicket() != null && "Turkey".equalsIgnoreCase(invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getCity().getCountry().getNameEn())) {
            double currencyPrice = invoiceDto.getPayment().getUserOrder().getCurrencyPrice();
            // The stored price is treated as the gross amount: for 100, VAT is 18.0, the lounge
            // line shows 82.0, and the top and total lines show 100.
            double kdv = (currencyPrice * 18) / 100;
            CurrencyTypeEnum currencyTypeEnum = invoiceDto.getPayment().getUserOrder().getCurrencyType();
            tvPriceKdv.setText(Utils.notRoundedCurrencyType(activity, kdv, currencyTypeEnum, false));
            tvPriceTop.setText(Utils.notRoundedCurrencyType(activity, currencyPrice, currencyTypeEnum, false));
            tvPriceLounge.setText(Utils.notRoundedCurrencyType(activity, (currencyPrice - kdv), currencyTypeEnum, false));
            tvPriceTotal.setText(Utils.notRoundedCurrencyType(activity, currencyPrice, currencyTypeEnum, false));
        } else {
            double currencyPrice = invoiceDto.getPayment().getUserOrder().getCurrencyPrice();
            CurrencyTypeEnum currencyTypeEnum = invoiceDto.getPayment().getUserOrder().getCurrencyType();
            // Without the VAT row, the top, lounge and total lines all show the same amount.
            llKdv.setVisibility(View.GONE);
            tvPriceTotal.setText(Utils.notRoundedCurrencyType(activity, currencyPrice, currencyTypeEnum, false));
            tvPriceTop.setText(Utils.notRoundedCurrencyType(activity, currencyPrice, currencyTypeEnum, false));
            tvPriceLounge.setText(Utils.notRoundedCurrencyType(activity, currencyPrice, currencyTypeEnum, false));
        }

        // A missing creation time shows an empty date rather than calling the formatter.
        tvDate.setText((invoiceDto.getCreated() != null ? Utils.formatDate(invoiceDto.getCreated(), "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy") : ""));

        // Tax number and tax office appear only for type "COOPERATIVE"; any other type hides both
        // lines.
        if ("COOPERATIVE".equals(invoiceDto.getType())) {
            tvVknNo.setText(getResources().getString(R.string.tax_no) + ": " + invoiceDto.getTaxNumber());
            tvTaxAdmin.setText(getResources().getString(R.string.tax_admin) + ": " + invoiceDto.getTaxOffice());
        } else {
            tvVknNo.setVisibility(View.GONE);
            tvTaxAdmin.setVisibility(View.GONE);
        }
        String aciklama = invoiceDto.getAddress() != null ? invoiceDto.getAddress() : invoiceDto.getAddressAlternative();
        String district = invoiceDto.getCityName() != null ? invoiceDto.getCityName() : "";
        // The state and " / " are prefixed only when the country's English name is not exactly
        // "Turkey", so state "S" and city "C" give the line "S / C". getCountry must not be null.
        String state = !"Turkey".equals(invoiceDto.getCountry().getNameEn()) ? invoiceDto.getState() + " / " : "";

        tvAddress.setText(aciklama + "\n" + state + district);

        if (userDto != null && userDto.getName() != null && userDto.getSurname() != null)
            tvName.setText(userDto.getName() + " " + userDto.getSurname());

        // The receipt_no string is formatted with the invoice id.
        tvId.setText(getResources().getString(R.string.receipt_no, invoiceDto.getId()));


        // A ticket with a lounge name shows that name and "city / airport"; otherwise a membership
        // name is shown if present, and if neither exists both views keep their layout text.
        if (invoiceDto.getPayment().getUserTicket() != null && invoiceDto.getPayment().getUserTicket().getLounge() != null && invoiceDto.getPayment().getUserTicket().getLounge().getName() != null) {
            tvLoungeName.setText(invoiceDto.getPayment().getUserTicket().getLounge().getName());
            tvAirportName.setText(invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getCity().getName() + " / " + invoiceDto.getPayment().getUserTicket().getLounge().getTerminal().getAirport().getName());
        } else if (invoiceDto.getPayment().getUserMembership() != null && invoiceDto.getPayment().getUserMembership().getMembership() != null && invoiceDto.getPayment().getUserMembership().getMembership().getName() != null)
            tvLoungeName.setText(invoiceDto.getPayment().getUserMembership().getMembership().getName());

    }

    /**
     * The extra keys must match those read in onCreate, and both objects travel as Serializable
     * values.
     */
    public static void newIntent(Activity activity, InvoiceDto invoiceDto, UserDto userDto) {
        Intent i = new Intent(activity, InvoicesDetailActivity.class);
        i.putExtra("INTENT_KEY_IS_INVOICE", invoiceDto);
        i.putExtra("INTENT_KEY_USER_DTO", userDto);
        activity.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoices_detail;
    }
}
