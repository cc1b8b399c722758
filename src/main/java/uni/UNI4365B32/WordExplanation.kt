/*
 * Holds one pos and meaning pair as a plain UTSObject; unlike the word classes, it extends no
 * reactive base and defines no __v_create.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WordExplanation : UTSObject {
    @JsonNotNull
    open var pos: String = ""
    @JsonNotNull
    open var meaning: String = ""
    constructor(pos: String, meaning: String): super() {
        this.pos = pos
        this.meaning = meaning
    }
}
