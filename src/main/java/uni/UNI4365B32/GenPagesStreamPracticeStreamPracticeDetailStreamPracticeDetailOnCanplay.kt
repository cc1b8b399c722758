/*
 * Adapts a one-Boolean callback that forwards canPlay, placed after the captured audio-ready and
 * practicing refs and the click-handler holder, to gen_onCanplay_fn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailOnCanplay(private val isAudioCanPlay: Ref<Boolean>, private val isPracticing: Ref<Boolean>, private val handlePracticeButtonClick: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>): (Boolean) -> Unit {
    override fun invoke(canPlay: Boolean): Unit {
        return gen_onCanplay_fn(isAudioCanPlay, isPracticing, handlePracticeButtonClick, canPlay)
    }
}
