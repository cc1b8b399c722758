// Stand-in for the app's backend server: service-content (posts, comments, likes, follows,
// reports, feedback, tags, the PTE guide) and the teacher's review answer, which arrives as a post.
package pteserver

fun contentRoutes(r: Router, st: Store) {
	val dislikes = HashSet<String>()
	fun likeCount(id: String) = st.likes.count { it.endsWith("|$id") }
	fun liked(u: User?, id: String) = u != null && st.likes.contains(u.id + "|" + id)
	fun follows(a: User?, b: String) = a != null && st.follows.contains(a.id + "|" + b)
	fun tag(id: String?) = st.list("tags").firstOrNull { it.s("id") == id }
	fun commentJson(c: Comment, v: User?, replies: Boolean): Map<String, Any?> {
		val u = st.users[c.userId]
		val m = linkedMapOf<String, Any?>("commentId" to c.id, "id" to c.id, "postId" to c.postId, "content" to c.content, "userId" to c.userId,
			"avatar" to u?.avatar, "displayName" to (u?.displayName ?: "已注销"), "lickCount" to likeCount(c.id), "likeCount" to likeCount(c.id),
			"dislikeCount" to dislikes.count { it.endsWith("|" + c.id) }, "createTime" to iso(c.createAt), "createAt" to iso(c.createAt),
			"images" to c.images, "liked" to liked(v, c.id), "vip" to (u?.isVip() ?: false), "parentId" to c.parentId,
			"isFollow" to follows(v, c.userId), "tags" to emptyList<Any>())
		if (replies) m["comment"] = st.comments.values.filter { it.parentId == c.id && !it.deleted }.map { commentJson(it, v, false) }
		return m
	}
	fun postJson(p: Post, v: User?, detail: Boolean): Map<String, Any?> {
		val u = st.users[p.userId]
		val cs = st.comments.values.filter { it.postId == p.id && !it.deleted && (!detail || it.parentId == null) }
		return linkedMapOf("postId" to p.id, "id" to p.id, "content" to p.content, "lickCount" to likeCount(p.id), "likeCount" to likeCount(p.id),
			"dislikeCount" to dislikes.count { it.endsWith("|" + p.id) }, "userId" to p.userId, "avatar" to u?.avatar,
			"displayName" to (u?.displayName ?: "已注销"), "isTop" to 0, "questionId" to p.questionId, "questionTypeId" to p.questionTypeId,
			"userTakeAnswerId" to p.userTakeAnswerId, "images" to p.images, "audios" to p.audios, "createTime" to iso(p.createAt), "createAt" to iso(p.createAt),
			"comment" to cs.map { commentJson(it, v, detail) }, "commentCount" to cs.size,
			"tags" to listOfNotNull(p.tagId).map { linkedMapOf("tagId" to it, "tagName" to tag(it)?.s("name"), "postId" to p.id) },
			"isFollow" to follows(v, p.userId), "liked" to liked(v, p.id), "vip" to (u?.isVip() ?: false), "postType" to p.type, "remark" to p.remark, "parentId" to null)
	}
	fun feed(q: Req, f: (Post) -> Boolean) = paged(st.posts.values.filter { !it.deleted && st.users.containsKey(it.userId) && f(it) }
		.sortedByDescending { it.lastReply }, pageOf(q)) { postJson(it, q.user, false) }

	r.get("/service-content/post/query/latest-reply", Auth.OPTIONAL) { q -> feed(q) { it.type < 3 } }
	r.get("/service-content/post/query/mine") { q -> val u = q.me(); feed(q) { it.userId == u.id && it.type < 3 } }
	r.get("/service-content/post/query/follow") { q -> val u = q.me(); feed(q) { follows(u, it.userId) && it.type < 3 } }
	r.get("/service-content/post/query/tag", Auth.OPTIONAL) { q -> feed(q) { it.tagId == q.str("tagId") && it.type < 3 } }
	r.get("/service-content/post/query/question", Auth.OPTIONAL) { q -> feed(q) { it.questionId == q.str("questionId") && it.type < 3 } }
	r.get("/service-content/post/query/type") { q ->
		val u = q.me(); val t = num(q.str("type"))?.toInt() ?: 3
		feed(q) { it.type == t && (t != 3 || it.userId == u.id) }
	}
	r.get("/service-content/post/query/detail/{postId}", Auth.OPTIONAL) { q ->
		postJson(st.posts[q.params["postId"]]?.takeIf { !it.deleted } ?: fail("帖子不存在"), q.user, true)
	}
	r.get("/service-content/post/query/{userId}", Auth.OPTIONAL) { q -> feed(q) { it.userId == q.params["userId"] && it.type < 3 } }

	r.post("/service-content/post/add") { q ->
		val u = q.me()
		val markId = q.str("bidEvaluateDetailId")
		if (markId != null) { // a teacher's review of a student's answer
			val m = st.marks[markId] ?: fail("批改记录不存在")
			if (u.role != "teacher" || (m.teacherId != null && m.teacherId != u.id)) fail("无权批改")
			if (m.status != "1") fail("已批改")
			val p = Post(newId(), u.id, q.str("description", "content") ?: fail("内容不能为空"), 4)
			p.images = strList(q.body["pictures"]); p.audios = strList(q.body["jmess"]); p.userTakeAnswerId = m.answerId; p.markId = m.id
			st.posts[p.id] = p
			m.status = "2"; m.content = p.content; m.postId = p.id; m.markTime = now(); m.images = p.images; m.audios = p.audios
			return@post postJson(p, u, true)
		}
		val content = q.str("content")?.trim() ?: ""
		// feedback (status 3) sends its category (7/8/9) in `type`, its pictures in `mediaUrl`, its contact in `attachment`
		val feedback = num(q.any("status"))?.toInt() == 3
		val images = strList(q.body["images"] ?: q.body["ossUrlList"] ?: q.body["mediaUrl"].takeIf { feedback })
		if (content.isEmpty() && images.isEmpty()) fail("内容不能为空")
		val p = Post(newId(), u.id, content, if (feedback) 3 else num(q.any("postType", "type"))?.toInt() ?: 1)
		p.images = images; p.audios = strList(q.body["audioFiles"] ?: q.body["mediaUrl"].takeIf { !feedback })
		p.tagId = q.str("tagId")?.takeIf { it.isNotEmpty() }?.also { tag(it) ?: fail("标签不存在") }
		p.questionId = q.str("questionId")?.takeIf { it.isNotEmpty() }; p.questionTypeId = q.str("questionTypeId")
		p.userTakeAnswerId = q.str("userTakeAnswerId")?.takeIf { it.isNotEmpty() }?.also { mine(st, q, it) }
		p.remark = if (feedback) listOfNotNull(q.str("type"), q.str("attachment")).joinToString("|") else q.str("remark")
		st.posts[p.id] = p
		postJson(p, u, false)
	}
	r.post("/service-content/post/delete/{postId}") { q ->
		val p = st.posts[q.params["postId"]]?.takeIf { !it.deleted && it.userId == q.me().id } ?: fail("帖子不存在")
		p.deleted = true
		true
	}
	r.post("/service-content/comment/submit") { q ->
		val u = q.me()
		val parent = q.str("parentCommentId", "parentId")?.takeIf { it.isNotEmpty() }?.let { st.comments[it] ?: fail("评论不存在") }
		val p = st.posts[q.str("postId") ?: parent?.postId ?: ""]?.takeIf { !it.deleted } ?: fail("帖子不存在")
		val content = q.str("content")?.trim() ?: ""
		val images = strList(q.body["images"])
		if (content.isEmpty() && images.isEmpty()) fail("评论不能为空")
		val c = Comment(newId(), p.id, u.id, content, parent?.id)
		c.images = images
		st.comments[c.id] = c
		p.lastReply = now()
		commentJson(c, u, false)
	}
	r.post("/service-content/comment/delete") { q ->
		val u = q.me()
		val c = st.comments[q.str("commentId", "id") ?: ""]?.takeIf { !it.deleted } ?: fail("评论不存在")
		if (c.userId != u.id && st.posts[c.postId]?.userId != u.id) fail("无权删除")
		c.deleted = true
		true
	}
	r.post("/service-content/interaction/user-operation") { q ->
		val u = q.me()
		val target = q.str("targetId") ?: fail("targetId missing")
		if (!st.posts.containsKey(target) && !st.comments.containsKey(target)) fail("内容不存在")
		val set = if (q.str("actionType") == "2") dislikes else st.likes
		val k = u.id + "|" + target
		val on = if (set.contains(k)) { set.remove(k); false } else { set.add(k); true }
		linkedMapOf("targetId" to target, "actionType" to (q.str("actionType") ?: "1"), "active" to on, "likeCount" to likeCount(target))
	}
	r.post("/service-content/interaction/follow") { q ->
		val u = q.me()
		val other = q.str("followedId", "userId") ?: fail("followedId missing")
		if (other == u.id) fail("不能关注自己")
		st.users[other] ?: fail("用户不存在")
		val on = q.any("status").let { it == true || it == "true" || num(it) == 1.0 }
		if (on) st.follows += u.id + "|" + other else st.follows -= u.id + "|" + other
		linkedMapOf("followedId" to other, "status" to on)
	}
	r.post("/service-content/interaction/query/user/details/{userId}", Auth.OPTIONAL) { q ->
		val id = q.params["userId"]!!
		val u = st.users[id] ?: fail("用户不存在")
		val mineIds = st.posts.values.filter { it.userId == id && !it.deleted }.map { it.id } + st.comments.values.filter { it.userId == id && !it.deleted }.map { it.id }
		linkedMapOf("userId" to id, "avatar" to u.avatar, "displayName" to u.displayName, "follows" to st.follows.count { it.startsWith("$id|") },
			"follow" to follows(q.user, id), "likedCount" to mineIds.sumOf { likeCount(it) }, "fans" to st.follows.count { it.endsWith("|$id") },
			"vip" to u.isVip())
	}
	r.get("/service-content/tag/query/list", Auth.OPTIONAL) { _ ->
		st.list("tags").map { linkedMapOf("id" to it.s("id"), "name" to it.s("name"), "tagId" to it.s("id"), "tagName" to it.s("name")) }
	}
	r.post("/service-content/report/submit") { q ->
		val u = q.me()
		val target = q.str("targetId") ?: fail("targetId missing")
		if (!st.posts.containsKey(target) && !st.comments.containsKey(target) && !st.users.containsKey(target)) fail("举报对象不存在")
		val reason = q.str("reason")?.trim()?.takeIf { it.isNotEmpty() } ?: fail("请填写举报原因")
		if (st.reports.any { it["userId"] == u.id && it["targetId"] == target }) fail("已举报")
		st.reports += linkedMapOf("id" to newId(), "userId" to u.id, "targetType" to num(q.any("targetType")), "targetId" to target, "reason" to reason, "time" to iso(now()))
		true
	}
	r.post("/service-content/pte-guide-directory/list", Auth.OPTIONAL) { q ->
		val all = st.list("guide")
		fun tree(parent: String, depth: Int): List<Map<String, Any?>> = all.filter { (it.s("parentId") ?: "0") == parent }
			.map { g ->
				val kids = tree(g.s("id")!!, depth + 1)
				linkedMapOf("id" to g.s("id"), "parentId" to parent, "direDepth" to depth, "children" to kids, "directoryName" to g.s("directoryName"),
					"uri" to g.s("uri"), "itemType" to (g.s("itemType") ?: if (kids.isEmpty()) "2" else "1"), "lang" to (g.s("lang") ?: "en"),
					"itemId" to g.s("itemId"), "isLeaf" to kids.isEmpty())
			}
		tree(q.str("skipId")?.takeIf { it.isNotEmpty() } ?: "0", 1)
	}
}
