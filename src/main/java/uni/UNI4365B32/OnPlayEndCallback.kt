/*
 * Adapts the page's play-end handler to a no-argument callback, passing the playing flag, practice
 * flag and practice starter.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class OnPlayEndCallback(
	private val isAudioPlaying: Ref<Boolean>,
	private val isPracticing: Ref<Boolean>,
	private val startPrictice: () -> Unit
) : () -> Unit {
	override fun invoke() {
		return GenPagesDictationDictationDetailDictationDetail.`setup$lambda$196$gen_onPlayEnd_fn`(isAudioPlaying, isPracticing, startPrictice)
	}
}
