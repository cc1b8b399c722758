/*
 * Holds one word's entry as a reactive object: the word, a nullable isMaster flag, an optional
 * translation, translation details and two pronunciation strings. __v_create returns a
 * WordDataReactiveObject that wraps this instance with the given flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

 open class WordData : UTSReactiveObject {
     @JsonNotNull
    open var word: String = ""
    open var isMaster: Boolean? = null
    open var translation: String? = null
    @JsonNotNull
    open var translationDetails: String = ""
    @JsonNotNull
    open var americanPronunciation: String = ""
    @JsonNotNull
    open var englishPronunciation: String = ""
    constructor(word: String, isMaster: Boolean? = null, translation: String? = null, translationDetails: String, americanPronunciation: String, englishPronunciation: String): super() {
        this.word = word
        this.isMaster = isMaster
        this.translation = translation
        this.translationDetails = translationDetails
        this.americanPronunciation = americanPronunciation
        this.englishPronunciation = englishPronunciation
    }

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WordDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
