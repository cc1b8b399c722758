// Stand-in for the app's backend server: service-pte questions and practice (question types,
// lists with the app's filters, details, answers and their scores, history, excellent answers,
// records, search, sharing) and teacher reviews (practice-mark). The /practice, /review and /mark
// paths are the same operations under the names of the other API generation.
package pteserver

fun detail(st: Store, q: Map<String, Any?>, u: User?): Map<String, Any?> {
	val t = st.typeOf(q)
	val out = LinkedHashMap(asMap(copy(q)))
	out.remove("machineDate"); out.remove("createTime"); out.remove("diType")
	out["questionType"] = t.s("typeName")
	out["tagColor"] = t.s("tagColor") ?: "#999999"
	out["questionTypeName"] = t.s("typeName")
	out["exercisesNumber"] = u?.let { uu -> st.userAnswers(uu).count { it.questionId == q.s("id") } } ?: 0
	out["isFavorites"] = if (st.isFavorite(u, q.s("id")!!)) 1 else 0
	out["materials"] = q.l("materials")
	out["answerOptions"] = q.l("answerOptions")
	out["answers"] = q.l("answers")
	for (k in listOf("difficultyLevel", "frequencyLevel", "practicable")) out[k] = q.n(k) ?: 1.0
	return out
}

fun listItem(st: Store, q: Map<String, Any?>, u: User?): Map<String, Any?> {
	val t = st.typeOf(q)
	return linkedMapOf("id" to q.s("id"), "title" to q.s("title"), "frequencyLevel" to (q.s("frequencyLevel") ?: "1"),
		"difficultyLevel" to (q.s("difficultyLevel") ?: "1"), "exercisesNumber" to (u?.let { uu -> st.userAnswers(uu).count { it.questionId == q.s("id") } } ?: 0),
		"isFavorites" to if (st.isFavorite(u, q.s("id")!!)) 1 else 0, "practicable" to (q.n("practicable") ?: 1.0),
		"questionNumber" to q.s("questionNumber"), "questionTypeName" to t.s("typeName"), "questionTypeId" to t.s("id"),
		"questionType" to t.s("typeName"), "tagColor" to t.s("tagColor"))
}

fun scoreData(st: Store, a: Answer): Map<String, Any?> {
	val q = st.question(a.questionId) ?: emptyMap()
	val s = a.score
	return linkedMapOf("id" to a.id, "userTakeAnswerRecordId" to a.id, "userId" to a.userId, "questionId" to a.questionId, "questionType" to a.questionType,
		"typeName" to a.questionType.takeIf { it.isNotEmpty() }, "answerContent" to a.answers,
		"questionTypeName" to a.questionType, "title" to q.s("title"), "answers" to a.answers, "referenceAnswers" to q.l("answers"),
		"takeTime" to a.takeTime, "submitTime" to iso(a.submitTime), "isGraded" to if (s != null) "1" else "0",
		"score" to s?.total, "totalScore" to s?.total, "fullScore" to s?.full, "pteScore" to s?.let { Scoring.pte(it.ratio) },
		"scoreDemension" to (s?.dims ?: emptyList()), "note" to s?.note)
}

fun historyItem(st: Store, a: Answer): Map<String, Any?> {
	val u = st.users[a.userId]
	return linkedMapOf("id" to a.id, "userId" to a.userId, "username" to (u?.displayName ?: "已注销"), "avatar" to u?.avatar,
		"questionType" to a.questionType, "answers" to a.answers, "takeTime" to a.takeTime, "submitTime" to iso(a.submitTime),
		"scoreDemension" to a.score?.dims?.map { linkedMapOf("name" to it["name"], "score" to it["score"]) },
		"isGraded" to if (a.score != null) "1" else "0", "vip" to (u?.isVip() ?: false), "score" to a.score?.total, "fullScore" to a.score?.full)
}

fun answerItem(st: Store, a: Answer, viewer: User?): Map<String, Any?> {
	val q = st.question(a.questionId) ?: emptyMap()
	val u = st.users[a.userId]
	return linkedMapOf("username" to u?.displayName, "avatar" to u?.avatar, "id" to a.id, "questionType" to a.questionType,
		"takeTime" to a.takeTime, "submitTime" to iso(a.submitTime), "scoreDemension" to (a.score?.dims ?: emptyList<Any>()),
		"answers" to a.answers, "title" to (q.s("title") ?: ""), "questionTypeName" to a.questionType, "questionId" to a.questionId,
		"isFavorites" to if (st.isFavorite(viewer, a.questionId)) 1 else 0, "score" to a.score?.total, "fullScore" to a.score?.full)
}

