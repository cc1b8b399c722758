/*
 * Holds the forgot-password form as a reactive record, so that changes to its fields reach the
 * page. __v_create wraps this record in a USER_TYPE__2ReactiveObject with the readonly, shallow
 * and skip flags the reactive system requests.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

/**
 * The forgot-password page's form record.
 */
open class USER_TYPE__2(
    open var username: String,
    open var password: String,
    open var title: String,
    open var price: String,
    open var num: Number,
    open var testFiled: String? = null,
    open var radio: String,
    open var checkbox: UTSArray<String>,
    open var upload: UTSArray<XUPLOADFILE_FILE_VALUE>
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return USER_TYPE__2ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
