/*
 * Declares an open TypeToken subclass whose type argument, fixed at Any, is captured for
 * reflection.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class ReqSubmitType : TypeToken<Any>() {
}
