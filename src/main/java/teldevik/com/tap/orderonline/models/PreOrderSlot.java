package teldevik.com.tap.orderonline.models;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * A time slot an outlet takes pre-orders for; start and end are epoch milliseconds.
 */
public class PreOrderSlot {
    private long startTime;
    private long endTime;

    public long getStartTimeStamp(Context context) {
        return startTime;
    }

    public Calendar getCalendarDate(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    /**
     * The slot's times in the device's 12 or 24 hour format, e.g. "18:00 - 19:00".
     */
    public CharSequence getDisplayString(Context context) {
        java.text.DateFormat format = DateFormat.getTimeFormat(context);
        return format.format(startTime) + " - " + format.format(endTime);
    }
}
