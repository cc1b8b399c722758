/*
 * Subclassing TypeToken records Any? as the target, so Gson decodes untyped JSON.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class PracticeEListObjectType : TypeToken<Any?>() {
}
