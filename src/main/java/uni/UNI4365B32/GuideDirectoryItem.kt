/*
 * A tree node whose children array holds further nodes of the same type, alongside id, parentId,
 * direDepth, directoryName, itemType and lang, all required, while uri, itemId and isLeaf may stay
 * null.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class GuideDirectoryItem(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var parentId: String,
    @JsonNotNull
    open var direDepth: Number,
    @JsonNotNull
    open var children: UTSArray<GuideDirectoryItem>,
    @JsonNotNull
    open var directoryName: String,
    open var uri: String? = null,
    @JsonNotNull
    open var itemType: String,
    @JsonNotNull
    open var lang: String,
    open var itemId: String? = null,
    open var isLeaf: Boolean? = null
) : UTSReactiveObject() {
    /**
     * Builds the reactive form as a GuideDirectoryItemReactiveObject wrapping this node with the
     * given readonly, shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return GuideDirectoryItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
