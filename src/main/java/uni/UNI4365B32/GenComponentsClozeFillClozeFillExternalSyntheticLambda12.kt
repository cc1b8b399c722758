/*
 * Captures a ClozeFill component, one computed ref and six plain refs, and replays them as a
 * no-argument function that leaves all work to the static invokeLambda12.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

// ClozeFill.setup内部Lambda#12
class GenComponentsClozeFillClozeFillExternalSyntheticLambda12(
    @JvmField
    val fill: GenComponentsClozeFillClozeFill,
    @JvmField
    val computed: ComputedRef<Any?>,
    @JvmField
    val first: Ref<Any?>,
    @JvmField
    val second: Ref<Any?>,
    @JvmField
    val third: Ref<Any?>,
    @JvmField
    val fourth: Ref<Any?>,
    @JvmField
    val fifth: Ref<Any?>,
    @JvmField
    val sixth: Ref<Any?>
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        // Arguments are passed in field order, and the six refs share the type Ref<Any?>, so a
        // change of order here or in the constructor would swap the refs with no compile error.
        return GenComponentsClozeFillClozeFill.invokeLambda12(fill, computed, first, second, third, fourth, fifth, sixth)
    }
}
