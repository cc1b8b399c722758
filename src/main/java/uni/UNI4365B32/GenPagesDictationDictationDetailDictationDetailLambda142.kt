/*
 * Stores four Boolean refs, an InterOptD ref and the i18n instance, then forwards them to
 * invokeLambda142 on each call.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class GenPagesDictationDictationDetailDictationDetailLambda142 : Function0<Any?> {
    val ref0: Ref<Boolean>;
    val ref1: Ref<Boolean>;
    val ref2: Ref<Boolean>;
    val ref3: Ref<Boolean>;
    val ref4: Ref<InterOptD>;
    val i18n: UvueI18n?;
    /**
     * The argument order must match invokeLambda142's parameters, because the four Boolean refs
     * share a type and a swap would still compile.
     */
    constructor(ref0: Ref<Boolean>, ref1: Ref<Boolean>, ref2: Ref<Boolean>, ref3: Ref<Boolean>, ref4: Ref<InterOptD>, i18n: UvueI18n?) {
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.ref4 = ref4;
        this.i18n = i18n;
    }
    override fun invoke(): Any? {
        return GenPagesDictationDictationDetailDictationDetail.invokeLambda142(this.ref0, this.ref1, this.ref2, this.ref3, this.ref4, this.i18n);
    }
}
