/*
 * Describes a paper type by a code and a name with optional strategy details, and passes reactive
 * access to ExamPaperTypeReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 试卷类型
 */
open class ExamPaperType(
  @JsonNotNull
  open var examPaperType: String,
  @JsonNotNull
  open var examPaperTypeName: String,
  open var strategyDetails: String? = null
) : UTSReactiveObject() {
    /**
     * The wrapper stores this instance itself.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExamPaperTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
