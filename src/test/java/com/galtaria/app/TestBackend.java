package com.galtaria.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galtaria.backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The one backend stand-in the tests share: started once on a free loopback port, before the app's
 * Constants read the galtaria.server setting, and restarted on the same port after a test stops it.
 */
public final class TestBackend {
    private static BackendServer server;
    private static int port;

    private TestBackend() {
    }

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            server = BackendServer.start(port);
            port = server.port();
            System.setProperty("galtaria.server", server.root());
        }
        return server;
    }

    /** Stops the stand-in; the next get() starts it again on the same port. */
    public static synchronized int stop() throws IOException {
        get().stop();
        server = null;
        return port;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10_000);
    }

    /** Runs the main looper for a while, long enough for answers from loopback to arrive. */
    public static void settle() throws InterruptedException {
        waitFor(() -> false, 1500);
    }

    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
