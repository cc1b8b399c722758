// Stand-in for the uni-app x runtime: the device the uni APIs run on. Its folder (system property
// `pte.device`, default target/device) holds the storage file, temp files and the picture folder;
// `pte.server` (default http://127.0.0.1:8787) takes the place of the scheme and host of every
// absolute http(s) address the app names, so all of them reach the server stand-in.
package io.dcloud.uniapp.extapi

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

object UniDevice {
	val root: File get() = File(System.getProperty("pte.device") ?: "target/device").absoluteFile.also { it.mkdirs() }
	val tempDir: File get() = File(root, "temp").also { it.mkdirs() }
	val picturesDir: File get() = File(System.getProperty("pte.pictures") ?: File(root, "pictures").path).absoluteFile
	val server: String get() = (System.getProperty("pte.server") ?: "http://127.0.0.1:8787").trimEnd('/')

	/** Points an absolute http(s) address at the server stand-in, keeping its path and query. */
	fun mapUrl(url: String): String {
		val m = Regex("^https?://[^/?#]*", RegexOption.IGNORE_CASE).find(url) ?: return url
		return server + url.substring(m.range.last + 1)
	}

	/** The real file behind a path the app holds (a temp path, a recording, a "file://" address). */
	fun file(path: String): File {
		val p = path.removePrefix("file://")
		val f = File(p)
		return if (f.isAbsolute) f else File(root, p.trimStart('/'))
	}

	/** A fresh file in the temp folder, named after [name]'s extension. */
	fun newTempFile(prefix: String, name: String): File {
		val ext = name.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
		val suffix = if (ext.isEmpty() || ext.length > 5) "" else ".$ext"
		return File.createTempFile(prefix, suffix, tempDir)
	}

	/** The app's config (versionName, versionCode, name, appid) when its class can be reached. */
	fun appConfig(key: String): String? {
		System.getProperty("pte.app.$key")?.let { return it }
		return try {
			val c = Class.forName("uni.UNI4365B32.UniAppConfig")
			val o = c.getDeclaredConstructor().newInstance()
			c.getMethod("get" + key.replaceFirstChar { it.uppercase() }).invoke(o)?.toString()
		} catch (e: Throwable) {
			null
		}
	}

	class HttpAnswer(val status: Int, val headers: Map<String, List<String>>, val body: ByteArray)

	class HttpFailure(val code: Int, message: String) : IOException(message)

	/** One blocking HTTP exchange (call it off the loop); [progress] gets received and total bytes. */
	fun http(url: String, method: String, headers: Map<String, String>, body: ByteArray?, timeoutMs: Int, progress: ((Long, Long) -> Unit)? = null): HttpAnswer {
		val target = mapUrl(url)
		if (!Regex("^https?://", RegexOption.IGNORE_CASE).containsMatchIn(target)) {
			throw HttpFailure(600009, "invalid url: $url")
		}
		try {
			val c = URL(target).openConnection() as HttpURLConnection
			c.requestMethod = method.uppercase()
			c.connectTimeout = timeoutMs
			c.readTimeout = timeoutMs
			c.instanceFollowRedirects = true
			headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
			if (body != null && method.uppercase() != "GET" && method.uppercase() != "HEAD") {
				c.doOutput = true
				c.outputStream.use { it.write(body) }
			}
			val status = c.responseCode
			val total = c.contentLengthLong
			val input = if (status >= 400) c.errorStream else if (method.uppercase() == "HEAD") null else c.inputStream
			val out = java.io.ByteArrayOutputStream()
			input?.use {
				val buf = ByteArray(16384)
				while (true) {
					val n = it.read(buf)
					if (n < 0) break
					out.write(buf, 0, n)
					progress?.invoke(out.size().toLong(), total)
				}
			}
			val h = c.headerFields.filterKeys { it != null }
			c.disconnect()
			return HttpAnswer(status, h, out.toByteArray())
		} catch (e: SocketTimeoutException) {
			throw HttpFailure(5, "timeout")
		} catch (e: HttpFailure) {
			throw e
		} catch (e: IOException) {
			throw HttpFailure(600003, e.message ?: e.toString())
		}
	}

	// privacy: whether the user still has to agree to the privacy terms (`pte.privacy.pending`).
	var privacyNeedsAuthorization: Boolean = System.getProperty("pte.privacy.pending") == "true"
		private set
	internal val privacyListeners = LinkedHashMap<Int, (Boolean) -> Unit>()
	internal var nextPrivacyListener = 1

	/** The user's answer to the privacy terms; the listeners hear of the change. */
	fun answerPrivacy(agreed: Boolean) {
		privacyNeedsAuthorization = !agreed
		privacyListeners.values.toList().forEach { it(!agreed) }
	}
}
