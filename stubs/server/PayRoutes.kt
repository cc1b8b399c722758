// Stand-in for the app's backend server: service-pay (products, orders, coupons). No payment
// provider stands behind it: an order stays unpaid (receipt checks fail) until a test calls
// PteServer.markOrderPaid(orderId); only that makes its buyer VIP.
package pteserver

fun payRoutes(r: Router, st: Store) {
	val products = st.list("products")
	val schemas = st.list("couponSchemas")
	fun product(id: String?) = products.firstOrNull { it.s("productId") == id } ?: fail("商品不存在")
	fun applies(c: Coupon, p: Map<String, Any?>) = c.usedBy == null && c.expires > now() &&
		(c.schema.l("productIds").isEmpty() || p.s("productId") in strList(c.schema["productIds"])) && (p.n("price") ?: 0.0) >= (c.schema.n("minPrice") ?: 0.0)
	fun off(c: Coupon, price: Double) = c.schema.n("amount") ?: (price * (c.schema.n("percent") ?: 0.0) / 100)
	fun userCoupons(u: User) = st.coupons.values.filter { it.userId == u.id && it.usedBy == null && it.expires > now() }
	fun couponJson(c: Coupon) = linkedMapOf("couponId" to c.id, "couponName" to c.schema.s("couponName"), "description" to c.schema.s("description"),
		"expireTime" to iso(c.expires), "couponSchemaId" to c.schema.s("couponSchemaId"), "amount" to c.schema.n("amount"), "percent" to c.schema.n("percent"))
	fun round2(d: Double) = Math.round(d * 100) / 100.0
	fun orderJson(o: Order) = linkedMapOf("id" to o.id, "orderId" to o.id, "orderNo" to o.orderNo, "orderStatus" to o.status,
		"productId" to o.product.s("productId"), "productName" to o.product.s("name"), "currency" to (o.product.s("currency") ?: "USD"),
		"price" to o.price, "totalAmount" to o.amount, "payment" to o.payment, "couponIds" to o.couponIds, "createAt" to iso(o.createAt),
		"createTime" to iso(o.createAt), "paidAt" to o.paidAt?.let { iso(it) })
	fun checkJson(o: Order) = linkedMapOf("orderId" to o.id, "orderNo" to o.orderNo, "orderStatus" to o.status,
		"status" to when (o.status) { 2 -> "SUCCESS"; 1 -> "NOTPAY"; else -> "CLOSED" })
	fun myOrder(q: Req, id: String?) = st.orders[id ?: ""]?.takeIf { it.userId == q.me().id } ?: fail("订单不存在")

	r.post("/service-pay/product/valid", Auth.OPTIONAL) { q ->
		products.map { p ->
			val price = p.n("price") ?: 0.0
			val best = q.user?.let { u -> userCoupons(u).filter { applies(it, p) }.maxByOrNull { off(it, price) } }
			linkedMapOf("productId" to p.s("productId"), "name" to p.s("name"), "description" to p.s("description"), "price" to price,
				"discountPrice" to best?.let { round2(maxOf(0.0, price - off(it, price))) }, "couponId" to best?.id,
				"currency" to (p.s("currency") ?: "USD"), "days" to p.n("days"), "sku" to p.s("sku"))
		}
	}
	r.post("/service-pay/order/create") { q ->
		val u = q.me()
		val p = product(q.str("productId"))
		val payment = num(q.any("payment"))?.toInt() ?: fail("payment missing")
		val ids = strList(q.body["couponIds"]).distinct()
		val cs = ids.map { id -> st.coupons[id]?.takeIf { it.userId == u.id && applies(it, p) } ?: fail("优惠券不可用") }
		val price = p.n("price") ?: 0.0
		val amount = round2(maxOf(0.0, price - cs.sumOf { off(it, price) }))
		val o = Order(newId(), u.id, p, payment, ids, price, amount)
		st.orders[o.id] = o
		st.say("order ${o.id} created for ${u.username}: ${p.s("name")} $amount (unpaid)")
		linkedMapOf("orderId" to o.id, "orderNo" to o.orderNo, "price" to price, "discountPrice" to amount, "sessionId" to o.orderNo,
			"directUrl" to if (payment == 1) "https://pay.example/qr/${o.orderNo}" else null, "sku" to p.s("sku"))
	}
	r.post("/service-pay/order/check/{orderId}") { q -> checkJson(myOrder(q, q.params["orderId"])) }
	r.post("/service-pay/order/cancel") { q ->
		val o = myOrder(q, q.str("orderId", "id"))
		if (o.status != 1) fail("订单不能取消")
		o.status = 4
		checkJson(o)
	}
	r.post("/service-pay/order/list") { q ->
		val u = q.me()
		val asc = q.body.l("orders").map { asMap(it) }.firstOrNull()?.s("direction")?.lowercase() == "asc"
		val all = st.orders.values.filter { it.userId == u.id }.sortedBy { it.createAt }.let { if (asc) it else it.reversed() }
		paged(all, pageOf(q)) { orderJson(it) }
	}
	// Receipt checks: nothing is ever bought, so they answer paid only for an order a test marked paid.
	val receipt = { q: Req ->
		val o = myOrder(q, q.str("orderId"))
		q.str("sku")?.takeIf { it.isNotEmpty() }?.let { if (it != o.product.s("sku") && it != o.product.s("productId")) fail("商品不符") }
		if (o.status != 2) fail("未查询到支付结果")
		checkJson(o)
	}
	r.post("/service-pay/order/google/check", h = receipt)
	r.post("/service-pay/order/android/check", h = receipt)
	r.post("/service-pay/order/apple/check", h = receipt)

	r.post("/service-pay/coupon/user/available/coupons") { q -> userCoupons(q.me()).map { couponJson(it) } }
	fun claimed(u: User, s: Map<String, Any?>) = st.coupons.values.count { it.userId == u.id && it.schema.s("couponSchemaId") == s.s("couponSchemaId") }
	r.post("/service-pay/coupon/user/claimable/coupons") { q ->
		val u = q.me()
		schemas.filter { (parseTime(it["expireTime"]) ?: Long.MAX_VALUE) > now() }.map { s ->
			linkedMapOf("couponSchemaId" to s.s("couponSchemaId"), "couponName" to s.s("couponName"), "description" to (s.s("description") ?: ""),
				"claimableCount" to maxOf(0, (s.n("perUser") ?: 1.0).toInt() - claimed(u, s)), "expireTime" to (s.s("expireTime") ?: ""),
				"isClaimed" to (claimed(u, s) > 0))
		}
	}
	r.post("/service-pay/coupon/user/receive/{schemaId}") { q ->
		val u = q.me()
		val s = schemas.firstOrNull { it.s("couponSchemaId") == q.params["schemaId"] } ?: fail("优惠券不存在")
		if ((parseTime(s["expireTime"]) ?: Long.MAX_VALUE) <= now()) fail("优惠券已过期")
		if (claimed(u, s) >= (s.n("perUser") ?: 1.0)) fail("已领取")
		val c = Coupon(newId(), u.id, s)
		st.coupons[c.id] = c
		listOf(c.id)
	}
}
