// Stand-in for the UI library's x-tabs component: a row of its tabs (list of TABS_ITEM_INFO; the
// active one in [brackets], each with its dotText), or its scoped default slot for each tab. A
// tap on a tab that is not disabled makes it active and emits update:modelValue and change with
// its id. The app's build kept the method pieces (GenUniModulesTmxUiComponentsXTabsXTabs*.kt):
// they are the function values below.
package uni.UNI4365B32

import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXTabsXTabs : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	private val modelSync = TmxPropSync()
	open var list: Any? by `$props`
	open var modelValue: Any? by `$props`
	open var activeId: String by `$data`
	open var totalWidth: Number by `$data`
	open var lineMoving: Boolean by `$data`
	/** The measured size of each tab, by tab id. */
	open var nodes: Map<String, NodeInfo> by `$data`
	open val items: UTSArray<TABS_ITEM>
		get() {
			val out = UTSArray<TABS_ITEM>()
			(this.list as? List<*>)?.forEachIndexed { i, x ->
				val info = x as? TABS_ITEM_INFO
				if (info != null) {
					out.add(TABS_ITEM(id = info.id ?: i.toString(), title = info.title, disabled = info.disabled == true, index = i))
				}
			}
			return out
		}
	override fun `$render`(): Any? {
		val _ctx = this
		_ctx.modelSync.check(tmxText(_ctx.modelValue)) { _ctx.setActiveId(it) }
		return _cE("view", _uM("class" to "x-tabs", "style" to _nS(_uM("flexDirection" to "row"))), _uA(
			_cE(Fragment, null, RenderHelpers.renderList(_ctx.items, fun(item, index, _i, _c): Any {
				val active = item.id == _ctx.activeId
				val info = (_ctx.list as List<*>)[index.toInt()] as TABS_ITEM_INFO
				val content: Any? = if (_ctx.`$slots`["default"] != null) renderSlot(_ctx.`$slots`, "default", GenUniModulesTmxUiComponentsXTabsXTabsSlotDataDefault(active = active, item = item)) else (if (active) "[" + item.title + "]" else item.title) + (if (info.dotText != null && info.dotText != "") " (" + info.dotText + ")" else "")
				return _cE("view", _uM("key" to item.id, "id" to _ctx.domId(item.id), "class" to "x-tabs-item", "onClick" to fun() {
					_ctx.itemClick(item, item.id, index)
				}), _uA(content))
			}))
		))
	}
	open fun domId(id: String): String = "x-tabs-" + this.`$`.uid + "-" + id
	open var itemClick: (TABS_ITEM, String, Number) -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsItemClick(this)
	open fun gen_itemClick_fn(item: TABS_ITEM, name: String, value: Number) {
		if (item.disabled) {
			return
		}
		val changed = this.activeId != name
		this.setActiveId(name)
		if (changed) {
			this.`$emit`("update:modelValue", name)
			this.`$emit`("change", name, value)
		}
		this.`$emit`("click", name, value)
	}
	open var setActiveId: (String) -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsSetActiveId(this)
	open fun gen_setActiveId_fn(id: String) {
		if (this.activeId == id) {
			return
		}
		this.activeId = id
		this.lineMoving = true
		this.getNodeInfo(id)
	}
	open var getNodeInfo: (String) -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsGetNodeInfo(this)
	open fun gen_getNodeInfo_fn(id: String) {
		val root = this.`$el` as? UniElement ?: return
		val el = root.findAll { it.id == this.domId(id) }.firstOrNull() ?: return
		val rect = el.getBoundingClientRect()
		this.tabsItemChange(NodeInfo(id = id, left = rect.left, top = rect.top, width = rect.width, height = rect.height), id)
	}
	open var tabsItemChange: (NodeInfo, String) -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsTabsItemChange(this)
	open fun gen_tabsItemChange_fn(info: NodeInfo, id: String) {
		this.nodes[id] = info
		this.calcTotalWidth()
	}
	open var tabsItemDestory: (String) -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsTabsItemDestory(this)
	open fun gen_tabsItemDestory_fn(id: String) {
		this.nodes.remove(id)
		this.calcTotalWidth()
	}
	open var calcTotalWidth: () -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsCalcTotalWidth(this)
	open fun gen_calcTotalWidth_fn() {
		var w = 0.0
		this.nodes.values.forEach { w += (it.width ?: 0).toDouble() }
		this.totalWidth = w
	}
	open var lineTranslateEnd: () -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsLineTranslateEnd(this)
	open fun gen_lineTranslateEnd_fn() {
		this.lineMoving = false
	}
	open var resizechange: () -> Unit = GenUniModulesTmxUiComponentsXTabsXTabsResizechange(this)
	open fun gen_resizechange_fn() {
		this.items.forEach { this.getNodeInfo(it.id) }
		this.lineTranslateEnd()
	}
	override fun data(): Map<String, Any?> {
		return _uM("activeId" to tmxText(this.modelValue), "totalWidth" to 0, "lineMoving" to false, "nodes" to Map<String, NodeInfo>())
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null, "click" to null)
		var props = tmxProps("list" to null, "modelValue" to "")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXTabsXTabsClass = CreateVueComponent(GenUniModulesTmxUiComponentsXTabsXTabs::class.java)
