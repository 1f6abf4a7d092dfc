/*
 * Lists apps with a name search and cached icons in the same way as AppAdapter, but also locks the
 * list while some processing runs. Two suppliers are read fresh each time a row is bound or
 * checked: isProcessingSupplier says whether processing is active and currentAppPackageSupplier
 * names the package being processed. While processing, every other row is dimmed to half opacity
 * with gray text and reported disabled by isEnabled, so only the current app can be tapped. Rows
 * only change when they are bound again, for example after notifyDataSetChanged.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class AppAdapterPreloader extends ArrayAdapter<AppModel> implements Filterable {
    private final Context context;
    private final Map<String, Drawable> iconCache = new HashMap<>();
    private final List<AppModel> originalList;
    private final AppFilter appFilter;
    /**
     * Called on every row bind and every isEnabled check, so each read reflects the current state.
     */
    private final Supplier<Boolean> isProcessingSupplier;
    private final Supplier<String> currentAppPackageSupplier;
    private List<AppModel> filteredList;

    public AppAdapterPreloader(@NonNull Context context, List<AppModel> apps,
                               Supplier<Boolean> isProcessingSupplier,
                               Supplier<String> currentAppPackageSupplier) {
        super(context, R.layout.app_item, apps);
        this.context = context;
        // originalList is the fixed source for searches; filteredList is what getItem, getCount
        // and binding read.
        this.originalList = new ArrayList<>(apps);
        this.filteredList = new ArrayList<>(apps);
        this.appFilter = new AppFilter();
        this.isProcessingSupplier = isProcessingSupplier;
        this.currentAppPackageSupplier = currentAppPackageSupplier;
    }

    @Override
    public AppModel getItem(int position) {
        return filteredList.get(position);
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

    public View createViewFromResource(int position, View convertView, android.view.ViewGroup parent, int resource) {
        ViewHolder holder;
        View view = convertView;

        // New rows inflate the layout once and store their child views in a ViewHolder tag for
        // reuse.
        if (view == null) {
            holder = new ViewHolder();
            android.view.LayoutInflater inflater = android.view.LayoutInflater.from(context);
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
            android.content.pm.PackageManager packageManager = context.getPackageManager();
            try {
                icon = packageManager.getApplicationIcon(packageName);
                holder.appIcon.setImageDrawable(icon);
                iconCache.put(packageName, icon);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // A missing package gets the error image and is not cached, so the lookup is
                // retried on the next bind.
                holder.appIcon.setImageResource(R.drawable.ic_error);
            }
        }

        // Gray out items if processing and not the current app
        if (isProcessingSupplier.get() && !appInfo.getPackageName().equals(currentAppPackageSupplier.get())) {
            view.setAlpha(0.5f);
            holder.appName.setTextColor(Color.GRAY);
        } else {
            view.setAlpha(1.0f);
            holder.appName.setTextColor(Color.WHITE);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Follows the same rule as the dimming so dimmed rows also ignore taps; if the package
        // supplier returns null, equals is false and every row is disabled during processing.
        return !isProcessingSupplier.get() || getItem(position).getPackageName().equals(currentAppPackageSupplier.get());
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
            // A null or empty query restores originalList itself.
            if (constraint == null || constraint.length() == 0) {
                results.values = originalList;
                results.count = originalList.size();
            } else {
                // Case-insensitive substring match on the app name; package names are not
                // searched.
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
            // The refresh rebinds visible rows, which also re-reads both suppliers.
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
