/*
 * Wraps eight captured values (string and boolean refs, three callbacks and a UvueI18n) in a
 * no-argument function that passes them, in order, to reviewApplicationLambda and returns its
 * result.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class `GenComponentsReviewApplicationReviewApplication$$ExternalSyntheticLambda3` (
    val `f$0`: Ref<String>,
    val `f$1`: Ref<String>,
    val `f$2`: () -> Unit,
    val `f$3`: () -> Unit,
    val `f$4`: Ref<Boolean>,
    val `f$5`: Ref<String>,
    val `f$6`: () -> Unit,
    val `f$7`: UvueI18n
) : Function0<Any?> {
    override fun invoke(): Any? {
        return GenComponentsReviewApplicationReviewApplication.reviewApplicationLambda(
            `f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`
        )
    }
}
