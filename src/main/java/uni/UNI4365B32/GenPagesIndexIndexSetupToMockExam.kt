package uni.UNI4365B32

/*
 * Function reference to gen_toMockExam_fn of the index page setup.
 */
internal object GenPagesIndexIndexSetupToMockExam : (name: String) -> Unit {
    /**
     * The label in the function type does not bind callers; the argument is forwarded as examId.
     */
    override fun invoke(examId: String) {
        GenPagesIndexIndex.`setup$lambda$110$gen_toMockExam_fn`(examId);
    }
}
