/*
 * Describes one wordbook by its id, its name and its total and mastered word strings, and creates
 * a reactive wrapper over itself on request.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class WordbookList(
    @JsonNotNull
    open var allWord: String,
    @JsonNotNull
    open var favoriteId: String,
    @JsonNotNull
    open var favoriteName: String,
    @JsonNotNull
    open var masterWord: String
) : UTSReactiveObject() {
    /**
     * The wrapper keeps this instance as __v_raw, so edits made through the wrapper change this
     * object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WordbookListReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
