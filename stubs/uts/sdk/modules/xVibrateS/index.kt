// Stand-in for the vibrate plugin (uts.sdk.modules.xVibrateS): the vibration shows on the host's
// text screen as "[vibrate] <ms> ms".
package uts.sdk.modules.xVibrateS

import io.dcloud.uniapp.framework.HostScreen

fun vibrator(duration: Number) {
	HostScreen.show("[vibrate] $duration ms")
}
