/*
 * Shows SpinnerItem entries as a name plus an icon in both the closed spinner and its drop-down,
 * routing both through one builder that inflates spinner_item only when no recycled view is
 * offered.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {

    public SpinnerAdapter(Context context, List<SpinnerItem> items) {
        // Resource 0 is passed because both view methods are overridden, so the base class never
        // inflates its own layout.
        super(context, 0, items);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    private View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
        }

        SpinnerItem currentItem = getItem(position);

        TextView txtName = convertView.findViewById(R.id.app_name);
        ImageView imgIcon = convertView.findViewById(R.id.app_icon);

        // A null item leaves a recycled view showing its previous text and icon.
        if (currentItem != null) {
            txtName.setText(currentItem.getName());
            imgIcon.setImageResource(currentItem.getIconResId());
        }

        return convertView;
    }
}
