package com.galtaria.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galtaria.app.ui.HomeActivity;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.Session;
import com.galtaria.backend.BackendServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a person does, on a TV (no touch mode), against the backend stand-in and the
 * in-process MQTT broker.
 */
public abstract class AppTestBase {
    protected BackendServer backend;
    protected Session session;

    @Before
    public void startServers() throws Exception {
        backend = TestBackend.get();
        backend.serveVersion(Constants.VERSION_CODE);
        TestBroker.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        session = new Session(RuntimeEnvironment.getApplication());
    }

    /** Launches HomeActivity and waits until the splash is gone and the first page is on screen. */
    protected ActivityController<HomeActivity> startApp() throws InterruptedException {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        TestBackend.waitFor(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE
                && activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        return controller;
    }

    /** The texts of a list's items as laid out on screen. */
    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    protected static int count(ViewGroup list) {
        return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }
}
