/*
 * Captures UTSArray<UserAvailableCouponResponse> as a full generic type for Gson deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class UserAvailableCouponsResponseTypeToken: TypeToken<UTSArray<UserAvailableCouponResponse>>()
