/*
 * Represents one row of a match schedule list: a section title, a match, or an empty placeholder,
 * told apart by type. Match rows take start and end times in seconds and store them in
 * milliseconds. The display getters format these in the device's default zone and locale. The
 * is-methods compare them with the current clock on each call, so their answers change as time
 * passes.
 */
package com.galtaria.app.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Schedule implements Serializable {
    /**
     * Row kind: 0 for a title header, 1 for a match, 2 for the empty placeholder, and it is set
     * only by the constructors.
     */
    private int type;
    private String id;
    private String title;
    private String category;
    private String series;
    private Team teamA;
    private Team teamB;
    private boolean live;
    private long startTimestamp;
    private long endTimestamp;
    private List<Channel> channelList;
    private boolean emptyView;
    private String categoryImage;
    /**
     * Defaults to -1 in every constructor except the last, which takes it as an argument.
     */
    private int position;

    /**
     * Placeholder row: empty title with emptyView set.
     */
    public Schedule() {
        this.title = "";
        this.type = 2;
        this.emptyView = true;
        this.position = -1;
    }

    public Schedule(String title) {
        this.title = title;
        this.type = 0;
        this.emptyView = false;
        this.position = -1;
    }

    public Schedule(String id, Team teamA, Team teamB, long startTimestamp, long endTimestamp, boolean isLive, List<Channel> channelList) {
        this.id = id;
        this.teamA = teamA;
        this.teamB = teamB;
        // Converts seconds to the milliseconds Date expects, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000.
        this.startTimestamp = startTimestamp * 1000L;
        this.endTimestamp = endTimestamp * 1000L;
        this.live = isLive;
        this.channelList = channelList;
        this.type = 1;
        this.position = -1;
    }

    public Schedule(String id, Team teamA, Team teamB, String seriesName, String category, long startTimestamp, long endTimestamp, boolean isLive, List<Channel> channelList) {
        this.id = id;
        this.teamA = teamA;
        this.teamB = teamB;
        this.category = category;
        this.series = seriesName;
        this.startTimestamp = startTimestamp * 1000L;
        this.endTimestamp = endTimestamp * 1000L;
        this.live = isLive;
        this.channelList = channelList;
        this.type = 1;
        this.position = -1;
    }

    public Schedule(String id, Team teamA, Team teamB, String date, String dateTime, boolean isLive) {
        this.id = id;
        this.teamA = teamA;
        this.teamB = teamB;
        this.live = isLive;
        this.type = 1;
        this.position = -1;
    }

    public Schedule(String id, Team teamA, Team teamB, String seriesName, String category, long startTimestamp, long endTimestamp, boolean isLive, List<Channel> channelList, String categoryImage) {
        this.id = id;
        this.teamA = teamA;
        this.teamB = teamB;
        this.category = category;
        this.series = seriesName;
        this.startTimestamp = startTimestamp * 1000L;
        this.endTimestamp = endTimestamp * 1000L;
        this.live = isLive;
        this.channelList = channelList;
        this.categoryImage = categoryImage;
        this.type = 1;
        this.position = -1;
    }

    public Schedule(String id, Team teamA, Team teamB, String seriesName, String category, long startTimestamp, long endTimestamp, boolean isLive, List<Channel> channelList, String categoryImage, int position) {
        this.id = id;
        this.teamA = teamA;
        this.teamB = teamB;
        this.category = category;
        this.series = seriesName;
        this.startTimestamp = startTimestamp * 1000L;
        this.endTimestamp = endTimestamp * 1000L;
        this.live = isLive;
        this.channelList = channelList;
        this.categoryImage = categoryImage;
        this.type = 1;
        this.position = position;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    /**
     * Formats the start instant as day-month-two-digit-year with dashes in the default zone, and
     * returns the empty string if formatting throws.
     */
    public String getDate() {
        String formattedDate = "";
        try {
            Date date = new Date(startTimestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy");
            formattedDate = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Same as getDate but with slashes, e.g. 05/03/24 instead of 05-03-24.
     */
    public String getDateD1() {
        String formattedDate = "";
        try {
            Date date = new Date(startTimestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
            formattedDate = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Joins the two parts with a spaced bar, giving a date, then " | ", then a time such as 07:30
     * PM.
     */
    public String getDateTime() {
        String date = getDate();
        String time = getTime();
        return date + " | " + time;
    }

    public long getEndTimestamp() {
        return this.endTimestamp;
    }

    public String getId() {
        return this.id;
    }

    public int getPosition() {
        return position;
    }

    public String getSeries() {
        return series;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public Team getTeamA() {
        return this.teamA;
    }

    public Team getTeamB() {
        return this.teamB;
    }

    public String getTime() {
        String displayTime = "";
        try {
            Date d = new Date(startTimestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            displayTime = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Upper-cased so the AM/PM marker reads in capitals whatever case the locale gives it.
        return displayTime.toUpperCase();
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public boolean isEmptyView() {
        return this.emptyView;
    }

    public boolean isLive() {
        return this.live;
    }

    public boolean isMatchLive() {
        Date startDate = new Date(this.startTimestamp);
        Date endDate = new Date(this.endTimestamp);
        Date currentTime = new Date();
        // True while now lies in the closed interval from start to end; the stored live flag is
        // not consulted.
        return (currentTime.getTime() >= startDate.getTime() && currentTime.getTime() <= endDate.getTime());
    }

    public boolean isOpenable() {
        // Expects channelList to be non-null; the title, placeholder and six-argument constructors
        // leave it null. An empty list is never openable.
        if (this.channelList.size() == 0)
            return false;
        Date startDate = new Date(this.startTimestamp);
        Date currentDate = new Date();
        // Hours until the start, as a fraction: a start 90 minutes ahead gives 1.5 and is refused,
        // and 30 minutes ahead gives 0.5 and is accepted. Once the start has passed the value is
        // negative, so a started or finished match stays openable.
        double difference = startDate.getTime() - currentDate.getTime();
        double hoursDiff = difference / 1000 / 3600;
        return hoursDiff <= 1;
    }

    public boolean isTimer() {
        Date endDate = new Date(this.endTimestamp);
        Date currentDate = new Date();
        // Requiring now to be outside the start-to-end window yet before the end leaves only the
        // time before the start, so this holds for a match with channels that starts within the
        // next hour.
        return isOpenable() && !isMatchLive() && currentDate.getTime() < endDate.getTime();
    }

    public boolean isToday() {
        Date startDate = new Date(this.startTimestamp);
        Date endDate = new Date(this.endTimestamp);
        Date currentDate = new Date();
        // Whole calendar days are compared, so a match across a month's end counts too.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        // Fixed-width yyyyMMdd strings sort in the same order as the dates, so string comparison
        // checks that today falls between the start day and the end day inclusive.
        return day.format(currentDate).compareTo(day.format(startDate)) >= 0 && day.format(currentDate).compareTo(day.format(endDate)) <= 0;
    }

    public boolean isUpcoming() {
        Date startDate = new Date(this.startTimestamp);
        Date currentDate = new Date();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        // True only when the start falls on a later calendar day than today, so a match later
        // today is not upcoming.
        return day.format(currentDate).compareTo(day.format(startDate)) < 0;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setTeamA(Team teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(Team teamB) {
        this.teamB = teamB;
    }

    public boolean toShow() {
        Date endDate = new Date(this.endTimestamp);
        Date currentTime = new Date();
        // False once the end instant has passed, whether or not the match ever started.
        return currentTime.getTime() < endDate.getTime();
    }
}
