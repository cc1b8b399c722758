/*
 * Wraps an XTabs component as a no-argument function whose every call runs its
 * gen_resizechange_fn.
 */
package uni.UNI4365B32

internal class GenUniModulesTmxUiComponentsXTabsXTabsResizechange(customReceiver: GenUniModulesTmxUiComponentsXTabsXTabs): Function0<Unit> {
    private val receiver: GenUniModulesTmxUiComponentsXTabsXTabs;
    init {
        receiver = customReceiver
    }
    override fun invoke() {
        receiver.gen_resizechange_fn()
    }
}
