/*
 * Carries one optional string, skipId, which is null unless passed.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSObject

open class GuideDirectoryParams (
    open var skipId: String? = null
): UTSObject()
