/*
 * An empty TypeToken subclass whose type argument is Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class DeletePostTypeToken : TypeToken<Any>() {
}
