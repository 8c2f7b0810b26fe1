/*
 * Stand-in for the ExoPlayer library (2.9-era API, which no served version has): only the classes
 * and members that VideoPlayerActivity calls. It decodes and shows no video.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare loads the source's address over HTTP off the main thread and tells the listeners, on the
 * main thread, STATE_BUFFERING and then STATE_READY for an answer 200, or onPlayerError otherwise.
 */
public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private volatile boolean released;
    private float volume = 1f;

    public void prepare(HlsMediaSource source) {
        mainHandler.post(() -> notifyState(STATE_BUFFERING));
        new Thread(() -> {
            int code;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source.getUri().toString()).openConnection();
                connection.setRequestProperty("User-Agent", source.getUserAgent());
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException | RuntimeException e) {
                code = -1;
            }
            int answer = code;
            mainHandler.post(() -> {
                if (released) {
                    return;
                }
                if (answer == HttpURLConnection.HTTP_OK) {
                    notifyState(STATE_READY);
                } else {
                    ExoPlaybackException error = new ExoPlaybackException("Source answered " + answer + ": " + source.getUri());
                    for (EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                }
            });
        }).start();
    }

    private void notifyState(int state) {
        if (released) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void clearVideoSurface() {
    }

    public void stop() {
        playWhenReady = false;
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
