/*
 * Shows a flat list of EPG programme entries and writes each entry's title, description, start
 * time and end time into one row. It sets no click or focus handlers, so the rows only display
 * data.
 */
package com.galtaria.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.databinding.EpgListItemBinding;
import com.galtaria.app.model.EPG;

import java.util.List;

public class EPGListAdapter extends RecyclerView.Adapter<EPGListAdapter.SimpleViewHolder> {

    /**
     * Held by reference, so an edit to the list needs a matching notify call before it shows on
     * screen.
     */
    private final List<EPG> elements;

    public EPGListAdapter(List<EPG> elements) {
        this.elements = elements;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        EPG epg = elements.get(position);
        holder.binding.title.setText(epg.getTitle());
        holder.binding.description.setText(epg.getDescription());
        // Start and end times are shown exactly as the model returns them; no formatting happens
        // here.
        holder.binding.startTime.setText(epg.getStartTime());
        holder.binding.endTime.setText(epg.getEndTime());
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EpgListItemBinding binding = EpgListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        EpgListItemBinding binding;

        public SimpleViewHolder(EpgListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
