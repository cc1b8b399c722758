/*
 * Holds the music question state as a reactive object: the item list, paging and loading fields,
 * play settings and query parameters, with a MusicStateReactiveObject handed out as its reactive
 * view.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class MusicState (
    open var lastQuestionRecord:LastQuestionRecord__1 ?= null,
    @JsonNotNull
    open var musicList:UTSArray<QuestionListItem>,
    @JsonNotNull
    open var currentQuestionIndex:Number,
    @JsonNotNull
    open var questionTypeId:String,
    @JsonNotNull
    open var currentPage:Number,
    @JsonNotNull
    open var hasMore:Boolean = false,
    @JsonNotNull
    open var loading:Boolean = false,
    @JsonNotNull
    open var playSettings:PlaySettings,
    @JsonNotNull
    open var questionListQuery:DefaultParams,
) : UTSReactiveObject() {
    /**
     * Passes this instance as the raw object, so writes made through the view land on this
     * MusicState.
     */
    override fun __v_create (__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
