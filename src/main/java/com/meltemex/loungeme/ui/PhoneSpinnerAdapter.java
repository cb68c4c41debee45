/*
 * Adapts a list of countries for a phone-code spinner. The closed spinner shows only the phone
 * code, while each dropdown row shows the code beside the country name. Both views read from the
 * same list given to the superclass, so positions line up with the count ArrayAdapter reports.
 */
package com.meltemex.loungeme.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.Country;

import java.util.ArrayList;
import java.util.List;

public class PhoneSpinnerAdapter extends ArrayAdapter<Country> {

    private ArrayList<Country> countryArrayList;
    private Context mContext;

    public PhoneSpinnerAdapter(Context context, List<Country> countryList) {
        super(context, 0, countryList);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        countryArrayList = (ArrayList<Country>) countryList;
        mContext = context;
    }

    public static class ViewHolder {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view is kept and only its text is reset, so a row never shows another
        // country's leftover code.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_simple_spinner_item, parent, false);
        }

        Country country = countryArrayList.get(position);

        TextView code = convertView.findViewById(android.R.id.text1);
        code.setText(country.getPhoneCode());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        }

        Country country = countryArrayList.get(position);

        TextView code = convertView.findViewById(R.id.tv_spinner_code);
        TextView name = convertView.findViewById(R.id.tv_spinner_name);
        code.setText(country.getPhoneCode());
        name.setText(country.getName());

        return convertView;
    }
}
