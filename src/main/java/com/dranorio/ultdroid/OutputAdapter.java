/*
 * Shows a whole list of output lines as one selectable block of text inside a RecyclerView.
 * getItemCount always reports one item, and binding that item joins every string in the list,
 * which the adapter holds by reference, so the caller's later changes appear at the next rebind.
 */
package com.dranorio.ultdroid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class OutputAdapter extends RecyclerView.Adapter<OutputAdapter.OutputViewHolder> {

    private final List<String> outputList;

    public OutputAdapter(List<String> outputList) {
        this.outputList = outputList;
    }

    @NonNull
    @Override
    public OutputViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_command_output, parent, false);
        return new OutputViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutputViewHolder holder, int position) {
        holder.bind(outputList);
    }

    @Override
    public int getItemCount() {
        // The view holder always receives the whole list, so a single row is enough.
        return 1; // Always 1 item
    }

    public static class OutputViewHolder extends RecyclerView.ViewHolder {
        private final TextView outputTextView;

        public OutputViewHolder(View itemView) {
            super(itemView);
            outputTextView = itemView.findViewById(R.id.textViewCommandOutput);
            // Selectable and focusable settings let the user long-press and copy parts of the
            // output.
            outputTextView.setTextIsSelectable(true); // Enable text selection
            outputTextView.setFocusable(true); // Make the TextView focusable
            outputTextView.setFocusableInTouchMode(true); // Allow interaction with TextView in touch mode
        }

        public void bind(List<String> output) {
            StringBuilder outputText = new StringBuilder();
            for (String line : output) {
                // Each line ends with a newline, and trim() then removes the last one; an empty
                // list gives empty text.
                outputText.append(line).append("\n");
            }
            outputTextView.setText(outputText.toString().trim());
        }
    }
}
