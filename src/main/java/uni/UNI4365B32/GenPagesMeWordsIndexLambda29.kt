/*
 * Packages six captured values, fixed at construction, into a no-argument function object; each
 * call to invoke passes them unchanged, by name, to GenPagesMeWordsIndex.lambda29 and returns
 * whatever that returns.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class GenPagesMeWordsIndexLambda29 : Function0<Any?> {
    val ref0: Ref<*>
    val ref1: Ref<*>
    val ref2: UvueI18n
    val ref3: Ref<*>
    val ref4: Ref<*>
    val ref5: Ref<*>
    constructor(ref0: Ref<*>, ref1: Ref<*>, ref2: UvueI18n, ref3: Ref<*>, ref4: Ref<*>, ref5: Ref<*>){
        this.ref0 = ref0
        this.ref1 = ref1
        this.ref2 = ref2
        this.ref3 = ref3
        this.ref4 = ref4
        this.ref5 = ref5
    }
    override fun invoke(): Any? {
        return GenPagesMeWordsIndex.lambda29(ref0 = this.ref0, ref1 = this.ref1, ref2 = this.ref2, ref3 = this.ref3, ref4 = this.ref4, ref5 = this.ref5)
    }
}
