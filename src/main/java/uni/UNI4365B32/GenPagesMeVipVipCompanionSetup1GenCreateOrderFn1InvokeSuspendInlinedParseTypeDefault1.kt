/*
 * Captures the PaymentResponse type so JSON parsing keeps the full type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

public class GenPagesMeVipVipCompanionSetup1GenCreateOrderFn1InvokeSuspendInlinedParseTypeDefault1 : TypeToken<PaymentResponse>()
