/*
 * Another Gson type token over Any, for reply data with no fixed shape.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GoogleLoginResultObjectType : TypeToken<Any>()