/** Stores an answer; scores it now unless it belongs to an exam (those are scored with the exam). */
fun submitAnswer(st: Store, u: User, b: Map<String, Any?>, examId: String?): Answer {
	val qid = b.s("questionId") ?: fail("questionId missing")
	val q = st.question(qid) ?: fail("题目不存在")
	val t = st.typeOf(q)
	val a = Answer(newId(), u.id, qid, t.s("typeName") ?: "", strList(b["answer"] ?: b["answers"]), b.n("takeTime") ?: b.n("consumingTime") ?: 0.0,
		examId ?: b.s("examinationId"), b.s("answerType"))
	if (a.examinationId == null || t.s("kind") !in setOf("speak", "write")) a.score = Scoring.score(st, q, t, a.answers)
	st.answers[a.id] = a
	return a
}

fun mine(st: Store, req: Req, id: String?): Answer = st.answers[id ?: ""]?.takeIf { !it.deleted && it.userId == req.me().id } ?: fail("答题记录不存在")

private fun matches(st: Store, q: Map<String, Any?>, p: Map<String, Any?>, u: User?): Boolean {
	val t = st.typeOf(q)
	p.s("questionTypeId")?.takeIf { it.isNotEmpty() && it != "null" }?.let { if (t.s("id") != it && t.s("typeName") != it) return false }
	fun within(k: String) = p.l(k).mapNotNull { num(it) }.let { l -> l.isEmpty() || (q.n(k) ?: 0.0) in l }
	if (!within("frequencyLevel") || !within("difficultyLevel")) return false
	num(p["practicable"])?.let { if ((q.n("practicable") ?: 1.0) != it) return false }
	num(p["trainingLevel"])?.let { done -> val did = u != null && st.userAnswers(u).any { it.questionId == q.s("id") }; if (did != (done == 1.0)) return false }
	num(p["machineDate"])?.let { m -> val qm = q.n("machineDate") ?: 0.0; if (qm <= 0 || qm > m) return false }
	num(p["diQueryType"])?.let { if (q.n("diType") != it) return false }
	p.s("favoriteId")?.takeIf { it.isNotEmpty() }?.let { fid -> if (u == null || st.folderOf(u, fid)?.items?.contains(q.s("id")) != true) return false }
	p.s("questionId")?.takeIf { it.isNotEmpty() }?.let { if (q.s("id") != it) return false }
	val tags = strList(p["domainTags"]); if (tags.isNotEmpty() && strList(q["domainTags"]).none { it in tags }) return false
	return true
}

private fun ordered(req: Req, list: List<Map<String, Any?>>): List<Map<String, Any?>> {
	val o = req.body.l("orders").map { asMap(it) }.firstOrNull() ?: return list
	val col = o.s("column") ?: return list
	val key = if (col == "machineScriptureDate") "machineDate" else col
	val sorted = list.sortedBy { it.s(key) ?: "" }
	return if (o.s("direction")?.lowercase() == "asc") sorted else sorted.reversed()
}

fun typeList(st: Store, u: User?, category: Double?, machineDate: Double?): List<Map<String, Any?>> =
	st.types.filter { category == null || category == 0.0 || it.n("category") == category }.map { t ->
		val qs = st.questions.filter { it.s("questionTypeId") == t.s("id") && (machineDate == null || machineDate == 0.0 || (it.n("machineDate") ?: 0.0).let { m -> m > 0 && m <= machineDate }) }
		val done = u?.let { uu -> st.userAnswers(uu).map { it.questionId }.toSet() } ?: emptySet()
		linkedMapOf("id" to t.s("id"), "typeName" to t.s("typeName"), "tagColor" to t.s("tagColor"), "description" to (t.s("description") ?: ""),
			"practiceNum" to qs.count { it.s("id") in done }, "totalNum" to qs.size, "category" to t.n("category"))
	}

