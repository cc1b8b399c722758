// Stand-in for the uni-app x runtime: the device's screen as text and the user's commands. The
// app is started through its own start code (uni.UNI4365B32's main: routes, config, createApp);
// each command acts on the rendered tree, then the event loop runs until it is quiet (with the
// timers due in the next 500 ms after a user's action) and the screen is printed again. A tap
// bubbles from the element up through its ancestors' handlers, as in the DOM. This loop holds no
// app logic.
package io.dcloud.uniapp.host

import android.os.Looper
import io.dcloud.uniapp.extapi.EventBus
import io.dcloud.uniapp.extapi.Interceptors
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.HostScreen
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.PageRoute
import io.dcloud.uniapp.framework.PageStack
import io.dcloud.uniapp.framework.UniAppHost
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputBlurEvent
import io.dcloud.uniapp.runtime.UniInputBlurEventDetail
import io.dcloud.uniapp.runtime.UniInputConfirmEvent
import io.dcloud.uniapp.runtime.UniInputConfirmEventDetail
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniInputFocusEvent
import io.dcloud.uniapp.runtime.UniInputFocusEventDetail
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Scheduler
import io.dcloud.uniapp.vue.Watchers
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.reportError
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSEventLoop
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AppHost private constructor() {
	private val ids = HashMap<String, UniElement>()
	private val tabIds = HashMap<String, PageRoute>()
	/** The input typed into last: it has the focus until another element is tapped. */
	private var focused: UniElement? = null

	companion object {
		/** The class whose static main() is the app's start. */
		val appMain: String get() = System.getProperty("pte.app.main") ?: "uni.UNI4365B32.IndexKt"

		/** Starts the app (inside a Robolectric test or the host's sandbox) and runs it until quiet. */
		fun start(): AppHost {
			HostScreen.events.clear()
			HostScreen.modalText = null
			HostScreen.modalAnswer = null
			HostScreen.waitingModals.clear()
			HostScreen.loading = null
			UniAppHost.reset()
			EventBus.listeners.clear()
			Interceptors.byApi.clear()
			Watchers.all.clear()
			// The activity the app's pages run in (plugins ask permissions and the screen through it).
			UTSAndroid.hostActivity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
			val h = AppHost()
			Class.forName(appMain).getMethod("main").invoke(null)
			h.settle(SOON_MS)
			return h
		}

		/** How far the clock moves on after a user's action for the timers due by then (see settle). */
		const val SOON_MS = 500L
		private val TAP = listOf("onClick", "onTap", "onLongpress", "onLongPress")
		/** The handlers of one kind of tap: a tap bubbles to the ancestors' handlers of its kind. */
		private val TAP_KINDS = listOf(listOf("onClick", "onTap"), listOf("onLongpress", "onLongPress"))
		const val HELP = "commands: tap <id|text>, type <id> <text> (a text ending in \\n presses enter: confirm; `type <id> \\n` confirms what is there), back, scroll (the lists to their end), drag <id|text> <dy px> (press, hold, move, let go; down on a list with a refresher: pull to refresh), modal ok|cancel, wait <ms>, show, quit"
		/** Elements whose state is a value rather than text (shown with it). */
		private val VALUE_TAGS = setOf("progress", "slider", "switch", "checkbox", "radio", "web-view")
		private val VALUES = listOf("percent", "value", "checked", "src")
	}

	/**
	 * Runs the event loop until nothing is due and no background work is pending (bounded). The
	 * timers that fall due within [soonMs] run too, the clock moving on to them: the moment a user
	 * takes before the next action (a page that loads 100 ms after onShow shows its list).
	 */
	fun settle(soonMs: Long = 0) {
		val looper = shadowOf(Looper.getMainLooper())
		var left = soonMs
		for (i in 0 until 3000) {
			idle(looper)
			Scheduler.flush()
			idle(looper)
			if (UTSEventLoop.pending.get() > 0) { Thread.sleep(10); continue }
			if (!looper.isIdle) continue
			val next = looper.nextScheduledTaskTime.toMillis()
			val due = maxOf(0L, next - android.os.SystemClock.uptimeMillis())
			if (next == 0L || due > left) break
			try { looper.idleFor(Duration.ofMillis(due)) } catch (e: Throwable) { reportError("event loop", e) }
			left -= due
		}
	}

	/** Runs what is due on the loop; an error thrown by app code there is shown, and the loop goes on. */
	private fun idle(looper: org.robolectric.shadows.ShadowLooper) {
		try { looper.idle() } catch (e: Throwable) { reportError("event loop", e) }
	}

	/**
	 * Advances the host's clock, running the timers that fall due. Each step of 50 ms also lets
	 * 1 ms of real time pass (up to 10 ms more while a microphone holds unread sound), so that real
	 * threads that follow the host's clock (the recorder's thread reading the microphone) keep pace
	 * with it.
	 */
	fun advance(ms: Long) {
		val looper = shadowOf(Looper.getMainLooper())
		var left = ms
		while (left > 0) {
			val step = minOf(left, 50L)
			try { looper.idleFor(Duration.ofMillis(step)) } catch (e: Throwable) { reportError("event loop", e) }
			Scheduler.flush()
			Thread.sleep(1)
			for (w in 0 until 10) if (standin.device.MicrophoneShadow.unread()) Thread.sleep(1) else break
			left -= step
		}
		settle()
	}

	/** Runs one command and returns the screen printed after it. */
	fun command(line: String): String {
		val t = line.trim()
		val sp = t.indexOf(' ')
		val cmd = if (sp < 0) t else t.substring(0, sp)
		val arg = if (sp < 0) "" else t.substring(sp + 1).trim()
		val note = StringBuilder()
		try {
			when (cmd) {
				"tap" -> tap(arg, note)
				"type" -> {
					val s2 = arg.indexOf(' ')
					val id = if (s2 < 0) arg else arg.substring(0, s2)
					type(id, if (s2 < 0) "" else arg.substring(s2 + 1), note)
				}
				"back" -> back(note)
				"scroll" -> scroll(note)
				"drag" -> drag(arg, note)
				"modal" -> if (!HostScreen.answerModal(arg == "ok" || arg == "confirm")) note.append("no modal is open\n")
				"wait" -> advance(arg.toLongOrNull() ?: 0)
				"show", "" -> {}
				else -> note.append("unknown command: $cmd\n").append(HELP).append('\n')
			}
		} catch (e: Throwable) {
			val c = if (e is java.lang.reflect.InvocationTargetException) e.targetException else e
			note.append("[error] ").append(c.toString()).append('\n')
		}
		// After a user's action the timers due soon run; `wait` and `show` move the clock by nothing more.
		settle(if (cmd == "wait" || cmd == "show" || cmd == "") 0 else SOON_MS)
		return note.toString() + screen()
	}

	private fun tap(arg: String, note: StringBuilder) {
		tabIds[arg]?.let { switchTab(SwitchTabOptions(url = "/" + it.path)); return }
		val el = ids[arg] ?: findByText(arg)
		if (el == null) {
			tabIds.entries.firstOrNull { (_, r) -> (r.tabText ?: r.path).contains(arg) }?.let { switchTab(SwitchTabOptions(url = "/" + it.value.path)); return }
			note.append("nothing to tap: $arg\n")
			return
		}
		if (el !== focused) blur()
		// The nearest handler decides the kind (click or long press); the event then bubbles up
		// through the ancestors' handlers of that kind until one stops it.
		var kind: List<String>? = null
		val ev = UniPointerEvent("click").also { it.target = el }
		var e: UniElement? = el
		while (e != null && !ev.propagationStopped) {
			val k = kind ?: TAP_KINDS.firstOrNull { names -> names.any { e!!.attributes[it] != null } }
			val h = k?.firstNotNullOfOrNull { e!!.attributes[it] }
			if (h != null) {
				if (kind == null) { kind = k; ev.type = if (k === TAP_KINDS[0]) "click" else "longpress" }
				ev.currentTarget = e
				callFn(h, ev)
			}
			e = e.parentElement
		}
		if (kind == null) note.append("no tap handler: $arg\n") else Scheduler.queueFlush()
	}

	private fun findByText(text: String): UniElement? {
		val all = PageStack.visible().reversed().flatMap { it.root.findAll { e -> !hiddenUp(e) } }
		val tappable = all.filter { e -> TAP.any { e.attributes[it] != null } }
		// The finger hits the innermost element: the first closest match, or the deepest equal match inside it.
		fun innermost(found: List<UniElement>): UniElement? {
			val first = found.minByOrNull { it.textContent.length } ?: return null
			return found.lastOrNull { e -> e.textContent.length == first.textContent.length && generateSequence(e) { it.parentElement }.contains(first) }
		}
		return innermost(tappable.filter { it.textContent.trim() == text })
			?: innermost(tappable.filter { it.textContent.contains(text) })
			?: all.filter { it.texts.any { t -> t.contains(text) } }.firstOrNull()
	}

	private fun hiddenUp(e: UniElement): Boolean {
		var x: UniElement? = e
		while (x != null) { if (x.hidden) return true; x = x.parentElement }
		return false
	}

	private fun type(id: String, text: String, note: StringBuilder) {
		val el = ids[id]
		if (el == null || !isInput(el)) { note.append("no input: $id\n"); return }
		// A text ending in the two characters \n is typed, then enter is pressed (confirm); `\n`
		// alone presses enter on what is there.
		val enter = text.endsWith("\\n")
		val typed = text.removeSuffix("\\n")
		if (el !== focused) {
			blur()
			focused = el
			callFn(el.attributes["onFocus"], UniInputFocusEvent("focus", UniInputFocusEventDetail(valueOf(el))).also { it.target = el; it.currentTarget = el })
		}
		if (!enter || typed.isNotEmpty()) {
			el.typedValue = typed
			val ev = UniInputEvent("input", UniInputEventDetail(typed)).also { it.target = el; it.currentTarget = el }
			callFn(el.attributes["onInput"], ev)
			callFn(el.attributes["onUpdate:modelValue"], typed)
			callFn(el.attributes["onUpdate:value"], typed)
		}
		if (enter) {
			val value = valueOf(el)
			callFn(el.attributes["onConfirm"], UniInputConfirmEvent("confirm", UniInputConfirmEventDetail(value)).also { it.target = el; it.currentTarget = el })
		}
		Scheduler.queueFlush()
	}

	private fun valueOf(el: UniElement) = (el.typedValue ?: el.attributes["modelValue"] ?: el.attributes["value"] ?: "").toString()

	/** The focused input loses the focus (blur, with its value). */
	private fun blur() {
		val el = focused ?: return
		focused = null
		callFn(el.attributes["onBlur"], UniInputBlurEvent("blur", UniInputBlurEventDetail(valueOf(el))).also { it.target = el; it.currentTarget = el })
		Scheduler.queueFlush()
	}

	private fun back(note: StringBuilder) {
		val top = PageStack.top ?: return
		if (top.dialogs.isNotEmpty()) { PageStack.closeDialog(null); return }
		val answers = PageStack.dispatch(top, "backPress", OnBackPressOptions("backbutton"))
		if (answers.any { it == true }) return
		if (!PageStack.navigateBack(1)) note.append("[back] first page: the app stays open\n")
		else HostScreen.show("[navigateBack] (back button)")
	}

	/** Scrolls the top page's lists to their end: each visible one that loads more (scrolltolower) is told. */
	/**
	 * Presses the element, holds it (long press), moves the finger [dy] px down (up if negative) and
	 * lets go. Down on a list with refresher-enabled pulls its refresher: refresherrefresh fires,
	 * unless refresher-triggered says it is refreshing already.
	 */
	private fun drag(arg: String, note: StringBuilder) {
		val text = arg.substringBeforeLast(' ', "").trim()
		val el = if (text.isEmpty()) null else ids[text] ?: findByText(text)
		val dy = arg.substringAfterLast(' ').toDoubleOrNull()
		if (el == null || dy == null) {
			note.append("drag <id|text> <dy px>\n")
			return
		}
		for ((name, y) in listOf("onTouchstart" to 0.0, "onLongpress" to 0.0, "onTouchmove" to dy, "onTouchend" to dy)) {
			var e: UniElement? = el
			while (e != null && e.attributes[name] == null) e = e.parentElement
			if (e == null) continue
			val touch = UniTouch(clientY = y, pageY = y, screenY = y)
			val ev = UniTouchEvent(name.substring(2).lowercase(), io.dcloud.uts._uA(touch), io.dcloud.uts._uA(touch)).also { it.target = el; it.currentTarget = e }
			callFn(e.attributes[name], ev)
		}
		val list = generateSequence(el) { it.parentElement }.firstOrNull { (it.tagName == "list-view" || it.tagName == "scroll-view") && it.attributes["refresher-enabled"] == true }
		if (dy > 0 && list != null && list.attributes["refresher-triggered"] != true)
			callFn(list.attributes["onRefresherrefresh"], io.dcloud.uniapp.runtime.UniRefresherEvent("refresherrefresh", dy).also { it.target = list; it.currentTarget = list })
		Scheduler.queueFlush()
	}

	private fun scroll(note: StringBuilder) {
		val top = PageStack.visible().lastOrNull() ?: return
		val lists = top.root.findAll { e -> e.attributes["onScrolltolower"] != null && !hiddenUp(e) }
		if (lists.isEmpty()) note.append("nothing to scroll\n")
		for (e in lists) callFn(e.attributes["onScrolltolower"], io.dcloud.uniapp.runtime.UniScrollEvent("scrolltolower").also { it.target = e; it.currentTarget = e })
		Scheduler.queueFlush()
	}

	private fun isInput(e: UniElement) = e.tagName == "input" || e.tagName == "textarea" || e.attributes["onInput"] != null

	/** The screen as text: events since the last screen, the route, one line per element. */
	fun screen(): String {
		Scheduler.flush()
		ids.clear()
		tabIds.clear()
		val sb = StringBuilder()
		for (ev in HostScreen.drain()) sb.append(ev).append('\n')
		val top = PageStack.top
		if (top == null) {
			sb.append("== (no page)\n")
			return sb.toString()
		}
		var n = 0
		for (p in PageStack.visible()) {
			sb.append(if (p.isDialog) "== dialog " else "== ").append(p.route.path)
			val q = p.query.toMap()
			if (q.isNotEmpty()) sb.append("?").append(q.entries.joinToString("&") { it.key + "=" + it.value })
			if (!p.isDialog && PageStack.stack.size > 1) sb.append("  (").append(PageStack.stack.size).append(" pages open)")
			sb.append('\n')
			fun walk(e: UniElement, covered: Boolean) {
				if (e.hidden) return
				val tappable = TAP.any { e.attributes[it] != null }
				val input = isInput(e)
				// An image shows its src; rich-text the text of its nodes (an HTML string) without the tags.
				val own = when (e.tagName) {
					"image" -> e.attributes["src"]?.toString() ?: ""
					"rich-text" -> e.attributes["nodes"]?.toString()?.replace(Regex("<[^>]*>"), "") ?: ""
					else -> e.texts.joinToString("")
				}.trim()
				val value = VALUES.firstNotNullOfOrNull { k -> e.attributes[k]?.let { "$k=" + io.dcloud.uniapp.vue.shared._tD(it) } }
				if (tappable || input || (!covered && (own.isNotEmpty() || (value != null && e.tagName in VALUE_TAGS)))) {
					val line = StringBuilder()
					if (tappable || input) { n++; ids[n.toString()] = e; line.append("[").append(n).append("] ") } else line.append("    ")
					line.append(e.tagName)
					if (input) {
						val v = e.typedValue ?: e.attributes["modelValue"] ?: e.attributes["value"]
						line.append(" value=\"").append(v ?: "").append('"')
						e.attributes["placeholder"]?.let { line.append(" placeholder=\"").append(it).append('"') }
					}
					if (value != null && e.tagName in VALUE_TAGS) line.append(" ").append(value)
					var shown = if (tappable) e.textContent.trim() else own
					if (shown.isEmpty() && tappable) shown = e.attributes["src"]?.toString() ?: e.findAll { it.tagName == "image" }.firstNotNullOfOrNull { it.attributes["src"]?.toString() } ?: ""
					if (shown.isNotEmpty()) line.append(": ").append(shown.replace('\n', ' '))
					sb.append(line).append('\n')
				}
				// A tappable element shown by its image's src covers that image too.
				val cover = covered || (tappable && (e.textContent.isNotBlank() || e.findAll { it.tagName == "image" }.size == 1))
				e.children.forEach { walk(it, cover) }
			}
			walk(p.root, false)
		}
		if (top.route.isTab) {
			val tabs = PageStack.routes.values.filter { it.isTab }
			sb.append("-- tabs:")
			for (r in tabs) {
				n++
				tabIds[n.toString()] = r
				sb.append(" [").append(n).append("] ").append(r.tabText ?: r.path).append(if (r.path == top.route.path) "*" else "")
			}
			sb.append('\n')
		}
		HostScreen.loading?.let { sb.append("-- loading: ").append(it).append('\n') }
		HostScreen.modalText?.let { sb.append("-- modal: ").append(it).append(" (modal ok|cancel)\n") }
		return sb.toString()
	}
}
