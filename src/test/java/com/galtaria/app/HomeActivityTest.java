/*
 * Runs HomeActivity end to end through AppTestBase.startApp against the test backend and broker.
 * The tests cover the first page's featured list and watchlist, the update dialog for another
 * server version, the announcement's dismissal rule, the exit dialog on back, menu switching with
 * the reload broadcast, broker notifications, and favourites added by long press or removed by the
 * server's sync. Dialogs are found by a view they contain rather than by order, because several
 * can be shown in one start. Favourites are written through DBHandler before startApp so the app
 * finds them at start.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.fragments.ChannelsFragment;
import com.galtaria.app.fragments.HomeFragment;
import com.galtaria.app.model.Channel;
import com.galtaria.app.ui.AppUpdateNewActivity;
import com.galtaria.app.ui.HomeActivity;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.DBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestBase {

    /**
     * Returns the first showing dialog that holds viewId, or null. Dismissed dialogs stay in the
     * shown list until ShadowDialog.reset, which is why isShowing is checked.
     */
    private static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Sends a full down and up pair, so the activity sees a complete back press.
     */
    private static void pressBack(HomeActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Builds a Channel whose image path and link are made from name and id. The tests look the
     * saved favourite up as "c" plus the id, for example "77" as "c77".
     */
    private static Channel channel(String id, String name) {
        return new Channel(id, name, "UK", "images/channel_imgs/" + name + ".png", "channel/" + id, true, "channel");
    }

    @Test
    public void startShowsTheHomePageWithFeaturedChannelsAndTheWatchlist() throws Exception {
        session.setAnnouncementMsg("");
        // Saved before the start, so the first page fills the watchlist from the database.
        new DBHandler(RuntimeEnvironment.getApplication()).addToFavorite(channel("3", "Silver Screen"));
        HomeActivity activity = startApp().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        RecyclerView featured = activity.findViewById(R.id.featured_list);
        // Waits for the adapter's ten items and for at least one laid-out child, since texts reads
        // children only.
        TestBackend.waitFor(() -> count(featured) == 10 && featured.getChildCount() > 0);
        assertEquals(10, count(featured));
        assertEquals("Harbour News", texts(featured, R.id.channel_name).get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.watch_list_layout).getVisibility());
        assertEquals(Arrays.asList("Silver Screen"), texts(activity.findViewById(R.id.watch_list_list), R.id.channel_name));
        // m0, the first menu item, is marked selected for the home page.
        assertTrue(activity.findViewById(R.id.m0).isSelected());
    }

    @Test
    public void anotherVersionShowsTheUpdateDialogWhoseYesOpensTheUpdateScreen() throws Exception {
        backend.serveVersion("2.2.0");
        HomeActivity activity = startApp().get();
        // The update dialog arrives after the asynchronous version check, hence the wait.
        TestBackend.waitFor(() -> dialogWith(R.id.msg) != null);
        Dialog dialog = dialogWith(R.id.msg);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.no).getVisibility());

        dialog.findViewById(R.id.yes).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppUpdateNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2.2.0", started.getStringExtra("version"));
        // The extras carry the server's message unchanged; the semicolons are split only on the
        // update screen.
        assertEquals("0", started.getStringExtra("force_install"));
        assertEquals("Faster start;New schedule designs;Bug fixes", started.getStringExtra("update_description"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAnnouncementShowsUntilDismissedWithItsBoxTicked() throws Exception {
        ActivityController<HomeActivity> first = startApp();
        TestBackend.waitFor(() -> dialogWith(R.id.ann_ok) != null);
        Dialog dialog = dialogWith(R.id.ann_ok);
        // OK without the box clears the stored announcement, so the next start shows it again.
        dialog.findViewById(R.id.ann_ok).performClick();
        assertEquals("", session.getAnnouncementMsg());
        first.pause().stop().destroy();

        ActivityController<HomeActivity> second = startApp();
        TestBackend.waitFor(() -> dialogWith(R.id.ann_ok) != null);
        dialog = dialogWith(R.id.ann_ok);
        // With the box ticked, the server's text is stored. At the third start the texts match and
        // no announcement dialog appears.
        dialog.findViewById(R.id.ann_checkbox_layout).performClick();
        dialog.findViewById(R.id.ann_ok).performClick();
        assertEquals("Welcome to Galtaria TV! New channels arrive every week.", session.getAnnouncementMsg());
        second.pause().stop().destroy();

        // Forgets the dialogs of earlier starts, so dialogWith can only find one from the third
        // start.
        ShadowDialog.reset();
        startApp();
        // Gives the third start time to show the dialog if it were going to.
        TestBackend.settle();
        assertEquals(null, dialogWith(R.id.ann_ok));
    }

    @Test
    public void backShowsTheExitDialog() throws Exception {
        // A stored announcement keeps the start dialog away, so the ann_msg dialog found after
        // back is the exit dialog.
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity activity = startApp().get();
        pressBack(activity);
        Dialog dialog = dialogWith(R.id.ann_msg);
        assertTrue(dialog.isShowing());
        // No dismisses the exit dialog and leaves the app open; a second back followed by yes
        // finishes the activity.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(activity.isFinishing());

        pressBack(activity);
        dialogWith(R.id.ann_msg).findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMenuItemSwitchesThePageAndTheUpdateListsBroadcastReloadsIt() throws Exception {
        HomeActivity activity = startApp().get();
        // The page switch is asynchronous, hence the wait for ChannelsFragment.
        activity.findViewById(R.id.m1).performClick();
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChannelsFragment);
        Fragment channels = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(channels instanceof ChannelsFragment);
        assertTrue(activity.findViewById(R.id.m1).isSelected());
        assertFalse(activity.findViewById(R.id.m0).isSelected());

        // This broadcast makes the activity put a new ChannelsFragment in the container;
        // assertNotSame proves that it is a fresh instance and not the old one.
        activity.sendBroadcast(new Intent(Constants.tvtap_CUSTOM_INTENT));
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != channels);
        Fragment reloaded = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotSame(channels, reloaded);
        assertTrue(reloaded instanceof ChannelsFragment);
    }

    @Test
    public void brokerMessagesShowInTheNotificationCard() throws Exception {
        HomeActivity activity = startApp().get();
        android.widget.TextView text = activity.findViewById(R.id.n_text);
        // A notification message shows as "title: body".
        TestBroker.publish("notification", "{\"Data\":{\"title\":\"News\",\"body\":\"New channels added\"}}");
        TestBackend.waitFor(() -> text.getText().toString().equals("News: New channels added"));
        assertEquals("News: New channels added", text.getText().toString());

        // A single match object shows as "type: teamA VS teamB match is started."
        TestBroker.publish("match_start", "{\"Data\":{\"teamA\":\"Lions\",\"teamB\":\"Falcons\",\"type\":\"Cricket\"}}");
        TestBackend.waitFor(() -> text.getText().toString().startsWith("Cricket"));
        assertEquals("Cricket: Lions VS Falcons match is started.", text.getText().toString());

        // An array gives a count and the types joined by commas with a final &. The third event
        // still counts although its teamB is empty, giving 3.
        TestBroker.publish("match_start", "{\"Data\":[{\"teamA\":\"A\",\"teamB\":\"B\",\"type\":\"Football\"},"
                + "{\"teamA\":\"C\",\"teamB\":\"D\",\"type\":\"Cricket\"},{\"teamA\":\"E\",\"teamB\":\"\",\"type\":\"Tennis\"}]}");
        TestBackend.waitFor(() -> text.getText().toString().startsWith("There"));
        assertEquals("There are 3 events including Football, Cricket & Tennis have been started.", text.getText().toString());
    }

    @Test
    public void matchStartIsNotShownWhileLiveGameNotificationIsOff() throws Exception {
        // With live game notifications off, match_start messages are dropped, but notification
        // messages still show.
        session.saveLiveGameNotification(false);
        HomeActivity activity = startApp().get();
        android.widget.TextView text = activity.findViewById(R.id.n_text);
        // An empty title leaves the body alone, with no colon in front.
        TestBroker.publish("notification", "{\"Data\":{\"title\":\"\",\"body\":\"Maintenance tonight\"}}");
        TestBackend.waitFor(() -> text.getText().length() > 0);
        assertEquals("Maintenance tonight", text.getText().toString());

        TestBroker.publish("match_start", "{\"Data\":{\"teamA\":\"Lions\",\"teamB\":\"Falcons\",\"type\":\"Cricket\"}}");
        // Gives the match message time to arrive; the text must stay unchanged.
        TestBackend.settle();
        assertEquals("Maintenance tonight", text.getText().toString());
    }

    @Test
    public void aLongPressAddsAndThenRemovesAWatchlistChannel() throws Exception {
        HomeActivity activity = startApp().get();
        RecyclerView featured = activity.findViewById(R.id.featured_list);
        TestBackend.waitFor(() -> featured.getChildCount() > 0);
        DBHandler db = new DBHandler(activity);

        // A long press on the first featured channel saves it as c1 and shows the watchlist with
        // one entry; a second long press removes it and hides the layout.
        featured.getChildAt(0).performLongClick();
        assertTrue(db.isChannelFav("c1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.watch_list_layout).getVisibility());
        assertEquals(1, count(activity.findViewById(R.id.watch_list_list)));

        featured.getChildAt(0).performLongClick();
        assertFalse(db.isChannelFav("c1"));
        assertEquals(View.GONE, activity.findViewById(R.id.watch_list_layout).getVisibility());
    }

    @Test
    public void theFavouritesSyncDropsWhatTheServerNoLongerKnows() throws Exception {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addToFavorite(channel("5", "Riverside Music"));
        db.addToFavorite(channel("77", "Closed Channel"));
        // The sync after start removes c77, which the backend no longer knows, and keeps c5; the
        // wait covers the sync's asynchronous call.
        startApp();
        TestBackend.waitFor(() -> !db.isChannelFav("c77"));
        assertFalse(db.isChannelFav("c77"));
        assertTrue(db.isChannelFav("c5"));
    }
}
