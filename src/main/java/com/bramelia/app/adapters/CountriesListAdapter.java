package com.bramelia.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramelia.app.objects.Country;

import java.util.ArrayList;

import app.core.Layout;
import app.core.ViewIds;

/**
 * Rows of the country screen: each country's flag and name, with a check mark on the selected one.
 */
public class CountriesListAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<Country> items;

    public CountriesListAdapter(Activity activity, ArrayList<Country> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(Layout.list_item_country, parent, false);
        Country country = items.get(position);
        ((TextView) row.findViewById(ViewIds.countryName)).setText(country.getName());
        ((ImageView) row.findViewById(ViewIds.countryImage)).setImageResource(country.getRes());
        row.findViewById(ViewIds.countryChecked).setVisibility(country.isSelected() ? View.VISIBLE : View.GONE);
        return row;
    }
}
