/*
 * No-argument callback that holds the audio player list ref and the playing flag, and passes both
 * to the page's playFromStart function on each call.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class PlayFromStart : Function0<Unit> {
    /**
     * This ref holds an array of player components rather than a single one, so the handler
     * receives the whole list.
     */
    private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>;
    private val isAudioPlaying: Ref<Boolean>;

    constructor(
        audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>,
        isAudioPlaying: Ref<Boolean>
    ) {
        this.audioPlayerRef = audioPlayerRef;
        this.isAudioPlaying = isAudioPlaying;
    }

    override fun invoke() {
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_playFromStart_fn`(
            this.audioPlayerRef,
            this.isAudioPlaying
        );
    }
}
