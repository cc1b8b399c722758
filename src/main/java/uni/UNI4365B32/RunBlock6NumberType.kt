/*
 * Gson type token capturing Number as the target parse type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RunBlock6NumberType : TypeToken<Number>() {
}
