package com.dranorio.ultdroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Shows each command string in a commandmanager_item row.
 */
public class CommandManagerAdapter extends ArrayAdapter<String> {

    public CommandManagerAdapter(@NonNull Context context, @NonNull List<String> commands) {
        super(context, 0, commands);  // Initialize the ArrayAdapter with empty layout (we're inflating our custom view)
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // If convertView is null, inflate a new view; otherwise, reuse the recycled view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.commandmanager_item, parent, false);
        }

        // Retrieve the TextView in the view layout using convertView
        TextView commandTextView = convertView.findViewById(R.id.textitem);

        // Get the command string from the list
        String command = getItem(position);

        // Set the command string to the TextView
        commandTextView.setText(command != null ? command : "");

        // Return the complete view for the item
        return convertView;
    }
}
