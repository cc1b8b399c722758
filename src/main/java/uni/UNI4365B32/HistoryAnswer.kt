/*
 * Holds one stored answer record: id, questionType, answers and submitTime are required, while the
 * remaining fields default to null when not passed. As a UTSReactiveObject it supplies __v_create,
 * the hook that produces its reactive wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class HistoryAnswer (
    // 历史回答的id
    @JsonNotNull
	open var id: String,
    open var userId: String? = null,
    open var username: String? = null,
    open var avatar: String? = null,
    // 题目类型
    @JsonNotNull
	open var questionType: String,
    // 回答内容
    @JsonNotNull
	open var answers: UTSArray<String>,
    // 耗时
    open var takeTime: Number? = null,
    // 提交时间
    @JsonNotNull
	open var submitTime: String,
    // 评分维度
    open var scoreDemension: UTSArray<scoreDemensionObj>? = null,
    open var isGraded: String? = null,
    // 是否为vip用户
    open var vip: Boolean? = null
): UTSReactiveObject() {
    /**
     * Passes this instance itself and the readonly, shallow and skip flags unchanged to
     * HistoryAnswerReactiveObject, returning that wrapper.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HistoryAnswerReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
