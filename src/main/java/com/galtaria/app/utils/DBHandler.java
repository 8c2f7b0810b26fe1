/*
 * Stores the user's favorite channels in a local SQLite table and reads them back as Channel
 * objects. addToFavorite tags each stored id with a one-letter type prefix chosen from the image
 * path, and getFavoriteList strips that letter again. isChannelFav and removeFavoriteByChannelId
 * match the stored, prefixed value exactly. Every data method opens the database through
 * SQLiteOpenHelper, and addToFavorite, isChannelFav and both delete methods close it before
 * returning.
 */
package com.galtaria.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galtaria.app.model.Channel;
import com.galtaria.app.utils.Constants.DBConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class DBHandler extends SQLiteOpenHelper {
    public DBHandler(Context context) {
        super(context, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);
    }

    public static String coder() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM-dd-yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
        return Utils.md5("23232323");
    }

    public static String coder2() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM-dd-yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
        return Utils.md5("23232323");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the autoincrement key is TEXT, and channel_id has no unique
        // constraint, so the same channel can be stored more than once.
        String CREATE_FAV_TABLE =
                "CREATE TABLE " + DBConstants.TABLE_FAV_CHANNELS +
                        "(" +
                        DBConstants.FAV_KEY_PK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        DBConstants.FAV_KEY_CHANNEL_ID + " TEXT, " +
                        DBConstants.FAV_KEY_CHANNEL_NAME + " TEXT, " +
                        DBConstants.FAV_KEY_CHANNEL_IMG + " TEXT, " +
                        DBConstants.FAV_KEY_HTTP_STREAM + " TEXT, " +
                        DBConstants.FAV_KEY_RTSP_STREAM + " TEXT, " +
                        DBConstants.FAV_KEY_CAT_ID + " TEXT, " +
                        DBConstants.FAV_KEY_COUNTRY_NAME + " TEXT, " +
                        DBConstants.FAV_KEY_CAT_NAME + " TEXT " +
                        ")";
        db.execSQL(CREATE_FAV_TABLE);
    }

    /**
     * Every upgrade drops the table and rebuilds it through onCreate, so saved favorites are lost
     * rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop old table if exist
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.TABLE_FAV_CHANNELS);
        // Create table
        onCreate(db);
    }

    // CREATE : ADD CHANNEL INTO FAVORITE LIST
    public void addToFavorite(Channel channelInfo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The stored id gets a type prefix: 'c' for channels, 'g' for game channels, 's' for anything else
        String lookedUpChannel;
        // getImage must not be null here. For example, id 42 with an image under
        // images/channel_imgs is stored as c42, and under images/gameschannels_imgs as g42.
        // setType also changes the caller's Channel object as a side effect.
        if (channelInfo.getImage().startsWith("images/" + "channel_imgs")) {
            lookedUpChannel = "c" + channelInfo.getId();
            channelInfo.setType("channel");
        } else if (channelInfo.getImage().startsWith("images/" + "gameschannels_imgs")) {
            lookedUpChannel = "g" + channelInfo.getId();
            channelInfo.setType("game");
        } else {
            lookedUpChannel = "s" + channelInfo.getId();
            channelInfo.setType("search");
        }

        values.put(DBConstants.FAV_KEY_CHANNEL_ID, lookedUpChannel);
        values.put(DBConstants.FAV_KEY_CHANNEL_NAME, channelInfo.getName());
        values.put(DBConstants.FAV_KEY_CHANNEL_IMG, channelInfo.getImage());
        values.put(DBConstants.FAV_KEY_HTTP_STREAM, channelInfo.getLink());
        // The rtsp, category id and category name columns always get empty strings, so a favorite
        // keeps only its id, name, image, link and country.
        values.put(DBConstants.FAV_KEY_RTSP_STREAM, "");
        values.put(DBConstants.FAV_KEY_CAT_ID, "");
        values.put(DBConstants.FAV_KEY_CAT_NAME, "");
        values.put(DBConstants.FAV_KEY_COUNTRY_NAME, channelInfo.getCountry());

        // No duplicate check is made, so adding a channel that is already stored inserts a second
        // row.
        db.insert(DBConstants.TABLE_FAV_CHANNELS, null, values);

        db.close();
    }

    // READ : GET FAVORITE LIST
    public ArrayList<Channel> getFavoriteList() {
        // An empty table gives an empty list.
        ArrayList<Channel> favList = new ArrayList<Channel>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                DBConstants.TABLE_FAV_CHANNELS,
                new String[]{
                        DBConstants.FAV_KEY_PK_ID,
                        DBConstants.FAV_KEY_CHANNEL_ID,
                        DBConstants.FAV_KEY_CHANNEL_NAME,
                        DBConstants.FAV_KEY_CHANNEL_IMG,
                        DBConstants.FAV_KEY_HTTP_STREAM,
                        DBConstants.FAV_KEY_RTSP_STREAM,
                        DBConstants.FAV_KEY_CAT_ID,
                        DBConstants.FAV_KEY_CAT_NAME,
                        DBConstants.FAV_KEY_COUNTRY_NAME
                },
                null,
                null,
                null,
                null,
                null
        );

        if (cursor != null && cursor.moveToFirst())
            do {
                // substring(1) removes the type letter added by addToFavorite, so c42 becomes 42.
                // Every entry is rebuilt with the flag true and type channel whatever its prefix
                // was, so the game or search type is not restored.
                favList.add(
                        new Channel(
                                cursor.getString(cursor.getColumnIndex(DBConstants.FAV_KEY_CHANNEL_ID)).substring(1),
                                cursor.getString(cursor.getColumnIndex(DBConstants.FAV_KEY_CHANNEL_NAME)),
                                cursor.getString(cursor.getColumnIndex(DBConstants.FAV_KEY_COUNTRY_NAME)),
                                cursor.getString(cursor.getColumnIndex(DBConstants.FAV_KEY_CHANNEL_IMG)),
                                cursor.getString(cursor.getColumnIndex(DBConstants.FAV_KEY_HTTP_STREAM)),
                                true,
                                "channel"
                        )
                );
            } while (cursor.moveToNext());
        assert cursor != null;
        cursor.close();
        return favList;
    }

    // READ : CHECK CHANNEL IS FAVORITE OR NOT
    public boolean isChannelFav(String channelId) {
        // channelId must be the stored, prefixed form such as c42, because the query compares it
        // exactly with channel_id; a bare 42 finds nothing.
        boolean isFav = false;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                DBConstants.TABLE_FAV_CHANNELS,
                new String[]{
                        DBConstants.FAV_KEY_PK_ID,
                        DBConstants.FAV_KEY_CHANNEL_ID
                },
                DBConstants.FAV_KEY_CHANNEL_ID + "=?",
                new String[]{channelId},
                null,
                null,
                null
        );
        // Any matching row, including duplicates, gives true, and both branches close the cursor
        // and the database before returning.
        if (cursor != null && cursor.getCount() > 0) {
            isFav = true;
            cursor.close();
            db.close();
        } else {
            assert cursor != null;
            cursor.close();
            db.close();
        }

        return isFav;
    }

    // DELETE : FAVORITE LIST BY CHANNEL_ID
    public void removeFavoriteByChannelId(String channelId) {
        // Deletes every row whose stored id equals channelId, so the prefixed form is needed and
        // duplicate rows are removed together.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(
                DBConstants.TABLE_FAV_CHANNELS,
                DBConstants.FAV_KEY_CHANNEL_ID + "=?",
                new String[]{channelId}
        );
        db.close();
    }

    // DELETE : ALL FAVORITE
    public void removeAllFavorite() {
        // A null where clause deletes all rows but keeps the table itself.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(
                DBConstants.TABLE_FAV_CHANNELS,
                null,
                null
        );
        db.close();
    }
}