fun pteRoutes(r: Router, st: Store) {
	val types = { q: Req -> typeList(st, q.user, num(q.params["categoryId"]), null) }
	r.get("/service-pte/query/question-type/list/{categoryId}", Auth.OPTIONAL, types)
	r.get("/practice/type/{categoryId}", Auth.OPTIONAL, types)
	val machine = { q: Req -> typeList(st, q.user, num(q.any("category")), num(q.any("machineDate")) ?: 1.0) }
	r.post("/service-pte/query/question-type/list/machine", Auth.OPTIONAL, machine)
	r.post("/practice/machine-type", Auth.OPTIONAL, machine)

	val qlist = { q: Req ->
		val p = paramsOf(q)
		paged(ordered(q, st.questions.filter { matches(st, it, p, q.user) }), pageOf(q, 30)) { listItem(st, it, q.user) }
	}
	r.post("/service-pte/question/list", Auth.OPTIONAL, qlist)
	r.post("/practice/question/page", Auth.OPTIONAL, qlist)

	val qdetail = { q: Req -> detail(st, st.question(q.params["id"]) ?: fail("题目不存在"), q.user) }
	r.post("/service-pte/question/detail/{id}", Auth.OPTIONAL, qdetail)
	r.get("/practice/question/{id}", Auth.OPTIONAL, qdetail)

	// The first question of each type (type "1": of the predicted ones), for the app's warm cache.
	val init = { q: Req ->
		val weekly = q.str("type") == "1"
		st.types.mapNotNull { t -> st.questions.firstOrNull { it.s("questionTypeId") == t.s("id") && (!weekly || (it.n("machineDate") ?: 0.0) > 0) } }
			.map { detail(st, it, q.user) }
	}
	r.post("/service-pte/question/init", Auth.OPTIONAL, init)
	r.post("/practice/question/init", Auth.OPTIONAL, init)

	val submit = { q: Req -> submitAnswer(st, q.me(), q.body, null).id }
	r.post("/service-pte/answer/question", h = submit)
	r.post("/practice/answer/submit", h = submit)

	val rescore = { q: Req ->
		val a = mine(st, q, q.str("userTakeAnswerRecordId", "id"))
		val qq = st.question(a.questionId) ?: fail("题目不存在")
		a.score = Scoring.score(st, qq, st.typeOf(qq), a.answers)
		scoreData(st, a)
	}
	r.post("/service-pte/answer/againScoreByAIYDao", h = rescore)
	r.post("/practice/ai-score", h = rescore)
	val getScore = { q: Req ->
		val id = q.str("userTakeAnswerRecordId", "id")
		val a = st.answers[id ?: ""]?.takeIf { !it.deleted } ?: fail("答题记录不存在")
		val u = q.me()
		if (a.userId != u.id && u.role != "teacher" && st.marks.values.none { it.answerId == a.id }) fail("答题记录不存在")
		scoreData(st, a)
	}
	r.post("/service-pte/question/score", h = getScore)
	r.post("/practice/ai-score/get", h = getScore)

	val history = { q: Req ->
		val u = q.me()
		val take = q.str("userTakeId")?.takeIf { it.isNotEmpty() }
		st.userAnswers(u).filter { it.questionId == q.str("questionId") && (take == null || it.id == take) && (q.str("answerType") == null || it.answerType == q.str("answerType")) }
			.sortedByDescending { it.submitTime }.map { historyItem(st, it) }
	}
	r.post("/service-pte/question/history-answer", h = history)
	r.post("/practice/answer/history", h = history)

	val delete = { q: Req -> val a = mine(st, q, q.params["id"]); a.deleted = true; linkedMapOf("id" to a.id, "deleted" to true) }
	r.post("/service-pte/answer/delete/{id}", h = delete)
	r.add("DELETE", "/practice/answer/{id}", h = delete)

	// Other users' best answers to a question: scored at 80 % or more, best first.
	val excellent = { q: Req ->
		val qid = paramsOf(q).s("questionId") ?: q.str("questionId")
		val list = st.answers.values.filter { !it.deleted && it.questionId == qid && it.examinationId == null && (it.score?.ratio ?: 0.0) >= 0.8 && st.users.containsKey(it.userId) }
			.sortedWith(compareByDescending<Answer> { it.score!!.ratio }.thenByDescending { it.submitTime })
		paged(list, pageOf(q)) { historyItem(st, it) }
	}
	r.post("/service-pte/question/excellent-answer", h = excellent)
	r.post("/practice/error/page", h = excellent)

	// The questions the user practised in a time range, with the latest and previous score.
	val recent = { q: Req ->
		val u = q.me()
		val p = paramsOf(q)
		val from = parseTime(p["startTime"] ?: p["customStartTime"]) ?: 0
		val to = parseTime(p["endTime"] ?: p["customEndTime"]) ?: Long.MAX_VALUE
		val type = p.s("questionTypeId")
		val mineAll = st.userAnswers(u).filter { it.examinationId == null }
		val groups = mineAll.filter { it.submitTime in from..to }.sortedByDescending { it.submitTime }.groupBy { it.questionId }
			.filter { (qid, _) -> type.isNullOrEmpty() || st.question(qid)?.s("questionTypeId") == type }
		paged(groups.entries.toList(), pageOf(q, 30)) { (qid, list) ->
			val qq = st.question(qid) ?: emptyMap()
			val all = mineAll.filter { it.questionId == qid }.sortedByDescending { it.submitTime }
			val s = list.first().score
			linkedMapOf("id" to qid, "questionId" to qid, "userTakeId" to list.first().id, "title" to (qq.s("title") ?: ""),
				"questionTypeName" to list.first().questionType, "questionTypeId" to qq.s("questionTypeId"),
				"difficultyLevel" to (qq.n("difficultyLevel") ?: 1.0), "frequencyLevel" to (qq.n("frequencyLevel") ?: 1.0),
				"exerciseNumber" to all.size, "isFavorites" to if (st.isFavorite(u, qid)) 1 else 0,
				"isCorrect" to s?.let { it.full > 0 && it.total >= it.full }, "latestScore" to s?.let { Scoring.fmt(it.total) + "/" + Scoring.fmt(it.full) },
				"lastScore" to all.getOrNull(1)?.score?.let { Scoring.fmt(it.total) + "/" + Scoring.fmt(it.full) }, "submitTime" to iso(list.first().submitTime))
		}
	}
	r.post("/service-pte/question/recentAnswer", h = recent)
	r.post("/practice/record/page", h = recent)

	val stream = { q: Req ->
		val u = q.me()
		strList(q.body["ids"]).mapNotNull { st.answers[it]?.takeIf { a -> a.userId == u.id && !a.deleted } }.map { answerItem(st, it, u) }
	}
	r.post("/service-pte/question/query/stream", h = stream)
	r.post("/practice/stream/record", h = stream)

	fun hit(q: Map<String, Any?>, kw: String) = kw.isEmpty() || listOf(q.s("title"), q.s("question"), q.s("questionNumber"), Scoring.referenceText(q))
		.any { it?.contains(kw, true) == true }
	val group = { q: Req ->
		val kw = (q.str("keyword") ?: "").trim()
		st.types.mapNotNull { t ->
			val n = st.questions.count { it.s("questionTypeId") == t.s("id") && hit(it, kw) }
			if (n == 0) null else linkedMapOf("count" to n, "tagColor" to t.s("tagColor"), "typeId" to t.s("id"), "typeName" to t.s("typeName"))
		}
	}
	r.post("/service-pte/question/search-group", Auth.OPTIONAL, group)
	r.post("/practice/search/type-count", Auth.OPTIONAL, group)
	val search = { q: Req ->
		val p = paramsOf(q)
		val kw = (p.s("keyword") ?: "").trim()
		val typeId = p.s("typeId")?.takeIf { it.isNotEmpty() }
		paged(st.questions.filter { (typeId == null || it.s("questionTypeId") == typeId) && hit(it, kw) }, pageOf(q)) { qq ->
			val t = st.typeOf(qq)
			linkedMapOf("id" to qq.s("id"), "questionTypeId" to t.s("id"), "questionTypeName" to t.s("typeName"), "tagColor" to t.s("tagColor"),
				"title" to qq.s("title"), "difficultyLevel" to qq.s("difficultyLevel"), "frequencyLevel" to qq.n("frequencyLevel"),
				"material" to Scoring.referenceText(qq).take(200), "questionNumber" to qq.s("questionNumber"))
		}
	}
	r.post("/service-pte/question/search", Auth.OPTIONAL, search)
	r.post("/practice/search/page", Auth.OPTIONAL, search)

	// A shared answer: the answer with its question and type.
	val share = { q: Req ->
		val a = st.answers[q.str("request") ?: q.params["userTakeId"] ?: ""]?.takeIf { !it.deleted } ?: fail("分享内容不存在")
		val qq = st.question(a.questionId) ?: fail("题目不存在")
		val t = st.typeOf(qq)
		listOf(LinkedHashMap(answerItem(st, a, q.user)).apply {
			put("typeName", t.s("typeName")); put("tagColor", t.s("tagColor")); put("description", t.s("description"))
			put("category", t.n("category")); put("question", detail(st, qq, null))
		})
	}
	r.get("/service-pte/question/query-share", Auth.OPTIONAL, share)
	r.get("/practice/share/{userTakeId}", Auth.OPTIONAL, share)

	markRoutes(r, st)
}

