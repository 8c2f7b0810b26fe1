/*
 * Stand-in for the ExoPlayer library (2.9-era API, which no served version has): only the classes
 * and members that VideoPlayerActivity calls. It decodes and shows no video.
 */
package com.google.android.exoplayer2;

/** Why playback failed. */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
