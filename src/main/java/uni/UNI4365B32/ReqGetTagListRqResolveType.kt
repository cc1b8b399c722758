/*
 * Gson type token for Any, used to convert a successful response's data field.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqGetTagListRqResolveType : TypeToken<Any>()
