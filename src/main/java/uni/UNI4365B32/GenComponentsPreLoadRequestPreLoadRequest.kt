/*
 * A Vue component that preloads a question's media without showing it. When the questionId prop
 * changes to a non-empty value, it fetches the question detail and takes an audio or image URL
 * from that detail. It then renders a hidden image and a hidden audio player bound to those URLs,
 * so the media begins loading before it is displayed. Setup creates the refs and watchers once and
 * returns a render function that reads the refs on every render. A second watcher copies the audio
 * URL aside whenever isPlayEnd turns true.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("USELESS_CAST", "IMPLICIT_CAST_TO_ANY")
open class GenComponentsPreLoadRequestPreLoadRequest: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins as GenericComponentInstance) {}
    /**
     * These props are delegated to the $props map, and their defaults come from the props
     * declaration further down.
     */
    open var questionId: String by `$props`
    open var isExam: Boolean by `$props`
    open var isPlayEnd: Boolean by `$props`
    companion object {
        var setup = fun(__props: GenComponentsPreLoadRequestPreLoadRequest): Any? {
            run {
                val __ins = getCurrentInstance()!!
                val __temp = __ins.proxy!!
                val __ctx = __temp as GenComponentsPreLoadRequestPreLoadRequest
                val _cache = __ins.renderCache
                // Both refs start empty and are only ever overwritten, never cleared, so a fetch
                // that finds no usable media leaves the previous question's URLs bound.
                val preImageUrl = ref("")
                val preAudioUrl = ref("")
                // The returned promise is not awaited by the watcher, so quick successive
                // questionId changes can overlap, and whichever fetch finishes last sets the refs.
                val preLoadQuestionDetail = fun(questionId: String): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend {
                        val detailData = practiceApi.reqPracticeQDetail(questionId).await()
                        // A null detail, or null or empty materials, skips every branch. An RA
                        // question therefore still needs at least one material, even though its
                        // URL comes from answers.
                        if (detailData != null && detailData.materials != null && detailData.materials!!.length > 0) {
                            if (detailData.questionType == "RA") {
                                preAudioUrl.value = "https://cdn.example" + (detailData.answers ?: _uA<String>()).get(0)
                            } else if (detailData.materials!!.get(0).type == "mp3") {
                                preAudioUrl.value = "https://cdn.example/" + detailData.materials!!.get(0).resource
                                console.log("preAudioUrl.value", preAudioUrl.value)
                            } else if (detailData.materials!!.get(0).type == "img") {
                                preImageUrl.value = "https://cdn.example/" + (detailData.materials!!).get(0).resource
                                console.log("preImageUrl.value", preImageUrl.value)
                            }
                        }
                    })
                }
                watch(fun(): String {
                    return __props.questionId
                }, fun(questionId: String){
                    // The empty string is the prop's default, so a missing or cleared questionId
                    // triggers no request. The watch is not immediate, so only changes to the prop
                    // are fetched.
                    if (questionId != "") {
                        preLoadQuestionDetail(questionId)
                    }
                }
                )
                var playedAudioUrl = ref("");
                watch(fun(): Boolean {
                    return __props.isPlayEnd
                }
                , fun(isPlayEnd: Boolean){
                    // Only a true value copies the URL; a false value keeps the last copied one.
                    if (isPlayEnd) {
                        playedAudioUrl.value = preAudioUrl.value
                    }
                }
                )
                return fun(): Any? {
                    val _component_MaterialAudioPlayer = resolveEasyComponent("MaterialAudioPlayer", GenComponentsMaterialAudioPlayerMaterialAudioPlayerClass)
                    // Patch flag 64 marks a stable fragment. The image's flag 12 is 8 (dynamic
                    // props, here src) plus 4 (dynamic style).
                    return _cE(Fragment, null, _uA(
                        withDirectives(_cE("image", _uM("src" to unref(preImageUrl), "model" to "aspectFit", "class" to "image-material", "style" to _nS(_uM("max-height" to "250px"))), null, 12, _uA(
                            "src"
                        )), _uA(
                            _uA(
                                vShow,
                                false
                            )
                        )),
                        if (isTrue(__ctx.isExam)) {
                            // vShow false keeps the player hidden while it still receives src. The
                            // two branches differ only in key 0 versus 1, so flipping isExam
                            // replaces the player instance rather than patching it.
                            withDirectives(_cV(_component_MaterialAudioPlayer, _uM("key" to 0, "src" to unref(preAudioUrl)), null, 8, _uA(
                                "src"
                            )), _uA(
                                _uA(
                                    vShow,
                                    false
                                )
                            ))
                        } else {
                            withDirectives(_cV(_component_MaterialAudioPlayer, _uM("key" to 1, "src" to unref(preAudioUrl)), null, 8, _uA(
                                "src"
                            )), _uA(
                                _uA(
                                    vShow,
                                    false
                                )
                            ))
                        }
                        ), 64)
                }
                ;
            }
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * All three props are optional, with defaults of "", false and false.
         */
        var props = _nP(_uM("questionId" to _uM("type" to "String", "default" to ""), "isExam" to _uM("type" to "Boolean", "default" to false), "isPlayEnd" to _uM("type" to "Boolean", "default" to false)))
        /**
         * These keys are the props whose values the runtime casts to the declared types.
         */
        var propsNeedCastKeys = _uA(
            "questionId",
            "isExam",
            "isPlayEnd"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
