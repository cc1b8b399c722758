/*
 * Default Availabilities in which dateTimeFormat and numberFormat both start as false.
 */
package uni.UNI4365B32

open class AvailabilitiesImpl : Availabilities {
    override var dateTimeFormat: Boolean = false
    override var numberFormat: Boolean = false
}
