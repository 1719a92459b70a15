/*
 * Turns location objects into the rows of a ListView. setCountries wraps each location's code
 * together with whether the code appears in the premium_locations string array, stores the results
 * in countries and tells the list to redraw. getView fills a recycled or newly inflated row with
 * three things: a flag drawable named after the lowercase code, the country's display name in the
 * default locale, and a premium mark. A tap on a row passes that row's CountryData to the listener
 * given at construction.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.models.CountryData;

import c.b.f.a.f.g;

import com.redvpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the server list: each location's flag, name and premium mark.
 */
public class ServerListAdapter extends BaseAdapter {
    public interface OnCountryClickListener {
        void onCountryClick(CountryData data);
    }

    public final Context context;
    public final OnCountryClickListener listener;
    public final List<CountryData> countries = new ArrayList<>();

    public ServerListAdapter(Context context, OnCountryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setCountries(List<g> locations) {
        // Read from resources on each call. Arrays.asList gives a fixed-size view, which is only
        // used here for contains.
        List<String> premium = Arrays.asList(context.getResources().getStringArray(R.array.premium_locations));
        // Replaces rather than appends, so calling setCountries twice with the same locations
        // still leaves one row per location.
        countries.clear();
        for (g location : locations) {
            // location.a() is used both as the stored code and as the key matched against the
            // premium names, so a match needs the exact same string, case included.
            countries.add(new CountryData(location.a(), premium.contains(location.a())));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public CountryData getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different location after setCountries reorders
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A null row means the ListView has no view to recycle. Otherwise an old row is refilled,
        // so every field below must be set again for each position.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        }
        final CountryData data = getItem(position);
        // Lowercased with the root locale so the drawable lookup does not depend on the device
        // language: code "DE" looks for a drawable named "de". getIdentifier returns 0 when no
        // drawable has that name.
        String code = data.getCountry().toLowerCase(Locale.ROOT);
        ((ImageView) row.findViewById(R.id.server_flag)).setImageResource(
                context.getResources().getIdentifier(code, "drawable", context.getPackageName()));
        ((TextView) row.findViewById(R.id.server_name)).setText(new Locale("", data.getCountry()).getDisplayCountry());
        // GONE rather than INVISIBLE, so free rows leave no space for the mark and a recycled row
        // loses a mark set for an earlier premium location.
        row.findViewById(R.id.server_premium).setVisibility(data.isPremium() ? View.VISIBLE : View.GONE);
        // Set again on every bind so that a recycled row reports the location it now shows, not
        // the one it showed before.
        row.setOnClickListener(v -> listener.onCountryClick(data));
        return row;
    }
}
