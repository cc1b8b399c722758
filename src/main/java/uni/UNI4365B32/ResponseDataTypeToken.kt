/*
 * Gson type token for Any, which ResponseHandler uses to parse success data.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ResponseDataTypeToken : TypeToken<Any>()
