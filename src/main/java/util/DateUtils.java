/*
 * Makes random UUID ids and gives today's date as ISO year-month-day text in the default time
 * zone.
 */
package util;

import java.time.LocalDate;
import java.util.UUID;

public class DateUtils {

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String getTodayStr() {
        return LocalDate.now().toString();
    }

    public static boolean isToday(String date) {
        return getTodayStr().equals(date);
    }
}
