/*
 * Has the same five @JsonNotNull fields as GuideMap but typed GuideMapItem__1, so the two classes
 * are not interchangeable.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GuideMap__1 (
    @JsonNotNull
    open var pte: GuideMapItem__1,
    @JsonNotNull
    open var speaking: GuideMapItem__1,
    @JsonNotNull
    open var writing: GuideMapItem__1,
    @JsonNotNull
    open var question: GuideMapItem__1,
    @JsonNotNull
    open var listening: GuideMapItem__1
): UTSObject()
