// Stand-in for the app's backend server: service-base (OAuth2 tokens, accounts with e-mail codes,
// passwords, profile, log-off, teachers, uploads and files, client log, version info).
package pteserver

fun authRoutes(r: Router, st: Store) {
	r.post("/service-base/oauth2/token", Auth.NONE) { q ->
		val grant = q.str("grant_type")
		when (grant) {
			"password" -> {
				val u = st.userByName(q.str("username"))
				val pw = try { st.decryptPassword(q.str("password")) } catch (_: ApiError) { null }
				if (u == null || pw == null || st.hash(pw, u.salt) != u.pwHash)
					throw ApiError(401, mapOf("error" to "invalid_grant", "error_description" to "用户名或密码错误", "errorMessage" to "用户名或密码错误"))
				st.say("login ${u.username}")
				Plain(st.issue(u))
			}
			"refresh_token" -> {
				val t = st.tokens[q.str("refresh_token") ?: ""]
				val u = t?.takeIf { it.refresh && it.expires > now() }?.let { st.users[it.userId] }
					?: throw ApiError(401, mapOf("error" to "invalid_grant", "error_description" to "refresh_token已过期", "errorMessage" to "refresh_token已过期"))
				st.tokens.remove(t.value)
				Plain(st.issue(u))
			}
			else -> throw ApiError(400, mapOf("error" to "unsupported_grant_type", "error_description" to "grant_type $grant", "errorMessage" to "unsupported grant_type"))
		}
	}
	// Social sign-in: no identity provider stands behind these, so the server refuses them.
	r.post("/service-base/login/oauth2/code/{provider}", Auth.NONE) { q ->
		throw ApiError(401, mapOf("error" to "invalid_grant", "error_description" to "${q.params["provider"]} sign-in is not available", "errorMessage" to "第三方登录不可用"))
	}

	r.get("/service-base/auth/authuser/userinfo") { q -> st.profile(q.me()) }

	val sendCode = { q: Req, field: String ->
		val addr = q.str(field, "emailAddress", "email", "phone", "username")?.trim() ?: fail("请输入账号")
		val type = q.str("type", "codeType") ?: "signup-user"
		if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(addr) && !Regex("^\\+?[0-9]{6,15}$").matches(addr)) fail("账号格式错误")
		val exists = st.userByName(addr) != null
		if (type == "signup-user" && exists) fail("该账号已注册")
		if (type == "forgot-pwd" && !exists) fail("账号不存在")
		st.sendCode(addr, type)
		linkedMapOf("sent" to true, "address" to addr, "type" to type)
	}
	r.post("/service-base/auth/authuser/send-emailcode", Auth.NONE) { q -> sendCode(q, "emailAddress") }
	r.post("/service-base/auth/authuser/send-phonecode", Auth.NONE) { q -> sendCode(q, "phone") }

	r.post("/service-base/auth/authuser/signup-user", Auth.NONE) { q ->
		val name = q.str("username", "email", "emailAddress")?.trim() ?: fail("请输入账号")
		if (st.userByName(name) != null) fail("该账号已注册")
		st.checkCode(name, "signup-user", q.str("code", "verifyCode"))
		val pw = st.decryptPassword(q.str("pwd", "password"))
		st.checkPasswordRule(pw)
		val u = st.addUser(name, pw)
		val info = q.map("userinfo")
		info.s("displayName")?.let { u.displayName = it }
		info.s("sex")?.let { u.sex = it }
		if (!name.contains('@')) u.phone = name
		st.say("registered ${u.username}")
		st.profile(u)
	}

	r.post("/service-base/auth/authuser/forgot-pwd", Auth.NONE) { q ->
		val name = q.str("username", "email")?.trim() ?: fail("请输入账号")
		val u = st.userByName(name) ?: fail("账号不存在")
		st.checkCode(name, "forgot-pwd", q.str("code", "verifyCode"))
		val pw = st.decryptPassword(q.str("newPassword", "password"))
		st.checkPasswordRule(pw)
		u.pwHash = st.hash(pw, u.salt)
		st.tokens.values.removeIf { it.userId == u.id }
		true
	}

	r.post("/service-base/auth/authuser/modify-pwd") { q ->
		val u = q.me()
		if (st.hash(st.decryptPassword(q.str("oldPassword")), u.salt) != u.pwHash) fail("原密码错误")
		val pw = st.decryptPassword(q.str("newPassword"))
		st.checkPasswordRule(pw)
		u.pwHash = st.hash(pw, u.salt)
		st.tokens.values.removeIf { it.userId == u.id }
		true
	}

	r.get("/service-base/auth/authuser/logoff") { q ->
		val u = q.me()
		st.users.remove(u.id)
		st.tokens.values.removeIf { it.userId == u.id }
		st.posts.values.filter { it.userId == u.id }.forEach { it.deleted = true }
		st.say("account ${u.username} logged off")
		linkedMapOf("userId" to u.id, "status" to "deleted")
	}

	r.post("/service-base/auth/authuser/update-userinfo") { q ->
		val u = q.me()
		q.str("displayName")?.let { if (it.isBlank()) fail("昵称不能为空"); u.displayName = it.trim() }
		q.str("description")?.let { u.description = it }
		q.str("avatar")?.let { u.avatar = it }
		q.str("sex")?.let { u.sex = it }
		q.str("phone")?.let { u.phone = it }
		st.profile(u)
	}

	r.post("/service-base/auth/authuser/getTeachers") { _ ->
		st.users.values.filter { it.role == "teacher" }.map {
			linkedMapOf("id" to it.id, "username" to it.username, "displayName" to it.displayName, "avatar" to (it.avatar ?: ""),
				"vip" to it.vipUntil?.let { v -> iso(v) })
		}
	}

	r.get("/service-base/common/util/getIpInfo", Auth.OPTIONAL) { q ->
		val ip = q.headers["x-forwarded-for"] ?: "127.0.0.1"
		linkedMapOf("ip" to ip, "country" to st.country, "countryCode" to st.country)
	}

	r.post("/service-base/common/log/writeLog", Auth.OPTIONAL) { q ->
		st.writeLogs += linkedMapOf("userId" to q.user?.id, "arg" to q.str("arg"), "what" to q.str("what"), "where" to q.str("where"), "time" to iso(now()))
		st.say("client log: ${q.str("what")} at ${q.str("where")}")
		true
	}

	r.post("/service-base/common/push/bind-client") { q ->
		q.me().pushCid = q.str("clientId", "cid") ?: fail("clientId missing")
		true
	}

	r.get("/service-base/common/app/version", Auth.NONE) { _ -> st.version }
	// The release package of the version on offer: a small archive made here (a package stand-in).
	r.get("/app/{file}", Auth.NONE) { q ->
		val v = Regex("^release-v(.+)\\.apk$").find(q.params["file"] ?: "")?.groupValues?.get(1)
		if (v == null || v != str(st.version["version"] ?: "")) throw ApiError(404, mapOf("errorMessage" to "no such release"))
		val out = java.io.ByteArrayOutputStream()
		java.util.zip.ZipOutputStream(out).use { z ->
			z.setLevel(0)
			z.putNextEntry(java.util.zip.ZipEntry("release.txt"))
			z.write(("version=$v\ncode=${st.version["code"]}\n" + "x".repeat(32 * 1024)).toByteArray())
		}
		Raw(200, "application/vnd.android.package-archive", out.toByteArray())
	}

	// Uploads: multipart (uni.uploadFile, field "file", key in objectKey/key/fileName) or a raw body
	// with ?objectKey=; or a PUT to the URL that generatePresignedUrl gives. The answer is "/<key>".
	r.post("/service-base/common/file/upload") { q ->
		val u = q.me()
		val part = if (q.contentType.startsWith("multipart/", true)) multipart(q.raw, q.contentType).firstOrNull { it.filename != null } else null
		val bytes = part?.data ?: q.raw
		if (bytes.isEmpty()) fail("文件为空")
		val name = part?.filename ?: "upload.bin"
		val key = q.str("objectKey", "key", "fileName", "cloudPath")?.takeIf { it.isNotBlank() }
			?: "${u.id}/upload/${newId()}.${name.substringAfterLast('.', "bin")}"
		st.putFile(key, part?.contentType ?: q.contentType.takeIf { part == null }, bytes, u.id)
	}
	r.get("/service-base/common/file/minio/generatePresignedUrl/{bucket}/{fileName*}") { q ->
		"http://" + (q.headers["host"] ?: "127.0.0.1") + "/service-base/common/file/minio/upload/" + q.params["bucket"] + "/" + q.params["fileName"] +
			"?contentType=" + java.net.URLEncoder.encode(q.query["contentType"] ?: "", "UTF-8")
	}
	r.add("PUT", "/service-base/common/file/minio/upload/{bucket}/{key*}", Auth.OPTIONAL) { q ->
		if (q.raw.isEmpty()) fail("文件为空")
		st.putFile(q.params["key"]!!, q.query["contentType"] ?: q.contentType, q.raw, q.user?.id)
	}
	r.get("/service-base/common/file/minio/view/{key*}", Auth.NONE) { q ->
		st.file(q.params["key"]!!)?.let { Raw(200, it.first, it.second) } ?: throw ApiError(404, mapOf("success" to false, "errorMessage" to "no such file"))
	}
}
