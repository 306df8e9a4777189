/*
 * Converts between Date and strings in fixed patterns: date only, a slash display form, and
 * date-time read in UTC or the device zone. All four formatters are lazy and shared, so
 * DATE_TIME_FORMATTER's time zone is set before each use, because the previous call may have left
 * another zone.
 */
package br.com.zenmetor.common.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

private val DATE_FORMATTER by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }

private val DISPLAY_DATE_FORMATTER by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.US) }

private val DATE_TIME_FORMATTER by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) }

private val DATE_TIME_DISPLAY_FORMATTER by lazy { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US) }

/**
 * Returns null when the text does not start with a yyyy-MM-dd date.
 */
fun String.getDateValue(): Date? = try {
    DATE_FORMATTER.parse(this)
} catch (e: ParseException) {
    null
}

fun Date.getStringValue(): String {
    return DATE_FORMATTER.format(this)
}

fun Date.isExpirationDateValid(): Boolean {
    return after(Date())
}

val Date.displayString: String
    get() = DISPLAY_DATE_FORMATTER.format(this)

fun String.getUtcDateTimeValue(): Date {
    DATE_TIME_FORMATTER.timeZone = TimeZone.getTimeZone("UTC")
    // A bad string throws ParseException here, and utcToLocal passes it on.
    return DATE_TIME_FORMATTER.parse(this)
}

fun Date.getLocalDate(): String {
    DATE_TIME_FORMATTER.timeZone = TimeZone.getDefault()
    return DATE_TIME_FORMATTER.format(this)
}

/**
 * Parses in the phone's zone, as getLocalDate formats, and returns null on any failure.
 */
fun String.getToLocalDate(): Date? = try {
    DATE_TIME_FORMATTER.timeZone = TimeZone.getDefault()
    DATE_TIME_FORMATTER.parse(this)
} catch (e: Exception) {
    null
}

fun Date.getDifferenceBetweenNow(): Long {
    // The absolute value makes past and future dates both give a positive gap in milliseconds.
    return abs(Date().time - this.time)
}

fun Date.getDateTimeValue(): String {
    return DATE_TIME_DISPLAY_FORMATTER.format(this)
}

fun String.utcToLocal(): String {
    return getUtcDateTimeValue().getDateTimeValue()
}
