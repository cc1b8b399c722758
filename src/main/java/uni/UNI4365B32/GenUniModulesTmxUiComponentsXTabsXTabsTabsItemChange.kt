/*
 * Adapts an XTabs component into a two-argument function, passing each NodeInfo and id string, in
 * that order, to its gen_tabsItemChange_fn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.extapi.NodeInfo

internal class GenUniModulesTmxUiComponentsXTabsXTabsTabsItemChange(customReceiver: GenUniModulesTmxUiComponentsXTabsXTabs): Function2<NodeInfo, String, Unit> {
    private val receiver: GenUniModulesTmxUiComponentsXTabsXTabs;
    init {
        receiver = customReceiver
    }
    override fun invoke(info: NodeInfo, id: String) {
        receiver.gen_tabsItemChange_fn(info, id)
    }
}
