// Stand-in for the uni-app x runtime: the elements of the rendered tree and the event objects
// handed to template handlers. There is no layout: sizes are 0 unless a style gives them in px.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray

open class DOMRect(
	open var x: Number = 0, open var y: Number = 0,
	open var width: Number = 0, open var height: Number = 0,
) {
	open val left: Number get() = x
	open val top: Number get() = y
	open val right: Number get() = x.toDouble() + width.toDouble()
	open val bottom: Number get() = y.toDouble() + height.toDouble()
}

/** One element of a rendered page: its tag, its attributes (with the on* handlers) and children. */
open class UniElement(open var tagName: String) {
	open var attributes: kotlin.collections.Map<String, Any?> = emptyMap()
	val children = ArrayList<UniElement>()
	var parentElement: UniElement? = null
	/** The text nodes directly inside, in order. */
	val texts = ArrayList<String>()
	var hidden = false
	/** What the user typed into an input or textarea (until the app binds another value). */
	var typedValue: String? = null

	open val id: String get() = attributes["id"]?.toString() ?: ""
	open val nodeName: String get() = tagName.uppercase()
	open val classList: List<String> get() = (attributes["class"]?.toString() ?: "").split(' ').filter { it.isNotEmpty() }
	open val style: kotlin.collections.Map<String, Any?> get() = (attributes["style"] as? kotlin.collections.Map<String, Any?>) ?: emptyMap()

	fun reset(tag: String, props: kotlin.collections.Map<String, Any?>?, shown: Boolean) {
		val bound = attributes["modelValue"] ?: attributes["value"]
		tagName = tag
		attributes = props ?: emptyMap()
		if ((attributes["modelValue"] ?: attributes["value"]) != bound) typedValue = null
		children.clear()
		texts.clear()
		hidden = !shown
	}

	fun appendChild(el: UniElement) {
		el.parentElement = this
		children.add(el)
	}

	fun appendText(t: String) {
		if (t.isNotEmpty()) texts.add(t)
	}

	open fun getAttribute(name: String): Any? = attributes[name]

	/** All the text inside, children included. */
	open val textContent: String get() = (texts + children.filter { !it.hidden }.map { it.textContent }).filter { it.isNotBlank() }.joinToString(" ")

	private fun px(name: String): Number {
		val v = style[name] ?: return 0
		if (v is Number) return v
		return v.toString().removeSuffix("px").trim().toDoubleOrNull() ?: 0
	}

	open val offsetWidth: Number get() = px("width")
	open val offsetHeight: Number get() = px("height")
	/**
	 * Always 0 here, while the DOM gives the element's laid-out offset from its offset parent.
	 */
	open val offsetTop: Number get() = 0
	open val offsetLeft: Number get() = 0
	/**
	 * Equals the element's own height here, so nothing ever overflows; in the DOM scrollHeight is
	 * the full height of the content.
	 */
	open val scrollHeight: Number get() = offsetHeight
	open var scrollTop: Number = 0
	open var scrollLeft: Number = 0

	/**
	 * Always placed at 0,0 here; in the DOM the rect gives the element's position in the viewport.
	 */
	open fun getBoundingClientRect(): DOMRect = DOMRect(0, 0, offsetWidth, offsetHeight)

	open fun focus() {}
	open fun blur() {}
	open fun scrollTo(x: Number, y: Number) { scrollLeft = x; scrollTop = y }
	open fun setAttribute(name: String, value: Any?) {
		attributes = attributes + (name to value)
	}

	/** Every element in this subtree (itself first) that passes the test. */
	fun findAll(test: (UniElement) -> Boolean): List<UniElement> {
		val out = ArrayList<UniElement>()
		fun walk(e: UniElement) {
			if (test(e)) out.add(e)
			e.children.forEach { walk(it) }
		}
		walk(this)
		return out
	}

	/** Matches ".class", "#id" or a tag name. */
	fun matches(selector: String): Boolean = when {
		// A compound or descendant selector such as "view.item" never matches here, whereas the
		// DOM's Element.matches accepts any CSS selector.
		selector.startsWith(".") -> selector.substring(1) in classList
		selector.startsWith("#") -> id == selector.substring(1)
		else -> tagName == selector
	}

	companion object {
		fun create(tag: String): UniElement = when (tag) {
			"slider" -> io.dcloud.uniapp.framework.UniSliderElement(tag)
			"scroll-view", "list-view" -> UniScrollViewElement(tag)
			else -> UniElement(tag)
		}
	}
}

