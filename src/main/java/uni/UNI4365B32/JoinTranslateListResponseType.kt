/*
 * Captures a nullable Any type token, so parsing yields untyped values.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class JoinTranslateListResponseType: TypeToken<Any?>() {}
