/*
 * Keeps the UTSArray<UserAvailableCouponResponse> element type available to Gson at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class UserAvailableCouponsTypeToken: TypeToken<UTSArray<UserAvailableCouponResponse>>()
