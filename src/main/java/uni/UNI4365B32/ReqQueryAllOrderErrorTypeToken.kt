/*
 * Keeps the generic type PageResult__1<OrderParm> at runtime for Gson parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqQueryAllOrderErrorTypeToken : TypeToken<PageResult__1<OrderParm>>() { }
