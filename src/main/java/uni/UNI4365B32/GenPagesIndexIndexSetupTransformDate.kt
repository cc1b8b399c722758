package uni.UNI4365B32

/*
 * Function reference to gen_transformDate_fn of the index page setup.
 */
internal class GenPagesIndexIndexSetupTransformDate : (date: String?) -> String {
    private var i18n: UvueI18n;
    /**
     * A null date is passed through, yet the declared result is never null.
     */
    override fun invoke(date: String?): String {
        return GenPagesIndexIndex.`setup$lambda$110$gen_transformDate_fn`(this.i18n, date);
    }
    constructor(i18n: UvueI18n) {
        this.i18n = i18n;
    }
}
