/*
 * Adapts an XTabs component into a three-argument function, handing item, name and value, in that
 * order, to gen_itemClick_fn.
 */
package uni.UNI4365B32

internal class GenUniModulesTmxUiComponentsXTabsXTabsItemClick(customReceiver: GenUniModulesTmxUiComponentsXTabsXTabs): Function3<TABS_ITEM, String, Number, Unit> {
    private val receiver: GenUniModulesTmxUiComponentsXTabsXTabs;
    init {
        receiver = customReceiver
    }
    override fun invoke(item: TABS_ITEM, name: String, value: Number) {
        receiver.gen_itemClick_fn(item, name, value)
    }
}
