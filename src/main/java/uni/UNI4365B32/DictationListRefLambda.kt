/*
 * Wraps a call to GenPagesDictationDictationListDictationList.handleInput as a function object
 * that takes one String. The constructor stores thirteen Ref values and one function in a fixed
 * order. invoke passes all fourteen back in that same order, followed by the op string, so the
 * order of the fields here must line up with handleInput's parameters.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class DictationListRefLambda: (String) -> Any? {
    val captured0: Ref<*>
    val captured1: Ref<*>
    val captured2: Ref<*>
    val captured3: Ref<*>
    val captured4: Ref<*>
    /**
     * This is the only captured value that is a function rather than a Ref, and it is passed in
     * the sixth position.
     */
    val captured5: () -> Any?
    val captured6: Ref<*>
    val captured7: Ref<*>
    val captured8: Ref<*>
    val captured9: Ref<*>
    val captured10: Ref<*>
    val captured11: Ref<*>
    val captured12: Ref<*>
    val captured13: Ref<*>

    constructor(captured0: Ref<*>, captured1: Ref<*>, captured2: Ref<*>, captured3: Ref<*>, captured4: Ref<*>, captured5: () -> Any?, captured6: Ref<*>, captured7: Ref<*>, captured8: Ref<*>, captured9: Ref<*>, captured10: Ref<*>, captured11: Ref<*>, captured12: Ref<*>, captured13: Ref<*>) {
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
        this.captured6 = captured6
        this.captured7 = captured7
        this.captured8 = captured8
        this.captured9 = captured9
        this.captured10 = captured10
        this.captured11 = captured11
        this.captured12 = captured12
        this.captured13 = captured13
    }

    override fun invoke(op: String): Any? {
        return GenPagesDictationDictationListDictationList.handleInput(this.captured0, this.captured1, this.captured2, this.captured3, this.captured4, this.captured5, this.captured6, this.captured7, this.captured8, this.captured9, this.captured10, this.captured11, this.captured12, this.captured13, op)
    }
}
