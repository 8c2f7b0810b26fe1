/*
 * Shows a flat list of Schedule entries as a date header when getType is 0 and as a match card for
 * every other value. onCreateViewHolder and onBindViewHolder use the same test, which keeps the
 * holder cast valid. Cards show the two teams, the series, a combined date and time, a live badge
 * and a round category icon, and they report clicks and focus gains to the SelectionListener.
 * Focus is shown by a small scale animation plus a switch between two background drawables, and
 * both are undone when focus leaves.
 */
package com.galtaria.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.databinding.D3ListItemBinding;
import com.galtaria.app.databinding.DateHeaderBinding;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.utils.Constants;

import java.util.List;

public class ScheduleAdapterD3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Schedule> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public ScheduleAdapterD3(Context context, List<Schedule> elements, SelectionListener selectionListener) {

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
    public int getItemViewType(int position) {
        // Only 0 is special here, so every other type value is rendered as a card.
        return elements.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        int viewType = getItemViewType(position);
        Schedule schedule = elements.get(position);

        // Headers only get their title text; they have no listeners and no size changes.
        if (viewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.binding.title.setText(schedule.getTitle());

        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            viewHolder.binding.team1Title.setText(schedule.getTeamA().getName().trim());
            viewHolder.binding.team2Title.setText(schedule.getTeamB().getName().trim());
            viewHolder.binding.sportsName.setText(schedule.getSeries());
            viewHolder.binding.dateTime.setText(schedule.getDateTime());
            // Set both ways so that a recycled card does not keep the live badge of an earlier
            // schedule.
            viewHolder.binding.liveLayout.setVisibility(schedule.isMatchLive() ? View.VISIBLE : View.GONE);

            // The category image path is appended to the base URL and cropped to a circle. Glide
            // cancels any earlier request into the same view, so a recycled card does not keep a
            // stale icon.
            Glide.with(context).load(Constants.BASE_URL + schedule.getCategoryImage()).circleCrop()
                    .into(viewHolder.binding.sportsIcon);

            // The click callback checks selectionListener for null, but the focus callback below
            // calls it directly, so a listener must be supplied whenever cards can gain focus.
            holder.itemView.setOnClickListener(v -> {
                if (selectionListener != null) {
                    selectionListener.onClickSchedule(schedule);
                }
            });

            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                // On focus, the card grows from 1.0 to 1.05 about its centre, its background
                // switches to the selected drawable, and both team titles and the sports name are
                // marked selected. The else branch undoes each of these steps.
                if (hasFocus) {

                    selectionListener.onFocusSchedule(schedule);
                    scaleView(viewHolder.binding.getRoot(), 1.0f, 1.05f);
                    viewHolder.binding.background.setBackground(context.getDrawable(R.drawable.d3_background_selected));
                    viewHolder.binding.team1Title.setSelected(true);
                    viewHolder.binding.team2Title.setSelected(true);
                    viewHolder.binding.sportsName.setSelected(true);
                } else {
                    scaleView(viewHolder.binding.getRoot(), 1.05f, 1.0f);
                    viewHolder.binding.background.setBackground(context.getDrawable(R.drawable.d3_background));
                    viewHolder.binding.team1Title.setSelected(false);
                    viewHolder.binding.team2Title.setSelected(false);
                    viewHolder.binding.sportsName.setSelected(false);
                }

            });
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any nonzero type inflates a card, matching the else branch in onBindViewHolder.
        if (viewType == 0) {
            DateHeaderBinding binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            D3ListItemBinding binding = D3ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        }

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        D3ListItemBinding binding;

        public ItemViewHolder(@NonNull D3ListItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        DateHeaderBinding binding;

        public HeaderViewHolder(@NonNull DateHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }


    /**
     * Runs a 250 ms scale about the view's centre. Fill after keeps the end scale until another
     * animation on the same view replaces it.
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

    public interface SelectionListener {
        void onClickSchedule(Schedule schedule);
        void onFocusSchedule(Schedule schedule);
    }
}
