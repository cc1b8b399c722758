// Stand-in for the UI library's x-between-time component: a date range picker. Its slot (and the
// chosen range as text) opens it; open, it shows its title, one [tag] per quickDate ("7" the last
// seven days, "d" today, "w" this week, "m" this month, "y" this year, named by i18nText), the
// start and end as inputs (typing a date sets that end), and [cancel] [clear] [confirm]. Confirm
// emits update:modelValue (["YYYY/MM/DD HH:mm:ss" start, end]), update:modelStr (["YYYY-MM-DD",
// ...]) and confirm, then closes. The app's build kept the method references of this class
// (TagsClickRef.kt, OnConfirmRef.kt ...): they are the function values below (typed by the
// runtime's function interfaces, hence the casts).
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

open class GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var modelValue: Any? by `$props`
	open var i18nText: Any? by `$props`
	open var title: Any? by `$props`
	open var quickDate: Any? by `$props`
	open var disabledClear: Boolean by `$props`
	open var show: Boolean by `$data`
	/** The range being picked: [start, end] as "YYYY/MM/DD HH:mm:ss". */
	open var dates: UTSArray<String> by `$data`
	open var activeIndex: Number by `$data`
	open var quickType: String by `$data`
	override fun `$render`(): Any? {
		val _ctx = this
		val trigger = _cE("view", _uM("class" to "x-between-time-trigger", "onClick" to fun() { _ctx.gen_openShow_fn() }), _uA(renderSlot(_ctx.`$slots`, "default"), _ctx.gen_coverStrVal_fn()))
		if (!_ctx.show) {
			return _cE("view", _uM("class" to "x-between-time"), _uA(trigger))
		}
		return _cE("view", _uM("class" to "x-between-time"), _uA(
			trigger,
			_cE("text", _uM("class" to "x-between-time-title"), tmxText(_ctx.title)),
			_cE(Fragment, null, RenderHelpers.renderList(_ctx.gen_getQuickDateType_fn(), fun(item, index, _i, _c): Any {
				return _cE("text", _uM("key" to index, "class" to "x-between-time-tag", "onClick" to fun() { _ctx.gen_tagsClick_fn(item) }), "[" + item.str + "]")
			})),
			_cE(Fragment, null, RenderHelpers.renderList(_uA(0, 1), fun(i, index, _i, _c): Any {
				return _cE("input", _uM("key" to index, "class" to "x-between-time-input", "value" to (_ctx.dates.getOrNull(i) ?: ""), "modelValue" to (_ctx.dates.getOrNull(i) ?: ""), "placeholder" to "YYYY-MM-DD", "onFocus" to fun() { _ctx.gen_inputClick_fn(i) }, "onInput" to fun(e: UniInputEvent?) {
					_ctx.gen_inputClick_fn(i)
					_ctx.gen_dateChangeView_fn(e?.detail?.value ?: "")
				}))
			})),
			_cE("view", _uM("class" to "x-between-time-footer"), _uA(
				_cE("text", _uM("onClick" to fun() { _ctx.gen_onCancel_fn() }), "[cancel]"),
				if (_ctx.disabledClear) null else _cE("text", _uM("onClick" to fun() { _ctx.gen_clearDate_fn() }), "[clear]"),
				_cE("text", _uM("onClick" to fun() { _ctx.gen_onConfirm_fn() }), "[confirm]")
			))
		))
	}
	open var openShow: () -> Any? = OpenShowRef(this) as () -> Any?
	open fun gen_openShow_fn() {
		this.show = true
		this.gen_onOpen_fn()
	}
	open var onOpen: () -> Any? = OnOpenRef(this) as () -> Any?
	open fun gen_onOpen_fn() {
		this.gen_cancelResetDataCol_fn()
		this.activeIndex = 0
		this.`$emit`("open")
	}
	open var onClose: () -> Any? = OnCloseRef(this) as () -> Any?
	open fun gen_onClose_fn() {
		this.show = false
		this.`$emit`("close")
	}
	open var onCancel: () -> Any? = OnCancelRef(this) as () -> Any?
	open fun gen_onCancel_fn() {
		this.gen_cancelResetDataCol_fn()
		this.`$emit`("cancel")
		this.gen_onClose_fn()
	}
	open var cancelResetDataCol: () -> Any? = CancelResetDataColRef(this) as () -> Any?
	open fun gen_cancelResetDataCol_fn() {
		this.dates = this.gen_validTimeDate_fn(tmxStrings(this.modelValue))
		this.quickType = this.gen_getTypes_fn() ?: ""
	}
	open var clearDate: () -> Any? = ClearDateRef(this) as () -> Any?
	open fun gen_clearDate_fn() {
		if (this.disabledClear) {
			return
		}
		this.dates = UTSArray()
		this.quickType = ""
		this.`$emit`("update:modelValue", UTSArray<String>())
		this.`$emit`("update:modelStr", UTSArray<String>())
		this.`$emit`("clear")
	}
	open var onConfirm: () -> Any? = OnConfirmRef(this) as () -> Any?
	open fun gen_onConfirm_fn() {
		val range = this.gen_sorDateVaild_fn(this.gen_validTimeDate_fn(this.dates))
		this.dates = range
		this.`$emit`("update:modelValue", UTSArray<String>(range))
		this.gen_tongbuModelStr_fn()
		this.`$emit`("confirm", UTSArray<String>(range))
		this.gen_onClose_fn()
	}
	/** Sends the range as plain dates to the model-str binding. */
	open var tongbuModelStr: () -> Any? = TongbuModelStrRef(this) as () -> Any?
	open fun gen_tongbuModelStr_fn() {
		this.`$emit`("update:modelStr", UTSArray<String>(this.dates.map { it.substring(0, 10).replace('/', '-') }))
	}
	/** The chosen range as text ("start to end"), or null when none is chosen. */
	open var coverStrVal: () -> Any? = CoverStrValRef(this) as () -> Any?
	open fun gen_coverStrVal_fn(): String? {
		val d = this.gen_validTimeDate_fn(tmxStrings(this.modelValue))
		if (d.isEmpty()) {
			return null
		}
		return d.map { it.substring(0, 10) }.joinToString(" " + this.text("to", "-") + " ")
	}
	open var tagsClick: (coverValueType) -> Any? = TagsClickRef(this) as (coverValueType) -> Any?
	open fun gen_tagsClick_fn(item: coverValueType) {
		this.dates = UTSArray<String>(item.value)
		this.quickType = this.gen_getTypes_fn() ?: ""
	}
	/** One entry per quickDate key: the range it stands for and its name. */
	open var getQuickDateType: () -> Any? = GetQuickDateTypeRef(this) as () -> Any?
	open fun gen_getQuickDateType_fn(): UTSArray<coverValueType> {
		val out = UTSArray<coverValueType>()
		val today = LocalDate.now()
		for (key in tmxStrings(this.quickDate)) {
			val start = when (key) {
				"7" -> today.minusDays(7)
				"d" -> today
				"w" -> today.with(DayOfWeek.MONDAY)
				"m" -> today.withDayOfMonth(1)
				"y" -> today.withDayOfYear(1)
				else -> continue
			}
			val name = when (key) {
				"7" -> this.text("latest", "7 days")
				"d" -> this.text("today", "today")
				"w" -> this.text("week", "week")
				"m" -> this.text("month", "month")
				else -> this.text("year", "year")
			}
			out.add(coverValueType(value = _uA(fmt(start.atStartOfDay()), fmt(today.atTime(23, 59, 59))), str = name))
		}
		return out
	}
	/** The quickDate key whose range is the one being picked, or null. */
	open var getTypes: () -> Any? = GetTypesRef(this) as () -> Any?
	open fun gen_getTypes_fn(): String? {
		val keys = tmxStrings(this.quickDate)
		val types = this.gen_getQuickDateType_fn()
		val i = types.indexOfFirst { it.value == this.dates }
		return if (i >= 0) keys.filter { it in listOf("7", "d", "w", "m", "y") }[i] else null
	}
	open var inputClick: (Number) -> Any? = InputClickRef(this) as (Number) -> Any?
	open fun gen_inputClick_fn(index: Number) {
		this.activeIndex = index
	}
	/** Sets the end being edited to the date typed (a start at 00:00:00, an end at 23:59:59). */
	open var dateChangeView: (String) -> Any? = DateChangeViewRef(this) as (String) -> Any?
	open fun gen_dateChangeView_fn(text: String) {
		val i = this.activeIndex.toInt()
		val time = if (text.trim().length <= 10) (if (i == 0) " 00:00:00" else " 23:59:59") else ""
		val v = this.gen_validTimeDate_fn(_uA(text.trim() + time))
		if (v.isEmpty()) {
			return
		}
		val next = UTSArray<String>(this.dates)
		while (next.size <= i) {
			next.add(v[0])
		}
		next[i] = v[0]
		this.dates = next
		this.quickType = this.gen_getTypes_fn() ?: ""
	}
	/** The entries that are dates, as "YYYY/MM/DD HH:mm:ss". */
	open var validTimeDate: (UTSArray<String>) -> Any? = ValidTimeDateRef(this) as (UTSArray<String>) -> Any?
	open fun gen_validTimeDate_fn(list: UTSArray<String>): UTSArray<String> {
		val out = UTSArray<String>()
		for (s in list) {
			try {
				out.add(xDate(s).format("YYYY/MM/DD HH:mm:ss"))
			} catch (e: IllegalArgumentException) {
			}
		}
		return out
	}
	/** The range in order, start first (each end keeps its time of day); a single date is both ends. */
	open var sorDateVaild: (UTSArray<String>) -> Any? = SorDateVaildRef(this) as (UTSArray<String>) -> Any?
	open fun gen_sorDateVaild_fn(list: UTSArray<String>): UTSArray<String> {
		val two = UTSArray<String>(list.take(2))
		if (two.size == 1) {
			two.add(two[0])
		}
		if (two.size == 2 && two[0].substring(0, 10) > two[1].substring(0, 10)) {
			return _uA(two[1].substring(0, 10) + two[0].substring(10), two[0].substring(0, 10) + two[1].substring(10))
		}
		return two
	}
	open fun text(key: String, def: String): String {
		val v = tmxField(this.i18nText, key)
		return if (v == null || v == "") def else tmxText(v)
	}
	override fun data(): Map<String, Any?> {
		return _uM("show" to false, "dates" to UTSArray<String>(), "activeIndex" to 0, "quickType" to "")
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "update:modelStr" to null, "confirm" to null, "cancel" to null, "open" to null, "close" to null, "clear" to null)
		var props = tmxProps("modelValue" to null, "i18nText" to null, "title" to "", "quickDate" to null, "disabledClear" to false)
		var components: Map<String, CreateVueComponent> = _uM()
		private val format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
		fun fmt(t: LocalDateTime): String = t.format(format)
	}
}

val GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTimeClass = CreateVueComponent(GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java)
