// Stand-in for the app's backend server: its state, in memory and in a state file when one is named
// (read at start, written as it changes), started from the seed data file /server/seed.json (question
// types and questions, exam papers, products, coupon schemas, scenes, camps, guide entries, tags, words,
// teachers) when that file is new. Every later change comes from requests.
package pteserver

import com.google.gson.InstanceCreator
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID

fun newId(): String = UUID.randomUUID().toString().replace("-", "")
fun now(): Long = System.currentTimeMillis()
fun iso(ms: Long): String = Instant.ofEpochMilli(ms).toString().let { if (it.length == 20) it.dropLast(1) + ".000Z" else it }

/** Reads an ISO instant, "yyyy-MM-dd[ HH:mm:ss]" (UTC) or epoch milliseconds. */
fun parseTime(v: Any?): Long? {
	val s = str(v)?.trim() ?: return null
	if (s.isEmpty() || s == "null") return null
	s.toLongOrNull()?.let { return it }
	return try { Instant.parse(s).toEpochMilli() } catch (_: Exception) {
		try { LocalDateTime.parse(s.replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli() } catch (_: Exception) {
			try { LocalDate.parse(s.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() } catch (_: Exception) { null }
		}
	}
}

class User(val id: String, var username: String, var pwHash: String, val salt: String, val role: String = "student") {
	var displayName: String = username.substringBefore('@')
	var avatar: String? = null
	var description: String? = null
	var sex: String? = null
	var phone: String? = null
	var email: String? = if (username.contains('@')) username else null
	var vipUntil: Long? = null
	var pushCid: String? = null
	val createAt = now()
	val ip: String = "127.0.0.1"
	fun isVip() = (vipUntil ?: 0) > now()
}

class Token(val value: String, val userId: String, var expires: Long, val refresh: Boolean)
class MailCode(val code: String, val type: String, val expires: Long)
class StoredFile(val contentType: String, val bytes: ByteArray, val owner: String?)

class Answer(
	val id: String, val userId: String, val questionId: String, val questionType: String,
	val answers: List<String>, val takeTime: Double, val examinationId: String?, val answerType: String?
) {
	val submitTime = now()
	var score: Score? = null
	var deleted = false
}

class Score(val total: Double, val full: Double, val dims: List<Map<String, Any?>>, val note: String?) {
	val ratio get() = if (full > 0) total / full else 0.0
}

class Folder(val id: String, val userId: String, var name: String, val type: Int) {
	val items = LinkedHashSet<String>()
	val createAt = now()
}

class Post(val id: String, val userId: String, val content: String, val type: Int) {
	var images: List<String> = emptyList()
	var audios: List<String> = emptyList()
	var tagId: String? = null
	var questionId: String? = null
	var questionTypeId: String? = null
	var userTakeAnswerId: String? = null
	var remark: String? = null
	var markId: String? = null
	val createAt = now()
	var lastReply = createAt
	var deleted = false
}

class Comment(val id: String, val postId: String, val userId: String, val content: String, val parentId: String?) {
	var images: List<String> = emptyList()
	val createAt = now()
	var deleted = false
}

class Mark(val id: String, val userId: String, val teacherId: String?, val answerId: String, val request: String) {
	var status = "1"
	var content: String? = null
	var postId: String? = null
	var images: List<String> = emptyList()
	var audios: List<String> = emptyList()
	val createAt = now()
	var markTime: Long? = null
}

class Exam(val id: String, val userId: String, val paper: Map<String, Any?>) {
	val questionIds: List<String> = strList(paper["questionIds"])
	val startTime = now()
	var leftTime: Double = 0.0 // the time left in the current segment as the app saves it; 0: the segment's whole time
	var currentIdx = 0
	var status = 0 // 0 in progress, 1 submitted, 2 cancelled
	val answers = LinkedHashMap<String, String>() // questionId -> answer id
	var scoreStart: Long? = null
	var scoredCount = 0
	var submitTime: Long? = null
}

class ChatSession(val id: String, val userId: String, val scene: Map<String, Any?>) {
	val messages = ArrayList<Map<String, Any?>>()
	var turn = 0
}

class Order(val id: String, val userId: String, val product: Map<String, Any?>, val payment: Int, val couponIds: List<String>, val price: Double, val amount: Double) {
	val orderNo = "PTE" + now() + (1000..9999).random()
	val createAt = now()
	var status = 1 // 1 pending, 2 completed, 3 failed, 4 cancelled
	var paidAt: Long? = null
}

class Coupon(val id: String, val userId: String, val schema: Map<String, Any?>) {
	val createAt = now()
	var usedBy: String? = null
	val expires: Long = createAt + ((schema.n("validDays") ?: 30.0) * 86400000).toLong()
}

/** The state: every field not marked @Transient is kept in [stateFile] (null: in memory only). */
class Store(@Transient val stateFile: File? = null) {
	@Transient val seed: Map<String, Any?> = asMap(gson.fromJson(
		(Store::class.java.getResourceAsStream("/server/seed.json") ?: error("seed /server/seed.json missing from the class path"))
			.readBytes().toString(Charsets.UTF_8), Any::class.java))
	@Transient val rnd = SecureRandom()
	@Transient var echo = false
	@Transient val log = ArrayList<String>()
	val mails = HashMap<String, String>()
	val codes = HashMap<String, MailCode>()
	val users = LinkedHashMap<String, User>()
	val tokens = HashMap<String, Token>()
	val files = HashMap<String, StoredFile>()
	val answers = LinkedHashMap<String, Answer>()
	val folders = LinkedHashMap<String, Folder>()
	val posts = LinkedHashMap<String, Post>()
	val comments = LinkedHashMap<String, Comment>()
	val likes = HashSet<String>() // userId|targetId
	val follows = HashSet<String>() // follower|followed
	val reports = ArrayList<Map<String, Any?>>()
	val writeLogs = ArrayList<Map<String, Any?>>()
	val marks = LinkedHashMap<String, Mark>()
	val exams = LinkedHashMap<String, Exam>()
	val mastered = HashSet<String>() // userId|word
	val signups = HashMap<String, Long>() // userId|campId -> time
	val progress = HashMap<String, MutableSet<String>>() // userId|taskId -> question ids done
	val sessions = HashMap<String, ChatSession>()
	val orders = LinkedHashMap<String, Order>()
	val coupons = LinkedHashMap<String, Coupon>()
	@Transient var scoreMsPerAnswer: Long = (System.getProperty("pte.scoreMsPerAnswer") ?: "100").toLong()
	@Transient val accessTtl: Long = (System.getProperty("pte.accessTtl") ?: "7200").toLong() * 1000
	@Transient val refreshTtl: Long = (System.getProperty("pte.refreshTtl") ?: "2592000").toLong() * 1000
	@Transient var version: Map<String, Any?> = seed.m("version")
	/** Where the server places its clients (no geolocation here): pte.country, e.g. "AU", or unknown. */
	@Transient var country: String? = System.getProperty("pte.country") ?: System.getenv("PTE_COUNTRY")

	@Transient val types: List<Map<String, Any?>> = seed.l("questionTypes").map { asMap(it) }
	@Transient val questions: List<Map<String, Any?>> = seed.l("questions").map { asMap(it) }
	fun list(k: String): List<Map<String, Any?>> = seed.l(k).map { asMap(it) }
	fun type(id: String?): Map<String, Any?>? = types.firstOrNull { it.s("id") == id || it.s("typeName") == id }
	fun question(id: String?): Map<String, Any?>? = questions.firstOrNull { it.s("id") == id }
	fun typeOf(q: Map<String, Any?>): Map<String, Any?> = type(q.s("questionTypeId")) ?: emptyMap()

	/** Reads the state file into this Store; bytes as Base64; the seed's sounds are not kept (made at each start). */
	@Transient private val stateGson = gson.newBuilder().registerTypeAdapter(Store::class.java, InstanceCreator { this })
		.registerTypeAdapter(object : TypeToken<HashMap<String, StoredFile>>() {}.type, JsonSerializer<Map<String, StoredFile>> { m, _, c ->
			c.serialize(m.filterKeys { k -> seed.m("sounds").keys.none { it.trimStart('/') == k } })
		})
		.registerTypeAdapter(ByteArray::class.java, object : TypeAdapter<ByteArray>() {
			override fun write(w: JsonWriter, v: ByteArray) { w.value(Base64.getEncoder().encodeToString(v)) }
			override fun read(r: JsonReader): ByteArray = Base64.getDecoder().decode(r.nextString())
		}.nullSafe()).create()
	@Transient private var saved: String? = null

	init {
		if (stateFile?.exists() == true) {
			saved = stateFile.readText()
			stateGson.fromJson(saved, Store::class.java)
		} else for (t in list("teachers")) {
			val u = addUser(t.s("username")!!, t.s("password")!!, "teacher")
			u.displayName = t.s("displayName") ?: u.displayName
		}
		// the sounds the seed names (materials, model answers, pronunciations, scene greetings)
		for ((key, secs) in seed.m("sounds")) files[key.trimStart('/')] = StoredFile("audio/wav", Wav.tone(num(secs) ?: 1.0, key.hashCode()), null)
		save()
	}

	/** Writes the state file if the state changed since it was read or last written. */
	fun save() {
		val f = stateFile ?: return
		val json = stateGson.toJson(this)
		if (json == saved) return
		f.absoluteFile.parentFile.mkdirs()
		val tmp = File(f.path + ".tmp")
		tmp.writeText(json)
		Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
		saved = json
	}

	fun say(line: String) {
		log += line
		if (echo) println("[pte-server] $line")
	}

	fun hash(pw: String, salt: String): String =
		Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((salt + pw).toByteArray()))

	fun addUser(username: String, password: String, role: String = "student"): User {
		val salt = newId()
		val u = User(newId(), username, hash(password, salt), salt, role)
		users[u.id] = u
		return u
	}

	fun userByName(name: String?): User? = users.values.firstOrNull { name != null && it.username.equals(name.trim(), true) }

	fun issue(u: User): Map<String, Any?> {
		val a = Token(newId() + newId(), u.id, now() + accessTtl, false)
		val r = Token(newId() + newId(), u.id, now() + refreshTtl, true)
		tokens[a.value] = a; tokens[r.value] = r
		return linkedMapOf("access_token" to a.value, "refresh_token" to r.value, "token_type" to "Bearer",
			"expires_in" to accessTtl / 1000, "scope" to "owner", "user" to profile(u))
	}

	fun userForToken(t: String): User? {
		val tok = tokens[t] ?: return null
		if (tok.refresh || tok.expires < now()) return null
		return users[tok.userId]
	}

	fun profile(u: User): Map<String, Any?> = linkedMapOf(
		"id" to u.id, "username" to u.username, "email" to u.email, "phone" to u.phone, "displayName" to u.displayName,
		"name" to u.displayName, "sex" to u.sex, "avatar" to u.avatar, "description" to u.description, "createAt" to iso(u.createAt),
		"role" to u.role, "additionalInfo" to linkedMapOf("vip" to u.vipUntil?.takeIf { it > now() }?.let { iso(it) }, "role" to u.role))

	/** A six-digit code, kept for ten minutes; the mail stand-in writes it to the log. */
	fun sendCode(address: String, type: String): String {
		val code = (100000 + rnd.nextInt(900000)).toString()
		codes[address.lowercase() + "|" + type] = MailCode(code, type, now() + 600_000)
		mails[address.lowercase()] = code
		say("MAIL to $address: verification code $code ($type)")
		return code
	}

	fun checkCode(address: String, type: String, code: String?) {
		val k = address.lowercase() + "|" + type
		val c = codes[k]
		if (c == null || c.expires < now() || c.code != code?.trim()) fail("验证码错误或已过期")
		codes.remove(k)
	}

	/** The app's encrypt: Base64 (UTF-8) of the JSON string form of the password. */
	fun decryptPassword(v: String?): String {
		var s = v?.trim() ?: fail("密码不能为空")
		if (s.contains('%')) s = java.net.URLDecoder.decode(s, "UTF-8")
		s = s.replace(' ', '+')
		val json = try { String(Base64.getDecoder().decode(s), Charsets.UTF_8) } catch (_: Exception) { fail("密码格式错误") }
		return try { gson.fromJson(json, String::class.java) ?: fail("密码格式错误") } catch (_: Exception) { fail("密码格式错误") }
	}

	fun checkPasswordRule(p: String) { if (p.length < 6 || p.length > 32) fail("密码长度需为6-32位") }

	// ---- files ----
	fun fileKey(ref: String): String = ref.trim().replace(Regex("^[a-zA-Z]+://[^/]+"), "").substringBefore('?')
		.replace(Regex("/{2,}"), "/").trimStart('/').removePrefix("service-base/common/file/minio/view/").trimStart('/')

	fun file(path: String): Pair<String, ByteArray>? = files[fileKey(path)]?.let { it.contentType to it.bytes }

	fun putFile(key: String, ct: String?, bytes: ByteArray, owner: String?): String {
		val k = fileKey(key)
		val type = ct?.takeIf { it.isNotBlank() && it != "application/octet-stream" } ?: guessType(k)
		files[k] = StoredFile(type, bytes, owner)
		return "/$k"
	}

	fun guessType(k: String) = when (k.substringAfterLast('.').lowercase()) {
		"wav" -> "audio/wav"; "mp3" -> "audio/mpeg"; "m4a", "aac" -> "audio/aac"; "png" -> "image/png"
		"jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"; "txt" -> "text/plain"
		else -> "application/octet-stream"
	}

	// ---- VIP and orders ----
	fun markOrderPaid(orderId: String): Boolean {
		val o = orders[orderId] ?: orders.values.firstOrNull { it.orderNo == orderId } ?: return false
		if (o.status != 1) return o.status == 2
		o.status = 2; o.paidAt = now()
		val u = users[o.userId] ?: return false
		val days = o.product.n("days") ?: 30.0
		u.vipUntil = maxOf(u.vipUntil ?: 0, now()) + (days * 86400000).toLong()
		o.couponIds.forEach { coupons[it]?.usedBy = o.id }
		say("order ${o.id} paid: ${u.username} is VIP until ${iso(u.vipUntil!!)}")
		return true
	}

	fun folderOf(u: User, id: String?): Folder? = folders[id ?: ""]?.takeIf { it.userId == u.id }
	fun userFolders(u: User, type: Int) = folders.values.filter { it.userId == u.id && it.type == type }
	fun isFavorite(u: User?, qid: String) = u != null && folders.values.any { it.userId == u.id && it.type == 1 && qid in it.items }
	fun userAnswers(u: User) = answers.values.filter { it.userId == u.id && !it.deleted }
}

/** Paging as the app sends it: page {size, current | pageNo | pageNum | currentPage} or page/size fields. */
fun pageOf(req: Req, defSize: Int = 10): Pair<Int, Int> {
	val p = req.body["page"]
	var cur: Double? = null
	var size: Double? = null
	if (p is Map<*, *>) {
		val m = asMap(p)
		size = m.n("size") ?: m.n("pageSize")
		cur = m.n("current") ?: m.n("pageNo") ?: m.n("pageNum") ?: m.n("currentPage") ?: m.n("page")
	} else {
		cur = num(req.query["page"] ?: req.query["current"] ?: p ?: req.body["current"] ?: req.body["pageNo"])
		size = num(req.query["size"] ?: req.query["pageSize"] ?: req.body["size"] ?: req.body["pageSize"])
	}
	return maxOf(1, cur?.toInt() ?: 1) to maxOf(1, size?.toInt() ?: defSize)
}

fun <T> paged(all: List<T>, page: Pair<Int, Int>, f: (T) -> Any?): Map<String, Any?> {
	val (cur, size) = page
	val from = minOf(all.size, (cur - 1) * size)
	return linkedMapOf("records" to all.subList(from, minOf(all.size, from + size)).map(f), "total" to all.size,
		"size" to size, "current" to cur, "pages" to (all.size + size - 1) / size)
}

/** The params object of a Page<T> body (or the body itself). */
fun paramsOf(req: Req): Map<String, Any?> = req.body["params"].let { if (it is Map<*, *>) asMap(it) else req.body }
