/*
 * Wraps an XTabs component as a no-argument function whose every call runs its
 * gen_calcTotalWidth_fn.
 */
package uni.UNI4365B32

internal class GenUniModulesTmxUiComponentsXTabsXTabsCalcTotalWidth(customReceiver: GenUniModulesTmxUiComponentsXTabsXTabs): Function0<Unit> {
    private val receiver: GenUniModulesTmxUiComponentsXTabsXTabs;
    init {
        receiver = customReceiver
    }
    override fun invoke() {
        receiver.gen_calcTotalWidth_fn()
    }
}
