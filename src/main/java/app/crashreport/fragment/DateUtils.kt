/*
 * Date helpers on java.util: formatDate and parseDate build a new SimpleDateFormat in the default
 * locale on every call, and formatTime wraps a millisecond timestamp in a Date first. isToday asks
 * daysSince for the calendar-day distance from now, and daysSince gets it from the private
 * daysBetween.
 */
package app.crashreport.fragment

import com.natives.codec.strings.NativeStringDecoder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import app.codec.strings.decodeString

/**
 * 日期工具类
 */
object DateUtils {
    // 预置字符串常量
    val text168 = decodeString(byteArrayOf(), 168)
    val text144  = NativeStringDecoder.decodeString(byteArrayOf(), 144)
    val text214  = NativeStringDecoder.decodeString(byteArrayOf(), 214)
    val text32  = NativeStringDecoder.decodeString(byteArrayOf(), 32)
    val text123  = decodeString(byteArrayOf(), 123)
    val text158  = NativeStringDecoder.decodeString(byteArrayOf(), 158)

    /**
     * 判断时间是否在今天
     * @param timeMillis 毫秒级时间戳
     */
    fun isToday(timeMillis: Long): Boolean {
        // daysBetween ignores argument order, so this is true for any time on the current local
        // day, earlier or later than now, while any time tomorrow gives 1 and returns false.
        return daysSince(timeMillis) == 0
    }

    /**
     * 将时间按指定格式转换为字符串
     */
    fun formatTime(timeMillis: Long, format: String): String {
        return formatDate(Date(timeMillis), format)
    }

    /**
     * 统计时间与当前日期的天数差
     */
    fun daysSince(timeMillis: Long): Int {
        val currentDate = Date()
        return daysBetween(timeMillis, currentDate.time)
    }

    /**
     * 将Date对象按指定格式转换为字符串
     */
    fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * 将字符串按指定格式解析为Date对象
     */
    fun parseDate(dateStr: String, format: String): Date? {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        return try {
            // parse throws when the text cannot be read from its start; any exception is printed
            // and turned into null, so callers must handle null.
            formatter.parse(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 计算两个时间之间的天数差
     */
    private fun daysBetween(timeMillis1: Long, timeMillis2: Long): Int {
        // Ordering the pair makes the count symmetric and never negative.
        val (earlierTime, laterTime) = if (timeMillis1 < timeMillis2) {
            timeMillis1 to timeMillis2
        } else {
            timeMillis2 to timeMillis1
        }
        // Calendar.getInstance uses the default time zone, so local dates are compared rather than
        // 24-hour spans: 23:59 and 00:01 the next day differ by 1.
        val calendarEarlier = Calendar.getInstance()
        val calendarLater = Calendar.getInstance()
        calendarEarlier.timeInMillis = earlierTime
        calendarLater.timeInMillis = laterTime
        val yearEarlier = calendarEarlier.get(Calendar.YEAR)
        val yearLater = calendarLater.get(Calendar.YEAR)
        if (yearLater > yearEarlier) {
            val dayOfYearEarlier = calendarEarlier.get(Calendar.DAY_OF_YEAR)
            val dayOfYearLater = calendarLater.get(Calendar.DAY_OF_YEAR)
            var diffDays = 0
            // The first year adds its remaining days, each middle year adds 365 or 366, and the
            // last adds its day-of-year, so 31 Dec 2023 (day 365, not leap) to 2 Jan 2024 (day 2)
            // gives 0 + 2 = 2.
            for (year in yearEarlier..yearLater) {
                diffDays += when (year) {
                    yearEarlier -> {
                        GregorianCalendar().let {
                            if (it.isLeapYear(yearEarlier)) (366 - dayOfYearEarlier)
                            else (365 - dayOfYearEarlier)
                        }
                    }
                    yearLater -> dayOfYearLater
                    else -> if (GregorianCalendar().isLeapYear(year)) 366 else 365
                }
            }
            return diffDays
        }
        if (yearLater == yearEarlier) {
            return calendarLater.get(Calendar.DAY_OF_YEAR) - calendarEarlier.get(Calendar.DAY_OF_YEAR)
        }
        return 0
    }
}
