package uni.UNI4365B32

/*
 * Function reference to gen_initializePage_fn of the index page setup.
 */
internal object GenPagesIndexIndexSetupInitializePage : () -> Unit {
    /**
     * Takes no arguments and captures nothing, so a single object suffices.
     */
    override fun invoke() {
        GenPagesIndexIndex.`setup$lambda$110$gen_initializePage_fn`();
    }
}
