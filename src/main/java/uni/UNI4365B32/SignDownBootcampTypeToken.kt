/*
 * Another named Gson type token over Any, passed where a Type is needed.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class SignDownBootcampTypeToken : TypeToken<Any>()
