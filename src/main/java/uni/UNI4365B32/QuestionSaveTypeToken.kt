/*
 * Named Gson TypeToken subclass capturing Any as its generic type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class QuestionSaveTypeToken : TypeToken<Any>(){}
