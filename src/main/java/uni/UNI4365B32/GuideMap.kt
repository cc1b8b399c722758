/*
 * Groups five GuideMapItem values, pte, speaking, writing, question and listening; each is marked
 * @JsonNotNull and has no default, so all five must be given.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GuideMap (
    @JsonNotNull
    open var pte: GuideMapItem,
    @JsonNotNull
    open var speaking: GuideMapItem,
    @JsonNotNull
    open var writing: GuideMapItem,
    @JsonNotNull
    open var question: GuideMapItem,
    @JsonNotNull
    open var listening: GuideMapItem
): UTSObject()
