/*
 * Data object with four required strings, id, greet, audio and cover, all set by the constructor
 * and marked @JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SessionResponseType : UTSObject {
    @JsonNotNull
    var id: String
    @JsonNotNull
    var greet: String
    @JsonNotNull
    var audio: String
    @JsonNotNull
    var cover: String
    constructor(id: String, greet: String, audio: String, cover: String) : super() {
        this.id = id
        this.greet = greet
        this.audio = audio
        this.cover = cover
    }
}
