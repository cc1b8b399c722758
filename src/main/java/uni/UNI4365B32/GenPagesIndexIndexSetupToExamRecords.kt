package uni.UNI4365B32

/*
 * Function reference to gen_toExamRecords_fn of the index page setup.
 */
internal object GenPagesIndexIndexSetupToExamRecords : () -> Unit {
    /**
     * Forwards with no arguments and holds no state, hence an object.
     */
    override fun invoke() {
        GenPagesIndexIndex.`setup$lambda$110$gen_toExamRecords_fn`();
    }
}
