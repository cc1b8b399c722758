package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A question to the knowledge base (content), and the answer it comes back with (userSentence,
 * where line breaks may be written as "\n").
 */
class knowledgeBaseParams(
  val content: String? = null,
  val userSentence: String? = null
) : UTSObject()
