// Stand-in for the UTS standard library (io.dcloud.uts): the JavaScript Array, as a growable list
// with the Array methods the app calls (callbacks may take item, index and the array).
package io.dcloud.uts

open class UTSArray<E> : ArrayList<E> {
	constructor() : super()
	constructor(items: Collection<E>) : super(items)

	val length: Number get() = size

	/**
	 * An index below 0 or past the end throws IndexOutOfBoundsException here, where JavaScript
	 * returns undefined.
	 */
	operator fun get(index: Number): E = super.get(index.toInt())
	operator fun set(index: Number, value: E) {
		val i = index.toInt()
		while (size <= i) (this as ArrayList<E?>).add(null)
		super.set(i, value)
	}

	fun push(vararg items: E): Number {
		addAll(items)
		return size
	}

	fun unshift(vararg items: E): Number {
		addAll(0, items.toList())
		return size
	}

	fun pop(): E? = if (isEmpty()) null else removeAt(size - 1)
	fun shift(): E? = if (isEmpty()) null else removeAt(0)

	private fun clampIndex(i: Number?, default: Int): Int {
		if (i == null) return default
		val d = i.toDouble()
		if (d.isNaN()) return 0
		val n = if (d < 0) size + d.toInt() else d.toInt()
		return n.coerceIn(0, size)
	}

	fun slice(start: Number? = null, end: Number? = null): UTSArray<E> {
		val s = clampIndex(start, 0)
		val e = clampIndex(end, size)
		val out = UTSArray<E>()
		if (s < e) out.addAll(subList(s, e))
		return out
	}

	fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
		val s = clampIndex(start, 0)
		val count = if (deleteCount == null) size - s else deleteCount.toInt().coerceIn(0, size - s)
		val removed = UTSArray<E>()
		val range = subList(s, s + count)
		removed.addAll(range)
		range.clear()
		addAll(s, items.toList())
		return removed
	}

	fun concat(vararg others: List<E>): UTSArray<E> {
		val out = UTSArray<E>(this)
		for (o in others) out.addAll(o)
		return out
	}

	/**
	 * numberEquals compares doubles with ==, so a NaN element is never found. JavaScript's
	 * includes uses SameValueZero and does find NaN.
	 */
	fun includes(item: Any?): Boolean = any { numberEquals(it, item) }

	/** indexOf compares numbers by value (2 and 2.0 are the same number), the rest with equals. */
	override fun indexOf(element: E): Int {
		for (i in 0 until size) if (numberEquals(super.get(i), element)) return i
		return -1
	}

	override fun lastIndexOf(element: E): Int {
		for (i in size - 1 downTo 0) if (numberEquals(super.get(i), element)) return i
		return -1
	}

	override fun contains(element: E): Boolean = indexOf(element) >= 0

	/**
	 * Elements print with Kotlin's toString, so a Double 2.0 joins as "2.0" where JavaScript
	 * prints "2". toString below does the same, while sort uses numberToString.
	 */
	fun join(separator: String = ","): String = joinToString(separator) { it?.toString() ?: "" }

	fun reverse(): UTSArray<E> {
		this.asReversed().toList().also { clear(); addAll(it) }
		return this
	}

	/** The default sort: by string form (numbers as JavaScript writes them), null last. */
	fun sort(): UTSArray<E> {
		fun key(x: Any?): String = if (x is Number) numberToString(x) else x.toString()
		val sorted = sortedWith { a, b -> if (a == null || b == null) (if (a == null) 1 else 0) - (if (b == null) 1 else 0) else key(a).compareTo(key(b)) }
		clear()
		addAll(sorted)
		return this
	}

	fun sort(compare: (a: E, b: E) -> Number): UTSArray<E> {
		val sorted = sortedWith { a, b -> val r = compare(a, b).toDouble(); if (r < 0) -1 else if (r > 0) 1 else 0 }
		clear()
		addAll(sorted)
		return this
	}

	fun forEach(callback: (item: E) -> Unit) {
		for (i in 0 until size) callback(super.get(i))
	}
	fun forEach(callback: (item: E, index: Number) -> Unit) {
		for (i in 0 until size) callback(super.get(i), i)
	}
	fun forEach(callback: (item: E, index: Number, array: UTSArray<E>) -> Unit) {
		for (i in 0 until size) callback(super.get(i), i, this)
	}

	fun <R> map(callback: (item: E) -> R): UTSArray<R> {
		val out = UTSArray<R>()
		for (i in 0 until size) out.add(callback(super.get(i)))
		return out
	}
	fun <R> map(callback: (item: E, index: Number) -> R): UTSArray<R> {
		val out = UTSArray<R>()
		for (i in 0 until size) out.add(callback(super.get(i), i))
		return out
	}
	fun <R> map(callback: (item: E, index: Number, array: UTSArray<E>) -> R): UTSArray<R> {
		val out = UTSArray<R>()
		for (i in 0 until size) out.add(callback(super.get(i), i, this))
		return out
	}

	fun filter(callback: (item: E) -> Boolean): UTSArray<E> {
		val out = UTSArray<E>()
		for (i in 0 until size) if (callback(super.get(i))) out.add(super.get(i))
		return out
	}
	fun filter(callback: (item: E, index: Number) -> Boolean): UTSArray<E> {
		val out = UTSArray<E>()
		for (i in 0 until size) if (callback(super.get(i), i)) out.add(super.get(i))
		return out
	}
	fun filter(callback: (item: E, index: Number, array: UTSArray<E>) -> Boolean): UTSArray<E> {
		val out = UTSArray<E>()
		for (i in 0 until size) if (callback(super.get(i), i, this)) out.add(super.get(i))
		return out
	}

	fun find(callback: (item: E) -> Boolean): E? {
		for (i in 0 until size) if (callback(super.get(i))) return super.get(i)
		return null
	}
	fun find(callback: (item: E, index: Number) -> Boolean): E? {
		for (i in 0 until size) if (callback(super.get(i), i)) return super.get(i)
		return null
	}

	fun findIndex(callback: (item: E) -> Boolean): Number {
		for (i in 0 until size) if (callback(super.get(i))) return i
		return -1
	}
	fun findIndex(callback: (item: E, index: Number) -> Boolean): Number {
		for (i in 0 until size) if (callback(super.get(i), i)) return i
		return -1
	}

	fun some(callback: (item: E) -> Boolean): Boolean {
		for (i in 0 until size) if (callback(super.get(i))) return true
		return false
	}
	fun some(callback: (item: E, index: Number) -> Boolean): Boolean {
		for (i in 0 until size) if (callback(super.get(i), i)) return true
		return false
	}

	fun every(callback: (item: E) -> Boolean): Boolean {
		for (i in 0 until size) if (!callback(super.get(i))) return false
		return true
	}
	fun every(callback: (item: E, index: Number) -> Boolean): Boolean {
		for (i in 0 until size) if (!callback(super.get(i), i)) return false
		return true
	}

	fun <R> reduce(callback: (acc: R, item: E) -> R, initial: R): R {
		var acc = initial
		for (i in 0 until size) acc = callback(acc, super.get(i))
		return acc
	}
	fun <R> reduce(callback: (acc: R, item: E, index: Number) -> R, initial: R): R {
		var acc = initial
		for (i in 0 until size) acc = callback(acc, super.get(i), i)
		return acc
	}

	override fun toString(): String = join(",")

	companion object {
		fun isArray(value: Any?): Boolean = value is List<*>

		fun <T> from(source: Iterable<T>): UTSArray<T> = UTSArray<T>().also { a -> source.forEach { a.add(it) } }
		fun <T> from(source: Iterable<T>, mapper: (item: T) -> T): UTSArray<T> = UTSArray<T>().also { a -> source.forEach { a.add(mapper(it)) } }
	}
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray<T>().also { it.addAll(items) }

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray<T>().also { it.addAll(items) }
