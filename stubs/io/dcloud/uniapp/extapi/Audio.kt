// Stand-in for the uni-app x runtime: uni.createInnerAudioContext (the context itself is in
// uts.sdk.modules.DCloudUniCreateInnerAudioContext).
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

fun createInnerAudioContext(): InnerAudioContext = InnerAudioContext()
