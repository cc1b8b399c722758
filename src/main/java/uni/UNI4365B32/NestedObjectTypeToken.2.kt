/*
 * Gson type token capturing Any, for parsing JSON without a concrete class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class NestedObjectTypeToken : TypeToken<Any>() {
}
