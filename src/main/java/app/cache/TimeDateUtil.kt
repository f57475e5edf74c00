package app.cache

import app.util.log
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeDateUtil{

    /**
     * Convert time (epoch in ms) or current time and compute difference in current
     * locale format
     * @param timeAgoMillis time which will be convert.
     * @param currentTimeMillis current time if it necessary, in epoch
     * @return formatted time in string
     */
    fun timeAgo(timeAgoMillis: Long, currentTimeMillis: Long): String{
        return try {
            val endTopicAt = Date(timeAgoMillis)
            // Zero means "use the current time".
            val now = if (currentTimeMillis != 0L ) Date(currentTimeMillis) else Date()

            val formatter =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            // Formatting and reparsing drops the milliseconds, so the difference is in whole
            // seconds.
            val formattedCurrentTime: Date =formatter.parse(formatter.format(now))

            val seconds: Long =
                TimeUnit.MILLISECONDS.toSeconds(formattedCurrentTime.time - endTopicAt.time) %60
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(formattedCurrentTime.time - endTopicAt.time) %60
            val hours = TimeUnit.MILLISECONDS.toHours(formattedCurrentTime.time - endTopicAt.time) %24
            val days: Long = TimeUnit.MILLISECONDS.toDays(formattedCurrentTime.time - endTopicAt.time)
            // Months and years are approximated as 30 and 365 days; the months shown with years
            // and the days shown with months are what is left over, so 400 days shows 1 year 1
            // month.
            val months = days / 30
            val years = days / 365

            //  Format time to look like X day, X month
            if (months <=0 && days <=0 && hours <=0 && minutes <=0 && seconds <=0) App.instance.getString(
                R.string.unknown_time
            ) else if (years != 0L)"$years${App.instance.getString(
                R.string.years
            )} ${days % 365 / 30}${App.instance.getString(
                R.string.month
            )}"
            else if (months != 0L)"$months${App.instance.getString(
                R.string.month
            )} ${days % 30}${App.instance.getString(
                R.string.day
            )}"
            else if (days != 0L)"$days${App.instance.getString(
                R.string.day
            )} $hours${App.instance.getString(
                R.string.hour
            )}"
            else if (hours != 0L)"$hours${App.instance.getString(
                R.string.hour
            )} $minutes${App.instance.getString(
                R.string.minutes
            )}"
            else if (minutes != 0L)"$minutes${App.instance.getString(
                R.string.minutes
            )} $seconds${App.instance.getString(
                R.string.seconds
            )}"
            else if (seconds != 0L)"$seconds${App.instance.getString(
                R.string.seconds
            )}"
            else "Running"
        } catch (e: Exception){
            // Any failure, including a failed reparse, shows "Error".
            e.log("TimeDateUtil")
            "Error"
        }
    }

    /**
     * Return time in epoch from string
     */
    fun parseDate(datetime: String): Long = parseTimestamp(datetime)

    /**
     * "2024-03-02 08:15:00" becomes "02 Maret 2024".
     */
    fun getDate(datetime: String): String =
        SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID")).format(Date(parseTimestamp(datetime)))

    /**
     * "2024-03-02 08:15:00" becomes "Sabtu, 02 Maret 2024".
     */
    fun convertAtInDate(datetime: String): String =
        SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("id", "ID")).format(Date(parseTimestamp(datetime)))

    /**
     * "2024-03-02 08:15:00" becomes "08:15".
     */
    fun convertToHour(datetime: String): String =
        SimpleDateFormat("HH:mm", Locale.US).format(Date(parseTimestamp(datetime)))

    fun parseTimestamp(datetime: String): Long{
        try {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .parse(datetime).time
        } catch (e: ParseException){
            e.printStackTrace()
        }
        // An unparsable string returns 0, which callers cannot tell apart from the epoch.
        return 0
    }
}
