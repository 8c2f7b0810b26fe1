/*
 * Hosts the app's pages. onCreate applies the saved language, wires the side menu, banner, search
 * and settings, starts the MQTT connection, listens for list-update broadcasts, then asks for the
 * version check. Only the check's answer hides the splash, opens Session's default page through
 * openPage, offers an update when one exists and fetches the announcement. openPage is the one way
 * a page appears; it records currentPage, which the update broadcast later uses to rebuild the
 * same page. Notification messages reach the activity only between onResume and onPause, and
 * onDestroy undoes the receiver and the MQTT connection set up in onCreate.
 */
package com.galtaria.app.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.databinding.ActivityHomeBinding;
import com.galtaria.app.databinding.AnnouncmentLayoutBinding;
import com.galtaria.app.databinding.ExitLayoutBinding;
import com.galtaria.app.databinding.UpdateLayoutBinding;
import com.galtaria.app.fragments.ChannelsFragment;
import com.galtaria.app.fragments.EPGFragment;
import com.galtaria.app.fragments.GamesFragment;
import com.galtaria.app.fragments.HomeFragment;
import com.galtaria.app.fragments.ScheduleFragment;
import com.galtaria.app.fragments.WatchListFragment;
import com.galtaria.app.model.Notification;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.MqttService;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.UpdateListsBroadcastReciever;
import com.galtaria.app.utils.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. The splash shows until the version check answers; then the default page fills
 * fragment_container and the side menu switches between Home, Channels, Schedule and Games.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, Notification.Listener, UpdateListsBroadcastReciever.UpdateLists {
    private ActivityHomeBinding binding;
    private Session session;
    private UpdateListsBroadcastReciever updateListsReceiver;
    /**
     * Null until the version check answers and openPage runs; it holds the page name exactly as
     * openPage got it.
     */
    private String currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        session = new Session(this);
        // Runs before super.onCreate and inflation so the layout's strings come from the saved
        // language.
        applyLanguage(session.getSavedLanguage());
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.m0.setOnClickListener(this);
        binding.m1.setOnClickListener(this);
        binding.m2.setOnClickListener(this);
        binding.m3.setOnClickListener(this);
        binding.bannerImg.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.settings.setOnClickListener(this);
        Glide.with(this).load(Constants.OUR_AD_IMAGE_LINK).placeholder(R.drawable.banner_1).into(binding.bannerImg);

        // A thread of its own, so onCreate does not wait on the connection; onDestroy disconnects
        // the same way.
        new Thread(() -> MqttService.getInstance(this).connect()).start();

        updateListsReceiver = new UpdateListsBroadcastReciever(this);
        IntentFilter filter = new IntentFilter(Constants.tvtap_CUSTOM_INTENT);
        // RECEIVER_EXPORTED, available from Android 13, lets broadcasts sent by other apps reach
        // the receiver; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateListsReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(updateListsReceiver, filter);
        }

        // The page area stays empty behind the splash until this answers.
        checkVersion();
    }

    private void applyLanguage(String language) {
        // language is a code from Session such as "en", as SettingActivity saves it; the new
        // Locale also becomes the process default.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the listener is set only while the activity is in front.
        Notification.getInstance().registerListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Notification.getInstance().unRegisterListener();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate; unregistering one that is not
        // registered throws, so the two must stay paired.
        unregisterReceiver(updateListsReceiver);
        new Thread(() -> MqttService.getInstance(this).disconnect()).start();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.m0) {
            openPage("Home");
        } else if (view.getId() == R.id.m1) {
            openPage("Channels");
        } else if (view.getId() == R.id.m2) {
            openPage("Schedule");
        } else if (view.getId() == R.id.m3) {
            openPage("Games");
        } else if (view.getId() == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (view.getId() == R.id.settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (view.getId() == R.id.banner_img) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.OUR_AD_REDIRECT_LINK)));
        }
    }

    /**
     * Fills fragment_container with a page named as in R.array.HomeScreen_Selection and marks its
     * side menu entry.
     */
    private void openPage(String page) {
        Fragment fragment;
        switch (page) {
            case "Channels" -> fragment = new ChannelsFragment();
            case "Schedule" -> fragment = new ScheduleFragment();
            case "Games" -> fragment = new GamesFragment();
            case "Watchlist" -> fragment = new WatchListFragment();
            case "EPG" -> fragment = new EPGFragment();
            // Home and any name not listed above fall back to HomeFragment.
            default -> fragment = new HomeFragment();
        }
        currentPage = page;
        // Watchlist and EPG have no menu entry, so opening them leaves all four entries
        // unselected.
        binding.m0.setSelected(page.equals("Home"));
        binding.m1.setSelected(page.equals("Channels"));
        binding.m2.setSelected(page.equals("Schedule"));
        binding.m3.setSelected(page.equals("Games"));
        // openPage also runs from the version callback and the update broadcast, which can arrive
        // after the state was saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * The page on screen is built again from the server's lists.
     */
    @Override
    public void OnUpdate() {
        // A broadcast before the version check answers finds no page; the check opens the default
        // page itself.
        if (currentPage != null) {
            openPage(currentPage);
        }
    }

    private void checkVersion() {
        // isNewer is null when the check failed and true when a newer version exists; msg goes on
        // to updateDialog. The default page opens and the announcement is fetched in every case.
        Utils.checkVersion(this, (isNewer, msg) -> {
            binding.splash.setVisibility(View.GONE);
            openPage(session.getDefaultPage());
            if (isNewer == null) {
                Utils.showError(this, 251);
            } else if (isNewer) {
                updateDialog(msg);
            }
            getAnnouncement();
        });
    }

    private AlertDialog showDialog(View view, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setCancelable(cancelable);
        dialog.show();
        // The transparent window background leaves only the inflated layout visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private void updateDialog(JSONObject msg) {
        UpdateLayoutBinding updateBinding = UpdateLayoutBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);
        // optString gives "" for a missing key, so only an explicit "1" forces the update: back
        // cannot close the dialog and no is hidden, leaving yes as the only way out.
        boolean forced = "1".equals(msg.optString("force_install"));
        AlertDialog dialog = showDialog(updateBinding.getRoot(), !forced);
        updateBinding.yes.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.openAppUpdate(this, msg);
        });
        updateBinding.no.setOnClickListener(v -> dialog.dismiss());
        updateBinding.no.setVisibility(forced ? View.GONE : View.VISIBLE);
        updateBinding.yes.requestFocus();
    }

    private void getAnnouncement() {
        Map<String, String> params = new HashMap<>();
        // "-1" is sent as the username and as the Generator argument, as SearchActivity does for
        // its token.
        params.put("username", "-1");
        params.put(getString(R.string.mainP), Utils.getPayload(this));
        ApiManager.get().post(Constants.APIConstants.TAG_GET_ANNOUNC,
                Utils.Generator(Constants.URL + Constants.APIConstants.TAG_GET_ANNOUNC, "-1"), params, (isSuccess, response) -> {
                    // isSuccess is null when no answer came and false for an unreadable one; both
                    // show nothing.
                    if (isSuccess != null && isSuccess) {
                        try {
                            // A missing msg or announc key throws JSONException, which is only
                            // logged.
                            String message = response.getJSONObject("msg").getString("announc");
                            // An empty message, or the one kept by a ticked OK, is not shown; a
                            // new text from the server is shown again.
                            if (!message.isEmpty() && !message.equals(session.getAnnouncementMsg())) {
                                announcementDialog(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * OK with the box ticked keeps the message, so the same announcement is not shown again.
     */
    private void announcementDialog(String message) {
        AnnouncmentLayoutBinding annBinding = AnnouncmentLayoutBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);
        annBinding.annMsg.setText(message);
        // Not cancelable, so OK is the only way to close it.
        AlertDialog dialog = showDialog(annBinding.getRoot(), false);
        // The whole row toggles the box, so it can be ticked without focusing the checkbox itself.
        annBinding.annCheckboxLayout.setOnClickListener(v -> annBinding.annCheckbox.toggle());
        annBinding.annOk.setOnClickListener(v -> {
            if (annBinding.annCheckbox.isChecked()) {
                session.setAnnouncementMsg(message);
            }
            dialog.dismiss();
        });
        // Posted so it runs after layout, when canScrollVertically(1) can tell whether the text
        // runs past the bottom; the hint shows only then.
        annBinding.annMsgScroll.post(() -> annBinding.annScrollHint.setVisibility(
                annBinding.annMsgScroll.canScrollVertically(1) ? View.VISIBLE : View.GONE));
        annBinding.annOk.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly but asks first, with focus on no so an accidental confirm
        // keeps the app open.
        ExitLayoutBinding exitBinding = ExitLayoutBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);
        AlertDialog dialog = showDialog(exitBinding.getRoot(), true);
        exitBinding.yes.setOnClickListener(v -> finish());
        exitBinding.no.setOnClickListener(v -> dialog.dismiss());
        exitBinding.no.requestFocus();
    }

    @Override
    public void onMessageReceived(String title, String message) {
        // Shows the banner on the UI thread, since the message may arrive on another thread.
        runOnUiThread(() -> Utils.showNotification(this, binding.nView, binding.nText, binding.nProgress, title, message));
    }
}
