/*
 * Shows schedules grouped into days, where each outer list element becomes one row with a title
 * and a nested list. The nested list is driven by a new ScheduleAdapterD2. The title comes from
 * scheduleTitle, which labels the date of the group's first entry as today, tomorrow or its
 * dd-MM-yyyy text. Clicks and focus gains from the inner cards are passed unchanged to this
 * adapter's SelectionListener.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.R;
import com.galtaria.app.databinding.ScheduleListLayoutBinding;
import com.galtaria.app.model.Schedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.SimpleViewHolder> {

    private final ArrayList<ArrayList<Schedule>> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public ScheduleListAdapter(Context context, ArrayList<ArrayList<Schedule>> elements, SelectionListener selectionListener) {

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

        ArrayList<Schedule> schedules = elements.get(position);
        // Each inner list must hold at least one schedule, since its first entry alone sets the
        // row title.
        String title = scheduleTitle(schedules.get(0));
        holder.binding.title.setText(title);

        // A new inner adapter is built on every bind, so a recycled row drops the previous group's
        // adapter. The wrapper forwards calls without a null check, so selectionListener must be
        // set whenever cards can be clicked or focused.
        ScheduleAdapterD2 adapter = new ScheduleAdapterD2(context, schedules, new ScheduleAdapterD2.SelectionListener() {
            @Override
            public void onClickSchedule(Schedule schedule) {
                selectionListener.onClickSchedule(schedule);
            }

            @Override
            public void onFocusSchedule(Schedule schedule) {
                selectionListener.onFocusSchedule(schedule);
            }
        });
        holder.binding.list.setAdapter(adapter);

    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ScheduleListLayoutBinding binding = ScheduleListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);

    }

    private String scheduleTitle(Schedule schedule) {

        // Dates are compared as dd-MM-yyyy strings in the default time zone, so the time of day is
        // ignored. A start at any hour of the current day gives the today string, and a start on
        // the next day gives tomorrow. Any other day, earlier or later, returns the formatted date
        // itself.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String dateToCheck = format.format(schedule.getStartTimestamp());
        Date date = new Date();
        if (dateToCheck.equals(format.format(date))) return context.getString(R.string.today);

        date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);

        if (dateToCheck.equals(format.format(calendar.getTime())))
            return context.getString(R.string.tomorrow);

        return dateToCheck;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        ScheduleListLayoutBinding binding;

        public SimpleViewHolder(@NonNull ScheduleListLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    public interface SelectionListener {
        void onClickSchedule(Schedule schedule);
        void onFocusSchedule(Schedule schedule);
    }
}
