/*
 * Wraps the app's default SharedPreferences with typed getters and setters for user settings,
 * cached server data and contact details. Every setter writes through a fresh editor and commit,
 * which saves synchronously before returning. Every Session instance reads the same default
 * preference file, so a value written through one instance is visible through any other.
 */
package com.galtaria.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {

    private final SharedPreferences sp;
    /**
     * Each setter replaces this with a new sp.edit() and uses it only within that call.
     */
    private SharedPreferences.Editor spEditor;
    /**
     * Never changed after construction, so it only supplies the default true returned until
     * saveFirstLaunch is first called.
     */
    private boolean firstLaunch = true;

    public Session(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getCRCVal() {
        // Stored under the key "value"; returns an empty string until setCRCVal is called.
        return sp.getString("value", "");
    }

    public void setCRCVal(String value) {
        spEditor = sp.edit();
        spEditor.putString("value", value);
        spEditor.commit();
    }

    public boolean getFirstLaunch() {
        return sp.getBoolean("first_launch", firstLaunch);
    }

    public void saveFirstLaunch(boolean firstLaunch) {
        spEditor = sp.edit();
        spEditor.putBoolean("first_launch", firstLaunch);
        spEditor.commit();
    }

    public String getSavedCategory() {
        // Returns "all" until saveCategory stores another value; the saved country has the same
        // default, and the language defaults to "en".
        return sp.getString("saved_category", "all");
    }

    public String getSavedCategoryIcon() {
        return sp.getString("saved_category_icon", "");
    }

    public void saveCategoryIcon(String categoryIcon) {
        spEditor = sp.edit();
        spEditor.putString("saved_category_icon", categoryIcon);
        spEditor.commit();
    }

    public void saveCategory(String category) {
        spEditor = sp.edit();
        spEditor.putString("saved_category", category);
        spEditor.commit();
    }

    public boolean getCategorySelection() {
        return sp.getBoolean("save_category_selection", false);
    }

    public void saveCategorySelection(boolean state) {
        spEditor = sp.edit();
        spEditor.putBoolean("save_category_selection", state);
        spEditor.commit();
    }

    public String getSavedCountry() {
        return sp.getString("saved_country", "all");
    }

    public void saveCountry(String country) {
        spEditor = sp.edit();
        spEditor.putString("saved_country", country);
        spEditor.commit();
    }

    public String getSavedLanguage() {
        return sp.getString("saved_language", "en");
    }

    public void saveLanguage(String lang) {
        spEditor = sp.edit();
        spEditor.putString("saved_language", lang);
        spEditor.commit();
    }

    public boolean getFilterSelection() {
        return sp.getBoolean("save_filter_selection", false);
    }

    public void saveFilterSelection(boolean isRemember) {
        spEditor = sp.edit();
        spEditor.putBoolean("save_filter_selection", isRemember);
        spEditor.commit();
    }

    public boolean getSavedSearchHistory() {
        // Defaults to true, so search history is kept until the user turns it off.
        return sp.getBoolean("saved_search_history", true);
    }

    public void saveSearchHistory(boolean isRemember) {
        spEditor = sp.edit();
        spEditor.putBoolean("saved_search_history", isRemember);
        spEditor.commit();
    }

    public String getAnnouncementMsg() {
        return sp.getString(Constants.SessionConstants.SES_ANNOUNCMENT_MSG, "");
    }

    public void setAnnouncementMsg(String msg) {
        spEditor = sp.edit();
        spEditor.putString(Constants.SessionConstants.SES_ANNOUNCMENT_MSG, msg);
        spEditor.commit();
    }

    public void setIsTimerAdPending(boolean isEnable) {
        spEditor = sp.edit();
        spEditor.putBoolean(Constants.SessionConstants.SES_IS_TIMER_AD_PENDING, isEnable);
        spEditor.commit();
    }

    public String getScheduleDesign() {
        return sp.getString("schedule_design", "Wild");
    }

    public void saveScheduleDesign(String schedule_design) {
        spEditor = sp.edit();
        spEditor.putString("schedule_design", schedule_design);
        spEditor.commit();
    }

    public String getDefaultPage() {
        return sp.getString("default_page", "Home");
    }

    public void saveDefaultPage(String page) {
        spEditor = sp.edit();
        spEditor.putString("default_page", page);
        spEditor.commit();
    }

    public boolean getLiveGameNotification() {
        // Defaults to true. MqttService.connect reads it to decide whether to subscribe to
        // match_start, so a change takes effect only when a new connection is built.
        return sp.getBoolean("live_game_notification", true);
    }

    public void saveLiveGameNotification(boolean notification) {
        spEditor = sp.edit();
        spEditor.putBoolean("live_game_notification", notification);
        spEditor.commit();
    }

    public String getContactWebsite() {
        return sp.getString("contact_website", "");
    }

    public String getContactEmail() {
        return sp.getString("contact_email", "");
    }

    public String getContactTelegram() {
        return sp.getString("contact_telegram", "");
    }

    public boolean isContactInfoFetched() {
        // Becomes true only through saveContactInfo; while it is set, ContactInfoManager skips the
        // network fetch unless forced.
        return sp.getBoolean("contact_fetched", false);
    }

    /**
     * All four values go in one commit, so the fetched flag is never stored without the details.
     */
    public void saveContactInfo(String website, String email, String telegram) {
        spEditor = sp.edit();
        spEditor.putString("contact_website", website);
        spEditor.putString("contact_email", email);
        spEditor.putString("contact_telegram", telegram);
        spEditor.putBoolean("contact_fetched", true);
        spEditor.commit();
    }

}
