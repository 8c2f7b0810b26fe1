/*
 * Shows SideList entries as rows with a name and a logo, and passes the clicked entry to the
 * SelectionListener. The logo comes from a drawable resource id, or, when that id is 0, from the
 * image value loaded through Glide.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtaria.app.databinding.SideListItemBinding;
import com.galtaria.app.model.SideList;

import java.util.List;

public class SideListAdapter extends RecyclerView.Adapter<SideListAdapter.SimpleViewHolder> {

    private final List<SideList> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public SideListAdapter(Context context, List<SideList> elements, SelectionListener selectionListener) {

        this.context = context;
        this.elements = elements;
        this.selectionListener = selectionListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {

        SideList list = elements.get(position);
        holder.binding.name.setText(list.getName());

        // Android never uses 0 as a resource id, so 0 here means the entry has no bundled drawable
        // and its image value is loaded instead.
        if (list.getLogo() == 0) {
            Glide.with(context).load(list.getImage()).into(holder.binding.logo);
        }
        else {
            holder.binding.logo.setImageDrawable(ContextCompat.getDrawable(context, list.getLogo()));
        }

        // Each bind replaces the click listener, so a recycled row reports the entry it now shows.
        // A null selectionListener makes clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onClick(list);
            }
        });

    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        SideListItemBinding binding = SideListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);

    }

    /**
     * Keeps the generated binding so that binds can reach the name and logo without view lookups.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        SideListItemBinding binding;

        public SimpleViewHolder(@NonNull SideListItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    public interface SelectionListener {
        void onClick(SideList sideList);
    }
}
