// Stand-in for the app's backend server: service-pte favourites folders, vocabulary books (with
// translations of the seeded words and mastery), training camps, and the AI assistant (role-play
// sessions, knowledge-base answers and sense groups, both computed from the text sent).
package pteserver

fun studyRoutes(r: Router, st: Store) {
	val limit = (st.seed.m("limits").n("freeFolders") ?: 3.0).toInt()
	fun newFolder(u: User, name: String?, type: Int): Folder {
		val n = name?.trim()?.takeIf { it.isNotEmpty() } ?: fail("名称不能为空")
		if (st.userFolders(u, type).any { it.name == n }) fail("名称已存在")
		if (!u.isVip() && st.userFolders(u, type).size >= limit) notVip()
		return Folder(newId(), u.id, n, type).also { st.folders[it.id] = it }
	}
	fun folderJson(f: Folder) = linkedMapOf("favoriteId" to f.id, "favoriteName" to f.name, "favoriteType" to f.type, "count" to f.items.size, "createTime" to iso(f.createAt))

	// ---- favourites ----
	r.post("/service-pte/favorites/list") { q ->
		val u = q.me()
		val qid = q.str("questionId")?.takeIf { it.isNotEmpty() }
		st.userFolders(u, num(q.any("favoriteType"))?.toInt() ?: 1).filter { qid == null || qid in it.items }.map { folderJson(it) }
	}
	r.post("/service-pte/favorites/add") { q -> folderJson(newFolder(q.me(), q.str("catalogueName", "favoriteName", "name"), num(q.any("favoriteType"))?.toInt() ?: 1)) }
	r.post("/service-pte/favorites/delete") { q ->
		val u = q.me()
		val ids = strList(q.body["favoriteId"] ?: q.body["favoriteIds"]).ifEmpty { fail("favoriteId missing") }
		ids.forEach { id -> st.folderOf(u, id)?.let { st.folders.remove(it.id) } ?: fail("收藏夹不存在") }
		linkedMapOf("favoriteId" to linkedMapOf("favoriteId" to ids.first()), "deleted" to ids)
	}
	val setItem = { q: Req ->
		val u = q.me()
		val qid = q.str("questionId") ?: fail("questionId missing")
		st.question(qid) ?: fail("题目不存在")
		val want = strList(q.body["favoriteId"] ?: q.body["favoriteIds"]).toSet()
		want.forEach { st.folderOf(u, it)?.takeIf { f -> f.type == 1 } ?: fail("收藏夹不存在") }
		st.userFolders(u, 1).forEach { if (it.id in want) it.items += qid else it.items -= qid }
		linkedMapOf("questionId" to qid, "favoriteId" to want.toList())
	}
	r.post("/service-pte/favorites/add-item", h = setItem)
	r.post("/service-pte/favorites/question/add", h = setItem)

	// ---- vocabulary books (folders of type 2) ----
	val words = st.list("words")
	fun findWord(w: String?): Map<String, Any?>? {
		val k = w?.trim()?.lowercase()?.trim('.', ',', '!', '?', ';', ':', '"', '\'') ?: return null
		val forms = listOf(k, k.removeSuffix("s"), k.removeSuffix("es"), k.removeSuffix("ed"), k.removeSuffix("d"), k.removeSuffix("ing"), k.removeSuffix("ing") + "e")
		return forms.firstNotNullOfOrNull { f -> words.firstOrNull { it.s("word") == f } }
	}
	fun master(u: User, w: String) = st.mastered.contains(u.id + "|" + w)
	fun wordJson(u: User, w: String, detailsAsText: Boolean = false): Map<String, Any?> {
		val d = findWord(w)
		return linkedMapOf("word" to w, "isMaster" to if (master(u, w)) "1" else "0", "translation" to d?.s("translation"),
			"translationDetails" to d?.let { if (detailsAsText) gson.toJson(it.m("details")) else it.m("details") }, "americanPronunciation" to d?.s("us"), "englishPronunciation" to d?.s("uk"))
	}
	fun books(u: User): List<Folder> = st.userFolders(u, 2).ifEmpty { listOf(Folder(newId(), u.id, st.seed.m("limits").s("defaultWordBook") ?: "My words", 2).also { st.folders[it.id] = it }) }
	fun bookJson(u: User, f: Folder) = linkedMapOf("favoriteId" to f.id, "favoriteName" to f.name, "allWord" to f.items.size.toString(),
		"masterWord" to f.items.count { master(u, it) }.toString())

	r.post("/service-pte/vocabulary-book/word-book/translation/get") { q ->
		val u = q.me()
		val w = q.str("word")?.trim() ?: fail("word missing")
		val d = findWord(w) ?: fail("未找到该单词: $w")
		LinkedHashMap(wordJson(u, d.s("word")!!, true)).apply { put("isMaster", master(u, d.s("word")!!)); put("query", w) }
	}
	r.post("/service-pte/vocabulary-book/get") { q ->
		val u = q.me()
		val w = q.str("word")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
		books(u).filter { w == null || w in it.items }.map { bookJson(u, it) }
	}
	r.post("/service-pte/vocabulary-book/add") { q ->
		val u = q.me()
		val w = q.str("word", "words")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: fail("word missing")
		val want = strList(q.body["favoriteIds"] ?: q.body["favoriteId"] ?: q.body["ids"]).toSet()
		want.forEach { st.folderOf(u, it)?.takeIf { f -> f.type == 2 } ?: fail("单词本不存在") }
		st.userFolders(u, 2).forEach { if (it.id in want) it.items += w else it.items -= w }
		if (want.isEmpty()) "removed" else "added"
	}
	r.post("/service-pte/vocabulary-book/delete") { q ->
		val u = q.me()
		val f = st.folderOf(u, q.str("favoriteId"))?.takeIf { it.type == 2 } ?: fail("单词本不存在")
		val w = q.str("word")?.trim()?.lowercase() ?: fail("word missing")
		if (!f.items.remove(w)) fail("单词不在单词本中")
		"deleted"
	}
	r.post("/service-pte/vocabulary-book/list/word") { q ->
		val u = q.me()
		val f = st.folderOf(u, q.str("favoriteId"))?.takeIf { it.type == 2 } ?: books(u).first()
		linkedMapOf("favoriteId" to f.id, "favoriteName" to f.name, "allWord" to f.items.size.toString(),
			"masterWord" to f.items.count { master(u, it) }.toString(), "wordList" to f.items.map { wordJson(u, it) })
	}
	r.post("/service-pte/vocabulary-book/word/master") { q ->
		val u = q.me()
		val w = q.str("word")?.trim()?.lowercase() ?: fail("word missing")
		val on = q.str("isMaster").let { it == "1" || it == "true" }
		if (on) st.mastered += u.id + "|" + w else st.mastered -= u.id + "|" + w
		if (on) "1" else "0"
	}

	// ---- training camps ----
	val camps = st.list("camps")
	fun camp(id: String?) = camps.firstOrNull { it.s("id") == id } ?: fail("训练营不存在")
	fun signed(u: User?, c: Map<String, Any?>) = u != null && st.signups.containsKey(u.id + "|" + c.s("id"))
	fun count(c: Map<String, Any?>) = c.i("signUpCount") + st.signups.keys.count { it.endsWith("|" + c.s("id")) }
	fun tasks(c: Map<String, Any?>) = c.l("schedule").map { asMap(it) }
	fun done(u: User?, taskId: String?) = if (u == null) emptySet() else st.progress[u.id + "|" + taskId] ?: emptySet<String>()
	val plans = { q: Req ->
		val t = q.str("typeId")?.takeIf { it.isNotEmpty() && it != "all" && it != "0" }
		camps.filter { t == null || it.s("typeId") == t }.map { c ->
			linkedMapOf("id" to c.s("id"), "name" to c.s("name"), "image" to (c.s("image") ?: ""), "description" to (c.s("description") ?: ""),
				"vip" to (c["vip"] == true), "durationDays" to tasks(c).size, "signUpCount" to count(c), "typeColor" to (c.s("typeColor") ?: "#3D7FFF"),
				"estimatedTime" to (c.n("estimatedTime") ?: 0.0), "typeId" to c.s("typeId"), "signUpStatus" to if (signed(q.user, c)) "1" else "0")
		}
	}
	r.get("/service-pte/bootcamp/plans", Auth.OPTIONAL, plans)
	r.get("/service-pte/bootcamp/detail/{id}", Auth.OPTIONAL) { q ->
		val c = camp(q.params["id"])
		val u = q.user
		var open = signed(u, c)
		linkedMapOf("planId" to c.s("id"), "title" to c.s("name"), "image" to c.s("image"), "description" to c.s("description"),
			"difficulty" to (c.n("difficulty") ?: 1.0), "durationDays" to tasks(c).size, "signUpStatus" to if (signed(u, c)) "1" else "0",
			"signUpCount" to count(c), "vip" to (c["vip"] == true), "estimatedTime" to c.n("estimatedTime"),
			"schedule" to tasks(c).map { t ->
				val ids = strList(t["questionIdList"])
				val d = done(u, t.s("taskId"))
				val complete = ids.isNotEmpty() && d.containsAll(ids)
				val locked = !open
				open = open && complete
				linkedMapOf("taskId" to t.s("taskId"), "dayNumber" to t.n("dayNumber"), "taskName" to t.s("taskName"), "questionCount" to ids.size,
					"currentQuestionId" to (ids.firstOrNull { it !in d } ?: ids.lastOrNull()), "questionIdList" to ids, "completedCount" to ids.count { it in d },
					"isCompleted" to complete, "isLocked" to locked)
			})
	}
	val signUp = { q: Req ->
		val u = q.me(); val c = camp(q.params["id"])
		if (c["vip"] == true && !u.isVip()) notVip()
		if (signed(u, c)) fail("已报名")
		st.signups[u.id + "|" + c.s("id")] = now()
		linkedMapOf("planId" to c.s("id"), "signUpStatus" to "1")
	}
	r.post("/service-pte/bootcamp/sign-up/{id}", h = signUp)
	r.post("/service-pte/bootcamp/signup/{id}", h = signUp)
	val signDown = { q: Req ->
		val u = q.me(); val c = camp(q.params["id"])
		if (st.signups.remove(u.id + "|" + c.s("id")) == null) fail("未报名")
		tasks(c).forEach { st.progress.remove(u.id + "|" + it.s("taskId")) }
		linkedMapOf("planId" to c.s("id"), "signUpStatus" to "0")
	}
	r.post("/service-pte/bootcamp/sign-down/{id}", h = signDown)
	r.post("/service-pte/bootcamp/signdown/{id}", h = signDown)
	val save = { q: Req ->
		val u = q.me()
		val taskId = q.params["taskId"]; val qid = q.params["questionId"]!!
		val c = camps.firstOrNull { c -> tasks(c).any { it.s("taskId") == taskId } } ?: fail("任务不存在")
		if (!signed(u, c)) fail("未报名该训练营")
		val t = tasks(c).first { it.s("taskId") == taskId }
		val ids = strList(t["questionIdList"])
		if (qid !in ids) fail("题目不在该任务中")
		val d = st.progress.getOrPut(u.id + "|" + taskId) { LinkedHashSet() }
		d += qid
		linkedMapOf("taskId" to taskId, "completedCount" to ids.count { it in d }, "questionCount" to ids.size, "isCompleted" to d.containsAll(ids),
			"currentQuestionId" to ids.firstOrNull { it !in d })
	}
	r.post("/service-pte/bootcamp/save-progress/{taskId}/{questionId}", h = save)
	r.post("/service-pte/bootcamp/progress/{taskId}/{questionId}", h = save)

	assistantRoutes(r, st)
}

