/*
 * Holds app-wide data; here, only whether privacy terms were accepted, initially false.
 */
package uni.UNI4365B32

open class GenGlobalData {
    open var isAgreePrivacy: Boolean = false
}
