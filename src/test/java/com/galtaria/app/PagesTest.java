/*
 * Robolectric tests that drive the home activity through its menu pages: channels, games,
 * schedule, watchlist, EPG and the side picker. Each test seeds the inherited session or the
 * favourites database, starts the app through AppTestBase's startApp, and opens a page by clicking
 * a menu view. It then waits on TestBackend before asserting on grid contents, on-screen labels
 * and the intents the activity starts. The helpers focus a grid row, collect every row's channel
 * name by scrolling, rebuild a page's view by detaching and attaching its fragment, and read an
 * adapter's private row list by reflection.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.adapter.ScheduleAdapterD2;
import com.galtaria.app.adapter.ScheduleAdapterD3;
import com.galtaria.app.adapter.ScheduleListAdapter;
import com.galtaria.app.fragments.HomeFragment;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.model.SideList;
import com.galtaria.app.ui.HomeActivity;
import com.galtaria.app.ui.SideSelectActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.DBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTestBase {

    /**
     * Sets the announcement message before the app starts, clicks the menu view with the given id,
     * and settles the backend so the page's first load has been asked for before the caller looks
     * at it. Tests that start the app themselves set the same message directly.
     */
    private HomeActivity openPage(int menuId) throws InterruptedException {
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        home.findViewById(menuId).performClick();
        TestBackend.settle();
        return home;
    }

    /**
     * Focus is requested before the position is selected so the selected row itself takes focus.
     * The holder can be null until the grid has laid that position out, so the wait checks for
     * null before calling hasFocus. Focusing a row near the end of a grid is how these tests
     * trigger the next page: focusing row 8 of 12 grows the channels grid to 24.
     */
    private static void focus(BaseGridView grid, int position) throws InterruptedException {
        grid.requestFocus();
        grid.setSelectedPosition(position);
        TestBackend.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null
                && grid.findViewHolderForAdapterPosition(position).itemView.hasFocus());
        assertTrue(grid.findViewHolderForAdapterPosition(position).itemView.hasFocus());
    }

    /** Makes the page's view again while the page itself stays, as a back stack does. */
    private static void remakeView(HomeActivity home) {
        // Detach and attach go in two separate commitNow transactions, so the view is torn down
        // and created again while the Fragment object stays. View references taken earlier then
        // point at the old view, which is why callers look their views up again afterwards.
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(R.id.fragment_container);
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
    }

    /**
     * A RecyclerView only binds the rows near the screen, so each position is scrolled into view
     * and waited for before its name is read. The loop reads count(list) again on every pass. The
     * copy into position exists because the lambda can only capture an effectively final variable.
     * On an empty list the result is empty, in adapter order otherwise.
     */
    private static List<String> allNames(RecyclerView list) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            int position = i;
            TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.channel_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void channelsPageByPageAndFilteredByCountryAndCategory() throws Exception {
        // The menu view m1 opens the channels page, whose first page shows 12 rows.
        HomeActivity home = openPage(R.id.m1);
        BaseGridView grid = home.findViewById(R.id.channels_list);
        TestBackend.waitFor(() -> count(grid) == 12);
        assertEquals(12, count(grid));
        // Focusing row 8 of the first 12 brings in the second page, for 24 rows in all.
        focus(grid, 8);
        TestBackend.waitFor(() -> count(grid) == 24);
        assertEquals(24, count(grid));

        // The UK filter leaves five channels, checked by name and in order.
        pick(home, R.id.select_country, "UK");
        assertEquals("UK", ((TextView) home.findViewById(R.id.country_name)).getText().toString());
        assertEquals(Arrays.asList("Harbour News", "Northfield Sport", "Silver Screen", "Little Owls", "Riverside Music"), allNames(grid));

        // A category with no UK channel leaves the grid empty rather than keeping the previous
        // rows.
        pick(home, R.id.select_category, "Weather");
        assertEquals("Weather", ((TextView) home.findViewById(R.id.category_name)).getText().toString());
        assertEquals(0, count(grid));

        // The category applies on top of the country, so UK plus Sports leaves one channel.
        pick(home, R.id.select_category, "Sports");
        assertEquals("Sports", ((TextView) home.findViewById(R.id.category_name)).getText().toString());
        assertEquals(Arrays.asList("Northfield Sport"), allNames(grid));

        // Clicking the single remaining row starts the player, carrying the serialized Channel
        // with id "2".
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", ((Channel) player.getSerializableExtra("channel")).getId());
    }

    @Test
    public void aRememberedFilterIsAppliedWhenTheChannelsPageOpens() throws Exception {
        // Both filter flags are saved together with their values before the app starts. The page
        // shows "Movies" for the saved category id "3", so the label is looked up from the id.
        session.saveFilterSelection(true);
        session.saveCountry("DE");
        session.saveCategorySelection(true);
        session.saveCategory("3");
        HomeActivity home = openPage(R.id.m1);
        BaseGridView grid = home.findViewById(R.id.channels_list);
        TestBackend.waitFor(() -> count(grid) == 1);
        assertEquals(Arrays.asList("Kino Plus"), allNames(grid));
        assertEquals("DE", ((TextView) home.findViewById(R.id.country_name)).getText().toString());
        assertEquals("Movies", ((TextView) home.findViewById(R.id.category_name)).getText().toString());
    }

    @Test
    public void leavingTheChannelsPageBeforeAnEmptyAnswerArrives() throws Exception {
        session.saveFilterSelection(true);
        session.saveCountry("UK");
        session.saveCategorySelection(true);
        session.saveCategory("6");
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        // The Channels page asks for its channels and is left before any answer is handled.
        home.findViewById(R.id.m1).performClick();
        // executePendingTransactions makes each menu switch take effect at once, so the channels
        // page is replaced before settle lets its request be answered. The saved UK and category
        // "6" pair is the one whose answer the test's name calls empty. The test passes only if
        // that late answer leaves the home page in the container.
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.m0).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        TestBackend.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void gamesFilteredByAPickedCategory() throws Exception {
        // The games page (m3) uses the same channels_list grid id, and shows five games with no
        // category picked.
        HomeActivity home = openPage(R.id.m3);
        BaseGridView grid = home.findViewById(R.id.channels_list);
        TestBackend.waitFor(() -> count(grid) == 5);
        assertEquals(5, count(grid));

        pick(home, R.id.select_category, "Cricket");
        assertEquals("Cricket", ((TextView) home.findViewById(R.id.category_name)).getText().toString());
        assertEquals(Arrays.asList("Cricket Live", "Test Match Channel"), allNames(grid));

        // Row 1 of the Cricket filter is Test Match Channel. Its intent carries type "game" and id
        // "104".
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals("game", player.getStringExtra("type"));
        assertEquals("104", ((Channel) player.getSerializableExtra("channel")).getId());

        // After the view is rebuilt, the grid holds all five games again and the label reads "All
        // sports", so a picked category does not outlive the view.
        remakeView(home);
        BaseGridView again = home.findViewById(R.id.channels_list);
        TestBackend.waitFor(() -> count(again) == 5);
        assertEquals(5, count(again));
        assertEquals("All sports", ((TextView) home.findViewById(R.id.category_name)).getText().toString());
    }

    /** Every schedule under a title starts on that title's day. */
    private static int checkGroupedByDay(List<Schedule> rows) {
        // Walks the rows in order. A type 0 row with a non-empty title sets the current heading; a
        // type 0 row with an empty title leaves the heading as it was. Each type 1 row's start,
        // formatted as dd-MM-yyyy, must equal that heading, with "Today" and "Tomorrow" standing
        // in for the current and next calendar day. For example, a schedule starting tomorrow must
        // sit under "Tomorrow". The method returns how many type 1 rows it checked.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String title = null;
        int schedules = 0;
        for (Schedule row : rows) {
            if (row.getType() == 0 && !row.getTitle().isEmpty()) {
                title = row.getTitle();
            } else if (row.getType() == 1) {
                String date = day.format(new Date(row.getStartTimestamp()));
                String expected = date.equals(day.format(new Date())) ? "Today" : date.equals(day.format(tomorrow.getTime())) ? "Tomorrow" : date;
                assertEquals(expected, title);
                schedules++;
            }
        }
        return schedules;
    }

    /** The rows an adapter holds: schedules, or for the Sharp design lists of them. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView.Adapter<?> adapter) throws Exception {
        // getDeclaredField looks only at the adapter's own class, not its superclasses. The
        // field's value comes back without copying, so a list read here changes as the adapter
        // adds rows. The cast is unchecked, and the caller picks T: Schedule for the D2 and D3
        // adapters, ArrayList<Schedule> for ScheduleListAdapter.
        java.lang.reflect.Field elements = adapter.getClass().getDeclaredField("elements");
        elements.setAccessible(true);
        return (List<T>) elements.get(adapter);
    }

    @Test
    public void scheduleGroupedByDayOverTwoPagesInEachDesign() throws Exception {
        // The schedule page (m2) opens with ScheduleAdapterD2, and its first page holds 10
        // schedules.
        HomeActivity home = openPage(R.id.m2);
        BaseGridView grid = home.findViewById(R.id.schedule_list);
        TestBackend.waitFor(() -> count(grid) > 0);
        assertTrue(grid.getAdapter() instanceof ScheduleAdapterD2);
        assertEquals(10, checkGroupedByDay(rows(grid.getAdapter())));

        List<Schedule> wild = rows(grid.getAdapter());
        // Steps back from the end past any trailing non-schedule rows to the last schedule. One
        // exists, because 10 were counted just above.
        int last = wild.size() - 1;
        while (wild.get(last).getType() != 1) {
            last--;
        }
        // Records each insert's start, its size and the adapter's total at notification time. The
        // check after loading requires start + size <= total, so every announced range lies inside
        // the adapter.
        List<int[]> inserted = new ArrayList<>();
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int itemCount) {
                inserted.add(new int[]{start, itemCount, grid.getAdapter().getItemCount()});
            }
        });
        // Offline, the next page is not asked for and the loader goes; online it is.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline step; a null active network is how
        // the shadow reports being offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        focus(grid, last);
        assertEquals(View.GONE, home.findViewById(R.id.loader).getVisibility());
        // With the network back, focus moves to the first schedule and then to the last again, so
        // the last row gains focus anew and triggers the next page.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        focus(grid, wild.indexOf(wild.stream().filter(row -> row.getType() == 1).findFirst().get()));
        focus(grid, last);
        // wild is the adapter's own list, so its count grows from 10 to 14 once the second page
        // arrives.
        TestBackend.waitFor(() -> checkGroupedByDay(wild) == 14);
        assertEquals(14, checkGroupedByDay(wild));
        for (int[] range : inserted) {
            assertTrue(range[0] + range[1] <= range[2]);
        }

        // Saving a design in the session and settling swaps the adapter. Sharp holds one list per
        // group; its groups total the same 14 schedules, and it shows one grid row per group.
        session.saveScheduleDesign("Sharp");
        TestBackend.settle();
        assertTrue(grid.getAdapter() instanceof ScheduleListAdapter);
        List<ArrayList<Schedule>> groups = rows(grid.getAdapter());
        int inGroups = 0;
        for (ArrayList<Schedule> group : groups) {
            inGroups += group.size();
        }
        assertEquals(14, inGroups);
        assertEquals(groups.size(), count(grid));

        // The List design shows every schedule plus one heading per group, hence 14 +
        // groups.size() rows.
        session.saveScheduleDesign("List");
        TestBackend.settle();
        assertTrue(grid.getAdapter() instanceof ScheduleAdapterD3);
        assertEquals(14, checkGroupedByDay(rows(grid.getAdapter())));
        assertEquals(14 + groups.size(), count(grid));

        // The sport filter leaves two Tennis schedules, read by team A's name.
        pick(home, R.id.select_sport, "Tennis");
        assertEquals("Tennis", ((TextView) home.findViewById(R.id.sport_name)).getText().toString());
        List<String> tennis = new ArrayList<>();
        for (Schedule row : PagesTest.<Schedule>rows(grid.getAdapter())) {
            if (row.getType() == 1) {
                tennis.add(row.getTeamA().getName());
            }
        }
        assertEquals(Arrays.asList("A. Novak", "M. Silva"), tennis);

        // Going back to "All matches" restores schedule 501. If it were missing, live would stay
        // null and the getSeries call would fail the test.
        pick(home, R.id.select_sport, "All matches");
        Schedule live = null;
        for (Schedule row : PagesTest.<Schedule>rows(grid.getAdapter())) {
            if (row.getType() == 1 && row.getId().equals("501")) {
                live = row;
            }
        }
        assertEquals("Premier Cup", live.getSeries());
        int position = rows(grid.getAdapter()).indexOf(live);
        // The row is focused before the click so its holder is laid out. The player's intent
        // carries isSchedule and the Schedule rather than a channel.
        focus(grid, position);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertTrue(player.getBooleanExtra("isSchedule", false));
        assertEquals("501", ((Schedule) player.getSerializableExtra("schedule")).getId());
    }

    @Test
    public void watchlistFilteredByCountryAndALongPressRemovesAChannel() throws Exception {
        // Three favourites are stored straight into the database, and the Watchlist default page
        // shows all three on start.
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addToFavorite(new Channel("1", "Harbour News", "UK", "images/channel_imgs/harbour_news.png", "channel/1", true, "channel"));
        db.addToFavorite(new Channel("6", "Capital Report", "US", "images/channel_imgs/capital_report.png", "channel/6", true, "channel"));
        db.addToFavorite(new Channel("2", "Northfield Sport", "UK", "images/channel_imgs/northfield_sport.png", "channel/2", true, "channel"));
        session.saveDefaultPage("Watchlist");
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        BaseGridView grid = home.findViewById(R.id.watch_list_list);
        assertEquals(3, count(grid));

        pick(home, R.id.select_country, "US");
        assertEquals(Arrays.asList("Capital Report"), allNames(grid));

        // A long press removes the channel. The US-filtered grid empties, key "c6" (a "c" prefix
        // on channel id 6) is no longer a favourite, and the other two remain.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        TestBackend.settle();
        assertEquals(0, count(grid));
        assertEquals(false, db.isChannelFav("c6"));
        assertEquals(2, db.getFavoriteList().size());
    }

    @Test
    public void removingTheLastWatchlistChannelWhileTheFeaturedRowIsEmpty() throws Exception {
        // A single favourite is stored and TestBackend is stopped before start, so the featured
        // row stays empty.
        new DBHandler(RuntimeEnvironment.getApplication()).addToFavorite(
                new Channel("1", "Harbour News", "UK", "images/channel_imgs/harbour_news.png", "channel/1", true, "channel"));
        TestBackend.stop();
        HomeActivity home = startApp().get();
        RecyclerView watchlist = home.findViewById(R.id.watch_list_list);
        TestBackend.waitFor(() -> watchlist.getChildCount() == 1);
        assertEquals(0, count(home.findViewById(R.id.featured_list)));
        // Removing the only watchlist row while the featured row is empty hides the whole
        // watchlist layout.
        watchlist.getChildAt(0).performLongClick();
        assertEquals(View.GONE, home.findViewById(R.id.watch_list_layout).getVisibility());
    }

    @Test
    public void epgRowsCarryTheirProgrammes() throws Exception {
        // The EPG default page shows three channel rows.
        session.saveDefaultPage("EPG");
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        BaseGridView grid = home.findViewById(R.id.epgs_list);
        TestBackend.waitFor(() -> count(grid) == 3 && grid.getChildCount() > 0);
        assertEquals(3, count(grid));
        ViewGroup first = (ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbour News", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // Each row view holds two fixed children followed by one view per programme: five here,
        // with the first programme at child 2.
        assertEquals(2 + 5, first.getChildCount());
        assertEquals("Morning Briefing", ((TextView) first.getChildAt(2).findViewById(R.id.title)).getText().toString());

        // Rows bound again, and the page's view made again, show each channel and programme once.
        grid.getAdapter().notifyDataSetChanged();
        // The wait lets the layout pass rebind the rows before the count is read. Still seven
        // children means binding again appends no duplicate programme views.
        TestBackend.waitFor(() -> !grid.isLayoutRequested());
        assertEquals(2 + 5, ((ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView).getChildCount());
        // Rebuilding the view still yields three rows, not a second copy of each channel.
        remakeView(home);
        BaseGridView again = home.findViewById(R.id.epgs_list);
        TestBackend.waitFor(() -> count(again) > 0 && again.getChildCount() > 0);
        TestBackend.settle();
        assertEquals(3, count(again));
    }

    @Test
    public void thePickerReturnsTheClickedIdAndBackReturnsNoChoice() throws Exception {
        // The picker is opened from the games page, whose grid starts with five rows.
        HomeActivity home = openPage(R.id.m3);
        BaseGridView grid = home.findViewById(R.id.channels_list);
        TestBackend.waitFor(() -> count(grid) == 5);
        // With nothing chosen, the picker ends RESULT_CANCELED yet still sets a result intent, and
        // the grid keeps all five games.
        SideSelectActivity picker = pick(home, R.id.select_category, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent());
        assertEquals(5, count(grid));

        // Clicking Basketball returns RESULT_OK with id "3", and the grid narrows to its one game.
        picker = pick(home, R.id.select_category, "Basketball");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("3", shadowOf(picker).getResultIntent().getStringExtra("id"));
        assertEquals(Arrays.asList("Hoops Live"), allNames(grid));

        // A picker closed with no result at all leaves the page as it is.
        home.findViewById(R.id.select_category).performClick();
        // Delivers RESULT_CANCELED with null data to the request the click started. The earlier
        // filter stays, so a null intent is handled.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("Hoops Live"), allNames(grid));

        // A picker built directly with two entries and a start position of 7 selects index 1, the
        // last one, so an out-of-range position is clamped.
        ArrayList<SideList> list = new ArrayList<>(Arrays.asList(new SideList("a", "A", 0), new SideList("b", "B", 0)));
        Intent intent = new Intent(home, SideSelectActivity.class).putExtra("title", "T").putExtra("list", list).putExtra("position", 7);
        SideSelectActivity outOfRange = Robolectric.buildActivity(SideSelectActivity.class, intent).setup().get();
        assertEquals(1, ((BaseGridView) outOfRange.findViewById(R.id.list)).getSelectedPosition());
    }
}
