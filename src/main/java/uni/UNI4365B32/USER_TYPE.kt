package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * The login form's user record.
 */
open class USER_TYPE(
    open var user: String,
    open var password: String,
    open var type: String,
    open var user_id: String,
    open var gender: Number,
    open var head_man_root: String,
    open var verify_authority: UTSArray<Any>,
    open var has_change_pwd: UTSArray<Any>
) : UTSObject()
