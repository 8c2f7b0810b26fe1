/*
 * Holds shared configuration: server addresses, the case names sent to the server's index script,
 * preference keys, the favorites table schema and a connectivity check. The URL fields are
 * computed once when the class initializes, so a galtaria.server system property must be set
 * before the class is first used. ContactInfoManager joins URL with an APIConstants case name,
 * Session reads the SessionConstants keys, DBHandler builds its table from DBConstants, and
 * UpdateListsBroadcastReciever matches the custom intent action.
 */
package com.galtaria.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class Constants {

    // session values
    public static final String IS_PEER = "is_peer";

    public static final String VERSION_CODE = "2.1.0";

    /**
     * When the galtaria.server property is set it replaces the whole base; otherwise the scheme
     * follows the SDK level, so API 21 gives http and API 22 gives https.
     */
    public static final String BASE_URL = System.getProperty("galtaria.server", ((android.os.Build.VERSION.SDK_INT > 21) ? "https" : "http") + "://service.example/");
    /**
     * Uses the same cut-off as BASE_URL, written the other way round (21 or lower is http), but
     * has no system property override.
     */
    public static final String BASE_2_0_URL = ((android.os.Build.VERSION.SDK_INT <= 21) ? "http" : "https") + "://service.example/";

    // our ad banner
    public static final String OUR_AD_REDIRECT_LINK = BASE_URL + "our_ad.php";
    /**
     * Like the redirect link above, this is fixed at class load from BASE_URL, so it follows that
     * field's scheme and any override.
     */
    public static final String OUR_AD_IMAGE_LINK = BASE_URL + "our_ad.png";

    /**
     * Unlike BASE_URL, the default scheme here is https on every SDK level; callers append a case
     * name, so URL + TAG_ABOUT ends in index.php?case=about.
     */
    public static final String URL = System.getProperty("galtaria.server", "https://service.example/") + "index.php?case=";

    /**
     * Most values are case names appended to URL, as ContactInfoManager does with TAG_ABOUT;
     * TAG_URL_PATH and TAG_USER_AGENT are not case names.
     */
    public static class APIConstants {

        // URL
        public static final String TAG_URL_PATH = "index.php";

        public static final String TAG_USER_AGENT = "USER-AGENT-tvtap-APP-V2";

        // API Methods
        public static final String TAG_ALL_CHANNELS = "get_all_channels";
        public static final String TAG_GET_ALL_CATEGORIES = "get_all_cats";
        public static final String TAG_GET_ALL_COUNTRIES = "get_all_countries";
        public static final String TAG_CHANNEL_BY_CATID = "get_channel_by_catid";
        public static final String TAG_CHANNEL_EPG = "epg";
        public static final String TAG_SEARCH = "search";
        public static final String TAG_GET_MATCHES = "get_live_matches";
        public static final String TAG_GET_MATCHES_LEAGUEPASS = "get_leaguepass_matches";
        public static final String TAG_GET_VALID_LINK = "get_valid_link_revision";
        public static final String TAG_CHANNEL_BY_COUNTRY = "get_channel_by_country_revised";
        public static final String TAG_GAME_BY_CATID = "get_game_channel_by_catid";
        /**
         * Holds the same value as TAG_GET_ALL_CATEGORIES, so either name produces the same
         * request.
         */
        public static final String TAG_GET_ALL_CATS = "get_all_cats";
        public static final String TAG_GET_ALL_GAME = "get_all_game_cats";
        public static final String TAG_CHANNEL_BY_COUNTRY_ID = "get_channel_by_country_id";
        public static final String TAG_CHANNEL_All = "get_all_searched_channels";
        public static final String TAG_ALL_CHANNEL_EPG = "chanel_epg";
        public static final String TAG_REG_GCM_USER = "reg_gcm_user";
        public static final String TAG_GET_EPG_LINK = "get_epg";
        public static final String TAG_GET_CHAT_ROOM_LINK = "get_chat_room";
        public static final String TAG_GET_ADSOPTION = "get_ads_option";
        public static final String TAG_GET_ADS = "get_ads";
        public static final String TAG_GET_OUR_ADS = "get_our_ad";
        public static final String TAG_GET_VERSION = "get_version_firestick";
        public static final String TAG_INSERT_STAT = "insert_stat";
        public static final String TAG_INSERT_REPORT = "insert_report";
        public static final String TAG_GET_MATCH_TYPES = "get_all_match_types";
        public static final String TAG_GET_MATCHES_BY_MATCH_TYPE = "get_live_matches_by_type";
        public static final String TAG_GET_EMAIL = "get_email";
        public static final String TAG_GET_EOPTION = "get_eoption";
        public static final String TAG_ABOUT = "about";
        public static final String TAG_GET_UPDATELINKS = "update_channel_links";
        public static final String TAG_GET_ANNOUNC = "get_announc";
        public static final String TAG_GET_CHROMECAST_OPTION = "get_chromecast_option";
    }

    /**
     * Preference keys that Session uses for the announcement text and the pending timer-ad flag.
     */
    public static class SessionConstants {
        public static final String SES_ANNOUNCMENT_MSG = "announc_msg";
        public static final String SES_IS_TIMER_AD_PENDING = "is_timer_ad_pending";
    }

    public static class DBConstants {
        public static final String DB_NAME = "tvtap_local_db";
        /**
         * Raising this number makes DBHandler.onUpgrade drop and recreate the favorites table,
         * which discards every stored favorite.
         */
        public static final int DB_VERSION = 2;

        /**
         * FAV_KEY_CHANNEL_ID stores a one-letter type prefix plus the channel id, not the bare id.
         */
        public static final String TABLE_FAV_CHANNELS = "tbl_channel";
        public static final String FAV_KEY_PK_ID = "pk_id";
        public static final String FAV_KEY_CHANNEL_ID = "channel_id";
        public static final String FAV_KEY_CHANNEL_NAME = "channel_name";
        public static final String FAV_KEY_CHANNEL_IMG = "channel_img";
        public static final String FAV_KEY_HTTP_STREAM = "http_stream";
        public static final String FAV_KEY_RTSP_STREAM = "rtsp_stream";
        public static final String FAV_KEY_CAT_ID = "cat_id";
        public static final String FAV_KEY_CAT_NAME = "cat_name";
        public static final String FAV_KEY_COUNTRY_NAME = "country_name";
    }

    /**
     * UpdateListsBroadcastReciever compares incoming actions against this string before it asks
     * its listener to refresh.
     */
    public static final String tvtap_CUSTOM_INTENT = "com.livetv.android.livetv.tvtap.UPDATE_LISTS";

    /**
     * Returns false when the connectivity service is unavailable or there is no active network. A
     * network that is still connecting already counts as connected, so a request can still fail
     * right after a true result.
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
