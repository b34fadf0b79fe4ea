package app.base.common.util

import java.util.Calendar

object TimeUtil {

    /**
     * True when both times (ms) fall on the same calendar day in the default time zone.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = time1 }
        val second = Calendar.getInstance().apply { timeInMillis = time2 }
        // The year is compared too, since day 5 of two different years has the same DAY_OF_YEAR.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
