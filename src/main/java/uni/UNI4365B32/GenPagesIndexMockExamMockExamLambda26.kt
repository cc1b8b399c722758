/*
 * Bundles eleven captured values (nine refs, a map and a callback) into a one-argument function
 * object, so that a later call hands them together with its argument to the page's
 * mockExamLambda26 handler.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

// 把捕获的状态和传入的数值一起转交给页面中的处理函数
class GenPagesIndexMockExamMockExamLambda26 (
    val ref0: Ref<*>,
    val ref1: Ref<*>,
    val ref2: Ref<*>,
    val ref3: Ref<*>,
    val ref4: Ref<*>,
    val ref5: Ref<*>,
    val ref6: Ref<*>,
    val map: Map<*, *>,
    val ref7: Ref<*>,
    val ref8: Ref<*>,
    val callback: Function1<*, *>
) : Function1<Any, Any?> {

    override fun invoke(e: Any): Any? {
        // The argument is cast to Number here, so a non-numeric value throws before the handler
        // runs.
        return GenPagesIndexMockExamMockExam.mockExamLambda26(
        this.ref0,
        this.ref1,
        this.ref2,
        this.ref3,
        this.ref4,
        this.ref5,
        this.ref6,
        this.map,
        this.ref7,
        this.ref8,
        this.callback,
        e as Number
        )
    }
}
