// Stand-in for the UTS standard library (io.dcloud.uts): the JavaScript Promise on the app's event
// loop. Callbacks always run later, on UTSEventLoop; await suspends a coroutine and resumes it on
// UTSEventLoop.dispatcher; wrapUTSPromise runs an async function (a suspend block) as a promise.
package io.dcloud.uts

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The Throwable an await throws when a promise is rejected with a value that is not one. */
class UTSPromiseRejection(val reason: Any?) : UTSError(reasonMessage(reason))

internal fun reasonMessage(reason: Any?): String? = when (reason) {
	null -> null
	is String -> reason
	is UTSObject -> (reason["message"] ?: reason["errMsg"])?.toString() ?: JSON.stringify(reason)
	else -> reason.toString()
}

open class UTSPromise<T> {
	private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
	private var value: Any? = null
	private var handled = false
	private val waiting = ArrayList<() -> Unit>()

	/** A pending promise, settled through its executor's resolve and reject. */
	constructor(executor: (resolve: (value: T?) -> Unit, reject: (reason: Any?) -> Unit) -> Unit) {
		try {
			executor({ v -> settleWith(v) }, { r -> settle(2, r) })
		} catch (e: Throwable) {
			settle(2, e)
		}
	}

	internal constructor()

	/** Resolving with another promise follows it, as in JavaScript. */
	internal fun settleWith(v: Any?) {
		if (v is UTSPromise<*>) {
			if (v === this) {
				settle(2, UTSError("Chaining cycle detected for promise"))
				return
			}
			v.subscribe({ settle(1, it) }, { settle(2, it) })
		} else {
			settle(1, v)
		}
	}

	internal fun settle(newState: Int, v: Any?) {
		val toRun: List<() -> Unit>
		synchronized(this) {
			if (state != 0) return
			state = newState
			value = v
			toRun = ArrayList(waiting)
			waiting.clear()
		}
		for (w in toRun) UTSEventLoop.post { w() }
		if (newState == 2) UTSEventLoop.post {
			if (!handled) console.error("Uncaught (in promise)", if (v is Throwable) v.stackTraceToString() else v)
		}
	}

	/** Calls one of the two when settled, on the event loop. */
	internal fun subscribe(onValue: (Any?) -> Unit, onReason: (Any?) -> Unit) {
		val run = {
			if (state == 1) onValue(value) else onReason(value)
		}
		synchronized(this) {
			handled = true
			if (state == 0) {
				waiting.add(run)
				return
			}
		}
		UTSEventLoop.post { run() }
	}

	private fun <R> chain(onValue: ((Any?) -> Any?)?, onReason: ((Any?) -> Any?)?): UTSPromise<R> {
		val next = UTSPromise<R>()
		subscribe({ v ->
			if (onValue == null) next.settle(1, v)
			else try {
				next.settleWith(onValue(v))
			} catch (e: Throwable) {
				next.settle(2, unwrapReason(e))
			}
		}, { r ->
			if (onReason == null) next.settle(2, r)
			else try {
				next.settleWith(onReason(r))
			} catch (e: Throwable) {
				next.settle(2, unwrapReason(e))
			}
		})
		return next
	}

	/** then() without handlers: the same outcome, on a new promise. */
	fun then(): UTSPromise<T> = chain(null, null)

	@Suppress("UNCHECKED_CAST")
	fun <R> then(onFulfilled: (res: T) -> R): UTSPromise<R> = chain({ onFulfilled(it as T) }, null)

	fun <R> then(onFulfilled: () -> R): UTSPromise<R> = chain({ onFulfilled() }, null)

	@Suppress("UNCHECKED_CAST")
	fun <R, E> then(onFulfilled: (res: T) -> R, onRejected: ((reason: Any?) -> E)? = null): UTSPromise<R> =
		chain({ onFulfilled(it as T) }, onRejected?.let { f -> { r: Any? -> f(r) } })

	fun <R> catch(onRejected: (reason: Any?) -> R): UTSPromise<R> = chain(null, { onRejected(it) })

	fun <R> catch(onRejected: () -> R): UTSPromise<R> = chain(null, { onRejected() })

	fun <R> catch__3(onRejected: (reason: Any?) -> R): UTSPromise<R> = chain(null, { onRejected(it) })

	fun <R> catch__3(onRejected: () -> R): UTSPromise<R> = chain(null, { onRejected() })

	/**
	 * Unlike JavaScript's finally, whose handler may return a promise that is awaited before the
	 * chain goes on, onFinally here returns nothing, so the outcome passes on as soon as onFinally
	 * returns, or becomes whatever it throws.
	 */
	fun finally(onFinally: () -> Unit): UTSPromise<T> {
		val next = UTSPromise<T>()
		subscribe({ v ->
			try {
				onFinally()
				next.settle(1, v)
			} catch (e: Throwable) {
				next.settle(2, unwrapReason(e))
			}
		}, { r ->
			try {
				onFinally()
				next.settle(2, r)
			} catch (e: Throwable) {
				next.settle(2, unwrapReason(e))
			}
		})
		return next
	}

	companion object {
		fun <T> resolve(value: T): UTSPromise<T> = UTSPromise<T>().also { it.settleWith(value) }

		fun <T> resolve(): UTSPromise<T?> = UTSPromise<T?>().also { it.settle(1, null) }

		fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise<T>().also { it.settle(2, reason) }

		/** Resolves with every value in order once all resolve; rejects with the first rejection. */
		fun all(promises: List<Any?>?): UTSPromise<UTSArray<Any?>> {
			val out = UTSPromise<UTSArray<Any?>>()
			// A null list resolves at once with an empty array here, while JavaScript's
			// Promise.all rejects when it is given a value that is not iterable.
			val items = promises ?: emptyList()
			val results = UTSArray<Any?>()
			repeat(items.size) { results.add(null) }
			if (items.isEmpty()) {
				out.settle(1, results)
				return out
			}
			var left = items.size
			items.forEachIndexed { i, p ->
				val pr = p as? UTSPromise<*> ?: resolve(p)
				pr.subscribe({ v ->
					results[i] = v
					left--
					if (left == 0) out.settle(1, results)
				}, { r -> out.settle(2, r) })
			}
			return out
		}
	}
}

/** A rejection reason from a Throwable thrown in a callback or an async body. */
internal fun unwrapReason(e: Throwable): Any? = if (e is UTSPromiseRejection) e.reason else e

internal fun reasonAsThrowable(r: Any?): Throwable = r as? Throwable ?: UTSPromiseRejection(r)

/** await: suspends until the promise settles, then gives its value or throws its reason. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> await(promise: UTSPromise<T>?): T {
	if (promise == null) return null as T // await of undefined gives undefined
	return suspendCancellableCoroutine { c ->
		promise.subscribe({ v -> c.resume(v as T) }, { r -> c.resumeWithException(reasonAsThrowable(r)) })
	}
}

@JvmName("awaitPromise")
suspend fun <T> UTSPromise<T>.await(): T = await(this)

private val loopScope = CoroutineScope(SupervisorJob() + UTSEventLoop.dispatcher)

/**
 * Runs an async function body: it starts at once and the promise settles with its result. T comes
 * from the expected type (the declared return type of the async function), as the body's last
 * expression may be of any type when the function returns nothing.
 */
fun <T> wrapUTSPromise(block: suspend () -> Any?): UTSPromise<T> {
	val p = UTSPromise<T>()
	loopScope.launch(start = CoroutineStart.UNDISPATCHED) {
		try {
			p.settleWith(block())
		} catch (e: Throwable) {
			p.settle(2, unwrapReason(e))
		}
	}
	return p
}
