/*
 * Binds Schedule entries to an alternative card layout with team names and logos, sport, title,
 * separate date and time fields, and live and timer badges. Unlike ScheduleAdapter, it loads logos
 * uncropped and keeps binding if starting a load throws. Clicks pass the Schedule to the
 * SelectionListener. Focus always scales the card and marks both team titles selected, whether or
 * not a listener was supplied.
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
import com.galtaria.app.databinding.D2ListItemBinding;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.utils.Constants;

import java.util.List;

public class ScheduleAdapterD1 extends RecyclerView.Adapter<ScheduleAdapterD1.SimpleViewHolder> {

    public interface SelectionListener {
        public void onClickSchedule(Schedule schedule);
    }

    /**
     * Shared by reference with the caller; changes need a notify call before they show.
     */
    private final List<Schedule> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public ScheduleAdapterD1(Context context, List<Schedule> elements, SelectionListener selectionListener) {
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
        // Both teams and their names must be non-null, since trim is called on each directly.
        holder.binding.team1Title.setText(schedule.getTeamA().getName().trim());
        holder.binding.team2Title.setText(schedule.getTeamB().getName().trim());
        holder.binding.sportsName.setText(schedule.getCategory());
        // The series string goes into the title field, and the category goes into the sport field.
        holder.binding.title.setText(schedule.getSeries());
        // Date and time come from two separate getters here instead of the one combined string the
        // other schedule adapter uses.
        holder.binding.date.setText(schedule.getDateD1());
        holder.binding.time.setText(schedule.getTime());
        if (schedule.isMatchLive()) {
            holder.binding.liveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveLayout.setVisibility(View.GONE);
        }
        // Both badges are set both ways on every bind, so a recycled card drops any badge left
        // over from its previous schedule.
        if (schedule.isTimer()) {
            holder.binding.timer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.timer.setVisibility(View.GONE);
        }
        // An exception raised while starting either load is printed and swallowed, so the click
        // and focus handlers are still attached. If the first load throws, the second one is
        // skipped.
        try {
            Glide.with(context).load(Constants.BASE_URL + schedule.getTeamA().getLogo())
                    .into(holder.binding.team1Logo);
            Glide.with(context).load(Constants.BASE_URL + schedule.getTeamB().getLogo())
                    .into(holder.binding.team2Logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null listener makes the click do nothing; the card still takes focus and scales.
        holder.itemView.setOnClickListener(view -> {
            if(selectionListener != null)
                selectionListener.onClickSchedule(schedule);
        });

        // The selected flag on both team titles follows focus, true while the card is focused and
        // false after. TextViews use this flag to run a marquee when the layout asks for one.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            holder.binding.team1Title.setSelected(hasFocus);
            holder.binding.team2Title.setSelected(hasFocus);
            if (hasFocus) {
                scaleView(holder.binding.getRoot(), 1.f, 1.2f);
                holder.binding.team1Title.setSelected(true);
                holder.binding.team2Title.setSelected(true);
            } else {
                scaleView(holder.binding.getRoot(), 1.2f, 1.f);
                holder.binding.team1Title.setSelected(false);
                holder.binding.team2Title.setSelected(false);
            }
        });
        if (schedule.isMatchLive()) {
            holder.binding.liveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        D2ListItemBinding binding = D2ListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        D2ListItemBinding binding;

        public SimpleViewHolder(D2ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Same centre-pivot scale used on focus, 250 ms long; fill-after holds the 1.2 size until
     * focus leaves and the reverse animation runs.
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
