// Stand-in for the uni-app x runtime: uni.request, uni.uploadFile and uni.downloadFile over real
// HTTP (UniDevice.http, addresses mapped to the server stand-in), run off the event loop with
// their callbacks back on it.
package io.dcloud.uniapp.extapi

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSEventLoop
import io.dcloud.uts.UTSJSONObject
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

/** Sends the request; `data` in the answer is text when T is String or dataType is not json,
 *  an ArrayBuffer for responseType "arraybuffer", else the parsed JSON (UTSJSONObject, array ...). */
inline fun <reified T> request(options: RequestOptions<T>): RequestTask? = sendRequest(options, T::class.java == String::class.java)

fun <T> sendRequest(options: RequestOptions<T>, asText: Boolean): RequestTask? {
	val aborted = AtomicBoolean(false)
	val method = (options.method ?: "GET").uppercase()
	var url = options.url
	val headers = uniHeaders(options.header)
	var body: ByteArray? = null
	val data = options.data
	if (data != null) {
		if (method == "GET" || method == "HEAD") {
			val q = uniQuery(data)
			if (q.isNotEmpty()) url += (if (url.contains('?')) "&" else "?") + q
		} else {
			val type = headers.entries.firstOrNull { it.key.equals("content-type", true) }?.value
			if (type != null && type.contains("x-www-form-urlencoded")) {
				body = uniQuery(data).toByteArray()
			} else if (data is String) {
				body = data.toByteArray()
			} else if (uniIsBuffer(data)) {
				body = uniBytes(data)
			} else {
				body = uniStringify(data).toByteArray()
				if (type == null) headers["Content-Type"] = "application/json"
			}
		}
	}
	val timeout = (options.timeout ?: 60000).toInt()
	UTSEventLoop.background({ UniDevice.http(url, method, headers, body, timeout) }) { r ->
		val complete = options.complete
		// Abort only marks the task. The HTTP call still runs to its end, and the abort fail is
		// given once it returns. uni.request's abort stops the transfer at once.
		if (aborted.get()) {
			val err = RequestFail(600003, "request:fail abort")
			options.fail?.invoke(err)
			complete?.invoke(err)
			return@background
		}
		val answer = r.getOrElse {
			val f = it as? UniDevice.HttpFailure
			val err = RequestFail(f?.code ?: 600009, "request:fail " + (it.message ?: ""))
			options.fail?.invoke(err)
			complete?.invoke(err)
			return@background
		}
		val text = { String(answer.body, Charsets.UTF_8) }
		val value: Any? = when {
			options.responseType == "arraybuffer" -> uniBuffer(answer.body)
			asText || (options.dataType != null && options.dataType != "json") -> text()
			else -> uniParse(text())
		}
		val cookies = UTSArray<String>()
		answer.headers.entries.filter { it.key.equals("set-cookie", true) }.forEach { e -> e.value.forEach { cookies.push(it) } }
		@Suppress("UNCHECKED_CAST")
		val res = RequestSuccess<T>(value as T?, answer.status, uniHeaderObject(answer.headers), cookies)
		options.success?.invoke(res)
		complete?.invoke(res)
	}
	return object : RequestTask {
		override fun abort() = aborted.set(true)
	}
}

fun uploadFile(options: UploadFileOptions): Any? {
	val boundary = "----uni" + System.nanoTime()
	val headers = uniHeaders(options.header)
	headers["Content-Type"] = "multipart/form-data; boundary=$boundary"
	val out = ByteArrayOutputStream()
	val formData = options.formData
	if (formData != null) {
		uniEntries(formData).forEach { (k, v) ->
			out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n${v ?: ""}\r\n".toByteArray())
		}
	}
	UTSEventLoop.background({
		val path = options.filePath ?: ""
		val f = UniDevice.file(path)
		if (!f.isFile) throw UniDevice.HttpFailure(600009, "file not found: $path")
		out.write("--$boundary\r\nContent-Disposition: form-data; name=\"${options.name ?: "file"}\"; filename=\"${f.name}\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
		out.write(f.readBytes())
		out.write("\r\n--$boundary--\r\n".toByteArray())
		UniDevice.http(options.url, "POST", headers, out.toByteArray(), (options.timeout ?: 60000).toInt())
	}) { r ->
		r.fold({
			val res = UploadFileSuccess(String(it.body, Charsets.UTF_8), it.status)
			options.success?.invoke(res)
			options.complete?.invoke(res)
		}, {
			val err = UploadFileFail((it as? UniDevice.HttpFailure)?.code ?: 600009, "uploadFile:fail " + it.message)
			options.fail?.invoke(err)
			options.complete?.invoke(err)
		})
	}
	// This gives null where uni.uploadFile returns an UploadTask, so callers get no handle for
	// abort or progress.
	return null
}

fun downloadFile(options: DownloadFileOptions): DownloadTask {
	val aborted = AtomicBoolean(false)
	val listeners = mutableListOf<(OnProgressDownloadResult) -> Unit>()
	val headers = uniHeaders(options.header)
	UTSEventLoop.background({
		var last = -1
		val answer = UniDevice.http(options.url, "GET", headers, null, (options.timeout ?: 120000).toInt()) { got, total ->
			if (aborted.get()) throw UniDevice.HttpFailure(600003, "abort")
			val pct = if (total > 0) (got * 100 / total).toInt() else 0
			if (pct != last) {
				last = pct
				UTSEventLoop.post { listeners.toList().forEach { l -> l(OnProgressDownloadResult(pct, got, total)) } }
			}
		}
		val f = if (options.filePath != null) UniDevice.file(options.filePath!!) else UniDevice.newTempFile("download", options.url)
		f.parentFile?.mkdirs()
		f.writeBytes(answer.body)
		Pair(answer.status, f.absolutePath)
	}) { r ->
		r.fold({
			val res = DownloadFileSuccess(it.second, it.first)
			options.success?.invoke(res)
			options.complete?.invoke(res)
		}, {
			val err = DownloadFileFail((it as? UniDevice.HttpFailure)?.code ?: 600009, "downloadFile:fail " + it.message)
			options.fail?.invoke(err)
			options.complete?.invoke(err)
		})
	}
	return object : DownloadTask {
		override fun abort() = aborted.set(true)
		override fun onProgressUpdate(callback: (result: OnProgressDownloadResult) -> Unit) {
			listeners.add(callback)
		}
	}
}

internal fun uniHeaders(header: UTSJSONObject?): MutableMap<String, String> {
	val m = LinkedHashMap<String, String>()
	if (header != null) uniEntries(header).forEach { (k, v) -> if (v != null) m[k] = v.toString() }
	return m
}

internal fun uniHeaderObject(headers: Map<String, List<String>>): UTSJSONObject {
	val o = UTSJSONObject()
	headers.forEach { (k, v) -> o[k] = v.joinToString(",") }
	return o
}

internal fun uniQuery(data: Any): String {
	if (data is String) return data
	val enc = { s: String -> java.net.URLEncoder.encode(s, "UTF-8") }
	return uniEntries(data).filter { it.second != null }.joinToString("&") { (k, v) ->
		enc(k) + "=" + enc(if (v is String) v else uniStringify(v))
	}
}
