// Stand-in for the uni-app x runtime: the error and result types every uni API callback gets.
package io.dcloud.uniapp

open class UniError(
	open var errSubject: String = "",
	open var errCode: Number = 0,
	open var errMsg: String = "",
) : Exception(errMsg) {
	open var data: Any? = null
	constructor(errMsg: String) : this("", 0, errMsg)
	override fun toString(): String = "UniError(" + errSubject + ", " + errCode + ", " + errMsg + ")"
}

open class AsyncApiResult(open var errMsg: String = "") {
	override fun toString(): String = javaClass.simpleName + "(" + errMsg + ")"
}
