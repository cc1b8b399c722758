/*
 * Subclasses TypeToken so Gson can read the Any type argument at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AnyTypeToken: TypeToken<Any>() { }
