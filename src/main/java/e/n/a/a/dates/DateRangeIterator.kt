/*
 * Walks a LocalDate range one day at a time, including both ends, and yields nothing when the
 * start is after the end.
 */
package e.n.a.a.dates

import java.time.LocalDate

class DateRangeIterator(private val range: ClosedRange<LocalDate>) :
    Iterator<LocalDate> {
    var currentDate = range.start

    override fun hasNext(): Boolean {
        return currentDate <= range.endInclusive
    }

    override fun next(): LocalDate {
        val nextDay = currentDate
        nextDay.applyAndLog {
            println("a ${currentDate.hashCode()}")
            // The receiver is the date being returned, which stays unchanged because LocalDate is
            // immutable.
            currentDate = plusDays(1)
            println("b ${currentDate.hashCode()}")
        }
        return nextDay
    }
}
