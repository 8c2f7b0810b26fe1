/*
 * Shows schedules grouped into days, where each outer list element becomes one row. The row title
 * comes from the date of the first entry, and the nested list is driven by a new
 * ScheduleAdapterD1. Only clicks are passed on, because this adapter's SelectionListener has no
 * focus callback.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.R;
import com.galtaria.app.databinding.ScheduleListLayoutD2Binding;
import com.galtaria.app.model.Schedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ScheduleListAdapterD2 extends RecyclerView.Adapter<ScheduleListAdapterD2.SimpleViewHolder> {

    private final ArrayList<ArrayList<Schedule>> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public ScheduleListAdapterD2(Context context, ArrayList<ArrayList<Schedule>> elements, SelectionListener selectionListener) {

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
        // The inner list must not be empty, because its first schedule sets the title.
        String title = scheduleTitle(schedules.get(0));
        holder.binding.title.setText(title);

        // Integer division sets the nested list's row count from the group size: 7 schedules give
        // 2 rows, 9 give 3, and fewer than 3 give 0.
        int numRows = schedules.size() / 3;
        holder.binding.list.setNumRows(numRows);

        // The method reference is bound here, so selectionListener must be non-null at bind time
        // or this line throws a NullPointerException.
        ScheduleAdapterD1 adapter = new ScheduleAdapterD1(context, schedules, selectionListener::onClickSchedule);

        holder.binding.list.setAdapter(adapter);

    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ScheduleListLayoutD2Binding binding = ScheduleListLayoutD2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);

    }

    private String scheduleTitle(Schedule schedule) {

        // Uses the same day comparison as the other grouped list: dd-MM-yyyy strings in the
        // default time zone. It returns the today or tomorrow string on a match and the formatted
        // date otherwise.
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

        ScheduleListLayoutD2Binding binding;

        public SimpleViewHolder(@NonNull ScheduleListLayoutD2Binding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    public interface SelectionListener {
        void onClickSchedule(Schedule schedule);
    }
}
