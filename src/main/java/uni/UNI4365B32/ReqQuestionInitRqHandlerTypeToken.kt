/*
 * Gson type token for Any, letting a response parse into untyped values.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqQuestionInitRqHandlerTypeToken: TypeToken<Any>()
