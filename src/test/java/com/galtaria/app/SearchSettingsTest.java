/*
 * Drives the search and settings screens under Robolectric and checks what each changes for the
 * other screens. A screen opens either through Home's buttons, by openFromHome following the
 * recorded start intent, or directly with Robolectric.buildActivity. Search terms, switches and
 * the watchlist live in the shared session and database. Each test therefore builds fresh activity
 * instances to show that a value outlasts the screen that set it. After any step that asks the
 * backend, TestBackend.settle runs the main looper long enough for the loopback answers to arrive.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.fragments.ScheduleFragment;
import com.galtaria.app.model.Channel;
import com.galtaria.app.ui.AboutActivity;
import com.galtaria.app.ui.AppUpdateNewActivity;
import com.galtaria.app.ui.HomeActivity;
import com.galtaria.app.ui.SearchActivity;
import com.galtaria.app.ui.SettingActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.DBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest extends AppTestBase {

    /** Opens a screen from Home's search or settings button, as a click does. */
    private <T extends Activity> T openFromHome(int buttonId, Class<T> type) throws InterruptedException {
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        ActivityController<HomeActivity> home = startApp();
        // Under Robolectric a click does not start the next activity; it records the intent, which
        // is read and checked here.
        home.get().findViewById(buttonId).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Home is torn down first so that only the opened screen stays alive.
        home.pause().stop().destroy();
        // Building from the recorded intent keeps its extras; setup takes the screen through
        // create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void search(SearchActivity activity, String term) throws InterruptedException {
        TextView box = activity.findViewById(R.id.search);
        box.setText(term);
        // Acts as the keyboard's search key; settle then waits for the results.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.settle();
    }

    private static java.util.List<String> history(SearchActivity activity) {
        // Terms are read from the title view of each history row.
        return texts(activity.findViewById(R.id.history_list), R.id.title);
    }

    @Test
    public void aSearchFindsTheMatchingChannelsAndAClickPlays() throws Exception {
        SearchActivity activity = openFromHome(R.id.search, SearchActivity.class);
        search(activity, "news");
        RecyclerView results = activity.findViewById(R.id.search_list);
        // Exactly these two channels match news, in this order.
        assertEquals(Arrays.asList("Harbour News", "Indus News"), texts(results, R.id.channel_name));

        // The second row is Indus News, whose channel reaches the player as a serializable extra
        // with id 19.
        results.getChildAt(1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("19", ((Channel) player.getSerializableExtra("channel")).getId());

        // An empty search leaves the last results shown and is not kept, so the history still
        // holds only news.
        search(activity, "");
        assertEquals(Arrays.asList("Harbour News", "Indus News"), texts(results, R.id.channel_name));
        assertEquals(Arrays.asList("news"), history(activity));
    }

    @Test
    public void termsAreKeptOnlyWhileTheHistoryIsOnAndFocusingOneSearchesIt() throws Exception {
        SearchActivity first = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(first, "news");
        search(first, "sport");
        // The newest term comes first.
        assertEquals(Arrays.asList("sport", "news"), history(first));

        // A new screen reads the kept terms back once the looper has run.
        SearchActivity second = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestBackend.settle();
        assertEquals(Arrays.asList("sport", "news"), history(second));
        RecyclerView historyList = second.findViewById(R.id.history_list);
        // Focus alone, with no click, searches the term in row 1, news, and fills the results.
        historyList.getChildAt(1).requestFocus();
        TestBackend.settle();
        assertEquals(Arrays.asList("Harbour News", "Indus News"), texts(second.findViewById(R.id.search_list), R.id.channel_name));

        // With the history off a search still finds its channels, but no terms are shown and kino
        // is not kept. Turning it on again shows the older two terms unchanged.
        session.saveSearchHistory(false);
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(third, "kino");
        assertEquals(Arrays.asList("Kino Plus"), texts(third.findViewById(R.id.search_list), R.id.channel_name));
        assertEquals(0, count(third.findViewById(R.id.history_list)));
        session.saveSearchHistory(true);
        assertEquals(Arrays.asList("sport", "news"), history(Robolectric.buildActivity(SearchActivity.class).setup().get()));
    }

    @Test
    public void eachSwitchSetsItsSessionValueAndTheChannelsPageFollowsTheFilterSwitch() throws Exception {
        SettingActivity settings = openFromHome(R.id.settings, SettingActivity.class);
        // One click on each row. Afterwards filter and category are on, search history is off, and
        // the filter switch shows checked.
        settings.findViewById(R.id.save_filter).performClick();
        settings.findViewById(R.id.save_category).performClick();
        settings.findViewById(R.id.save_search_history).performClick();
        assertTrue(session.getFilterSelection());
        assertTrue(session.getCategorySelection());
        assertFalse(session.getSavedSearchHistory());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.filter_switch)).isChecked());

        ActivityController<HomeActivity> home = startApp();
        // m1 opens the channels page; settle lets the page's data load before UK is picked.
        home.get().findViewById(R.id.m1).performClick();
        TestBackend.settle();
        pick(home.get(), R.id.select_country, "UK");
        home.pause().stop().destroy();

        // A restarted Home keeps UK while the filter setting is on, and lists 5 channels for it.
        HomeActivity again = startApp().get();
        again.findViewById(R.id.m1).performClick();
        TestBackend.settle();
        assertEquals("UK", ((TextView) again.findViewById(R.id.country_name)).getText().toString());
        assertEquals(5, count(again.findViewById(R.id.channels_list)));

        // A second click turns the filter off. The page then shows the Country label again and
        // lists 12 channels.
        settings.findViewById(R.id.save_filter).performClick();
        assertFalse(session.getFilterSelection());
        HomeActivity off = startApp().get();
        off.findViewById(R.id.m1).performClick();
        TestBackend.settle();
        assertEquals("Country", ((TextView) off.findViewById(R.id.country_name)).getText().toString());
        assertEquals(12, count(off.findViewById(R.id.channels_list)));
    }

    @Test
    public void theDefaultPageChosenInSettingsOpensAtTheNextStart() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The session and the label change as soon as the entry is picked, with no save step.
        pick(settings, R.id.page_select, "Schedule");
        assertEquals("Schedule", session.getDefaultPage());
        assertEquals("Default page: Schedule", ((TextView) settings.findViewById(R.id.current_page)).getText().toString());

        HomeActivity home = startApp().get();
        // At the next start Home shows the schedule page and marks the m2 item selected.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScheduleFragment);
        assertTrue(home.findViewById(R.id.m2).isSelected());
    }

    @Test
    public void clearingEmptiesTheWatchlistAndTheKeptTerms() throws Exception {
        // A handler on the same application reaches the database the screens use.
        DBHandler db = new DBHandler(org.robolectric.RuntimeEnvironment.getApplication());
        db.addToFavorite(new Channel("1", "Harbour News", "UK", "images/channel_imgs/harbour_news.png", "channel/1", true, "channel"));
        // Keeps one search term, so both clears have something to empty.
        search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "news");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.clear_watch_list).performClick();
        assertEquals(0, db.getFavoriteList().size());
        assertEquals("Watchlist cleared", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.clear_search_history).performClick();
        assertEquals("Search history cleared", ShadowToast.getTextOfLatestToast());
        // A new search screen shows no kept terms after the clear.
        assertEquals(0, count(Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.history_list)));
    }

    @Test
    public void checkForUpdateOpensTheUpdateScreenOrSaysThereIsNone() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.update).performClick();
        // With the server's default version, the check ends in the latest-version toast.
        TestBackend.settle();
        assertEquals("You have the latest version.", ShadowToast.getTextOfLatestToast());

        // Once the server reports 2.2.0, the same button opens the update screen and passes that
        // version as the extra.
        backend.serveVersion("2.2.0");
        settings.findViewById(R.id.update).performClick();
        TestBackend.settle();
        Intent update = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppUpdateNewActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("2.2.0", update.getStringExtra("version"));
    }

    @Test
    public void aboutShowsTheContactTextsTheServerGives() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The About screen is built from the intent that Settings recorded; settle lets the
        // server's texts arrive before they are read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        TestBackend.settle();
        assertEquals("2.1.0", ((TextView) about.findViewById(R.id.version_number)).getText().toString());
        assertEquals("https://www.galtaria.example", ((TextView) about.findViewById(R.id.web_site_link)).getText().toString());
        assertEquals("support@galtaria.example", ((TextView) about.findViewById(R.id.email_link)).getText().toString());
        assertEquals("https://t.me/galtaria_example", ((TextView) about.findViewById(R.id.telegram_link)).getText().toString());
        // The back view finishes the screen.
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
