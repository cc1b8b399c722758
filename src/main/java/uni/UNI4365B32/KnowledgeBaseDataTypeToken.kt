/*
 * Captures the Any type by subclassing TypeToken, so its runtime type can be read reflectively.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class KnowledgeBaseDataTypeToken : TypeToken<Any>()
