/*
 * Shared holder for one message listener, with the single instance created on the first
 * getInstance call.
 */
package com.galtaria.app.model;

public class Notification {
    public interface Listener {
        void onMessageReceived(String title, String message);
    }

    public static Notification instance = null;
    public Listener listener = null;

    public static Notification getInstance() {
        if (instance == null) {
            instance = new Notification();
        }
        return instance;
    }

    /**
     * Only one listener is kept: registering replaces any earlier one, and unRegisterListener
     * leaves the field null.
     */
    public void registerListener(Listener listener) {
        this.listener = listener;
    }

    public void unRegisterListener() {
        this.listener = null;
    }
}
