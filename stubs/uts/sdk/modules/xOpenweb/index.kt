// Stand-in for the open-web plugin (uts.sdk.modules.xOpenweb): hands the address to the system
// browser, which on the host's text screen is the line "[open web] <url>".
package uts.sdk.modules.xOpenweb

import io.dcloud.uniapp.framework.HostScreen

fun openWeb(url: String) {
	HostScreen.show("[open web] $url")
}
