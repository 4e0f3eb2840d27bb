package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DateUtils {

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayStr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static boolean isToday(String date) {
        return getTodayStr().equals(date);
    }
}
