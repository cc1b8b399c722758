/*
 * Declares two mutable flags, dateTimeFormat and numberFormat, for formatting support.
 */
package uni.UNI4365B32

interface Availabilities {
    var dateTimeFormat: Boolean
    var numberFormat: Boolean
}
