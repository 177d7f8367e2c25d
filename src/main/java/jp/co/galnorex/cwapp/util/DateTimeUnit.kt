/*
 * Enumerates time units from day down to minute.
 */
package jp.co.galnorex.cwapp.util

enum class DateTimeUnit {
    Day, Hour, Minute,
}
