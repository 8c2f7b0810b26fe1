/*
 * Plays one live channel as an HLS stream in a full-screen player, with overlay controls,
 * favourites, a saved history of recent channels, a programme guide list and a row of related
 * channels. onCreate reads a channel or a schedule from the intent extras. getValidLink then asks
 * the backend for the channel's stream links, decodes up to three of them with parse_url_new, and
 * passes the one picked by sourceToPlay to playVideo, which builds a new ExoPlayer on every call.
 * Failed link requests retry every five seconds through reloadURL, and player errors retry through
 * reconnectPlayer and resumePlaying. The channel field is set only by a successful link response,
 * and sourcesToPlay, changeSource and resumePlaying all read it later.
 */
package com.galtaria.app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galtaria.app.R;
import com.galtaria.app.adapter.ChannelAdapter;
import com.galtaria.app.adapter.EPGListAdapter;
import com.galtaria.app.databinding.ActivityVideoPlayerBinding;
import com.galtaria.app.databinding.PlayerErrorLayoutBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.Channels;
import com.galtaria.app.model.EPG;
import com.galtaria.app.model.History_List;
import com.galtaria.app.model.Notification;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.ComplexPreferences;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.DBHandler;
import com.galtaria.app.utils.Security;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;
import com.galtaria.app.utils.webservice.RequestResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the overlay buttons, the selection listener for the
 * related-channel list, and the receiver of pushed notification messages.
 */
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, ChannelAdapter.SelectionListener, Notification.Listener {
    /**
     * Its UTF-8 bytes serve as both the DES key and the IV in parse_url_new. DES in CBC mode needs
     * an 8-byte IV, so a value of another length makes every decode fail and return an empty
     * string.
     */
    String key = "KEY_HERE";
    ActivityVideoPlayerBinding binding;
    private Session session;
    private DBHandler db;
    private SimpleExoPlayer videoPlayer;
    /**
     * Holds "1", "2" or "3" to pick the first, second or third stream. Any other value makes
     * getValidLink and resumePlaying play nothing.
     */
    private String sourceToPlay = "1";
    /**
     * Mirrors whether the overlay is shown. onKeyDown reads it so that a key press which only
     * reveals the hidden controls is consumed.
     */
    private boolean controlVisible = true;
    private boolean isFav = false;
    boolean isPlaying;
    /**
     * Stays true until the player first reports STATE_READY, and turns true again while buffering
     * or retrying. While it is true, playPause ignores presses.
     */
    boolean isLoading;
    private Runnable runnable;
    private Handler handler;
    /**
     * A handler of its own, kept apart from the hide-controls handler, so that resetVideoPlayer
     * can cancel a pending reconnect by its runnable.
     */
    private Handler reconnectHandler;
    private Runnable reconnectRunnable;
    /**
     * Recounted by sourcesToPlay on each playVideo call. changeSource wraps back to 1 past this
     * count, so before the first playback the source stays at "1".
     */
    private int maxSources = 1;
    ArrayList<EPG> epgList = new ArrayList<>();
    private Player.EventListener mExoPlayerEventListener;
    private PlayerView simpleExoPlayerView;
    private String type;
    private Channels channel;
    private Channel data;
    /**
     * Filled only on the schedule path, as "<team A> Vs <team B> - ", and put in front of every
     * channel title shown.
     */
    public String channelNamePrefix = "";

    /**
     * Implemented in the native library loaded below. TokenURL's result goes through
     * Security.convertHexToString to form the tag of the link request.
     */
    public native byte[] Crypt(byte[] source, byte[] key, int slength, String filepath, String number, int arrno);
    public native String TokenURL(String str);

    static {
        // Runs once when the class is initialised, so the native methods are bound before any
        // instance can call them.
        System.loadLibrary("galtaria");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any step below, because every view access goes through it.
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = new Session(this);
        db = new DBHandler(this);
        simpleExoPlayerView = binding.exoplayer;
        isPlaying = true;
        isLoading = true;
        binding.playPause.setOnClickListener(this);
        binding.refresh.setOnClickListener(this);
        binding.source.setOnClickListener(this);
        binding.favorite.setOnClickListener(this);
        binding.epg.setOnClickListener(this);
        runnable = this::hideControl;
        handler = new Handler();
        reconnectHandler = new Handler();
        reconnectRunnable = this::resumePlaying;
        // Needs handler and runnable, assigned just above, because it posts the hide timer on
        // them.
        showControls();
        // The adapter must exist before getEpgList is called, because its response callback calls
        // notifyDataSetChanged on it.
        setEpgList();

        type = getIntent().getExtras().getString("type", "channel");

        // On the schedule path the related list appears only when there is more than one channel,
        // the first channel plays, and the favourite button is hidden. An empty channel list would
        // make get(0) throw.
        if (getIntent().getExtras().getBoolean("isSchedule", false)){
            Schedule schedule = (Schedule)getIntent().getExtras().getSerializable("schedule");
            channelNamePrefix = schedule.getTeamA().getName()+" Vs "+schedule.getTeamB().getName()+" - ";
            List<Channel> channelList = schedule.getChannelList();
            if (channelList.size()>1){
                setRelated(channelList);
            }
            data = channelList.get(0);
            binding.favorite.setVisibility(View.GONE);
        }
        else {
            // The type set here is sent as the "type" parameter of the link request. The id prefix
            // is the favourites key: an image path under "images/channel_imgs" with id 42 gives
            // "c42" and type "channel", a games path gives "g42", and anything else gives "s42".
            data = (Channel) getIntent().getExtras().getSerializable("channel");
            saveChannel(data);
            String channelId = "";
            if (data.getImage().startsWith("images/channel_imgs")) {
                channelId = "c" + data.getId();
                data.setType("channel");
            } else if (data.getImage().startsWith("images/gameschannels_imgs")) {
                channelId = "g" + data.getId();
                data.setType("game");
            } else{
                channelId = "s" + data.getId();
                data.setType("search");
            }
            isFav = db.isChannelFav(channelId);
            setFavourite();
        }

        // For example, "News | UK", with the schedule prefix in front when there is one.
        String name = channelNamePrefix + data.getName() + " | " + data.getCountry();
        binding.channelName.setText(name);
        // The link request and the guide request run independently, and either may answer first.
        getValidLink(data.getId());
        getEpgList(data.getId());
        Notification.getInstance().registerListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (binding.epgView.isEnabled()){
                    binding.epgView.setEnabled(false);
                    binding.epgView.setVisibility(View.INVISIBLE);
                    return true;
                }
                showEPG();
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (binding.epgView.isEnabled()){
                    binding.epgView.setEnabled(false);
                    binding.epgView.setVisibility(View.INVISIBLE);
                    return true;
                }
                Notification.getInstance().unRegisterListener();
                resetVideoPlayer();
                finish();
                return true;
            // It falls through to the common handling below, so the same key press also shows the
            // controls.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                playPause();
                break;
        }
        boolean ret = !controlVisible;
        if (!binding.epgView.isEnabled()) {
            showControls();
            return ret || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Restarts the three-second hide timer on every button press.
        showControls();
        if (view.getId() == R.id.play_pause) {
            playPause();
        } else if (view.getId() == R.id.refresh) {
            binding.playPause.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);
            getValidLink(data.getId());
        } else if (view.getId() == R.id.source) {
            changeSource();
        } else if (view.getId() == R.id.favorite) {
            // Removal rebuilds the same prefixed key as onCreate. Adding passes the whole channel,
            // and isFav is flipped only after the database call.
            if (isFav) {
                String channelId = "";
                if (data.getImage().startsWith("images/channel_imgs")) {
                    channelId = "c" + data.getId();
                    data.setType("channel");
                } else if (data.getImage().startsWith("images/gameschannels_imgs")) {
                    channelId = "g" + data.getId();
                    data.setType("game");
                } else{
                    channelId = "s" + data.getId();
                    data.setType("search");
                }
                db.removeFavoriteByChannelId(channelId);
            } else {
                db.addToFavorite(data);
            }

            isFav = !isFav;
            setFavourite();
        }else if (view.getId() == R.id.epg) {
            showEPG();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resetVideoPlayer();
        finish();
        Notification.getInstance().unRegisterListener();
    }

    @Override
    public void onClickChannel(Channel channel) {
        data = channel;
        String name = channelNamePrefix + data.getName() + " | " + data.getCountry();
        binding.channelName.setText(name);

        sourceToPlay = "1";
        SetSourceButton(sourceToPlay);
        getValidLink(data.getId());
    }

    @Override
    public void onFocusChannel(boolean focus, View v, int position) {
    }

    @Override
    public void onLongClickChannel(Channel channel, int position) {
    }

    /**
     * Values other than "1" to "3" leave the icon unchanged.
     */
    private void SetSourceButton(String source) {
        switch (source) {
            case "1":
                binding.sourceImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_looks_one));
                break;
            case "2":
                binding.sourceImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_looks_two));
                break;
            case "3":
                binding.sourceImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_looks_three));
                break;
            default:
                break;
        }
    }

    private void hideControl() {
        binding.controls.setVisibility(View.INVISIBLE);
        controlVisible = false;
    }

    private void setFavourite() {
        if (isFav) {
            binding.favoriteImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_fill));
        } else {
            binding.favoriteImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite));
        }
    }

    private void showControls() {
        // Focus moves to play/pause only when the overlay goes from hidden to shown, so repeated
        // presses don't pull focus back from another button.
        if (!controlVisible) {
            binding.playPause.requestFocus();
            controlVisible = true;
        }
        // Play/pause stays hidden while the loader spins, so the two never show together.
        if (binding.loader.getVisibility() == View.VISIBLE) {
            binding.playPause.setVisibility(View.INVISIBLE);
        } else {
            binding.playPause.setVisibility(View.VISIBLE);
        }
        binding.controls.setVisibility(View.VISIBLE);
        // Removing the earlier callback first means the controls hide three seconds after the last
        // interaction, not after the first one.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000);
    }

    private void setEpgList() {
        // The adapter wraps the same epgList instance, so entries appended in getEpgList appear
        // once notifyDataSetChanged is called.
        adapter = new EPGListAdapter(epgList);
        binding.list.setAdapter(adapter);
        // onKeyDown and showEPG use the enabled flag, not visibility, to mark the guide as open.
        binding.epgView.setEnabled(false);
        binding.epgView.setVisibility(View.INVISIBLE);
    }

    /**
     * Scans in order and returns the first entry whose start is strictly before now and whose end
     * is strictly after now. An entry is missed at the exact instant it starts or ends, and
     * entries whose timestamps don't parse are skipped.
     */
    public static int findCurrentEPGIndex(ArrayList<EPG> epgList) {
        Date currentDate = new Date();

        for (int i = 0; i < epgList.size(); i++) {
            EPG epg = epgList.get(i);

            Date startDate = convertToDate(epg.getStartTimestamp());
            Date endDate = convertToDate(epg.getEndTimestamp());

            if (startDate != null && endDate != null && currentDate.after(startDate) && currentDate.before(endDate)) {
                return i; // Return the index if current time is between start and end timestamps
            }
        }

        return -1; // Return -1 if no corresponding EPG item is found
    }

    /**
     * Expects fourteen digits from year to second, then a space and an offset such as +0100. Each
     * call builds its own formatter, and a parse failure is printed and gives null.
     */
    public static Date convertToDate(String timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss Z");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void showEPG() {
        // Until the guide response has added entries, the Menu key and the guide button do
        // nothing.
        if (epgList.isEmpty()){
            return;
        }
        int epgIndex = findCurrentEPGIndex(epgList);
        // The hide timer is cancelled and the controls are hidden so that the overlay does not
        // reappear over the open list.
        handler.removeCallbacks(runnable);
        hideControl();
        binding.epgView.setVisibility(View.VISIBLE);
        binding.epgView.setEnabled(true);
        binding.list.requestFocus();
        binding.list.scrollToPosition(epgIndex);
    }

    EPGListAdapter adapter;
    /**
     * Called once, from onCreate, so the list is filled once. On success each data item adds one
     * entry from its title, description, start and stop, and the guide button appears only when at
     * least one entry exists. A JSON error is logged and keeps the entries already added. A false
     * or null result is dropped without a retry.
     */
    private void getEpgList(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("username", session.getCRCVal());
        params.put("channel", id);
        params.put("today", "false");
        // The name of this parameter comes from a string resource, and its value is the payload
        // built by Utils.
        params.put(getString(R.string.mainP), Utils.getPayload(this));
        ApiManager.get().post("epg&channel=" + id + "&today=false", Utils.Generator("https://tv-backend.example/index.php?case=epg", ""), params, new RequestResponseListener<JSONObject>() {
            @Override
            public void onResult(Boolean isSuccess, JSONObject response) {
                Log.d("check", "getEpgList: success" + response);
                if (isSuccess != null) {
                    Log.d("check", "getEpgList: success");
                    if (isSuccess) {
                        try {
                            Log.d("check", "getEpgList: success");
                            if (response.getInt("success") > 0) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    epgList.add(new EPG(jsonObject.getString("title"), jsonObject.getString("description"), jsonObject.getString("start"), jsonObject.getString("stop")));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (epgList.size() > 0) {
                                binding.epg.setVisibility(View.VISIBLE);
                            }
                            Log.d("check", "getEpgList: addpter updated " + epgList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("check", "getEpgList: fail" + e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * The loader is shown before the connectivity check, so with no connection the spinner stays
     * up and error 251 shows without an automatic retry. A success count of zero or less shows a
     * snackbar and does not retry. An exception, a false result or a null result schedules
     * reloadURL.
     */
    private void getValidLink(String channelId) {
        binding.loader.setVisibility(View.VISIBLE);
        binding.playPause.setVisibility(View.INVISIBLE);

        if (!Constants.isInternetConnected(this)) {
            Utils.showError(this, 251);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("username", session.getCRCVal());
        params.put("channel_id", channelId);
        params.put("type", data.getType());
        params.put(getString(R.string.mainP), Utils.getPayload(this));

        ApiManager.get().post(Security.convertHexToString(TokenURL("nothing")), Utils.Generator2(VideoPlayerActivity.this, "https://tv-backend.example/index.php?case=get_valid_link_revision", "-1" + channelId), params, (isSuccess, response) -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    try {
                        if (response.getInt("success") > 0) {
                            // Only the first element of msg.channel is used.
                            JSONArray jsonArray = response.getJSONObject("msg").getJSONArray("channel");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            // Replaces the stored channel on every successful response. Each
                            // stream field is decoded here, so a field that fails to decode is
                            // stored as an empty string.
                            channel = new Channels(jsonObject1.getString("pk_id"), jsonObject1.getString("channel_name"), jsonObject1.getString("img"), parse_url_new(jsonObject1.getString("http_stream")), "", jsonObject1.getString("cat_id"), jsonObject1.getString("cat_name"));
                            channel.setCountry(jsonObject1.getString("country"));
                            channel.setHttpStream2(parse_url_new(jsonObject1.getString("http_stream2")));
                            channel.setHttpStream3(parse_url_new(jsonObject1.getString("http_stream3")));
                            channel.setLinktoplay(jsonObject1.getString("link_to_play"));
                            int position = -1;

                            // Maps the source to a stream. For example, "2" gives position 1, and
                            // playVideo gets the second stream.
                            switch (sourceToPlay) {
                                case "1":
                                    position = 0;
                                    break;
                                case "2":
                                    position = 1;
                                    break;
                                case "3":
                                    position = 2;
                                    break;
                            }

                            switch (position) {
                                case 0:
                                    playVideo(channel.getHttpStream());
                                    break;
                                case 1:
                                    playVideo(channel.getHttpStream2());
                                    break;
                                case 2:
                                    playVideo(channel.getHttpStream3());
                                    break;
                                default:
                                    break;
                            }
                        } else {
                        Utils.showSnackBar(binding.getRoot(), "No Channel to against this id!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("JSON", e.toString());
                        reloadURL();
                    }
                } else {
                    reloadURL();
                }
            } else {
                reloadURL();
            }
        });
    }

    private void changeSource() {
        // With maxSources 2, "1" becomes "2", and "2" becomes 3, which is past the count, so it
        // goes back to "1". With maxSources 1 it always stays "1".
        int currentIndex = Integer.parseInt(sourceToPlay);
        currentIndex++;
        sourceToPlay = String.valueOf(currentIndex > maxSources ? 1 : currentIndex);
        binding.playPause.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);
        // A new link is requested instead of reusing the stored channel, and the icon is updated
        // right after the request is sent.
        getValidLink(data.getId());
        SetSourceButton(sourceToPlay);
    }

    public void playVideo(String url) {
        // Reads the stored channel, so this must run only after getValidLink has set it. The
        // source button is shown only when there are two or more streams.
        maxSources = sourcesToPlay();

        if (maxSources > 1) {
            binding.source.setVisibility(View.VISIBLE);
        } else {
            binding.source.setVisibility(View.GONE);
        }

        try {
            // The earlier player is released first, so at most one player instance is held at a
            // time.
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
            String userAgent = "mediaPlayerhttp";
            // Util.getUserAgent adds app and library version details to this base string.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, userAgent));
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            videoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            simpleExoPlayerView.setPlayer(videoPlayer);
            simpleExoPlayerView.requestFocus();
            simpleExoPlayerView.setKeepScreenOn(true);
            Uri videoURI = Uri.parse(url);
            HlsMediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);
            // Preparing with play-when-ready true starts playback as soon as enough data is
            // buffered, which is what the STATE_READY branch below waits for.
            videoPlayer.prepare(videoSource);
            videoPlayer.setPlayWhenReady(true);

            mExoPlayerEventListener = new Player.EventListener() {

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    // Idle and ended states leave the overlay unchanged.
                    if (playbackState == Player.STATE_BUFFERING) {
                        binding.playPause.setVisibility(View.GONE);
                        binding.loader.setVisibility(View.VISIBLE);
                        isLoading = true;
                    } else if (playbackState == Player.STATE_READY) {
                        binding.loader.setVisibility(View.GONE);
                        binding.retryText.setVisibility(View.GONE);
                        binding.playPause.setVisibility(View.VISIBLE);
                        isLoading = false;
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // reconnectPlayer waits five seconds, then resumePlaying rebuilds the player
                    // from the stored URL without a new link request.
                    binding.loader.setVisibility(View.VISIBLE);
                    reconnectPlayer();
                }
            };
            videoPlayer.addListener(mExoPlayerEventListener);
        } catch (Exception e) {
            // Setup failures show in a dialog and do not trigger a retry.
            new AlertDialog.Builder(this).setMessage("Error while loading video: \n" + e.getMessage()).show();
        }
    }

    /**
     * The first stream always counts. Streams 2 and 3 count only when, after trimming, they are
     * neither empty nor the literal "dummytext". For example, a blank second stream with a set
     * third stream gives 2.
     */
    private int sourcesToPlay() {
        int sources = 1;
        if (!channel.getHttpStream2().trim().equals("") && !channel.getHttpStream2().trim().equals("dummytext")) {
            sources++;
        }
        if (!channel.getHttpStream3().trim().equals("") && !channel.getHttpStream3().trim().equals("dummytext")) {
            sources++;
        }
        return sources;
    }

    private void playPause() {
        // isLoading turns false only in the STATE_READY callback of a player that has been built.
        if (!isLoading) {
            isPlaying = !isPlaying;
            videoPlayer.setPlayWhenReady(isPlaying);
            if (isPlaying) {
                // The pause image shows while playing, and the play image shows while paused.
                binding.playPause.setBackground(ContextCompat.getDrawable(this, R.drawable.pause_btn));
            } else {
                binding.playPause.setBackground(ContextCompat.getDrawable(this, R.drawable.play_btn));
            }
        }
    }

    private void saveChannel(Channel data) {
        // History is a private preferences object under "HISTORY_LIST", with the most recently
        // opened channel last.
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(this, "mypref", MODE_PRIVATE);
        History_List savedHistory = complexPreferences.getObject("HISTORY_LIST", History_List.class);
        List<Channel> list = new ArrayList<>();
        if (savedHistory != null && savedHistory.getChannels() != null) {
            list = savedHistory.getChannels();
            // Starting from ten saved ids 1..10 and opening 5: id 1 is dropped as the oldest, the
            // older 5 is removed, and 5 is appended, which leaves nine entries.
            if (list.size() >= 10) {
                list.remove(0);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(data.getId())) {
                    list.remove(i);
                }
            }
        }
        list.add(data);
        History_List history = new History_List();
        history.setChannels(list);
        complexPreferences.putObject("HISTORY_LIST", history);
        complexPreferences.commit();
    }

    private void reloadURL() {

        // Keeps play/pause blocked and hidden while the retry text shows.
        isLoading = true;
        binding.playPause.setVisibility(View.GONE);
        binding.retryText.setVisibility(View.VISIBLE);

        // A screen that was left meanwhile asks no more.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) getValidLink(data.getId());
        }, 5000);
    }

    private void reconnectPlayer() {
        isLoading = true;
        binding.playPause.setVisibility(View.GONE);
        binding.retryText.setVisibility(View.VISIBLE);
        // Posted on reconnectHandler so that resetVideoPlayer can remove it if the screen closes
        // during the wait.
        reconnectHandler.postDelayed(reconnectRunnable, 5000);
    }

    /**
     * Replays the already decoded URL for the current source. It relies on channel having been set
     * by an earlier successful link response.
     */
    private void resumePlaying() {
        switch (sourceToPlay) {
            case "1":
                playVideo(channel.getHttpStream());
                break;
            case "2":
                playVideo(channel.getHttpStream2());
                break;
            case "3":
                playVideo(channel.getHttpStream3());
                break;
            default:
                break;
        }
    }

    private void resetVideoPlayer() {
        if (videoPlayer != null) {
            // The player is muted and detached from the surface and the view before release, and
            // the fields are nulled so that playVideo and any later reset skip the old instance.
            videoPlayer.setVolume(0);
            videoPlayer.clearVideoSurface();
            videoPlayer.setPlayWhenReady(false);
            videoPlayer.stop();
            simpleExoPlayerView.setPlayer(null);
            videoPlayer.removeListener(mExoPlayerEventListener);
            videoPlayer.release();
            videoPlayer = null;
            mExoPlayerEventListener = null;
        }
        if (reconnectHandler != null) {
            // Cancels only a pending player reconnect. A link retry from reloadURL is left to its
            // own isFinishing check.
            reconnectHandler.removeCallbacks(reconnectRunnable);
        }
    }

    private void setRelated(List<Channel> list) {
        // Passing this as the listener sends clicks on related channels to onClickChannel.
        ChannelAdapter channelAdapter = new ChannelAdapter(this, list, this);
        channelAdapter.EnableFadeView();
        binding.relatedList.setAdapter(channelAdapter);
        binding.relatedLayout.setVisibility(View.VISIBLE);
    }

    private String parse_url(String urlStr) {
        byte[] encrypted = Base64.decode(urlStr, Base64.DEFAULT);
        byte[] data = Crypt(encrypted, key.getBytes(), 0, "nothing", "nothing", 0);
        return new String(data);
    }

    /**
     * Decodes the Base64 text, then decrypts it with DES in CBC mode without padding, using the
     * key bytes as both key and IV. The input must therefore be a multiple of eight bytes. Any
     * failure, such as bad Base64, a bad length or a bad key, is printed and gives an empty
     * string.
     */
    private String parse_url_new(String urlStr) {
        try {
            byte[] securedKey = key.getBytes("UTF-8");
            byte[] originalUrlBytes = Base64.decode(urlStr, Base64.DEFAULT);

            IvParameterSpec ivSpec = new IvParameterSpec(securedKey);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "DES");

            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            byte[] decryptedBytes = cipher.doFinal(originalUrlBytes);

            // The last byte holds the padding length, strip it by hand
            int paddingLength = decryptedBytes[decryptedBytes.length - 1];
            // For example, with 24 decrypted bytes whose last byte is 5, the first 19 are kept.
            byte[] unpaddedBytes = new byte[decryptedBytes.length - paddingLength];
            System.arraycopy(decryptedBytes, 0, unpaddedBytes, 0, unpaddedBytes.length);

            return new String(unpaddedBytes, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onMessageReceived(String title, String message) {
        try {
            runOnUiThread(() -> showNotification(title, message));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showNotification(String title, String message) {
        Utils.showNotification(this, binding.nView, binding.nText, binding.nProgress, title, message);
    }

    private void errorDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialog);
            AlertDialog dialog = builder.create();
            PlayerErrorLayoutBinding errorBinding = PlayerErrorLayoutBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);
            errorBinding.yes.setOnClickListener(v -> {
                dialog.dismiss();
                getValidLink(data.getId());
            });
            errorBinding.no.setOnClickListener(v -> dialog.dismiss());
            dialog.setView(errorBinding.getRoot());
            dialog.setCancelable(false);
            dialog.show();
            errorBinding.yes.requestFocus();
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
