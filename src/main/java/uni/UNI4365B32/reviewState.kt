/*
 * Holds one optional practice record, reviewDetail, in a reactive object. __v_create wraps this
 * same instance in a reviewStateReactiveObject, so writes made through the wrapper land here.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

open class reviewState : UTSReactiveObject {
    open var reviewDetail: PracticeRecord? = null
    constructor(reviewDetail: PracticeRecord? = null) : super() {
        this.reviewDetail = reviewDetail
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return reviewStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
