package uni.UNI4365B32

/*
 * Function reference to gen_toDictationPractice_fn of the index page setup.
 */
internal object GenPagesIndexIndexSetupToDictationPractice : () -> Unit {
    /**
     * Captures nothing, so every caller shares this one object.
     */
    override fun invoke() {
        GenPagesIndexIndex.`setup$lambda$110$gen_toDictationPractice_fn`();
    }
}
