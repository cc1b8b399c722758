package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * Starts a chat session in one scene.
 */
open class StartSessionParams(
  open var sceneId: String? = null
) : UTSObject()
