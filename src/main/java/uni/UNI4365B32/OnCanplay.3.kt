/*
 * Callback adapter that passes the incoming can-play flag, after the stored isAudioCanPlay ref, to
 * the page's onCanplay function.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class OnCanplay : Function1<Boolean, Unit> {
    private val isAudioCanPlay: Ref<Boolean>;

    constructor(isAudioCanPlay: Ref<Boolean>) {
        this.isAudioCanPlay = isAudioCanPlay;
    }

    override fun invoke(isCanPlay: Boolean) {
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_onCanplay_fn`(this.isAudioCanPlay, isCanPlay);
    }
}
