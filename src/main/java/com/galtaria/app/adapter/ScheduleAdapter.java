/*
 * Binds match Schedule entries to cards that show both teams' names and round logos, the category,
 * the series, a date-time string and optional live and timer badges. A click passes the Schedule
 * to the SelectionListener. Focus runs the shared 250 ms scale animation only when a listener was
 * supplied, because the focus handler checks the listener before scaling. Logos load through Glide
 * from paths appended to Constants.BASE_URL.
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

import com.bumptech.glide.Glide;
import com.galtaria.app.databinding.ScheduleListItemBinding;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.utils.Constants;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.SimpleViewHolder> {

    /**
     * Only clicks are reported; focus is handled inside the adapter.
     */
    public interface SelectionListener {
        public void onClickSchedule(Schedule schedule);
    }

    private final List<Schedule> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public ScheduleAdapter(Context context, List<Schedule> elements, SelectionListener selectionListener) {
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
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        Schedule schedule = elements.get(position);
        // Each Schedule must carry both teams with non-null names, since trim is called on them
        // directly, and the whitespace around each name is removed before display.
        holder.binding.team1Title.setText(schedule.getTeamA().getName().trim());
        holder.binding.team2Title.setText(schedule.getTeamB().getName().trim());
        holder.binding.categoryName.setText(schedule.getCategory());
        holder.binding.seriesName.setText(schedule.getSeries());
        holder.binding.dateTime.setText(schedule.getDateTime());
        // Both badges are set on every bind, so a recycled card never keeps a badge from the
        // schedule it showed before. GONE removes a badge from layout instead of leaving a gap.
        if (schedule.isMatchLive()) {
            holder.binding.liveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveLayout.setVisibility(View.GONE);
        }
        if (schedule.isTimer()) {
            holder.binding.timer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.timer.setVisibility(View.GONE);
        }
        // circleCrop crops each logo to a circle. Each into call replaces any earlier Glide
        // request on the same ImageView, so a recycled card does not show the previous team's logo
        // after the new load completes.
        Glide.with(context).load(Constants.BASE_URL + schedule.getTeamA().getLogo()).circleCrop().into(holder.binding.team1Logo);
        Glide.with(context).load(Constants.BASE_URL + schedule.getTeamB().getLogo()).circleCrop().into(holder.binding.team2Logo);
        holder.itemView.setOnClickListener(view -> {
            if (selectionListener != null)
                selectionListener.onClickSchedule(schedule);
        });
        // With a null listener this handler does nothing, so cards then keep their size on focus.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (selectionListener != null) {
                if (hasFocus) {
                    scaleView(holder.binding.getRoot(), 1.f, 1.2f);
                } else {
                    scaleView(holder.binding.getRoot(), 1.2f, 1.f);
                }
            }
        });
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScheduleListItemBinding binding = ScheduleListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ScheduleListItemBinding binding;

        public SimpleViewHolder(ScheduleListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Grows or shrinks the card about its centre, 1 to 1.2 on focus and 1.2 to 1 on blur, each
     * over 250 ms; fill-after keeps the end size on screen.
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
