/*
 * Backs a list of apps that can be narrowed by a name search, showing each app's label and icon
 * and highlighting selected rows. The constructor keeps two copies of the given list: originalList
 * never changes, and filteredList holds what is on screen. getItem, getCount and row binding all
 * read filteredList, not the list passed to ArrayAdapter. AppFilter builds a new filteredList from
 * originalList, and publishResults swaps it in and refreshes the list. Icons are fetched through
 * PackageManager and kept in iconCache for later binds.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppAdapter extends ArrayAdapter<AppModel> implements Filterable {
    private Context context;
    private List<AppModel> originalList;
    private List<AppModel> filteredList;
    private AppFilter appFilter;
    /**
     * Keyed by package name, so each icon is loaded once and reused while scrolling and filtering;
     * entries are never removed.
     */
    private Map<String, Drawable> iconCache = new HashMap<>();
    /**
     * May be null, in which case no row is highlighted; the caller's set is stored, not copied, so
     * changes it makes show on the next bind.
     */
    private Set<Integer> selectedPositions;

    public AppAdapter(Context context, List<AppModel> apps) {
        this(context, apps, null);
    }

    @Override
    public AppModel getItem(int position) {
        // Indexes the filtered list; the base ArrayAdapter storage still holds the full list given
        // to the constructor.
        return filteredList.get(position);
    }

    public AppAdapter(Context context, List<AppModel> apps, Set<Integer> selectedPositions) {
        super(context, R.layout.app_item, apps);
        this.context = context;
        // Copies keep filtering from changing the caller's list; every search starts again from
        // originalList.
        this.originalList = new ArrayList<>(apps);
        this.filteredList = new ArrayList<>(apps);
        this.appFilter = new AppFilter();
        this.selectedPositions = selectedPositions;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, R.layout.app_item);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, R.layout.app_item);
    }

    @Override
    public int getCount() {
        return this.filteredList.size();
    }

    public View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        ViewHolder holder;
        View view = convertView;

        // A null convertView means a new row: the layout is inflated and its child views are
        // stored in a ViewHolder tag, so recycled rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(resource, parent, false);
            holder.appName = view.findViewById(R.id.app_name);
            holder.appIcon = view.findViewById(R.id.app_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AppModel appInfo = filteredList.get(position);
        holder.appName.setText(appInfo.getAppName());

        // Load icon from cache or fetch if not cached
        String packageName = appInfo.getPackageName();
        Drawable icon = iconCache.get(packageName);
        if (icon != null) {
            holder.appIcon.setImageDrawable(icon);
        } else {
            PackageManager packageManager = context.getPackageManager();
            try {
                icon = packageManager.getApplicationIcon(packageName);
                holder.appIcon.setImageDrawable(icon);
                iconCache.put(packageName, icon);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown or uninstalled package gets the error image; nothing is cached, so
                // the lookup runs again on the next bind.
                holder.appIcon.setImageResource(R.drawable.ic_error);
            }
        }

        // Apply consistent highlighting for selected items
        if (selectedPositions != null && selectedPositions.contains(position)) {
            view.setSelected(true);
            holder.appName.setTextColor(ContextCompat.getColor(context, R.color.neon_orange_proper));
        } else {
            view.setSelected(false);
            holder.appName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return appFilter;
    }

    public class AppFilter extends Filter {
        private AppFilter() {}

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns originalList itself, restoring every app.
            if (constraint == null || constraint.length() == 0) {
                results.values = originalList;
                results.count = originalList.size();
            } else {
                // Matching is a case-insensitive substring test on the app name only: typing "cam"
                // keeps "Camera" and "Webcam".
                String filterString = constraint.toString().toLowerCase();
                ArrayList<AppModel> filteredList = new ArrayList<>();
                for (AppModel app : originalList) {
                    if (app.getAppName().toLowerCase().contains(filterString)) {
                        filteredList.add(app);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast holds because performFiltering stores only List<AppModel> values.
            filteredList = (List<AppModel>) results.values;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        TextView appName;
        ImageView appIcon;

        private ViewHolder() {}
    }
}
