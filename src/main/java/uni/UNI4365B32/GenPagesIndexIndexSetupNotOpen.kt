package uni.UNI4365B32

/*
 * Function reference to gen_notOpen_fn of the index page setup.
 */
internal class GenPagesIndexIndexSetupNotOpen : () -> Unit {
    /**
     * The captured i18n instance is passed on every call rather than looked up.
     */
    private var i18n: UvueI18n;
    override fun invoke() {
        GenPagesIndexIndex.`setup$lambda$110$gen_notOpen_fn`(this.i18n);
    }
    constructor(i18n: UvueI18n) {
        this.i18n = i18n;
    }
}