fun assistantRoutes(r: Router, st: Store) {
	val scenes = st.list("scenes")
	r.get("/service-pte/situation-chat/scenes", Auth.OPTIONAL) { _ ->
		scenes.filter { it["isActive"] != 0L }.map { s ->
			linkedMapOf("id" to s.s("id"), "updateBy" to "", "updateAt" to (s.s("updateAt") ?: ""), "createBy" to "", "createAt" to (s.s("createAt") ?: ""),
				"orgId" to "", "tenantId" to "", "name" to s.s("name"), "intro" to (s.s("intro") ?: ""), "prompt" to (s.s("prompt") ?: ""),
				"greet" to (s.s("greet") ?: ""), "audio" to s.s("audio"), "cover" to (s.s("cover") ?: ""), "isActive" to 1, "type" to (s.n("type") ?: 1.0))
		}
	}
	fun msg(role: Int, type: Int, content: String, audio: String, duration: Double) =
		linkedMapOf("role" to role, "type" to type, "content" to content, "audio" to audio, "duration" to duration, "createTime" to iso(now()))
	fun speak(sess: ChatSession, text: String): Pair<String, Double> {
		val secs = maxOf(1.0, Scoring.words(text).size * 0.4)
		return st.putFile("chat/${sess.id}/${sess.messages.size}.wav", "audio/wav", Wav.tone(secs, text.hashCode()), sess.userId) to secs
	}
	r.post("/service-pte/situation-chat/session/start") { q ->
		val u = q.me()
		val s = scenes.firstOrNull { it.s("id") == q.str("sceneId", "id") } ?: fail("场景不存在")
		val sess = ChatSession(newId(), u.id, s)
		st.sessions[sess.id] = sess
		val greet = s.s("greet") ?: "Hello!"
		val (audio, secs) = speak(sess, greet)
		sess.messages += msg(2, 1, greet, audio, secs)
		linkedMapOf("id" to sess.id, "greet" to greet, "audio" to audio, "cover" to (s.s("cover") ?: ""))
	}
	r.post("/service-pte/situation-chat/msg/send") { q ->
		val u = q.me()
		val sess = st.sessions[q.str("sessionId") ?: ""]?.takeIf { it.userId == u.id } ?: fail("会话不存在")
		val text = q.str("content", "text")?.trim()?.takeIf { it.isNotEmpty() }
		val audio = q.str("audio")?.takeIf { it.isNotEmpty() }
		if (text == null && audio == null) fail("消息不能为空")
		var said = text
		if (text != null) sess.messages += msg(1, 1, text, "", 0.0)
		else {
			val a = st.files[st.fileKey(audio!!)]?.let { Wav.analyse(it.bytes) }
			val secs = num(q.any("duration", "audioLength")) ?: a?.seconds ?: 0.0
			said = null
			sess.messages += msg(1, 2, "", audio, secs)
		}
		val reply = Assistant.reply(sess, said)
		val (rAudio, rSecs) = speak(sess, reply)
		sess.messages += msg(2, 1, reply, rAudio, rSecs)
		linkedMapOf("content" to said, "greet" to reply, "audio" to rAudio)
	}
	r.get("/service-pte/situation-chat/msg/history/{sessionId}") { q ->
		val sess = st.sessions[q.params["sessionId"] ?: ""]?.takeIf { it.userId == q.me().id } ?: fail("会话不存在")
		sess.messages
	}
	r.post("/service-pte/assistant/mean-group", Auth.OPTIONAL) { q ->
		linkedMapOf("result" to Assistant.senseGroups(q.str("sentence", "text") ?: fail("sentence missing")))
	}
	r.post("/service-pte/assistant/knowledge-base", Auth.OPTIONAL) { q ->
		val text = q.str("content", "userSentence", "question", "text")?.trim()?.takeIf { it.isNotEmpty() } ?: fail("问题不能为空")
		linkedMapOf("content" to text, "userSentence" to Assistant.answer(st.list("knowledge"), text))
	}
}

