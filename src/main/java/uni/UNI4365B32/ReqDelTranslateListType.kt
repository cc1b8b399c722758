/*
 * Declares another named type token for Any, with the same shape.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqDelTranslateListType : TypeToken<Any>()
