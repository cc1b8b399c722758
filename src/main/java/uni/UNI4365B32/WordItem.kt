/*
 * Describes a word much like WordData, but with a String isMaster and a Map for
 * translationDetails. As a reactive object, it returns a WordItemReactiveObject wrapping itself
 * from __v_create.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map

open class WordItem : UTSReactiveObject {
    @JsonNotNull
    open var word: String = ""
    /**
     * Unlike WordData, isMaster here is a non-null String, so its values are not interchangeable
     * with WordData's Boolean? field without conversion.
     */
    @JsonNotNull
    open var isMaster: String = ""
    open var translation: String? = null
    /**
     * translationDetails is a nullable, string-keyed Map here, whereas WordData stores it as a
     * non-null String.
     */
    open var translationDetails: Map<String, Any?>? = null
    open var americanPronunciation: String? = null
    open var englishPronunciation: String? = null
    constructor(word: String, isMaster: String, translation: String? = null, translationDetails: Map<String, Any?>? = null, americanPronunciation: String? = null, englishPronunciation: String? = null): super() {
        this.word = word
        this.isMaster = isMaster
        this.translation = translation
        this.translationDetails = translationDetails
        this.americanPronunciation = americanPronunciation
        this.englishPronunciation = englishPronunciation
    }

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WordItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
