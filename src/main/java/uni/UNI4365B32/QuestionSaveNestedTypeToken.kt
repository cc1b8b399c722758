/*
 * Declares a reusable Gson TypeToken whose captured type is Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class QuestionSaveNestedTypeToken : TypeToken<Any>(){}
