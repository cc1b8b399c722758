/*
 * Describes one practice record with required identifiers, title, question type, score dimensions
 * and comment status, plus optional avatar, comment, post and mark-time fields. As a
 * UTSReactiveObject it overrides __v_create, so reactive wrapping yields a
 * PracticeRecordReactiveObject built around this instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PracticeRecord(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var username: String,
    open var avatar: String? = null,
    @JsonNotNull
    open var userId: String,
    @JsonNotNull
    open var userTakeAnswerId: String,
    @JsonNotNull
    open var questionId: String,
    open var commentNo: String? = null,
    open var postId: String? = null,
    open var content: String? = null,
    @JsonNotNull
    open var questionType: String,
    open var commentId: String? = null,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var scoreDemension: UTSArray<ScoreDimension>,
    open var markTime: String? = null,
    @JsonNotNull
    open var commentStatus: String
) : UTSReactiveObject() {
    /**
     * Receives the readonly, shallow and skip flags and passes them unchanged, together with this
     * instance, to the wrapper's constructor.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PracticeRecordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
