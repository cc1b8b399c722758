/*
 * Adapts an XTabs component into a one-argument function that forwards each id string to its
 * gen_setActiveId_fn.
 */
package uni.UNI4365B32

internal class GenUniModulesTmxUiComponentsXTabsXTabsSetActiveId(customReceiver: GenUniModulesTmxUiComponentsXTabsXTabs): Function1<String, Unit> {
    private val receiver: GenUniModulesTmxUiComponentsXTabsXTabs;
    init {
        receiver = customReceiver
    }
    override fun invoke(id: String) {
        receiver.gen_setActiveId_fn(id)
    }
}
