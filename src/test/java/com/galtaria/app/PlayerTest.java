/*
 * Robolectric tests of the video player, started from a page's click intent or from built extras
 * carrying a Channel or a Schedule. Progress is read from the loader and button views, and from
 * how many times TestBackend saw a given stream path requested. The tests cover play, pause and
 * refresh, switching between two sources, favourites, the home page's history row, the guide
 * panel, a schedule's related channels, and retries after failed streams. Helpers build channels
 * with derived image and link paths, start the activity through an ActivityController so tests can
 * pause it later, and treat the stream as ready once the loader is gone.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.adapter.ChannelAdapter;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.model.Team;
import com.galtaria.app.ui.HomeActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.DBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {

    private static Channel channel(String id, String name, String country) {
        // For example, ("6", "Capital Report", "US") gives the image
        // images/channel_imgs/capital_report.png and the link channel/6. Only spaces are replaced,
        // after lowercasing.
        String image = "images/channel_imgs/" + name.toLowerCase().replace(' ', '_') + ".png";
        return new Channel(id, name, country, image, "channel/" + id, true, "channel");
    }

    /** Starts the player as a page's click does. */
    private static ActivityController<VideoPlayerActivity> start(Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtras(extras);
        // setup() runs the activity through create, start and resume. Returning the controller
        // lets a test pause it later.
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    private static Bundle channelExtras(Channel channel) {
        Bundle extras = new Bundle();
        extras.putSerializable("channel", channel);
        return extras;
    }

    /** Starts the player and waits until the stream is ready. */
    private ActivityController<VideoPlayerActivity> play(Bundle extras) throws InterruptedException {
        ActivityController<VideoPlayerActivity> controller = start(extras);
        waitUntilReady(controller.get());
        return controller;
    }

    private ActivityController<VideoPlayerActivity> play(Channel channel) throws InterruptedException {
        return play(channelExtras(channel));
    }

    private static void waitUntilReady(VideoPlayerActivity player) throws InterruptedException {
        // Ready means the loader is gone and the play/pause button is shown. Both are asserted
        // after the wait so a timeout still fails here.
        TestBackend.waitFor(() -> player.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertEquals(View.GONE, player.findViewById(R.id.loader).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_pause).getVisibility());
    }

    private int requestsFor(String path) {
        int count = 0;
        // Counts exact matches of the path among the requests the inherited backend recorded.
        // Tests compare counts before and after a step, because earlier steps add to the same log.
        for (String request : backend.streamRequests()) {
            count += request.equals(path) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void sourceOneOfAChannelPlaysAndPausesAndResumes() throws Exception {
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        home.findViewById(R.id.m1).performClick();
        TestBackend.settle();
        BaseGridView grid = home.findViewById(R.id.channels_list);
        // Row 4 of the channels grid is Riverside Music, channel 5, whose source 1 path is counted
        // before the click.
        TestBackend.waitFor(() -> grid.findViewHolderForAdapterPosition(4) != null);
        int before = requestsFor("/stream/channel/5/1.m3u8");
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the player is built from
        // that intent here.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        waitUntilReady(player);

        assertEquals(before + 1, requestsFor("/stream/channel/5/1.m3u8"));
        // The title joins name and country with " | ". The source button is hidden for this
        // channel, and its single stream was requested once.
        assertEquals("Riverside Music | UK", ((TextView) player.findViewById(R.id.channel_name)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.source).getVisibility());

        // The first click pauses and shows play_btn, the second resumes and shows pause_btn,
        // compared through the resource id the background drawable came from.
        player.findViewById(R.id.play_pause).performClick();
        assertEquals(shadowOf(player.getDrawable(R.drawable.play_btn)).getCreatedFromResId(),
                shadowOf(player.findViewById(R.id.play_pause).getBackground()).getCreatedFromResId());
        player.findViewById(R.id.play_pause).performClick();
        assertEquals(shadowOf(player.getDrawable(R.drawable.pause_btn)).getCreatedFromResId(),
                shadowOf(player.findViewById(R.id.play_pause).getBackground()).getCreatedFromResId());

        // Refresh requests the same source once more.
        player.findViewById(R.id.refresh).performClick();
        waitUntilReady(player);
        assertEquals(before + 2, requestsFor("/stream/channel/5/1.m3u8"));
    }

    @Test
    public void aChannelWithTwoSourcesSwitchesToTheSecondAndBack() throws Exception {
        VideoPlayerActivity player = play(channel("6", "Capital Report", "US")).get();
        // This channel shows the source button. One click requests source 2, and a second click
        // returns to source 1 with one more request.
        assertEquals(View.VISIBLE, player.findViewById(R.id.source).getVisibility());

        player.findViewById(R.id.source).performClick();
        waitUntilReady(player);
        assertEquals(1, requestsFor("/stream/channel/6/2.m3u8"));

        int first = requestsFor("/stream/channel/6/1.m3u8");
        player.findViewById(R.id.source).performClick();
        waitUntilReady(player);
        assertEquals(first + 1, requestsFor("/stream/channel/6/1.m3u8"));
    }

    @Test
    public void theFavouriteGoesOnAndOff() throws Exception {
        VideoPlayerActivity player = play(channel("3", "Silver Screen", "UK")).get();
        DBHandler db = new DBHandler(player);
        // Favourites are keyed "c" plus the channel id, and the stored entry keeps the channel's
        // name.
        assertFalse(db.isChannelFav("c3"));
        player.findViewById(R.id.favorite).performClick();
        assertTrue(db.isChannelFav("c3"));
        assertEquals("Silver Screen", db.getFavoriteList().get(0).getName());
        player.findViewById(R.id.favorite).performClick();
        assertFalse(db.isChannelFav("c3"));
    }

    @Test
    public void theHistoryHoldsTheLastChannelsNewestFirstOnTheHomePage() throws Exception {
        // Four plays of three channels, each paused to leave the screen. Harbour News played again
        // moves ahead of Rhein Nachrichten and appears once, giving Seine, Harbour, Rhein.
        play(channel("1", "Harbour News", "UK")).pause();
        play(channel("12", "Rhein Nachrichten", "DE")).pause();
        play(channel("1", "Harbour News", "UK")).pause();
        play(channel("15", "Seine Info", "FR")).pause();

        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        RecyclerView featured = home.findViewById(R.id.featured_list);
        TestBackend.waitFor(() -> featured.getChildCount() == 3);
        assertEquals(Arrays.asList("Seine Info", "Harbour News", "Rhein Nachrichten"), texts(featured, R.id.channel_name));
    }

    @Test
    public void theGuideOpensAtTheProgrammeOnNowAndBackClosesIt() throws Exception {
        VideoPlayerActivity player = play(channel("1", "Harbour News", "UK")).get();
        // The guide button appears only after loading, while the guide panel starts invisible.
        TestBackend.waitFor(() -> player.findViewById(R.id.epg).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, player.findViewById(R.id.epg_view).getVisibility());

        player.findViewById(R.id.epg).performClick();
        BaseGridView guide = player.findViewById(R.id.list);
        assertEquals(View.VISIBLE, player.findViewById(R.id.epg_view).getVisibility());
        TestBackend.waitFor(() -> guide.findViewHolderForAdapterPosition(2) != null);
        // The guide opens selected at position 2, the programme on now per the test's name, with
        // World Desk just before it.
        assertEquals(2, guide.getSelectedPosition());
        assertEquals("World Desk", ((TextView) guide.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());

        // Back closes an open guide without finishing the activity, and the menu key opens it
        // again.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.epg_view).getVisibility());
        assertFalse(player.isFinishing());

        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, player.findViewById(R.id.epg_view).getVisibility());
    }

    @Test
    public void aSchedulesRelatedChannelsShowAndOnePlaysOnClick() throws Exception {
        // now is in seconds, so the match began 5400 s (90 minutes) ago and ends 9000 s (150
        // minutes) from now.
        long now = System.currentTimeMillis() / 1000;
        List<Channel> channels = Arrays.asList(
                new Channel("20", "Crease Cricket", "PK", "images/channel_imgs/crease_cricket.png", "channel/20", true, "channel", true),
                new Channel("24", "Boundary Sports", "IN", "images/channel_imgs/boundary_sports.png", "channel/24", true, "channel", true),
                new Channel("103", "Cricket Live", "Cricket", "images/gameschannels_imgs/cricket_live.png", "game/103", true, "channel", true));
        Schedule schedule = new Schedule("502", new Team("Lions", "images/team_imgs/lions.png"), new Team("Falcons", "images/team_imgs/falcons.png"),
                "Twenty20 Series", "Cricket", now - 5400, now + 9000, true, channels, "images/match_imgs/cricket.png", 0);
        Bundle extras = new Bundle();
        extras.putBoolean("isSchedule", true);
        extras.putSerializable("schedule", schedule);
        VideoPlayerActivity player = play(extras).get();

        // The player starts on the first related channel, titled "TeamA Vs TeamB - channel |
        // country". The favourite button is hidden for a schedule.
        assertEquals("Lions Vs Falcons - Crease Cricket | PK", ((TextView) player.findViewById(R.id.channel_name)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.related_layout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.favorite).getVisibility());
        RecyclerView related = player.findViewById(R.id.related_list);
        TestBackend.waitFor(() -> related.getChildCount() == 3);
        assertEquals(Arrays.asList("Crease Cricket", "Boundary Sports", "Cricket Live"), texts(related, R.id.channel_name));

        // A row that showed a channel of the watchlist and is reused for a related one toggles no
        // favourite on a long press.
        ChannelAdapter adapter = new ChannelAdapter(player, Arrays.asList(channel("1", "Harbour News", "UK"), channels.get(0)), null);
        FrameLayout list = new FrameLayout(player);
        ChannelAdapter.SimpleViewHolder row = adapter.onCreateViewHolder(list, 0);
        list.addView(row.itemView);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.performLongClick();
        assertEquals(0, new DBHandler(player).getFavoriteList().size());

        // Clicking the third related channel plays its game stream, and the title keeps the teams
        // while taking the new channel's name and country.
        related.getChildAt(2).performClick();
        waitUntilReady(player);
        assertEquals(1, requestsFor("/stream/game/103/1.m3u8"));
        assertEquals("Lions Vs Falcons - Cricket Live | Cricket", ((TextView) player.findViewById(R.id.channel_name)).getText().toString());
    }

    @Test
    public void aSourceWhoseStreamAnswers404IsRetried() throws Exception {
        VideoPlayerActivity player = start(channelExtras(channel("27", "Global Tunes", "OTH"))).get();
        // After the first failed request the retry text shows. Advancing the main looper by five
        // seconds lets a second request for the same path go out.
        TestBackend.waitFor(() -> player.findViewById(R.id.retry_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.retry_text).getVisibility());
        assertEquals(1, requestsFor("/stream/channel/27/1.m3u8"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.waitFor(() -> requestsFor("/stream/channel/27/1.m3u8") == 2);
        assertEquals(2, requestsFor("/stream/channel/27/1.m3u8"));
    }

    @Test
    public void aLinkThatFailedIsNotAskedForAgainOnceTheScreenIsLeft() throws Exception {
        // With TestBackend stopped, the stream request fails and the retry text shows.
        TestBackend.stop();
        ActivityController<VideoPlayerActivity> controller = start(channelExtras(channel("3", "Silver Screen", "UK")));
        VideoPlayerActivity player = controller.get();
        TestBackend.waitFor(() -> player.findViewById(R.id.retry_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.retry_text).getVisibility());
        // Pausing leaves the screen. backend is fetched from TestBackend again and the looper is
        // run six seconds on, and no request for the path follows, so the pending retry was
        // dropped.
        controller.pause();
        backend = TestBackend.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestBackend.settle();
        assertEquals(0, requestsFor("/stream/channel/3/1.m3u8"));
    }
}
