/*
 * Gson type token that captures PaymentResponse as a reified generic type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PaymentResponseTypeToken : TypeToken<PaymentResponse>() {
}
