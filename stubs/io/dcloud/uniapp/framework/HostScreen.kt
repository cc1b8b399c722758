// Stand-in for the uni-app x runtime: what the uni APIs put on the device's screen besides the
// pages (toasts, modals, loading, navigation and system hand-offs). The host prints the events
// after each command, and `modal ok|cancel` answers the open modal.
package io.dcloud.uniapp.framework

object HostScreen {
	/** Lines not yet printed, oldest first. */
	val events = mutableListOf<String>()

	/** The open modal's text and its answer; null when none is open. */
	var modalText: String? = null
	var modalAnswer: ((confirm: Boolean) -> Unit)? = null
	/** Modals asked for while another is open (showModal, a permission request), in order. */
	val waitingModals = ArrayDeque<Pair<String, (confirm: Boolean) -> Unit>>()

	/** The loading text while showLoading is in force. */
	var loading: String? = null

	fun show(line: String) {
		events.add(line)
	}

	fun openModal(text: String, answer: (confirm: Boolean) -> Unit) {
		if (modalAnswer != null) {
			waitingModals.addLast(Pair(text, answer))
			return
		}
		modalText = text
		modalAnswer = answer
		show("[modal] $text")
	}

	fun answerModal(confirm: Boolean): Boolean {
		val answer = modalAnswer ?: return false
		modalText = null
		modalAnswer = null
		try {
			answer(confirm)
		} finally {
			waitingModals.removeFirstOrNull()?.let { openModal(it.first, it.second) }
		}
		return true
	}

	fun drain(): List<String> {
		val out = events.toList()
		events.clear()
		return out
	}
}
