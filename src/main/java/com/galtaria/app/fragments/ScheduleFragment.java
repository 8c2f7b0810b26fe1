/*
 * Shows scheduled matches for one chosen match type, loaded page by page from a remote API and
 * drawn in one of three layouts picked by a stored design setting. onCreate restores the chosen
 * match type, and onViewCreated starts loading the match type list and the first page. Focusing
 * any item on the last loaded day loads the next page. Each page is parsed into newSchedules,
 * sorted by start time and grouped by day into schedulesD1. From those groups the code rebuilds
 * schedulesD2, a three-column grid with a header row per day, and schedulesD3, a single column
 * with one header per day. The page, isLoading and loadCompleted fields decide when the next page
 * may be requested.
 */
package com.galtaria.app.fragments;

import static android.app.Activity.RESULT_OK;
import static android.content.Context.MODE_PRIVATE;
import static com.galtaria.app.utils.Constants.BASE_URL;
import static com.galtaria.app.utils.Constants.isInternetConnected;
import static com.galtaria.app.utils.Utils.Generator;
import static com.galtaria.app.utils.Utils.getPayload;
import static com.galtaria.app.utils.Utils.showError;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.adapter.ScheduleAdapterD2;
import com.galtaria.app.adapter.ScheduleAdapterD3;
import com.galtaria.app.adapter.ScheduleListAdapter;
import com.galtaria.app.databinding.FragmentScheduleBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.model.SideList;
import com.galtaria.app.model.Team;
import com.galtaria.app.ui.SideSelectActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.ComplexPreferences;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.FirebaseLog;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleFragment extends Fragment implements View.OnClickListener,
        ScheduleListAdapter.SelectionListener,
        ScheduleAdapterD2.SelectionListener,
        ScheduleAdapterD3.SelectionListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    private FragmentScheduleBinding binding;
    Session session;
    SideList selectedSport;
    ArrayList<SideList> sportsList;
    /**
     * page holds the last page number asked for. It is raised before each request and lowered
     * again on failure or an empty reply, so a failed page is asked for again next time.
     * totalSchedules is a running index given to each Schedule across pages, and it is reset when
     * the filter changes.
     */
    int page = 0,totalSchedules=0;
    /**
     * Holds only the latest page. getAllSchedules clears it at the start of every request.
     */
    ArrayList<Schedule> newSchedules;
    /**
     * One inner list per calendar day, appended page by page. It backs the "Sharp" design.
     */
    ArrayList<ArrayList<Schedule>> schedulesD1;
    ScheduleListAdapter adapter;
    /**
     * Rebuilt in full from schedulesD1 each time a day group is added. It backs the three-column
     * "Wild" design.
     */
    ArrayList<Schedule> schedulesD2;
    ScheduleAdapterD2 adapterD2;
    ArrayList<Schedule> schedulesD3;
    ScheduleAdapterD3 adapterD3;
    /**
     * Empty until switchAdapter first attaches an adapter, so the first call always sets one.
     */
    String currentDesign;
    /**
     * Title of the last day group built. onFocusSchedule compares against it to decide when to
     * load more.
     */
    String lastDate = "";
    boolean isLoading = false, loadCompleted = false, scrollToTop=false;
    private ComplexPreferences complexPreferences;

    public ScheduleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentScheduleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.selectSport.setOnClickListener(this);
        // Relies on selectedSport having been set in onCreate.
        setSelected();
        // Runs asynchronously, so sportsList fills in only after the reply arrives.
        getAllMatchTypes();
        // Must run before getAllSchedules, which calls clear on newSchedules and so needs the
        // lists to exist.
        initAdapters();
        page = 0;
        getAllSchedules();

        // Moving focus onto the empty view sends it to the sport picker instead.
        binding.emptyView.setOnFocusChangeListener((v, hasFocus) -> binding.changeSportLayout.requestFocus());
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);
        if(session.getFirstLaunch()) {
            // Posted so the focus request runs after the list has been laid out.
            binding.scheduleList.post(() -> {
                binding.scheduleList.requestFocus();
            });
            session.saveFirstLaunch(false);
        }
        // The first page's reply arrives after this line, so setScheduleLists sees the flag and
        // scrolls that page to the top once.
        scrollToTop = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FirebaseLog(requireContext()).fragment(this);
        session = new Session(requireContext());
        complexPreferences = ComplexPreferences.getComplexPreferences(getContext(), "mypref", MODE_PRIVATE);
        // When filter selection is remembered, the stored match type is restored. If nothing is
        // stored, the "all matches" entry with id "0" is saved as the default. Otherwise that
        // default is used without saving.
        if (session.getFilterSelection()) {
            if ((selectedSport = complexPreferences.getObject("match_type", SideList.class)) == null) {
                selectedSport = new SideList("0", getString(R.string.all_matches), R.drawable.ic_all_matches);
                complexPreferences.putObject("match_type", selectedSport);
                complexPreferences.commit();
            }
        } else {
            selectedSport = new SideList("0", getString(R.string.all_matches), R.drawable.ic_all_matches);
        }
        sportsList = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.selectSport.getId()) {
            Intent intent = new Intent(requireContext(), SideSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_sports));
            bundle.putSerializable("list", sportsList);
            // sportsList is passed as it is, so the picker shows whichever match types have
            // arrived so far.
            bundle.putInt("position", Integer.parseInt(selectedSport.getId()));
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    //getting the data from SideSelectActivity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1) {

            // Only shows an error. The rest of the method still runs and the request below handles
            // the offline case.
            if (!Constants.isInternetConnected(requireContext().getApplicationContext()))
                showError(getActivity(), 251);

            assert (data != null);

            // getPosition falls back to index 0 when the returned id is not found.
            selectedSport = sportsList.get(
                    getPosition(data.getStringExtra("id")
                    )
            );

            complexPreferences.putObject("match_type", selectedSport);
            complexPreferences.commit();

            // Resets paging and empties every list in place before refetching. Without this, page
            // 1 of the new filter would be appended after the old filter's items.
            setSelected();
            page = 0;
            loadCompleted = false;
            totalSchedules = 0;
            schedulesD1.clear();
            schedulesD2.clear();
            schedulesD3.clear();
            newSchedules.clear();
            adapter.notifyDataSetChanged();
            adapterD2.notifyDataSetChanged();
            adapterD3.notifyDataSetChanged();
            getAllSchedules();
        }
    }

    /**
     * Linear search returning the index of the item whose id matches, or 0 when none does.
     */
    private int getPosition(String id) {
        for (SideList sports : sportsList) {
            if (sports.getId().equals(id)) {
                return sportsList.indexOf(sports);
            }
        }
        return 0;
    }

    private void setSelected() {
        binding.sportName.setText(this.selectedSport.getName());
        // A logo of 0 means there is no drawable resource, so the image is loaded by URL with
        // Glide. Otherwise the drawable is used.
        if (this.selectedSport.getLogo() == 0)
            Glide.with(requireContext()).load(this.selectedSport.getImage()).into(binding.sportIcon);
        else
            binding.sportIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), this.selectedSport.getLogo()));
    }

    /**
     * Requests the next page for the selected match type and, on success, hands the parsed
     * schedules to setScheduleLists. Every failure path hides the loader, undoes the page
     * increment and clears isLoading so a later focus can retry.
     */
    private void getAllSchedules() {
        isLoading = true;
        newSchedules.clear();
        // Raised before the request, so the first call after a reset sends page=1.
        page++;
        binding.loader.setVisibility(View.VISIBLE);
        Map<String, String> maps = new HashMap<>();
        maps.put("username", session.getCRCVal());
        maps.put("page", String.valueOf(page));
        maps.put("match_type", selectedSport.getId());
        maps.put("type","d1");

        // The device's zone offset is appended to the endpoint query as a string such as
        // GMT+05:30.
        String zone = getCurrentTimezoneOffset();
        maps.put(getString(R.string.mainP),getPayload(getActivity()));
        // When offline, the page increment is undone so the next call asks for the same page. No
        // error is shown on this path.
        if (!isInternetConnected(requireActivity())) {
            binding.loader.setVisibility(View.GONE);
            page--;
            isLoading = false;
            return;
        }
        // success is null when no response came, false when the request failed, and true when
        // result holds the parsed JSON.
        ApiManager.get().post("get_schedule_by_type&zone=" + zone, Generator("https://tvhost.example/index.php?case=get_schedule_by_type", "-1"), maps, (success, result) -> {
            if (success != null) {
                if (success) {
                    try {
                        // A positive "success" value means the reply carries schedules.
                        if (result.getInt("success") > 0) {
                            JSONObject json = result.getJSONObject("msg");
                            JSONArray scheduleList = json.getJSONArray("schedulers");
                            for (int i = 0; i < scheduleList.length(); i++) {
                                JSONObject object = scheduleList.getJSONObject(i);
                                List<Channel> channelList = new ArrayList<>();
                                // Channels are optional. The inner catch keeps any channels parsed
                                // before an error, and the schedule is still added.
                                if (object.has("channels")) {
                                    try {
                                        JSONArray channels = object.getJSONArray("channels");
                                        for (int j = 0; j < channels.length(); j++) {
                                            JSONObject channelObject = channels.getJSONObject(j);
                                            Channel newChannel = new Channel(
                                                    channelObject.getString("pk_id"),
                                                    channelObject.getString("channel_name"),
                                                    channelObject.getString("country"),
                                                    channelObject.getString("img"),
                                                    channelObject.getString("link_to_play"),
                                                    true,
                                                    "channel", true);

                                            channelList.add(newChannel);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // totalSchedules++ gives each schedule its running position across
                                // all pages loaded for this filter.
                                Schedule newSchedule = new Schedule(
                                        object.getString("pk_id"),
                                        new Team(
                                                object.getString("team1"),
                                                object.getString("img1")
                                        ),
                                        new Team (
                                                object.getString("team2"),
                                                object.getString("img2")
                                        ),
                                        object.getString("series_type"),
                                        object.getString("category_name"),
                                        object.getLong("start_time"),
                                        object.getLong("end_time"),
                                        object.getInt("is_live") != 0,
                                        channelList,
                                        object.getString("mtype_img"),
                                        totalSchedules++
                                );
                                newSchedules.add(newSchedule);
                            }
                            setScheduleLists();
                            binding.loader.setVisibility(View.GONE);
                            isLoading = false;
                        } else {
                            // A non-positive "success" means no more data. The page goes back
                            // down; if that leaves 0, the first page was empty and a snackbar says
                            // so. loadCompleted then stops onFocusSchedule from paging further.
                            page--;
                            if (page == 0)
                                Utils.showSnackBar(getView(), "No schedules to show right now!");
                            binding.loader.setVisibility(View.GONE);
                            isLoading = false;
                            loadCompleted = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(getActivity(), 252);
                        binding.loader.setVisibility(View.GONE);
                        page--;
                        isLoading = false;
                    }
                } else {
                    showError(getActivity(), 252);
                    binding.loader.setVisibility(View.GONE);
                    page--;
                    isLoading = false;
                }
            } else {
                showError(getActivity(), 251);
                binding.loader.setVisibility(View.GONE);
                page--;
                isLoading = false;
            }
        });
    }

    /**
     * Builds a GMT+hh:mm string from the default zone's offset at the current instant, so daylight
     * saving is included. Example: 19800000 ms gives 19800000/3600000 = 5 hours and
     * (19800000/60000)%60 = 330%60 = 30 minutes, so "GMT+05:30". For -12600000 ms the parts are -3
     * and -30, their absolute values give "03:30", and the sign check adds "-".
     */
    public String getCurrentTimezoneOffset() {

        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }

    private void getAllMatchTypes() {
        try {
            // Cleared at once, while the new entries are added later in the callback.
            sportsList.clear();
            Map<String, String> maps = new HashMap<>();
            maps.put("username", "-1");
            maps.put(getString(R.string.mainP), getPayload(requireContext().getApplicationContext()));
            // Offline, this returns silently and leaves sportsList empty.
            if (!isInternetConnected(requireContext().getApplicationContext()))
                return;

            ApiManager.get().post("get_all_match_types", Generator("https://tvhost.example/index.php?case=get_all_match_types", "-1"), maps, (success, result) -> {
                if (success != null) {
                    if (success) {
                        try {
                            if (result.getInt("success") > 0) {
                                JSONObject json = result.getJSONObject("msg");
                                // This local JSONArray shadows the field, which is why the loop
                                // writes through this.sportsList.
                                JSONArray sportsList = json.getJSONArray("match_types");
                                for (int i = 0; i < sportsList.length(); i++) {
                                    JSONObject object = sportsList.getJSONObject(i);
                                    // Uses the image constructor, so setSelected loads these icons
                                    // with Glide. The relative image path is prefixed with
                                    // BASE_URL.
                                    SideList newList = new SideList(
                                            object.getString("pk_id"),
                                            object.getString("name"),
                                            BASE_URL + object.getString("img"));
                                    this.sportsList.add(newList);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showError(getActivity(), 252);
                        }
                    }
                }
            });
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickSchedule(Schedule schedule) {
        openVideoPlayerActivity(schedule);
    }

    private void openVideoPlayerActivity(Schedule schedule) {
        // Schedules that are not openable are ignored and no player starts.
        if (schedule.isOpenable()) {
            Intent intent = new Intent(requireContext(), VideoPlayerActivity.class);
            Bundle b = new Bundle();
            b.putBoolean("isSchedule", true);
            b.putSerializable("schedule", schedule);
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    /**
     * The adapters keep references to these list objects. Later code must change them in place
     * with clear and add, not reassign them, or the adapters would keep showing the old lists.
     */
    private void initAdapters() {
        currentDesign = "";
        page = 0;
        loadCompleted = false;
        totalSchedules = 0;
        schedulesD1 = new ArrayList<>();
        schedulesD2 = new ArrayList<>();
        schedulesD3 = new ArrayList<>();
        newSchedules = new ArrayList<>();
        adapter = new ScheduleListAdapter(requireContext(), schedulesD1, this);
        adapterD2 = new ScheduleAdapterD2(requireContext(), schedulesD2, this);
        adapterD3 = new ScheduleAdapterD3(requireContext(), schedulesD3, this);
    }

    @Override
    public void onFocusSchedule(Schedule schedule) {
        // Any schedule whose day title equals lastDate, meaning it belongs to the last loaded day,
        // starts the next page. This happens only when no load is running and the server has not
        // reported the end.
        if(lastDate.equals(scheduleTitle(schedule)) && !isLoading && !loadCompleted) {
            Log.d("schedule", "onFocusSchedule:Position Load Now..");
            getAllSchedules();
        }
    }

    /**
     * Returns the localized "today" or "tomorrow" string when the start falls on the device's
     * current date or the next one. Otherwise it returns the date as dd-MM-yyyy. Both checks use
     * the default time zone.
     */
    private String scheduleTitle(Schedule schedule) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        String date = sdf.format(schedule.getStartTimestamp());
        String currentDate = sdf.format(new Date());
        if(date.equals(currentDate)){
            return getString(R.string.today);
        }
        Date nextDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nextDate);
        calendar.add(Calendar.DATE, 1);
        currentDate = sdf.format(calendar.getTime());
        if(date.equals(currentDate)){
            return getString(R.string.tomorrow);
        }
        return date;
    }

    private void setScheduleLists() {
        try {
            // Sizes taken before adding, so only the newly inserted range is announced to the
            // adapter.
            int sizeD1 = schedulesD1.size();
            int sizeD2 = schedulesD2.size();
            int sizeD3 = schedulesD3.size();

            Collections.sort(newSchedules, new StartTimeComparator());
            // The ddMMyyyy string serves only as a key for grouping by day.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");

            String previousDate="";
            boolean changed = false;

            ArrayList<Schedule> schedules = new ArrayList<>();

            // group the new schedules by day
            for(Schedule sched : newSchedules){
                // previousDate starts empty on every call. A day that continues from the previous
                // page therefore forms a new group after the existing one.
                String currentDate = df.format(new Date(sched.getStartTimestamp()));

                if (!(currentDate.equals(previousDate))) {
                    if (changed && schedules.size()>0) {
                        schedulesD1.add(schedules);
                    }
                    schedules = new ArrayList<>();
                    changed = true;
                }
                // Schedules failing toShow are left out, but they still mark day boundaries
                // through previousDate.
                if(sched.toShow())
                    schedules.add(sched);

                previousDate = currentDate;
            }

            // Flushes the last day's group, which the loop never adds itself.
            if(schedules.size()>0)
                schedulesD1.add(schedules);

            // D2 and D3 are rebuilt in full from every day group, and only when at least one group
            // was added.
            if (sizeD1 < schedulesD1.size()) {

                schedulesD2.clear();
                schedulesD3.clear();

                for (List<Schedule> daySchedules : schedulesD1) {
                    // The day header plus two empty-title cells fill one whole row of the
                    // three-column grid.
                    schedulesD2.add(new Schedule(scheduleTitle(daySchedules.get(0))));

                    schedulesD2.add(new Schedule(""));
                    schedulesD2.add(new Schedule(""));

                    schedulesD2.addAll(daySchedules);

                    schedulesD3.add(new Schedule(scheduleTitle(daySchedules.get(0))));
                    schedulesD3.addAll(daySchedules);

                    // Ends up holding the title of the last group, which is what onFocusSchedule
                    // watches.
                    lastDate = scheduleTitle(daySchedules.get(0));

                    // pad the three-column grid so the next day starts on a new row
                    if (!(daySchedules.size() % 3 == 0)) {
                        // Example: a day with 4 schedules has 4 % 3 = 1, so j = 2 blank cells are
                        // added and the day fills two full rows of 3.
                        int j = 3 - (daySchedules.size() % 3);
                        for (int i = 0; i < j; i++) {
                            schedulesD2.add(new Schedule());
                        }
                    }
                }
            }

            // switchAdapter only swaps the adapter when the design differs from the one already
            // shown.
            String design = session.getScheduleDesign();
            switchAdapter(design);

            // Only the adapter for the current design is told about the new range. Example: sizeD1
            // = 2 growing to 4 gives an insert at position 2 with count 2. An unrecognized design
            // notifies nothing.
            if (design.equals("Sharp"))
                adapter.notifyItemRangeInserted(sizeD1, schedulesD1.size() - sizeD1);
            else if (design.equals("Wild"))
                adapterD2.notifyItemRangeInserted(sizeD2, schedulesD2.size() - sizeD2);
            else if (design.equals("List"))
                adapterD3.notifyItemRangeInserted(sizeD3, schedulesD3.size() - sizeD3);

            // Runs once, after the first page is drawn.
            if(scrollToTop) {
                binding.scheduleList.scrollToPosition(0);
                scrollToTop = false;
            }

        } catch (Exception  e) {
            // Any error while building the lists is only printed, and the list keeps its previous
            // state.
            e.printStackTrace();
        }
    }

    /**
     * "Sharp" shows day groups in one column, "Wild" shows the padded grid in three columns, and
     * "List" shows one column with headers. An unknown value still updates currentDesign but
     * leaves the adapter unchanged.
     */
    private void switchAdapter(String design) {
        if (design.equals(currentDesign))
            return;

        currentDesign = design;
        switch (design) {
            case "Sharp" -> {
                binding.scheduleList.setAdapter(adapter);
                binding.scheduleList.setNumColumns(1);
            }
            case "Wild" -> {
                binding.scheduleList.setAdapter(adapterD2);
                binding.scheduleList.setNumColumns(3);
                binding.scheduleList.setHasFixedSize(true);
            }
            case "List" -> {
                binding.scheduleList.setAdapter(adapterD3);
                binding.scheduleList.setNumColumns(1);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The listener is registered on the default preferences in onViewCreated. Only the
        // schedule design key is handled.
        if (key.equals("schedule_design")) {
            switchAdapter(session.getScheduleDesign());
        }
    }

    public static class StartTimeComparator implements Comparator<Schedule> {
        @Override
        public int compare(Schedule o1, Schedule o2) {
            // Sorts ascending by start time. Long.compare avoids the overflow that subtracting two
            // longs could cause.
            return Long.compare(o1.getStartTimestamp(), o2.getStartTimestamp());
        }
    }
}
