/*
 * Declares a Gson type token for an array of UserClaimableCoupon.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

open class UserClaimableCouponsTypeToken : TypeToken<UTSArray<UserClaimableCoupon>>() {
}
