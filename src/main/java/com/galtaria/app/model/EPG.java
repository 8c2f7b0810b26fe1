/*
 * Models one programme-guide entry and turns its raw timestamp strings into a local clock time for
 * display.
 */
package com.galtaria.app.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class EPG {
    private String title, description, startTimestamp, endTimestamp;

    /**
     * subTitle is stored as the description.
     */
    public EPG(String title, String subTitle, String startTimestamp, String endTimestamp) {
        this.title = title;
        this.description = subTitle;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    /**
     * Parses a 14-digit timestamp followed by a space and a zone offset, and the offset in the
     * string fixes the instant. Output is a 12-hour time with an AM/PM marker in the device zone,
     * e.g. hour 18 at +0100 on a UTC device gives 05:00 PM. A null or unparsable input returns
     * null.
     */
    public static String convertToLocalTime(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss Z");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date value = sdf.parse(date);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm a");
            dateFormatter.setTimeZone(TimeZone.getDefault());
            return dateFormatter.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getTitle() {

        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Converted on every call, and null when the stored timestamp does not parse.
     */
    public String getStartTime() {
        return convertToLocalTime(startTimestamp);
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getEndTime() {
        return convertToLocalTime(endTimestamp);
    }

    public String getEndTimestamp() {
        return endTimestamp;
    }
}
