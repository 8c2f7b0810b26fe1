/*
 * Stand-in for the ExoPlayer library (2.9-era API, which no served version has): only the classes
 * and members that VideoPlayerActivity calls. It decodes and shows no video.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
