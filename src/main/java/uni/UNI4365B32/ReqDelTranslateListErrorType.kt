/*
 * Declares a named Gson type token for Any, with no added members.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqDelTranslateListErrorType : TypeToken<Any>()
