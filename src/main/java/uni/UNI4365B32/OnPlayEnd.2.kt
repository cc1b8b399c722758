/*
 * Bundles five refs, one computed value and two callbacks into a no-argument function object. On
 * each call it forwards all of them to the page's onPlayEnd function in a fixed order. The object
 * adds no logic of its own, so any change of behaviour belongs in that page function.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniVideo.VideoContext

class OnPlayEnd : Function0<Unit> {
    private val isPracticing: Ref<Boolean>;
    private val isCountdownActive: Ref<Boolean>;
    private val isAudioPlaying: Ref<Boolean>;
    /**
     * This ref may hold null, so the handler receives it possibly empty.
     */
    private val videoContextRef: Ref<VideoContext?>;
    /**
     * Computed rather than a plain ref, so it is read-only from here.
     */
    private val isNeedFooter: ComputedRef<Boolean>;
    private val questionDetail: Ref<QuestionDetail>;
    /**
     * startPrictice takes no arguments; startCountdown takes a Number.
     */
    private val startPrictice: Function0<Unit>;
    private val startCountdown: Function1<Number, Unit>;

    constructor(
        isPracticing: Ref<Boolean>, 
        isCountdownActive: Ref<Boolean>, 
        isAudioPlaying: Ref<Boolean>, 
        videoContextRef: Ref<VideoContext?>, 
        isNeedFooter: ComputedRef<Boolean>, 
        questionDetail: Ref<QuestionDetail>, 
        startPrictice: Function0<Unit>, 
        startCountdown: Function1<Number, Unit>
    ) {
        this.isPracticing = isPracticing;
        this.isCountdownActive = isCountdownActive;
        this.isAudioPlaying = isAudioPlaying;
        this.videoContextRef = videoContextRef;
        this.isNeedFooter = isNeedFooter;
        this.questionDetail = questionDetail;
        this.startPrictice = startPrictice;
        this.startCountdown = startCountdown;
    }

    override fun invoke() {
        // The argument order here must match the page function's parameter list. The constructor
        // keeps the same order.
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_onPlayEnd_fn`(
            this.isPracticing,
            this.isCountdownActive,
            this.isAudioPlaying,
            this.videoContextRef,
            this.isNeedFooter,
            this.questionDetail,
            this.startPrictice,
            this.startCountdown
        );
    }
}
