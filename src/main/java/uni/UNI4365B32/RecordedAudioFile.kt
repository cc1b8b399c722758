/*
 * Holds one recording as a reactive record. __v_create gives the reactive system a
 * RecordedAudioFileReactiveObject wrapping this record with the readonly, shallow and skip flags
 * it asks for.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * A recording made for a review: the local file, its length in seconds, when it was made, and
 * its address once uploaded.
 */
open class RecordedAudioFile (
    open var id: Number,
    open var path: String,
    open var duration: Number,
    open var createTime: String,
    open var ossUrl: String? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RecordedAudioFileReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
