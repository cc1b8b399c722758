/*
 * Subclassing TypeToken records the nullable UTSArray<String> type so Gson-style parsing can
 * recover its element type.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ReceiveCouponTypeToken : TypeToken<UTSArray<String>?>() {}
