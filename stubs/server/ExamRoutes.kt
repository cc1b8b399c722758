// Stand-in for the app's backend server: service-pte mock exams (paper types and lists, exam
// sessions started, continued, saved, submitted and cancelled, records, scores, and the scoring
// of the subjective answers, which runs in the background at scoreMsPerAnswer per answer).
package pteserver

fun examRoutes(r: Router, st: Store) {
	// Read from the seed at each request, so papers added to it (by a test) are served.
	fun papers() = st.list("examPapers")
	fun paper(id: String?) = papers().firstOrNull { it.s("examPaperId") == id } ?: fail("试卷不存在")
	fun paperJson(p: Map<String, Any?>) = linkedMapOf("examPaperId" to p.s("examPaperId"), "examPaperName" to p.s("examPaperName"),
		"questionCount" to p.l("questionIds").size, "limitTime" to (p.n("limitTime") ?: 0.0), "updateAt" to (p.s("updateAt") ?: ""),
		"examPaperType" to p.s("examPaperType"), "vip" to (p["vip"] == true))
	fun exam(q: Req, id: String?) = st.exams[id ?: ""]?.takeIf { it.userId == q.me().id } ?: fail("考试不存在")
	fun running(u: User, paperId: String?) = st.exams.values.lastOrNull { it.userId == u.id && it.status == 0 && it.paper.s("examPaperId") == paperId }
	fun examJson(e: Exam): Map<String, Any?> {
		val segs = e.paper.l("segments").map { asMap(it) }
		val seg = segs.indexOfFirst { e.currentIdx >= it.i("startQuestionIndex") && e.currentIdx <= it.i("endQuestionIndex") }
		return linkedMapOf("examPaperId" to e.paper.s("examPaperId"), "examinationId" to e.id, "examPaperName" to e.paper.s("examPaperName"),
			"questionIds" to e.questionIds, "leftTime" to e.leftTime, "totalTime" to (e.paper.n("limitTime") ?: 120.0) * 60,
			"currentQuestionIdIdx" to e.currentIdx, "examSegments" to segs, "currentSegmentIndex" to maxOf(0, seg),
			"examPaperType" to (e.paper.n("examPaperType") ?: 1.0), "startTime" to iso(e.startTime))
	}
	fun subjective(e: Exam) = e.answers.values.mapNotNull { st.answers[it] }.filter { it.score == null }
	/** Scores the subjective answers whose turn has come. */
	fun advance(e: Exam) {
		val start = e.scoreStart ?: return
		val pending = subjective(e)
		val due = if (st.scoreMsPerAnswer <= 0) Int.MAX_VALUE else ((now() - start) / st.scoreMsPerAnswer).toInt() - e.scoredCount
		for (a in pending.take(maxOf(0, due))) {
			val q = st.question(a.questionId) ?: continue
			a.score = Scoring.score(st, q, st.typeOf(q), a.answers)
			e.scoredCount++
		}
	}
	fun scoreStatus(e: Exam) = when { e.scoreStart == null -> 0; subjective(e).isEmpty() -> 2; else -> 1 }

	r.post("/service-pte/query/exam-paper/type", Auth.OPTIONAL) { _ -> st.list("examPaperTypes") }
	r.post("/service-pte/query/exam-paper/list/{examPaperType}", Auth.OPTIONAL) { q ->
		papers().filter { it.s("examPaperType") == q.params["examPaperType"] }.map { paperJson(it) }
	}
	r.post("/service-pte/query/exam-paper/list/query-exampaer") { q ->
		val u = q.me()
		val type = q.str("examPaperType")
		val want = q.str("examStatus")?.takeIf { it.isNotEmpty() && it != "null" }?.toDouble()?.toInt()
		val list = papers().filter { type == null || it.s("examPaperType") == type }.map { p ->
			val mine = st.exams.values.filter { it.userId == u.id && it.paper.s("examPaperId") == p.s("examPaperId") }
			val run = mine.lastOrNull { it.status == 0 }
			val status = if (run != null) 0 else if (mine.any { it.status == 1 }) 1 else -1
			LinkedHashMap(paperJson(p)).apply { put("examStatus", status); put("startTime", run?.let { iso(it.startTime) }); put("examinationId", run?.id) }
		}.filter { want == null || it["examStatus"] == want }
		val (page, size) = pageOf(q)
		list.drop((page - 1) * size).take(size)
	}
	r.post("/service-pte/query/exam-paper/attend") { q ->
		st.exams.values.filter { it.userId == q.me().id && it.status == 0 }.map {
			linkedMapOf("examinationId" to it.id, "examPaperId" to it.paper.s("examPaperId"), "examPaperName" to it.paper.s("examPaperName"), "startTime" to iso(it.startTime))
		}
	}
	r.post("/service-pte/examination/start") { q ->
		val u = q.me()
		val p = paper(q.str("examPaperId"))
		if (p["vip"] == true && !u.isVip()) notVip()
		running(u, p.s("examPaperId"))?.status = 2
		val e = Exam(newId(), u.id, p)
		st.exams[e.id] = e
		examJson(e)
	}
	r.post("/service-pte/examination/continue/examinationId") { q ->
		val e = exam(q, q.str("examinationId"))
		if (e.status != 0) fail("考试已结束")
		examJson(e)
	}
	fun submit(e: Exam): Map<String, Any?> {
		if (e.status != 0) fail("考试已结束")
		e.status = 1; e.submitTime = now()
		return linkedMapOf("examinationId" to e.id, "examPaperId" to e.paper.s("examPaperId"), "answered" to e.answers.size)
	}
	r.post("/service-pte/examination/save") { q ->
		val u = q.me()
		val aq = q.map("answerQuestionRequest")
		val e = (aq.s("examinationId")?.let { exam(q, it) } ?: running(u, q.str("examPaperId")) ?: fail("考试不存在"))
		if (e.status != 0) fail("考试已结束")
		if (aq.s("questionId") != null) {
			if (aq.s("questionId") !in e.questionIds) fail("题目不在该试卷中")
			e.answers[aq.s("questionId")!!]?.let { st.answers[it]?.deleted = true }
			e.answers[aq.s("questionId")!!] = submitAnswer(st, u, aq, e.id).id
		}
		num(q.any("leftTime"))?.let { e.leftTime = it }
		num(q.any("currentQuestionIdIdx"))?.let { e.currentIdx = it.toInt().coerceIn(0, maxOf(0, e.questionIds.size - 1)) }
		if (num(q.any("isSubmit")) == 1.0) submit(e) else examJson(e)
	}
	r.post("/service-pte/examination/submit") { q ->
		val u = q.me()
		val e = q.str("examinationId")?.let { exam(q, it) } ?: running(u, q.str("examPaperId")) ?: fail("考试不存在")
		num(q.any("currentQuestionIdIdx"))?.let { e.currentIdx = it.toInt().coerceIn(0, maxOf(0, e.questionIds.size - 1)) }
		submit(e)
	}
	r.post("/service-pte/examination/cancel") { q ->
		val e = exam(q, q.str("examinationId"))
		if (e.status != 0) fail("考试已结束")
		e.status = 2
		true
	}
	r.post("/service-pte/query/exam-paper/user-exampaer/list") { q ->
		val state = q.str("examState")?.takeIf { it.isNotEmpty() && it != "null" }?.toDouble()?.toInt()
		st.exams.values.filter { it.userId == q.me().id && (state == null || it.status == state) }.sortedByDescending { it.startTime }.map {
			linkedMapOf("examinationId" to it.id, "examPaperName" to it.paper.s("examPaperName"), "examinationStartTime" to iso(it.startTime), "examPaperStatus" to it.status)
		}
	}
	r.post("/service-pte/answer/exam-paper/subjective/score") { q ->
		val e = exam(q, q.str("examinationId"))
		if (e.status != 1) fail("考试未提交")
		if (e.scoreStart == null) { e.scoreStart = now(); e.scoredCount = 0 }
		advance(e)
		linkedMapOf("examinationId" to e.id, "status" to scoreStatus(e), "total" to e.scoredCount + subjective(e).size)
	}
	r.post("/service-pte/query/exam-paper/score-progress") { q ->
		val e = exam(q, q.str("examinationId"))
		advance(e)
		val start = e.scoreStart ?: e.submitTime ?: now()
		val total = e.scoredCount + subjective(e).size
		linkedMapOf("status" to scoreStatus(e), "progress" to if (total == 0) (if (e.scoreStart != null) 100 else 0) else e.scoredCount * 100 / total,
			"startTime" to iso(start), "estimatedEndTime" to iso(start + st.scoreMsPerAnswer * total))
	}
	r.post("/service-pte/query/exam-paper/user-exampaer/get") { q ->
		val u = q.me()
		val e = exam(q, q.str("examinationId"))
		advance(e)
		val status = scoreStatus(e)
		val answered = e.questionIds.mapNotNull { qid -> e.answers[qid]?.let { st.answers[it] } }
		val skill = DoubleArray(5); val skillFull = DoubleArray(5)
		for (qid in e.questionIds) {
			val qq = st.question(qid) ?: continue
			val t = st.typeOf(qq)
			val cat = t.i("category").coerceIn(1, 4)
			val a = e.answers[qid]?.let { st.answers[it] }
			val full = a?.score?.full ?: Scoring.score(st, qq, t, emptyList()).full
			skill[cat] += a?.score?.total ?: 0.0; skillFull[cat] += full
		}
		fun pteOf(c: Int) = if (skillFull[c] > 0) Scoring.pte(skill[c] / skillFull[c]).toString() else ""
		val present = (1..4).filter { skillFull[it] > 0 }
		val details = if (status == 2 || subjective(e).isEmpty() && e.status == 1) linkedMapOf(
			"overAll" to (if (present.isEmpty()) "" else (present.sumOf { pteOf(it).toInt() } / present.size).toString()),
			"oralScore" to pteOf(1), "writingScore" to pteOf(2), "readingScore" to pteOf(3), "listeningScore" to pteOf(4),
			"scoreDimension" to answered.groupBy { it.questionType }.map { (t, l) ->
				Scoring.dim(t, l.sumOf { it.score?.total ?: 0.0 }, l.sumOf { it.score?.full ?: 0.0 }) },
			"oralScoreDimension" to answered.filter { st.question(it.questionId)?.let { qq -> st.typeOf(qq).s("kind") } == "speak" }
				.flatMap { it.score?.dims ?: emptyList() }.groupBy { it["name"] as String }
				.map { (n, l) -> linkedMapOf("name" to n, "score" to Scoring.fmt(l.sumOf { num(it["score"]) ?: 0.0 })) }) else null
		linkedMapOf("examinationId" to e.id, "examPaperName" to e.paper.s("examPaperName"), "examScoreDetails" to details,
			"answerList" to answered.map { answerItem(st, it, u) }, "examSegments" to e.paper.l("segments"),
			"scoreStatus" to status.toString(), "examPaperType" to (e.paper.n("examPaperType") ?: 1.0))
	}
}
