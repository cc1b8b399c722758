// Stand-in for the uni-app x runtime: uni.setTabBarItem, which relabels one tab of the tab bar
// (the host prints the labels under "-- tabs:").
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.PageStack

open class SetTabBarItemOptions(
	open var index: Number,
	open var text: String? = null,
)

fun setTabBarItem(options: SetTabBarItemOptions) {
	/**
	 * Changes only the label, unlike uni.setTabBarItem.
	 */
	val tab = PageStack.routes.values.filter { it.isTab }.getOrNull(options.index.toInt()) ?: return
	options.text?.let { tab.tabText = it }
}
