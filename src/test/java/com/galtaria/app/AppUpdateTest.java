/*
 * Tests the update screen that AppUpdateNewActivity shows for a version message. The tests cover
 * skip visibility by force_install, launching an installed NOROFIRE package, and, when that
 * package is absent, downloading an APK through DownloadManager, with checks on progress, install,
 * a removed download and no active version. The @Before grants storage and install permissions and
 * puts the public Download folder under external storage, so that FileProvider can share the
 * finished APK as a content URI. startDownload drives the dialog and the main looper by hand, then
 * writes status and sizes into the shadow download row, which the screen's progress check reads.
 * Backend answers come from serveVersion and serveNorofireActive.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galtaria.app.ui.AppUpdateNewActivity;
import com.galtaria.app.ui.HomeActivity;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends AppTestBase {
    /**
     * The package the update button looks for; when it is installed, the screen launches it
     * instead of offering the download.
     */
    private static final String NOROFIRE = "com.norofire.tv";

    /** What a user allows: storage, and installing apps from this one. */
    @Before
    public void allowStorageAndInstalls() throws Exception {
        // As on a device, the public Download folder lies in external storage (Robolectric keeps the
        // two apart). FileProvider's static cache of roots is made again for this test's folders.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Granted to the application itself, so every activity built in these tests sees both
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Acts as the user's consent for this app to install packages.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Every test starts with the backend offering an active version;
        // noActiveVersionGivesItsMessage turns this off again.
        backend.serveNorofireActive(true);
    }

    /**
     * Builds the screen directly with the three extras that openAppUpdate sets. update_description
     * is semicolon-separated, and the screen shows each part on its own line.
     */
    private static AppUpdateNewActivity updateScreen(String forceInstall) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpdateNewActivity.class)
                .putExtra("force_install", forceInstall)
                .putExtra("update_description", "Faster start;Bug fixes")
                .putExtra("version", "2.2.0");
        return Robolectric.buildActivity(AppUpdateNewActivity.class, intent).setup().get();
    }

    /**
     * With no NOROFIRE package installed, the update click opens this dialog; the helper asserts
     * it is showing and returns it so the caller can use its download button.
     */
    private static Dialog norofireDialog(AppUpdateNewActivity activity) {
        activity.findViewById(R.id.update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void skipIsShownAndWorksWhenNotForcedAndIsHiddenWhenForced() throws Exception {
        // The server then names 2.2.0, which the home screen must treat as another version and
        // answer with the update dialog.
        backend.serveVersion("2.2.0");
        // This is the announcement text the server sends. The announcement test shows that a
        // stored match keeps the announcement dialog away, so the dialog awaited below is the
        // update one.
        session.setAnnouncementMsg("Welcome to Galtaria TV! New channels arrive every week.");
        HomeActivity home = startApp().get();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The intent started by yes builds the screen, so its extras are exactly those taken from
        // the server's version message.
        AppUpdateNewActivity update = Robolectric.buildActivity(AppUpdateNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The server's three semicolon-separated parts appear on three lines.
        assertEquals("Faster start\nNew schedule designs\nBug fixes", ((TextView) update.findViewById(R.id.description)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.skip).getVisibility());
        update.findViewById(R.id.skip).performClick();
        assertTrue(update.isFinishing());

        // force_install "1" hides skip; a full back key press must then leave the screen running.
        AppUpdateNewActivity forced = updateScreen("1");
        assertEquals(View.GONE, forced.findViewById(R.id.skip).getVisibility());
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(forced.isFinishing());
    }

    @Test
    public void anInstalledNorofireIsLaunched() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo norofire = new PackageInfo();
        norofire.packageName = NOROFIRE;
        shadowOf(packageManager).installPackage(norofire);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = NOROFIRE;
        launcher.activityInfo.name = NOROFIRE + ".MainActivity";
        // An install record alone does not make the package launchable; a launcher activity that
        // the launch intent resolves to is registered as well.
        shadowOf(packageManager).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NOROFIRE), launcher);

        AppUpdateNewActivity activity = updateScreen("0");
        activity.findViewById(R.id.update).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NOROFIRE, started.getComponent().getPackageName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Starts the Norofire download from the dialog and returns its request, under way. */
    private DownloadManager.Request startDownload(AppUpdateNewActivity activity) throws Exception {
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // Robolectric numbers downloads from 0, a device from 1 (the progress check skips id 0): take 0 first.
        downloads.enqueue(new DownloadManager.Request(Uri.parse(backend.root() + "files/other.apk")));
        // The dialog's download button enqueues the app's own request, which becomes the second
        // one.
        Dialog dialog = norofireDialog(activity);
        dialog.findViewById(R.id.download).performClick();
        // Task by task, so the download is under way (Robolectric's row starts at status 0) before the first progress check.
        long end = System.currentTimeMillis() + 10_000;
        // Ends once the second request appears or after ten seconds; if it never comes, the assert
        // below fails.
        while (shadowDownloads.getRequestCount() == 1 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals(2, shadowDownloads.getRequestCount());
        // With id 0 already taken, the app's request gets id 1, which the progress check does not
        // skip.
        long id = 1;
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        assertEquals(backend.root() + "files/norofire_1.2.apk", shadowOf(request).getUri().toString());
        // RUNNING with 512 KB of 2 MB done; the idle below lets the screen read this row, giving
        // the "512.0 KB/2.00 MB" text that the caller checks.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        shadowOf(request).setTotalSize(2 * 1024 * 1024);
        shadowOf(request).setBytesSoFar(512 * 1024);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog closes once the download has started.
        assertFalse(dialog.isShowing());
        return request;
    }

    @Test
    public void withoutNorofireTheNewestActiveVersionIsDownloadedWithProgressAndInstalled() throws Exception {
        AppUpdateNewActivity activity = updateScreen("0");
        DownloadManager.Request request = startDownload(activity);
        long id = 1;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        // While a download runs, the progress block replaces the update button.
        assertEquals(View.GONE, activity.findViewById(R.id.update).getVisibility());
        assertEquals("512.0 KB/2.00 MB", ((TextView) activity.findViewById(R.id.progress_size)).getText().toString());
        // Going from 512 KB to 1 MB over one second of looper time runs the next progress check.
        // The speed and time-left assertions accept any value of the right form, so the exact rate
        // is not fixed here.
        shadowOf(request).setBytesSoFar(1024 * 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1.00 MB/2.00 MB", ((TextView) activity.findViewById(R.id.progress_size)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.progress_speed)).getText().toString().endsWith("/s"));
        assertTrue(((TextView) activity.findViewById(R.id.progress_time_left)).getText().toString().matches("\\d+ (sec|min)"));

        // Completion needs both the SUCCESSFUL status in the row and an ACTION_DOWNLOAD_COMPLETE
        // broadcast carrying id 1; the screen then starts the install.
        shadowOf(request).setBytesSoFar(2 * 1024 * 1024);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is shared through this app's FileProvider authority as a content URI. Its name
        // starts with norofire_1.2_, and the rest is not fixed by the test.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.galtaria.app.provider", install.getData().getAuthority());
        assertTrue(install.getData().getLastPathSegment().startsWith("norofire_1.2_"));
        // The screen closes itself once it has handed the APK to the installer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadRemovedBeforeItCompletesBringsTheButtonsBack() throws Exception {
        AppUpdateNewActivity activity = updateScreen("0");
        startDownload(activity);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Removing the row means the completion broadcast finds no successful download, so the
        // screen shows the failure toast and brings back the update button.
        downloads.remove(1);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void noActiveVersionGivesItsMessage() throws Exception {
        // This overrides the @Before, so the lookup after the download click finds no version.
        backend.serveNorofireActive(false);
        AppUpdateNewActivity activity = updateScreen("0");
        Dialog dialog = norofireDialog(activity);
        dialog.findViewById(R.id.download).performClick();
        // The lookup is asynchronous, so the test waits for the dialog to close before checking
        // the toast.
        TestBackend.waitFor(() -> !dialog.isShowing());
        assertEquals("No active Norofire version found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update).getVisibility());
    }
}
