package uni.UNI4365B32

/*
 * Function reference to gen_toMP3_fn of the index page setup.
 */
internal object GenPagesIndexIndexSetupToMP3 : () -> Unit {
    /**
     * Captures nothing and only delegates to the setup function.
     */
    override fun invoke() {
        GenPagesIndexIndex.`setup$lambda$110$gen_toMP3_fn`();
    }
}
