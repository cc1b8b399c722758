/*
 * Slot data that pairs a required item with an active flag defaulting to false.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

open class GenUniModulesTmxUiComponentsXTabsXTabsSlotDataDefault(
    @JsonNotNull
    open var active: Boolean = false,
    @JsonNotNull
    open var item: TABS_ITEM,
) : SlotData()
