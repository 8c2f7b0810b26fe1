/*
 * Stand-in for the ExoPlayer library (2.9-era API, which no served version has): only the classes
 * and members that VideoPlayerActivity calls. It decodes and shows no video.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /** Receives the player's events on the main thread. */
    interface EventListener {
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }
    }
}
