package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galtaria.app.model.SideList;
import com.galtaria.app.ui.HomeActivity;
import com.galtaria.app.ui.SideSelectActivity;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.MqttService;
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
        // One app per process on a device; here each test has a new one, so the notification
        // client of an earlier test (and the settings it read) goes.
        if (MqttService.instance != null) {
            MqttService.instance.disconnect();
            MqttService.instance = null;
        }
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

    /**
     * Opens a page's picker with its button, as a click does, and answers it: a click on the entry
     * of that name, or back when name is null. The picker's result goes back to the page.
     */
    @SuppressWarnings("unchecked")
    protected static SideSelectActivity pick(Activity home, int buttonId, String name) throws InterruptedException {
        home.findViewById(buttonId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityController<SideSelectActivity> controller = Robolectric.buildActivity(SideSelectActivity.class, intent).setup();
        SideSelectActivity picker = controller.get();
        if (name == null) {
            picker.getOnBackPressedDispatcher().onBackPressed();
        } else {
            List<SideList> entries = (List<SideList>) intent.getSerializableExtra("list");
            int index = 0;
            while (!entries.get(index).getName().equals(name)) {
                index++;
            }
            RecyclerView list = picker.findViewById(R.id.list);
            list.scrollToPosition(index);
            int position = index;
            TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestBackend.settle();
        return picker;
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
