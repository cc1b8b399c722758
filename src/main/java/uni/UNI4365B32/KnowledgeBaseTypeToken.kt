/*
 * Another TypeToken subclass capturing Any, so its runtime type can be read.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class KnowledgeBaseTypeToken : TypeToken<Any>()
