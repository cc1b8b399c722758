/*
 * Adapts an XTabs component into a one-argument function that passes each given id string straight
 * to its gen_getNodeInfo_fn.
 */
package uni.UNI4365B32

internal class GenUniModulesTmxUiComponentsXTabsXTabsGetNodeInfo(customReceiver: GenUniModulesTmxUiComponentsXTabsXTabs): Function1<String, Unit> {
    private val receiver: GenUniModulesTmxUiComponentsXTabsXTabs;
    init {
        receiver = customReceiver
    }
    override fun invoke(id: String) {
        receiver.gen_getNodeInfo_fn(id)
    }
}
