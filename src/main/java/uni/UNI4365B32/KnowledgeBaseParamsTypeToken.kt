/*
 * Captures knowledgeBaseParams as a reflectable type by subclassing TypeToken.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class KnowledgeBaseParamsTypeToken : TypeToken<knowledgeBaseParams>()
