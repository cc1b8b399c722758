package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

/*
 * Function reference to gen_handleClickSwiper_fn of the index page setup.
 */
internal class GenPagesIndexIndexSetupHandleClickSwiper : (Number) -> Unit {
    /**
     * Captured at construction, so every call passes this same ref and its other readers see the
     * changes.
     */
    private var couponShow: Ref<Boolean>;
    override fun invoke(number: Number) {
        GenPagesIndexIndex.`setup$lambda$110$gen_handleClickSwiper_fn`(this.couponShow, number);
    }
    constructor(couponShow: Ref<Boolean>) {
        this.couponShow = couponShow;
    }
}
