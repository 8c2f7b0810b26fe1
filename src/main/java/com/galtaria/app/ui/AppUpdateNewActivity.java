/*
 * Runs an update screen that, instead of updating this app directly, sends the user to a separate
 * package: it launches that package when installed and otherwise offers to download and install
 * it. The download button in the dialog starts a background HTTP fetch of a version list, picks
 * one entry and hands its APK URL to the system DownloadManager on the main thread. While the
 * download runs, a main-looper Handler polls the download's row once a second to show size, speed
 * and time left. A broadcast receiver waits for the completion broadcast with the stored download
 * id, then opens the package installer. The download id, target file, receiver and last byte
 * sample are shared by these steps and are reset before each new download.
 */
package com.galtaria.app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galtaria.app.R;
import com.galtaria.app.databinding.ActivityAppUpdateNewBinding;
import com.galtaria.app.databinding.DialogNorofireDownloadBinding;
import com.galtaria.app.databinding.ExitLayoutBinding;

import java.io.File;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUpdateNewActivity extends AppCompatActivity {

    /**
     * Package name looked up with PackageManager to decide between launching the app and offering
     * its download.
     */
    private static final String NOROFIRE_PACKAGE = "com.norofire.tv";
    /**
     * The base comes from the galtaria.server system property when it is set, otherwise from the
     * built-in default, and the query path is appended to either.
     */
    private static final String NORO_VERSION_API = System.getProperty("galtaria.server", "https://api.example/") + "tv/index.php?case=get_noro_version_firestick";

    /**
     * Set once a download starts; from then on Back asks for confirmation through the exit dialog
     * instead of closing the screen.
     */
    private boolean updateStarted = false;
    ActivityAppUpdateNewBinding binding;
    /**
     * True when the caller passed force_install "1"; it hides Skip and makes Back and Skip do
     * nothing.
     */
    private boolean forceUpdate = false;
    /**
     * Version string from the launching intent, used only to build the file name in
     * DownloadLatestVersion.
     */
    private String versionCode;

    /**
     * Kept so the background fetch can dismiss the dialog from the UI thread.
     */
    private AlertDialog norofireDialog;
    private BroadcastReceiver norofireDownloadReceiver;
    /**
     * Id returned by DownloadManager.enqueue; -1 means no download yet, and the progress poll
     * returns early for any value at or below zero.
     */
    private long norofireDownloadId = -1L;
    private File norofireDownloadFile;
    /**
     * The previous byte count and the time of the last sample; the next sample divides their
     * differences to get speed.
     */
    private long lastDownloadedBytes = 0L;
    private long lastProgressUpdateMs = 0L;

    /**
     * Bound to the main looper so the poll runs on the UI thread and can update views directly.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks matches and cancels earlier posts of the same
     * runnable.
     */
    private final Runnable progressRunnable = this::updateNorofireDownloadProgress;

    @Override
    public void onBackPressed() {
        if (!forceUpdate) {
            if (updateStarted) {
                exitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppUpdateNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Installs sports_fire_<version>.apk from the public Downloads folder when it is already
     * there, otherwise downloads it to that path and installs it on completion. setFlags replaces
     * the earlier flags rather than adding to them, so from API 24 the intent carries only the
     * read grant.
     */
    private void DownloadLatestVersion(AppCompatActivity context, String installUrl) {
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String fileName = "sports_fire_" + versionCode + ".apk";
        String filePath = directoryPath + fileName;

        Uri uri = Uri.parse("file://" + filePath);
        File file = new File(filePath);

        if (file.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);

            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority has to match a FileProvider declared for this app and the file
                // must lie in a path that provider exposes, otherwise getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(this,
                        "com.galtaria.app.provider",
                        file);
                i.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(uri, "application/vnd.android.package-archive");
            }

            context.startActivity(i);
        } else {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(installUrl));
            request.setDescription("Downloading latest version");
            request.setTitle(getString(R.string.app_name));
            request.setDestinationUri(uri);
            DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request);

            // Runs on a completion broadcast: opens the installer, unregisters itself so it fires
            // once, then closes the activity.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctxt, Intent intent) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri fileUri = FileProvider.getUriForFile(AppUpdateNewActivity.this,
                                "com.galtaria.app.provider",
                                file);
                        i.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    } else {
                        i.setDataAndType(uri, "application/vnd.android.package-archive");
                    }

                    context.startActivity(i);

                    context.unregisterReceiver(this);

                    context.finish();
                }
            };

            // From API 33 a receiver registered at runtime must state whether it is exported; the
            // completion broadcast comes from the system download service, hence
            // RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
    }

    private void init() {
        // All three extras are optional; a missing one keeps the defaults: skippable, no
        // description and a null version.
        String forceInstall = getIntent().getStringExtra("force_install");
        String updateDescription = getIntent().getStringExtra("update_description");
        versionCode = getIntent().getStringExtra("version");

        if ("1".equals(forceInstall)) {
            binding.skip.setVisibility(View.GONE);
            forceUpdate = true;
        }

        if (updateDescription != null) {
            // Semicolons become line breaks, so "Fixes;New menu" shows as two lines.
            String formattedDescriptions = updateDescription.replaceAll(";", "\n");
            binding.description.setText(formattedDescriptions);
        }

        // Fills the progress widgets with placeholder text before any download starts.
        resetProgressUi();

        binding.update.setOnClickListener(v -> {
            // Only the read permission gates this step; write and install permissions are checked
            // later, when the dialog's download button is pressed.
            if (hasReadPermissions()) {
                if (isAppInstalled(NOROFIRE_PACKAGE)) {
                    launchNorofire();
                } else {
                    showNorofireInstallDialog();
                }
            } else {
                requestAppPermissions();
            }
        });

        binding.skip.setOnClickListener(v -> {
            if (!forceUpdate) {
                finish();
            }
        });

        // Initial focus on the update button for key navigation.
        binding.update.requestFocus();
    }

    /**
     * NameNotFoundException is the only signal that the package is absent.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void launchNorofire() {
        // Null when the package has no launcher activity, in which case the tap does nothing.
        Intent intent = getPackageManager().getLaunchIntentForPackage(NOROFIRE_PACKAGE);
        if (intent != null) {
            // NEW_TASK starts the other app in its own task instead of on top of this screen's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void showNorofireInstallDialog() {
        // Each call replaces the stored reference; the fetch dismisses whichever dialog is stored
        // at that moment.
        norofireDialog = new AlertDialog.Builder(this).create();
        DialogNorofireDownloadBinding dialogBinding = DialogNorofireDownloadBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);

        dialogBinding.cancel.setOnClickListener(v -> norofireDialog.dismiss());
        dialogBinding.download.setOnClickListener(v -> {
            // When a permission is missing the request is started and this tap ends; the user has
            // to press download again once it is granted.
            if (!ensureDownloadPermissions()) return;
            // Both buttons are disabled so the fetch cannot start twice; every outcome of the
            // fetch dismisses the dialog, so they are never re-enabled.
            dialogBinding.download.setEnabled(false);
            dialogBinding.cancel.setEnabled(false);
            fetchNorofireVersionAndDownload();
        });
        norofireDialog.setView(dialogBinding.getRoot());
        norofireDialog.setCancelable(true);
        norofireDialog.show();

        if (norofireDialog.getWindow() != null) {
            norofireDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogBinding.download.requestFocus();
    }

    private void fetchNorofireVersionAndDownload() {
        // The OkHttp execute call blocks, so it runs on a plain thread; each view or dialog change
        // is posted back with runOnUiThread.
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(NORO_VERSION_API).build();
                Response response = client.newCall(request).execute();
                // A non-2xx status or missing body aborts with a toast; the dialog is dismissed in
                // this and every other exit path.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    runOnUiThread(() -> {
                        if (norofireDialog != null && norofireDialog.isShowing()) {
                            norofireDialog.dismiss();
                        }
                        Toast.makeText(AppUpdateNewActivity.this, "Failed to fetch Norofire version.", Toast.LENGTH_LONG).show();
                    });
                    return;
                }
                String body = response.body().string();
                JSONObject json = new JSONObject(body);
                // The expected shape is an object with integer success equal to 1 and a msg array
                // of entries carrying active, pk_id, install_url and version.
                if (json.getInt("success") != 1) {
                    runOnUiThread(() -> {
                        if (norofireDialog != null && norofireDialog.isShowing()) {
                            norofireDialog.dismiss();
                        }
                        Toast.makeText(AppUpdateNewActivity.this, "Failed to fetch Norofire version.", Toast.LENGTH_LONG).show();
                    });
                    return;
                }
                JSONArray msgArray = json.getJSONArray("msg");
                int selectedPkId = -1;
                String selectedInstallUrl = null;
                String selectedVersion = null;
                // Pick the active entry with the highest pk_id
                for (int i = 0; i < msgArray.length(); i++) {
                    JSONObject item = msgArray.getJSONObject(i);
                    String active = item.optString("active");
                    if (!"1".equals(active)) {
                        continue;
                    }
                    // pk_id arrives as text; a missing one counts as 0, which still beats the
                    // starting -1, and a non-numeric one throws into the catch below. Example:
                    // active entries with pk_id 3 and 5 plus an inactive one with 7 select pk_id
                    // 5.
                    int pkId = Integer.parseInt(item.optString("pk_id", "0"));
                    if (pkId > selectedPkId) {
                        selectedPkId = pkId;
                        selectedInstallUrl = item.getString("install_url");
                        selectedVersion = item.getString("version");
                    }
                }
                // Null here means no entry had active "1", which includes an empty msg array.
                if (selectedInstallUrl == null) {
                    runOnUiThread(() -> {
                        if (norofireDialog != null && norofireDialog.isShowing()) {
                            norofireDialog.dismiss();
                        }
                        Toast.makeText(AppUpdateNewActivity.this, "No active Norofire version found.", Toast.LENGTH_LONG).show();
                    });
                    return;
                }
                // Copied into effectively final locals so the lambda below can capture them.
                String installUrl = selectedInstallUrl;
                String version = selectedVersion;
                runOnUiThread(() -> {
                    if (norofireDialog != null && norofireDialog.isShowing()) {
                        norofireDialog.dismiss();
                    }
                    // The buttons are hidden and updateStarted is set before the download is
                    // enqueued, so Back now routes to the exit dialog.
                    binding.update.setVisibility(View.GONE);
                    binding.skip.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.VISIBLE);
                    updateStarted = true;
                    downloadAndInstallNorofire(installUrl, version);
                });
            } catch (Exception e) {
                // Network, JSON and number parsing failures all end here and show the exception
                // message.
                e.printStackTrace();
                runOnUiThread(() -> {
                    if (norofireDialog != null && norofireDialog.isShowing()) {
                        norofireDialog.dismiss();
                    }
                    Toast.makeText(AppUpdateNewActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }

    private void downloadAndInstallNorofire(String downloadUrl, String version) {
        // When no DownloadManager is returned, the method stops before touching any download
        // state.
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            Toast.makeText(this, "Download manager is unavailable.", Toast.LENGTH_LONG).show();
            return;
        }

        // Old norofire_*.apk files are deleted and any receiver from an earlier attempt is dropped
        // before the new download begins, so only one receiver listens at a time.
        cleanupOldNorofireFiles();
        unregisterNorofireReceiver();

        // The millisecond timestamp keeps each name distinct; version 2.1 gives
        // norofire_2.1_<current millis>.apk.
        String fileName = "norofire_" + version + "_" + System.currentTimeMillis() + ".apk";
        File destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        norofireDownloadFile = new File(destinationDir, fileName);
        Uri destinationUri = Uri.fromFile(norofireDownloadFile);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDescription("Downloading Norofire");
        request.setTitle("Norofire");
        // The system notification stays visible after completion, separate from the in-screen
        // progress.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(destinationUri);

        norofireDownloadId = downloadManager.enqueue(request);
        // Resetting the baseline makes the first speed reading measure from the moment of enqueue.
        lastDownloadedBytes = 0L;
        lastProgressUpdateMs = System.currentTimeMillis();
        // The receiver is registered after the id is stored, so its id check compares against this
        // download.
        registerNorofireDownloadReceiver();
        startProgressUpdates();
    }

    private void registerNorofireDownloadReceiver() {
        norofireDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The completion broadcast can arrive for other downloads; only the stored id is
                // handled.
                if (id != norofireDownloadId) {
                    return;
                }

                // Stops polling and unregisters this receiver, so it handles a single completion.
                stopProgressUpdates();
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                if (dm == null) {
                    Toast.makeText(AppUpdateNewActivity.this, "Download manager is unavailable.", Toast.LENGTH_LONG).show();
                    return;
                }

                DownloadManager.Query query = new DownloadManager.Query().setFilterById(norofireDownloadId);
                Cursor cursor = dm.query(query);
                if (cursor == null) {
                    Toast.makeText(AppUpdateNewActivity.this, "Download failed.", Toast.LENGTH_LONG).show();
                    showUpdateButtons();
                    return;
                }

                try {
                    if (cursor.moveToFirst()) {
                        // ACTION_DOWNLOAD_COMPLETE also fires for failed downloads, so the row's
                        // status decides between installing and restoring the buttons.
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL && norofireDownloadFile != null) {
                            launchInstallIntent(norofireDownloadFile);
                            // The activity finishes right after this call, also when
                            // launchInstallIntent only sent the user to settings.
                            finish();
                        } else {
                            Toast.makeText(AppUpdateNewActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
                            showUpdateButtons();
                        }
                    } else {
                        // The download was removed or cancelled before it completed.
                        Toast.makeText(AppUpdateNewActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
                        showUpdateButtons();
                    }
                } finally {
                    // Closed in finally so the cursor is released on every branch.
                    cursor.close();
                }
            }
        };

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(norofireDownloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(norofireDownloadReceiver, filter);
        }
    }

    private void unregisterNorofireReceiver() {
        // Can be called repeatedly: it returns at once when nothing is registered, swallows the
        // exception unregisterReceiver throws for an unknown receiver, and clears the field.
        if (norofireDownloadReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(norofireDownloadReceiver);
        } catch (Exception ignored) {
        }
        norofireDownloadReceiver = null;
    }

    private void startProgressUpdates() {
        // Switches the bar to determinate 0–100 so the poll's percentage can be drawn.
        binding.progressBar.setIndeterminate(false);
        binding.progressBar.setMax(100);
        // Removing pending posts first keeps a single poll chain even when a download is
        // restarted.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    private void stopProgressUpdates() {
        // Also unregisters the completion receiver, so this one call detaches both listeners.
        progressHandler.removeCallbacks(progressRunnable);
        unregisterNorofireReceiver();
    }

    private void updateNorofireDownloadProgress() {
        // Guards against polling before an enqueue has stored an id.
        if (norofireDownloadId <= 0) {
            return;
        }
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(norofireDownloadId);
        Cursor cursor = dm.query(query);
        if (cursor == null) {
            // A null cursor is retried after a second instead of ending the poll.
            progressHandler.postDelayed(progressRunnable, 1000);
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                // An empty result means the row is gone; polling stops without reposting.
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            long downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            // Multiplying before dividing keeps precision in long arithmetic: 5,242,880 of
            // 20,971,520 bytes gives 25, and an unknown total of zero or less shows 0.
            int percent = totalBytes > 0 ? (int) ((downloadedBytes * 100) / totalBytes) : 0;
            binding.progressBar.setProgress(percent);
            // Shows "5.00 MB/20.00 MB", or only the downloaded part when the total is unknown.
            binding.progressSize.setText(formatBytes(downloadedBytes) + (totalBytes > 0 ? "/" + formatBytes(totalBytes) : ""));

            long now = System.currentTimeMillis();
            // Clamped to at least 1 ms so two samples in the same millisecond cannot divide by
            // zero; a negative byte delta is likewise clamped to 0.
            long elapsedMs = Math.max(1, now - lastProgressUpdateMs);
            // Example: 1,048,576 new bytes over 1,000 ms give 1,048,576 B/s, shown as "1.00 MB/s".
            double speedBytesPerSec = (double) Math.max(0, downloadedBytes - lastDownloadedBytes) * 1000.0 / elapsedMs;
            lastDownloadedBytes = downloadedBytes;
            lastProgressUpdateMs = now;

            if (speedBytesPerSec > 0) {
                binding.progressSpeed.setText(formatBytes((long) speedBytesPerSec) + "/s");
                if (totalBytes > 0 && downloadedBytes < totalBytes) {
                    // Example: 15,728,640 bytes left at 1,048,576 B/s give 15 seconds; the cast
                    // truncates any fraction.
                    long etaSec = (long) ((totalBytes - downloadedBytes) / speedBytesPerSec);
                    binding.progressTimeLeft.setText(formatTimeLeft(etaSec));
                } else {
                    binding.progressTimeLeft.setText(getString(R.string.download_unknown));
                }
            } else {
                binding.progressSpeed.setText(getString(R.string.download_unknown));
                binding.progressTimeLeft.setText(getString(R.string.download_unknown));
            }

            // Only these states repost the runnable; success or failure ends the chain and leaves
            // the rest to the receiver.
            if (status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PENDING
                    || status == DownloadManager.STATUS_PAUSED) {
                progressHandler.postDelayed(progressRunnable, 1000);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Restores the idle screen after a failed download; Skip reappears only when the update is not
     * forced.
     */
    private void showUpdateButtons() {
        binding.progress.setVisibility(View.GONE);
        binding.update.setVisibility(View.VISIBLE);
        if (!forceUpdate) {
            binding.skip.setVisibility(View.VISIBLE);
        }
        resetProgressUi();
    }

    /**
     * Shared with init, so a retry starts from the same placeholders as the first showing.
     */
    private void resetProgressUi() {
        binding.progressBar.setProgress(0);
        binding.progressSize.setText(R.string.download_size_placeholder);
        binding.progressSpeed.setText(R.string.download_speed_placeholder);
        binding.progressTimeLeft.setText(R.string.download_time_placeholder);
    }

    private String formatBytes(long bytes) {
        // Zero and negative values both print "0 B".
        if (bytes <= 0) return "0 B";
        // The unit step is 1024: 1536 bytes print "1.5 KB" and 1,572,864 bytes print "1.50 MB";
        // Locale.US fixes the decimal separator as a dot.
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB", bytes / (1024f * 1024f));
        }
        if (bytes >= 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return bytes + " B";
    }

    private String formatTimeLeft(long seconds) {
        if (seconds < 60) {
            return seconds + " sec";
        }
        // Whole minutes, truncated: 125 seconds show "2 min".
        long minutes = seconds / 60;
        return minutes + " min";
    }

    private boolean ensureDownloadPermissions() {
        // Each failing branch returns false after starting a request, so the caller must run again
        // once the user grants it.
        if (!hasReadPermissions() || !hasWritePermissions()) {
            requestAppPermissions();
            return false;
        }
        if (!canInstallPackages()) {
            requestInstallPermission();
            return false;
        }
        return true;
    }

    private boolean canInstallPackages() {
        // Before API 26 there is no per-app unknown-sources permission, so installs are treated as
        // allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        return getPackageManager().canRequestPackageInstalls();
    }

    private void requestInstallPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Toast.makeText(this, "Allow install unknown apps to continue.", Toast.LENGTH_LONG).show();
        // Opens the per-app "install unknown apps" settings page for this package; the user comes
        // back and taps again.
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getPackageName())
        );
        startActivity(intent);
    }

    private void cleanupOldNorofireFiles() {
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns null when the directory cannot be listed, which ends the cleanup
        // quietly.
        File[] files = downloadDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file == null || !file.isFile()) continue;
            String name = file.getName();
            // Matches every file with this prefix and the .apk suffix, not only files created in
            // this session.
            if (name.startsWith("norofire_") && name.endsWith(".apk")) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    private void launchInstallIntent(File file) {
        // Checked again because the setting can be revoked while the download runs.
        if (!canInstallPackages()) {
            requestInstallPermission();
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fileUri = FileProvider.getUriForFile(this, "com.galtaria.app.provider", file);
            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    private boolean hasReadPermissions() {
        return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestAppPermissions() {
        if (hasReadPermissions() && hasWritePermissions()) {
            return;
        }

        // Request code 1 identifies this request in a permission result callback.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void exitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();
        ExitLayoutBinding exitLayoutBinding = ExitLayoutBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        exitLayoutBinding.yes.setOnClickListener(v -> finishAffinity());
        exitLayoutBinding.no.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(exitLayoutBinding.getRoot());
        // Not cancelable, so only the two buttons close it; focus starts on the button that keeps
        // the user here.
        alertDialog.setCancelable(false);
        alertDialog.show();

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        exitLayoutBinding.no.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Stops the poll and drops the receiver so neither outlives the activity.
        stopProgressUpdates();
        super.onDestroy();
    }
}
