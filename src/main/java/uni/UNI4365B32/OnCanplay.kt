/*
 * Passes the can-play ref and the flag straight to gen_onCanplay_fn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

fun onCanplay(isAudioCanPlay: Ref<Boolean>, value: Boolean){
    gen_onCanplay_fn(isAudioCanPlay,value)
}
