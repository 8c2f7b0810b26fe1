/*
 * Stand-in for the ExoPlayer library (2.9-era API, which no served version has): only the classes
 * and members that VideoPlayerActivity calls. It decodes and shows no video.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** An HLS stream: the playlist address and the user agent it is loaded with. */
public final class HlsMediaSource {
    private final Uri uri;
    private final String userAgent;

    private HlsMediaSource(Uri uri, String userAgent) {
        this.uri = uri;
        this.userAgent = userAgent;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory.getUserAgent());
        }
    }
}
