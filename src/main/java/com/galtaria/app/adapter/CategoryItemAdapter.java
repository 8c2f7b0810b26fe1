/*
 * Binds each Category in the supplied list to a row that shows its name and an underline, and
 * reports choices to a SelectionListener. A category counts as chosen on a click and also on
 * gaining focus, so moving focus across rows fires onSelect for each row it lands on. At bind time
 * the underline follows isSelected. After that it follows focus: it shows on focus and hides when
 * focus leaves. Focus changes also run the 250 ms scale animation in scaleView.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.databinding.CategoryItemBinding;
import com.galtaria.app.model.Category;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.SimpleViewHolder> {

    /**
     * Receives the same Category object that the list holds, not a copy. A null listener turns off
     * click and focus callbacks, but the underline and the scaling still run.
     */
    public interface SelectionListener {
        public void onSelect(Category category);
    }

    /**
     * Kept by reference as passed in, so a caller that edits the list must also call a notify
     * method before the rows change.
     */
    private final List<Category> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public CategoryItemAdapter(Context context, List<Category> elements, SelectionListener selectionListener) {
        this.context = context;
        this.elements = elements;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3 whatever category it shows at the
        // moment.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        Category category = elements.get(position);
        holder.binding.title.setText(category.getName());
        // Sets the underline both ways on every bind, so a recycled row does not keep the state
        // that focus handling left on it.
        if (category.isSelected())
            holder.binding.line.setVisibility(View.VISIBLE);
        else
            holder.binding.line.setVisibility(View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (selectionListener != null)
                selectionListener.onSelect(category);
        });
        // Losing focus hides the underline even when the category isSelected, until the row is
        // bound again.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scaleView(holder.binding.getRoot(), 1.f, 1.2f);
                holder.binding.line.setVisibility(View.VISIBLE);
                if (selectionListener != null)
                    selectionListener.onSelect(category);
            } else {
                scaleView(holder.binding.getRoot(), 1.2f, 1.f);
                holder.binding.line.setVisibility(View.INVISIBLE);
            }
        });
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        CategoryItemBinding binding;

        public SimpleViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Scales the view about its centre over 250 ms; for example 1 to 1.2 grows it by a fifth on
     * both axes. Being a view animation, it changes only how the view is drawn, not its layout
     * size, so neighbouring rows are not pushed aside.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(250);
        v.startAnimation(anim);
    }
}
