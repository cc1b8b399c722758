// Stand-in for the uni-app x runtime: the one event loop every callback of the app runs on.
// It is Android's main looper; under Robolectric the host drives it (idle, idleFor), so timers,
// settled promises, HTTP answers and audio events all arrive on the same thread, in order.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object UTSEventLoop {
	val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

	/** Work running off the loop (HTTP, file transfer): the host waits until it is back to 0. */
	val pending = AtomicInteger(0)

	/** The coroutine dispatcher of the loop, for UTSPromise and await. */
	val dispatcher: CoroutineDispatcher = object : CoroutineDispatcher() {
		override fun dispatch(context: CoroutineContext, block: Runnable) {
			handler.post(block)
		}
	}

	fun post(delayMs: Long = 0, block: () -> Unit): Runnable {
		val r = Runnable { block() }
		handler.postDelayed(r, delayMs)
		return r
	}

	fun cancel(r: Runnable) = handler.removeCallbacks(r)

	/** Runs [work] on a background thread, then [done] with its result back on the loop. */
	fun <T> background(work: () -> T, done: (Result<T>) -> Unit) {
		pending.incrementAndGet()
		Thread {
			val result = runCatching(work)
			handler.post {
				try {
					done(result)
				} finally {
					pending.decrementAndGet()
				}
			}
		}.apply { isDaemon = true }.start()
	}
}
