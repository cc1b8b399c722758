/*
 * Holds eight values from the VIP page setup and, when invoked with no arguments, forwards them in
 * a fixed order to GenPagesMeVipVip.setupLambda13 and returns its result. The fields are assigned
 * once in init and never reassigned, so every invocation passes the same ref and function objects.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction

public /* synthetic */ class GenPagesMeVipVipExternalSyntheticLambda13 public constructor(selectedCard: ComputedRef<*>, i18n: UvueI18n, payCardData: Ref<*>, createOrder: KFunction<*>, channel: Ref<*>, startGoogleBuy: Function2<*, *, *>, showPayMethod: Ref<*>, transformDate: Function1<*, *>) : Function0<Any?> {
    public val selectedCard: ComputedRef<*>
    public val i18n: UvueI18n
    public val payCardData: Ref<*>
    public val createOrder: KFunction<*>
    public val channel: Ref<*>
    public val startGoogleBuy: Function2<*, *, *>
    public val showPayMethod: Ref<*>
    public val transformDate: Function1<*, *>
    override fun invoke(): Any? {
        // The argument order must match setupLambda13's parameter list, because several of these
        // star-typed refs would also fit another ref's slot.
        return GenPagesMeVipVip.setupLambda13(this.selectedCard, this.i18n, this.payCardData, this.createOrder, this.channel, this.startGoogleBuy, this.showPayMethod, this.transformDate);
    }
    /**
     * Each val receives its matching constructor parameter unchanged.
     */
    init {
        this.selectedCard = selectedCard;
        this.i18n = i18n;
        this.payCardData = payCardData;
        this.createOrder = createOrder;
        this.channel = channel;
        this.startGoogleBuy = startGoogleBuy;
        this.showPayMethod = showPayMethod;
        this.transformDate = transformDate;
    }
}
