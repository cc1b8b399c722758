/*
 * Captures Any? through a TypeToken subclass, letting Gson decode JSON without a fixed class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class PracticeEListResponseObjectType : TypeToken<Any?>() {
}
