/*
 * Plain data object pairing a text with its tran string and a list of StartEnd entries; the
 * constructor requires all three, and each is marked @JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SentencesObject : UTSObject {
    @JsonNotNull
    var text: String
    @JsonNotNull
    var tran: String
    @JsonNotNull
    var text_indexes: UTSArray<StartEnd>
    constructor(text: String, tran: String, text_indexes: UTSArray<StartEnd>) : super() {
        this.text = text
        this.tran = tran
        this.text_indexes = text_indexes
    }
}
