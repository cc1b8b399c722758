/*
 * Starts a purchase: for any channel other than "google" it only opens the payment-method chooser,
 * otherwise it creates an order and passes product id and order id to startGoogleBuy.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction

internal suspend fun companionSetup1HandleBuy11(channel: Ref<String>, createOrder: KFunction<UTSPromise<PaymentResponse>>, startGoogleBuy: Function2<String, String, Unit>, selectedCard: ComputedRef<ValidProductResponse>, showPayMethod: Ref<Boolean>) {
    if (channel.value != "google") {
        showPayMethod.value = true;
        return;
    }
    // The fixed value 7 is passed to createOrder as its card id.
    val res = (createOrder as Function1<Number, UTSPromise<PaymentResponse>>)(7).await();
    // A null response skips the purchase, and missing ids become empty strings.
    if (res != null) {
        startGoogleBuy(selectedCard.value?.productId ?: "", res.orderId ?: "");
    }
}
