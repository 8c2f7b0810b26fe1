/*
 * Shows a flat list of Schedule entries, where each entry's getType value picks one of three row
 * layouts: 0 is a date header, 1 is a match card, and any other value is an empty placeholder.
 * onCreateViewHolder and onBindViewHolder branch on the same numbers, so the holder cast in
 * onBindViewHolder only works while both keep that mapping. Match cards report clicks and focus
 * gains to the SelectionListener and scale themselves through scaleView. A placeholder that gains
 * focus is handled by this adapter's own onFocusChange, which injects a key event to push focus
 * elsewhere.
 */
package com.galtaria.app.adapter;

import android.app.Instrumentation;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.intuit.sdp.R;
import com.galtaria.app.databinding.D2ListItemBinding;
import com.galtaria.app.databinding.DateHeaderBinding;
import com.galtaria.app.databinding.EmptyLayoutD2Binding;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.utils.Constants;

import java.util.List;

public class ScheduleAdapterD2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnFocusChangeListener {

    private final List<Schedule> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    /**
     * selectionListener may be null, because the card click and focus callbacks check it before
     * calling.
     */
    public ScheduleAdapterD2(Context context, List<Schedule> elements, SelectionListener selectionListener) {

        this.context = context;
        this.elements = elements;
        this.selectionListener = selectionListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry keeps its id only while it stays at the same index.
        return position;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is returned as is, so any value other than 0 or 1 lands in the placeholder
        // branch in both create and bind.
        return elements.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Schedule schedule = elements.get(position);
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.binding.title.setText(schedule.getTitle());

            // Sizes are reset on every bind from sdp dimension resources. Headers are 140sdp by
            // 30sdp, while cards and placeholders are both 140sdp by 95sdp, so all three row kinds
            // share one width.
            headerViewHolder.binding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(
                    (int) context.getResources().getDimension(R.dimen._140sdp),
                    (int) context.getResources().getDimension(R.dimen._30sdp)));

        } else if (viewType == 1){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            viewHolder.binding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams( (int) context.getResources().getDimension(R.dimen._140sdp),
                    (int) context.getResources().getDimension(R.dimen._95sdp)));

            viewHolder.binding.team1Title.setText(schedule.getTeamA().getName().trim());
            viewHolder.binding.team2Title.setText(schedule.getTeamB().getName().trim());
            viewHolder.binding.sportsName.setText(schedule.getCategory());
            viewHolder.binding.title.setText(schedule.getSeries());
            viewHolder.binding.date.setText(schedule.getDate());
            viewHolder.binding.time.setText(schedule.getTime());
            // Both visibilities are set either way, because a recycled card may still show the
            // timer or live badge of an earlier schedule.
            viewHolder.binding.timer.setVisibility(schedule.isTimer() ? View.VISIBLE : View.GONE);
            viewHolder.binding.liveLayout.setVisibility(schedule.isMatchLive() ? View.VISIBLE : View.GONE);

            // Each logo URL is the base URL followed by the team's logo path. An exception thrown
            // while starting either load is printed and swallowed, so the click and focus
            // listeners below are still attached.
            try {
                Glide.with(context).load(Constants.BASE_URL + schedule.getTeamA().getLogo()).into(viewHolder.binding.team1Logo);
                Glide.with(context).load(Constants.BASE_URL + schedule.getTeamB().getLogo()).into(viewHolder.binding.team2Logo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The lambdas capture this bind's schedule, and each rebind replaces them, so a
            // recycled card always reports the schedule it now shows.
            viewHolder.itemView.setOnClickListener(v -> {
                if (selectionListener != null) {
                    selectionListener.onClickSchedule(schedule);
                }
            });

            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {

                if (selectionListener != null && hasFocus) {
                    selectionListener.onFocusSchedule(schedule);

                }

                // Gaining focus grows the card from 1.0 to 1.2 about its centre, and losing it
                // shrinks it back. Both team titles are marked selected only while the card has
                // focus.
                if (hasFocus) {
                    scaleView(viewHolder.binding.getRoot(), 1.0f, 1.2f);
                    viewHolder.binding.team1Title.setSelected(true);
                    viewHolder.binding.team2Title.setSelected(true);
                } else {
                    scaleView(viewHolder.binding.getRoot(), 1.2f, 1.0f);
                    viewHolder.binding.team1Title.setSelected(false);
                    viewHolder.binding.team2Title.setSelected(false);
                }

            });
        }
        else {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.binding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams( (int) context.getResources().getDimension(R.dimen._140sdp),
                    (int) context.getResources().getDimension(R.dimen._95sdp)));

            // Placeholders get no click listener; their only behaviour is this adapter's
            // onFocusChange.
            emptyViewHolder.binding.getRoot().setOnFocusChangeListener(this);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            DateHeaderBinding binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == 1) {
            D2ListItemBinding binding = D2ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        } else {
            EmptyLayoutD2Binding binding = EmptyLayoutD2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(binding);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {

            // Move focus off the empty placeholder by simulating a left key press
            new Thread(() -> {
                try {
                    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        D2ListItemBinding binding;

        public ItemViewHolder(@NonNull D2ListItemBinding binding) {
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

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyLayoutD2Binding binding;

        public EmptyViewHolder(@NonNull EmptyLayoutD2Binding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }


    /**
     * Scales the view about its centre from startScale to endScale on both axes. Starting a new
     * animation replaces a running one, which then jumps to the given startScale rather than the
     * current size.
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

    /**
     * onClickSchedule fires when a card is clicked, and onFocusSchedule fires each time a card
     * gains focus; both receive the schedule bound at that moment.
     */
    public interface SelectionListener {
        void onClickSchedule(Schedule schedule);
        void onFocusSchedule(Schedule schedule);
    }
}
