/*
 * Renders one row per channel guide: the channel name and logo, followed by one inflated view for
 * each programme. Rows are recycled, so each bind trims the row's root layout back to its first
 * two children. It then appends an EpgItem view for every EPG in that channel's list. Logos load
 * through Glide from paths appended to Constants.BASE_URL.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.databinding.ChannelEpgRowItemBinding;
import com.galtaria.app.databinding.EpgItemBinding;
import com.galtaria.app.model.EPG;
import com.galtaria.app.model.EPGs;
import com.galtaria.app.utils.Constants;

import java.util.List;

public class EPGRowAdapter extends RecyclerView.Adapter<EPGRowAdapter.SimpleViewHolder> {

    public interface SelectionListener {
        public void onFocusEPG(boolean hasFocus, View view, int index);
        public void onClickEPG(EPG epg);
    }

    /**
     * Each element is one channel that carries its own programme list.
     */
    private final List<EPGs> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public EPGRowAdapter(Context context, List<EPGs> elements, SelectionListener selectionListener) {
        this.context = context;
        this.elements = elements;
        this.selectionListener = selectionListener;
    }

    /**
     * Inflates with attachToRoot false so that the new view can be added explicitly at the end of
     * the row. Only the title is filled in.
     */
    private void addEPGItem(LinearLayout parentLayout, EPG epg) {
        EpgItemBinding binding = EpgItemBinding.inflate(LayoutInflater.from(context),
                parentLayout, false);
        binding.title.setText(epg.getTitle());
        parentLayout.addView(binding.getRoot());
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
        EPGs epgs = elements.get(position);
        holder.binding.name.setText(epgs.getName());
        // The logo path is relative to Constants.BASE_URL, and the placeholder shows while it
        // loads.
        Glide.with(context).load(Constants.BASE_URL+epgs.getImage())
                .placeholder(R.drawable.ic_panorama)
                .into(holder.binding.logo);
        // A recycled row first drops the programmes of the channel it showed before. Programmes
        // are appended in list order. An empty list leaves only the name and logo.
        holder.binding.getRoot().removeViews(2, holder.binding.getRoot().getChildCount() - 2);
        // After trimming, a channel with 5 programmes leaves the row with 2 + 5 = 7 children, and
        // the next bind removes those 5 again before adding its own.
        for (EPG epg : epgs.getEpgList()) {
            addEPGItem(holder.binding.getRoot(), epg);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelEpgRowItemBinding binding = ChannelEpgRowItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ChannelEpgRowItemBinding binding;

        public SimpleViewHolder(ChannelEpgRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
