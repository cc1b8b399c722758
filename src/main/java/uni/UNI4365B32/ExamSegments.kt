/*
 * Holds one segment's type, total time and start and end question indices as required numbers;
 * __v_create wraps this instance in ExamSegmentsReactiveObject, which routes every field access
 * back here.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

 open class ExamSegments (
          @JsonNotNull
      open var segmentType: Number,
          @JsonNotNull
      open var totalTime: Number,
          @JsonNotNull
      open var startQuestionIndex: Number,
          @JsonNotNull
      open var endQuestionIndex: Number,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExamSegmentsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
