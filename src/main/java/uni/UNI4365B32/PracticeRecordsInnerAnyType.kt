/*
 * Holds Any in the TypeToken superclass so Gson can read it at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GenericType_uni_UNI4365B32_PracticeRecordsInnerAnyType : TypeToken<Any>()
