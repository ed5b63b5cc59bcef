/*
 * Provides a logging apply-style helper and day-by-day for-loop iteration over LocalDate ranges.
 */
package e.n.a.a.dates

import java.time.LocalDate

fun <T> T.applyAndLog(block: T.() -> Unit): T {
    block()
    println("c ${this?.hashCode()}")
    return this}

operator fun ClosedRange<LocalDate>.iterator(): Iterator<LocalDate> =
    DateRangeIterator(this)
