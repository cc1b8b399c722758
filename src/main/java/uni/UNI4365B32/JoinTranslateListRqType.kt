/*
 * Captures a nullable Any type token used as a request type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class JoinTranslateListRqType: TypeToken<Any?>() {}
