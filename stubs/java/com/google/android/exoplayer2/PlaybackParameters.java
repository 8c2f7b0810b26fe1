/*
 * Stand-in for the ExoPlayer library (2.9-era API, which no served version has): only the classes
 * and members that VideoPlayerActivity calls. It decodes and shows no video.
 */
package com.google.android.exoplayer2;

/** Playback speed and pitch; the stand-in never changes them. */
public final class PlaybackParameters {
}
