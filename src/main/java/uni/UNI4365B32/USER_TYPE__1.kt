package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * The register page's form record (same fields as USER_TYPE__2).
 */
open class USER_TYPE__1(
    open var username: String,
    open var password: String,
    open var title: String,
    open var price: String,
    open var num: Number,
    open var testFiled: String? = null,
    open var radio: String,
    open var checkbox: UTSArray<String>,
    open var upload: UTSArray<Any>
) : UTSObject()
