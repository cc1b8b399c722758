package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A file attached to a question for the knowledge base: its name and where it is.
 */
open class Attachment(
    open var name: String,
    open var url: String
) : UTSObject()
