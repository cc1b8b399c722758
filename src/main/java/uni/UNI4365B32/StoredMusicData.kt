/*
 * A plain record of the current question index, question type id, current page, a hasMore flag
 * that defaults to false, and the PlaySettings to use.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class StoredMusicData (
    @JsonNotNull
    open var currentQuestionIndex: Number,
    @JsonNotNull
    open var questionTypeId: String,
    @JsonNotNull
    open var currentPage: Number,
    @JsonNotNull
    open var hasMore: Boolean = false,
    @JsonNotNull
    open var playSettings: PlaySettings,
) : UTSObject() {
}