/** Teacher reviews: a student asks a teacher to review an answer; the teacher answers by a post. */
fun markItem(st: Store, m: Mark): Map<String, Any?> {
	val a = st.answers[m.answerId]
	val q = a?.let { st.question(it.questionId) } ?: emptyMap()
	val u = st.users[m.userId]
	return linkedMapOf("id" to m.id, "username" to (u?.displayName ?: "已注销"), "avatar" to u?.avatar, "userId" to m.userId,
		"teacherId" to m.teacherId, "userTakeAnswerId" to m.answerId, "questionId" to (a?.questionId ?: ""), "practiceId" to m.answerId,
		"commentNo" to m.id.take(8), "postId" to m.postId, "content" to (m.content ?: m.request), "request" to m.request,
		"questionType" to (a?.questionType ?: ""), "commentId" to m.postId, "title" to (q.s("title") ?: ""),
		"scoreDemension" to (a?.score?.dims ?: emptyList<Any>()), "markTime" to m.markTime?.let { iso(it) }, "commentStatus" to m.status,
		"createTime" to iso(m.createAt), "images" to m.images, "audios" to m.audios, "answers" to a?.answers)
}

fun markRoutes(r: Router, st: Store) {
	val submit = { q: Req ->
		val u = q.me()
		val a = mine(st, q, q.str("userTakeAnswerId"))
		val teacher = q.str("userId")?.takeIf { it.isNotEmpty() }?.let { id -> st.users[id]?.takeIf { it.role == "teacher" } ?: fail("老师不存在") }
		if (st.marks.values.any { it.answerId == a.id && it.status == "1" }) fail("该答案已在批改中")
		val m = Mark(newId(), u.id, teacher?.id, a.id, q.str("content") ?: "")
		m.images = strList(q.body["images"])
		m.audios = strList(q.body["audioUrls"]) + listOfNotNull(q.str("audioUrl"))
		st.marks[m.id] = m
		linkedMapOf("id" to m.id, "markId" to m.id, "commentStatus" to m.status)
	}
	r.post("/service-pte/answer/submit-comment", h = submit)
	r.post("/review/result", h = submit)

	fun list(q: Req, teacher: Boolean): Map<String, Any?> {
		val u = q.me()
		val p = paramsOf(q)
		val from = parseTime(p["startTime"]) ?: 0
		val to = parseTime(p["endTime"]) ?: Long.MAX_VALUE
		val status = p.s("commentStatus")?.takeIf { it.isNotEmpty() }
		val all = st.marks.values.filter {
			(if (teacher) u.role == "teacher" && (it.teacherId == null || it.teacherId == u.id) else it.userId == u.id) &&
				it.createAt in from..to && (status == null || it.status == status)
		}.sortedByDescending { it.createAt }
		return paged(all, pageOf(q)) { markItem(st, it) }
	}
	r.post("/service-pte/practice-mark/list") { q -> list(q, true) }
	r.get("/mark/paper") { q -> list(q, true) }
	r.post("/service-pte/practice-mark/list-user") { q -> list(q, false) }
	r.get("/mark/records") { q -> list(q, false) }

	val cancel = { q: Req ->
		val u = q.me()
		val m = st.marks[q.str("markId", "id") ?: q.params["markId"] ?: ""]?.takeIf { it.userId == u.id } ?: fail("批改记录不存在")
		if (m.status != "1") fail("已完成的批改不能取消")
		st.marks.remove(m.id)
		true
	}
	r.post("/service-pte/practice-mark/cancel", h = cancel)
	r.post("/review/cancel", h = cancel)
	r.add("DELETE", "/mark/{markId}", h = cancel)
	r.get("/review/teacher") { _ -> st.users.values.filter { it.role == "teacher" }.map { linkedMapOf("id" to it.id, "username" to it.username, "displayName" to it.displayName, "avatar" to (it.avatar ?: "")) } }
}