open class UniScrollViewElement(tag: String = "scroll-view") : UniElement(tag) {
	/**
	 * The x argument is ignored, unlike the DOM's scrollBy, which scrolls both axes.
	 */
	open fun scrollBy(x: Number, y: Number) { scrollTop = scrollTop.toDouble() + y.toDouble() }
}

open class UniResizeObserverEntry(open val target: UniElement, open val contentRect: DOMRect = DOMRect())

/** Watches elements for size changes; without layout, sizes never change after the first report. */
open class UniResizeObserver(val callback: (entries: UTSArray<UniResizeObserverEntry>) -> Unit) {
	private val targets = ArrayList<UniElement>()
	/**
	 * This stub never calls the callback; a browser ResizeObserver reports each target once after
	 * observe and again on each size change.
	 */
	open fun observe(target: UniElement?) {
		if (target != null) targets.add(target)
	}
	open fun unobserve(target: UniElement?) { targets.remove(target) }
	open fun disconnect() { targets.clear() }
}

open class UniEvent(open var type: String = "") {
	open var target: UniElement? = null
	open var currentTarget: UniElement? = null
	open var timeStamp: Number = System.currentTimeMillis()
	var defaultPrevented = false
	var propagationStopped = false
	open fun stopPropagation() { propagationStopped = true }
	open fun preventDefault() { defaultPrevented = true }
}

open class UniPointerEvent(type: String = "click", open var clientX: Number = 0, open var clientY: Number = 0) : UniEvent(type) {
	open val x: Number get() = clientX
	open val y: Number get() = clientY
}

open class UniTouch(open var identifier: Number = 0, open var clientX: Number = 0, open var clientY: Number = 0, open var pageX: Number = 0, open var pageY: Number = 0, open var screenX: Number = 0, open var screenY: Number = 0)

open class UniTouchEvent(type: String = "touchstart", open var touches: UTSArray<UniTouch> = UTSArray(), open var changedTouches: UTSArray<UniTouch> = UTSArray()) : UniEvent(type)

open class UniInputEventDetail(open var value: String, open var cursor: Number = value.length)
open class UniInputEvent(type: String = "input", open var detail: UniInputEventDetail) : UniEvent(type)

open class UniInputChangeEventDetail(open var value: String)
open class UniInputChangeEvent(type: String = "change", open var detail: UniInputChangeEventDetail) : UniEvent(type)

open class UniInputBlurEventDetail(open var value: String, open var cursor: Number = value.length)
open class UniInputBlurEvent(type: String = "blur", open var detail: UniInputBlurEventDetail) : UniEvent(type)

open class UniInputConfirmEventDetail(open var value: String)
open class UniInputConfirmEvent(type: String = "confirm", open var detail: UniInputConfirmEventDetail) : UniEvent(type)

open class UniInputFocusEventDetail(open var value: String, open var height: Number = 0)
open class UniInputFocusEvent(type: String = "focus", open var detail: UniInputFocusEventDetail) : UniEvent(type)

open class UniInputKeyboardHeightChangeEventDetail(open var height: Number, open var duration: Number = 0)
open class UniInputKeyboardHeightChangeEvent(type: String = "keyboardheightchange", open var detail: UniInputKeyboardHeightChangeEventDetail) : UniEvent(type)

open class UniSwiperChangeEventDetail(open var current: Number, open var source: String = "touch")
open class UniSwiperChangeEvent(type: String = "change", open var detail: UniSwiperChangeEventDetail) : UniEvent(type)

open class UniScrollEventDetail(open var scrollTop: Number = 0, open var scrollLeft: Number = 0, open var scrollHeight: Number = 0, open var scrollWidth: Number = 0, open var deltaX: Number = 0, open var deltaY: Number = 0)
open class UniScrollEvent(type: String = "scroll", open var detail: UniScrollEventDetail = UniScrollEventDetail()) : UniEvent(type)

open class UniNestedPreScrollEvent(type: String = "nestedprescroll", open var deltaX: Number = 0, open var deltaY: Number = 0) : UniEvent(type) {
	open var consumedX: Number = 0
	open var consumedY: Number = 0
	open fun consumed(x: Number, y: Number) { consumedX = x; consumedY = y }
}

open class UniStartNestedScrollEvent(type: String = "startnestedscroll", open var isTouch: Boolean = true, open var axes: Number = 2) : UniEvent(type)

open class UniRefresherEvent(type: String = "refresherrefresh", open var dy: Number = 0) : UniEvent(type)

open class UniTextareaLineChangeEventDetail(open var lineCount: Number = 1, open var heightRpx: Number = 0, open var height: Number = 0)
open class UniTextareaLineChangeEvent(type: String = "linechange", open var detail: UniTextareaLineChangeEventDetail = UniTextareaLineChangeEventDetail()) : UniEvent(type)
