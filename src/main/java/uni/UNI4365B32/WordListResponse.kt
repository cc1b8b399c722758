/*
 * Holds a word list payload with the master and total word strings and the items, and builds its
 * reactive wrapper on request.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class WordListResponse(
    @JsonNotNull
    open var masterWord: String,
    @JsonNotNull
    open var allWord: String,
    @JsonNotNull
    open var wordList: UTSArray<WordItem>
) : UTSReactiveObject() {
    /**
     * Passes this as the raw object, so the wrapper's reads and writes land on this instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WordListResponseReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