object Assistant {
	private val breakBefore = setOf("and", "but", "or", "because", "although", "though", "while", "when", "whereas", "which", "who", "whom",
		"whose", "that", "where", "if", "unless", "since", "so", "in", "on", "at", "with", "for", "from", "to", "by", "of", "about", "during", "after", "before")

	/** Sense groups: "||" at clause punctuation, "|" before a connective or preposition once a group has 3+ words. */
	fun senseGroups(sentence: String): String {
		val out = StringBuilder()
		var n = 0
		for (tok in sentence.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }) {
			val w = tok.lowercase().trim(',', '.', ';', ':', '!', '?', '"', '(', ')')
			if (n >= 3 && w in breakBefore) { out.append(" |"); n = 0 }
			if (out.isNotEmpty()) out.append(' ')
			out.append(tok); n++
			if (tok.last() in ",;:" ) { out.append(" ||"); n = 0 }
		}
		return out.toString()
	}

	/** The knowledge entry sharing the most words with the question; a list of topics if none does. A Latin keyword counts only as a whole word. */
	fun answer(kb: List<Map<String, Any?>>, text: String): String {
		val ws = Scoring.words(text).toSet() + Regex("[\\u4e00-\\u9fff]{2}").findAll(text).map { it.value }
		val best = kb.map { e -> e to strList(e["keywords"]).sumOf { k -> if (ws.contains(k.lowercase())) 2L else if (Scoring.words(k) != listOf(k.lowercase()) && text.contains(k, true)) 1L else 0L } }.maxByOrNull { it.second }
		if (best == null || best.second == 0L) return "Sorry, I have no answer for that yet.\\nYou can ask about: " + kb.joinToString("; ") { it.s("topic") ?: "" }
		return best.first.s("answer") ?: ""
	}

	/** A role-play turn: picks up what the user said, then goes on with the scene's next line. */
	fun reply(sess: ChatSession, said: String?): String {
		val lines = strList(sess.scene["lines"])
		val keys = sess.scene.m("replies")
		val ws = said?.let { Scoring.words(it) } ?: emptyList()
		val hook = keys.entries.firstOrNull { (k, _) -> k.lowercase() in ws }?.value?.let { str(it) }
			?: if (said == null) "Thanks for your voice message." else if (ws.size < 3) "Could you say a little more?" else "I see, \"${ws.takeLast(3).joinToString(" ")}\"."
		val next = lines.getOrNull(sess.turn) ?: "It was nice talking with you. Shall we try this scene again?"
		sess.turn++
		return "$hook $next"
	}
}
