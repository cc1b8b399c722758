// Stand-in for the uni-app x runtime: uni storage, kept in <device>/storage.json so it lasts
// between starts. Each value is held as its JSON text and read back with its type: strings,
// numbers and booleans as such, objects as UTSJSONObject, arrays as UTSArray.
package io.dcloud.uniapp.extapi

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uts.UTSEventLoop
import java.io.File
import uts.sdk.modules.DCloudUniStorage.GetStorageFail
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions
import uts.sdk.modules.DCloudUniStorage.SetStorageSuccess

internal object UniStorage {
	private var loadedFrom: File? = null
	private var items = JsonObject()
	private val file: File get() = File(UniDevice.root, "storage.json")

	private fun items(): JsonObject {
		val f = file
		if (loadedFrom != f) {
			items = if (f.isFile) JsonParser.parseString(f.readText()).asJsonObject else JsonObject()
			loadedFrom = f
		}
		return items
	}

	private fun save() {
		val f = file
		val tmp = File(f.path + ".tmp")
		tmp.writeText(GsonBuilder().serializeNulls().create().toJson(items()))
		tmp.renameTo(f)
	}

	fun has(key: String) = items().has(key)

	fun get(key: String): Any? {
		val v = items().get(key) ?: return null
		return uniParse(v.toString())
	}

	fun set(key: String, data: Any?) {
		items().add(key, JsonParser.parseString(uniStringify(data)))
		save()
	}

	fun remove(key: String) {
		items().remove(key)
		save()
	}
}

/** The stored value, or "" when nothing is stored under [key]. */
fun getStorageSync(key: String): Any? = if (UniStorage.has(key)) UniStorage.get(key) else ""

fun setStorageSync(key: String, data: Any?) = UniStorage.set(key, data)

fun removeStorageSync(key: String) = UniStorage.remove(key)

fun getStorage(options: GetStorageOptions): Any? {
	UTSEventLoop.post {
		if (UniStorage.has(options.key)) {
			val res = GetStorageSuccess(UniStorage.get(options.key))
			options.success?.invoke(res)
			options.complete?.invoke(res)
		} else {
			val err = GetStorageFail(1300002, "getStorage:fail data not found")
			options.fail?.invoke(err)
			options.complete?.invoke(err)
		}
	}
	return null
}

fun setStorage(options: SetStorageOptions): Any? {
	UniStorage.set(options.key, options.data)
	UTSEventLoop.post {
		val res = SetStorageSuccess()
		options.success?.invoke(res)
		options.complete?.invoke(res)
	}
	return null
}
