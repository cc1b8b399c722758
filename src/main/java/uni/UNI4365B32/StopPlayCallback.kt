/*
 * Wraps the page's stop-play handler as a no-argument function, handing it the audio player
 * component refs and the playing flag.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class DictationStopPlayCallback(
	private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>,
	private val isAudioPlaying: Ref<Boolean>
) : () -> Unit {
	override fun invoke() {
		return GenPagesDictationDictationDetailDictationDetail.`setup$lambda$196$gen_stopPlay_fn`(audioPlayerRef, isAudioPlaying)
	}
}
