/*
 * Holds one step of a flow: its type, an optional segment name and indices, its module type
 * number, its step index, and a last-segment flag that defaults to false.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// 流程步骤
open class FlowStep (
    @JsonNotNull
    open var type: String,
    
    open var segmentName: String? = null,
    
    open var segmentIndex: Number? = null,
    
    open var globalQuestionIndex: Number? = null,

    // 记录当前步骤的模块类型数字
    @JsonNotNull
    open var currentModuleTypeNumber: Number,

    // 标识该小节是否是模块的最后一个小节
    @JsonNotNull
    open var isLastsegmentQuestion: Boolean = false,
    // 步骤索引
    @JsonNotNull
    open var stepIndex: Number
) : UTSReactiveObject() {
    /**
     * Hands this same instance and the three flags, unchanged, to FlowStepReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FlowStepReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
