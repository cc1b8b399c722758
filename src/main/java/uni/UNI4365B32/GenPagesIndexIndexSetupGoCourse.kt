package uni.UNI4365B32

/*
 * Function reference to gen_goCourse_fn of the index page setup.
 */
internal object GenPagesIndexIndexSetupGoCourse : (itemType) -> Unit {
    /**
     * Holds no state, so one shared object serves every caller and forwards the item unchanged.
     */
    override fun invoke(item: itemType) {
        GenPagesIndexIndex.`setup$lambda$110$gen_goCourse_fn`(item);
    }
}
