/*
 * Plain JUnit checks of the Schedule model. Every constructor overload must store series and
 * category in their own fields. isToday and isUpcoming must judge by calendar day, even when a
 * match crosses a month's end. Times come from noonOnTheFirst, in epoch seconds from the default
 * calendar.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtaria.app.model.Channel;
import com.galtaria.app.model.Schedule;
import com.galtaria.app.model.Team;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The rules of a match that the schedule designs rest on. */
public class ScheduleTest {
    private static final Team LIONS = new Team("Lions", "images/team_imgs/lions.png");
    private static final Team FALCONS = new Team("Falcons", "images/team_imgs/falcons.png");
    private static final List<Channel> NO_CHANNELS = new ArrayList<>();

    @Test
    public void eachConstructorKeepsTheSeriesAndTheCategoryApart() {
        // The three overloads take nine, ten and eleven arguments; a swapped assignment in any of
        // them fails one of the two checks below.
        for (Schedule schedule : Arrays.asList(
                new Schedule("1", LIONS, FALCONS, "Twenty20 Series", "Cricket", 0, 0, false, NO_CHANNELS),
                new Schedule("1", LIONS, FALCONS, "Twenty20 Series", "Cricket", 0, 0, false, NO_CHANNELS, "images/match_imgs/cricket.png"),
                new Schedule("1", LIONS, FALCONS, "Twenty20 Series", "Cricket", 0, 0, false, NO_CHANNELS, "images/match_imgs/cricket.png", 3))) {
            assertEquals("Twenty20 Series", schedule.getSeries());
            assertEquals("Cricket", schedule.getCategory());
        }
    }

    private static long noonOnTheFirst(int monthsFromNow) {
        Calendar day = Calendar.getInstance();
        // Day 1 of this month, moved by monthsFromNow. Minutes and seconds keep their current
        // values, so the time falls between 12:00 and 12:59, far from either end of the day.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, monthsFromNow);
        day.set(Calendar.HOUR_OF_DAY, 12);
        // Divided down to seconds, the unit these tests pass to Schedule.
        return day.getTimeInMillis() / 1000;
    }

    @Test
    public void todayAndUpcomingCompareWholeDaysAcrossAMonthsEnd() {
        Schedule nextMonth = new Schedule("1", LIONS, FALCONS, noonOnTheFirst(1), noonOnTheFirst(1) + 7200, false, NO_CHANNELS);
        assertTrue(nextMonth.isUpcoming());
        assertFalse(nextMonth.isToday());

        // Noon on the 1st less one day is the last day of the previous month. The match below
        // starts there and ends two months on, so its span covers today.
        long lastDayOfLastMonth = noonOnTheFirst(0) - 24 * 3600;
        Schedule overMonths = new Schedule("2", LIONS, FALCONS, lastDayOfLastMonth, noonOnTheFirst(2), true, NO_CHANNELS);
        assertTrue(overMonths.isToday());
        assertFalse(overMonths.isUpcoming());
    }
}
