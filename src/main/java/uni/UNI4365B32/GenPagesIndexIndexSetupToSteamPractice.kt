package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

/*
 * Function reference to gen_toSteamPractice_fn of the index page setup.
 */
internal class GenPagesIndexIndexSetupToSteamPractice : () -> Unit {
    /**
     * This is a shared ref, not a copy, so changes made by the delegate reach every other holder.
     */
    private var showQuestionModal: Ref<Boolean>;
    override fun invoke() {
        GenPagesIndexIndex.`setup$lambda$110$gen_toSteamPractice_fn`(this.showQuestionModal);
    }
    constructor(showQuestionModal: Ref<Boolean>) {
        this.showQuestionModal = showQuestionModal;
    }
}
