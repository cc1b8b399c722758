/*
 * Gson type token capturing the plain Any type for deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqGetTagListRqType : TypeToken<Any>()
