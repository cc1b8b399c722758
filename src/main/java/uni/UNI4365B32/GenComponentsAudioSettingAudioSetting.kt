/*
 * Renders a bottom drawer for the player's play settings: a play mode (random, loop, repeat), a
 * repeat count of 1, 3 or 5, a pause timer in minutes and an interval pause. Current values are
 * read through computed wrappers over musicStore.playSettings. Each tap or slider input goes
 * through a setter call and then a settingsChange event that carries that settings object.
 * Visibility is mirrored between the show prop and a local ref, so the drawer can close itself and
 * report it through update:show. loadPlaySettings runs on mount and again each time the prop turns
 * true.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * The companion holds the setup function, the style table and the option maps, while the instance
 * itself adds only the show prop accessor.
 */
open class GenComponentsAudioSettingAudioSetting : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Reads and writes go through the props map, so this follows the parent's value; setup copies
     * it into a local ref instead of writing here.
     */
    open var show: Boolean by `$props`

    companion object {
        /**
         * Everything declared inside is shared by the returned render function and by the event
         * handlers it wires up.
         */
        var setup: (GenComponentsAudioSettingAudioSetting) -> Any? = fun(props: GenComponentsAudioSettingAudioSetting): Any? {
            // The !! throws if there is no current instance, so this must run only while the
            // framework is setting the component up.
            val currentInstance = getCurrentInstance()!!
            // The proxy is passed as the first argument to every `$t` call in the render function,
            // together with key strings such as audio_setting.title.
            val setup = currentInstance.proxy as GenComponentsAudioSettingAudioSetting
            val _cache = currentInstance.renderCache
            // Forwards to the instance's emit; only update:show and settingsChange are emitted
            // from setup, and both are declared in emits below.
            fun emit(event: String, vararg args: Any?) {
                currentInstance.emit(event, *args)
            }
            // This is a local copy, so the drawer can change visibility without mutating props; it
            // starts from the prop's value at setup, which is false when the parent passes
            // nothing.
            val show = ref<Boolean>(props.show)
            // 播放设置相关
            val playMode = computed { musicStore.playSettings.playMode }
            // These read-only views track musicStore.playSettings and are what the render function
            // compares against; writes go through the setter calls in the handlers below.
            val repeatCount = computed { musicStore.playSettings.repeatCount }
            val timerMinutes = computed { musicStore.playSettings.timerMinutes }
            // The local name differs from the field it reads: this is intervalSeconds, shown on
            // the 0 to 30 slider.
            val pauseAfterInterval = computed { musicStore.playSettings.intervalSeconds }
            // 监听属性 show 的变化
            watch(fun(): Boolean {
                // A getter is used because props.show is a plain property; the watcher re-runs
                // when the parent changes the prop.
                return props.show
            }, fun(newValue: Boolean) {
                console.log("Drawer show changed:", newValue)
                // Copying into the ref also triggers the watcher below, which echoes update:show
                // back to the parent; a ref assigned an equal value does not retrigger its
                // watchers, so the echo stops there.
                show.value = newValue
                // Only a change to true reloads settings; a change to false just updates
                // visibility.
                if (newValue === true) {
                    loadPlaySettings()
                }
            })
            // 监听 show 的变化
            watch(show, fun(newValue: Boolean) {
                // Covers both directions: a close from inside the drawer (through its
                // onUpdate:show) and a prop change copied above both reach the parent as
                // update:show.
                emit("update:show", newValue)
            })
            // 处理模式选择
            fun handlePlayModeSelect(mode: String) {
                // Each handler first writes through its setter and then emits the whole
                // musicStore.playSettings object, not just the changed field, so listeners receive
                // the full settings after the update.
                setPlayMode(mode)
                emit("settingsChange", musicStore.playSettings)
            }
            // 处理重复次数选择
            fun handleRepeatCountSelect(count: Number) {
                // count arrives as one of the literals 1, 3 or 5 wired in the render function.
                setRepeatCount(count)
                emit("settingsChange", musicStore.playSettings)
            }
            // 处理定时暂停滑动条变化
            fun onTimerSliderChange(value: Number) {
                // The slider feeding this is configured as 0 to 180 in steps of 5. The text labels
                // "0" and "180" under it are fixed strings, so change them together with min and
                // max.
                setTimerMinutes(value)
                emit("settingsChange", musicStore.playSettings)
            }
            // 处理播放间隔滑动条变化
            fun onIntervalSliderChange(value: Number) {
                // Same flow for the interval slider, which is configured as 0 to 30 with no step
                // set here; its labels "0" and "30" are likewise fixed strings.
                setIntervalSeconds(value)
                emit("settingsChange", musicStore.playSettings)
            }
            // 监听播放设置变化
            watch(fun(): PlaySettings {
                // A deep watch fires on a change to any nested field of playSettings, whether this
                // component or other code makes it, and emits the new settings object.
                return musicStore.playSettings
            }, fun(settings: PlaySettings) {
                emit("settingsChange", settings)
            }, WatchOptions(deep = true))
            // 组件挂载时加载设置
            onMounted(fun() {
                // Together with the prop watcher, settings are loaded on mount and again on every
                // change of show to true.
                loadPlaySettings()
            })
            // The render function re-reads playMode, repeatCount, timerMinutes, pauseAfterInterval
            // and show on each run, so the selection highlights and slider positions follow the
            // store.
            return fun(): Any? {
                // Child components are resolved by tag name on every render, not through the empty
                // components map below.
                val __injectComponent = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val __injectComponent1 = resolveEasyComponent("x-slider", GenUniModulesTmxUiComponentsXSliderXSliderClass)
                val __injectComponent2 = resolveEasyComponent("x-drawer", GenUniModulesTmxUiComponentsXDrawerXDrawerClass)
                // The drawer is bound to the local ref, not the prop. Its update handler writes
                // the ref, which then fires the update:show watcher. Layout is fixed here: bottom
                // position, 65% height, rounded corners, a title and a close button.
                return _cV(__injectComponent2, _uM("show" to unref(show), "onUpdate:show" to fun(`$event`: Boolean){
                    trySetRefValue(show, `$event`)
                }, "title" to `$t`(setup, "audio_setting.title"), "position" to "bottom", "size" to "65%", "show-close" to true, "show-title" to true, "bgColor" to "#ffffff", "round" to "16", "contentMargin" to "0"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    // The slot holds three sections: the mode and repeat buttons, the
                    // pause-at-time slider, and the interval slider.
                    return _uA(
                        _cE("view", _uM("class" to "setting-container"), _uA(
                            _cE("view", _uM("class" to "setting-section"), _uA(
                                _cE("view", _uM("class" to "section-content"), _uA(
                                    _cE("view", _uM("class" to "mode-options"), _uA(
                                        _cE("view", _uM("class" to "mode-option", "onClick" to fun(){
                                            // The string passed here must match the one compared
                                            // in the class binding just below, or the option would
                                            // never highlight. Example: playMode "random" gives
                                            // this icon mode-active and leaves the other two
                                            // plain.
                                            handlePlayModeSelect("random")
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "mode-icon",
                                                _uM("mode-active" to (unref(playMode) == "random"))
                                            ))), _uA(
                                                _cV(__injectComponent, _uM("name" to "shuffle-line", "color" to "#333333", "fontSize" to "20"))
                                            ), 2),
                                            _cE("text", _uM("class" to "mode-text"), _tD(`$t`(setup, "audio_setting.mode_list.random")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "mode-option", "onClick" to fun(){
                                            // The stored value "loop" is labelled with the
                                            // repeat_list key, while the stored "repeat" below
                                            // uses repeat_one; keep each value paired with its
                                            // label key when editing.
                                            handlePlayModeSelect("loop")
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "mode-icon",
                                                _uM("mode-active" to (unref(playMode) == "loop"))
                                            ))), _uA(
                                                _cV(__injectComponent, _uM("name" to "repeat-line", "color" to "#333333", "fontSize" to "20"))
                                            ), 2),
                                            _cE("text", _uM("class" to "mode-text"), _tD(`$t`(setup, "audio_setting.mode_list.repeat_list")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "mode-option", "onClick" to fun(){
                                            handlePlayModeSelect("repeat")
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "mode-icon",
                                                _uM("mode-active" to (unref(playMode) == "repeat"))
                                            ))), _uA(
                                                _cV(__injectComponent, _uM("name" to "repeat-one-line", "color" to "#333333", "fontSize" to "20"))
                                            ), 2),
                                            _cE("text", _uM("class" to "mode-text"), _tD(`$t`(setup, "audio_setting.mode_list.repeat_one")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "repeat-options"), _uA(
                                        _cE("view", _uM("class" to "repeat-option", "onClick" to fun(){
                                            // The highlight uses numberEquals because repeatCount
                                            // is a Number. A stored count such as 2 matches none
                                            // of 1, 3 or 5, so no repeat option is highlighted.
                                            handleRepeatCountSelect(1)
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "repeat-icon",
                                                _uM("repeat-active" to numberEquals(unref(repeatCount), 1))
                                            ))), _uA(
                                                _cV(__injectComponent, _uM("name" to "repeat-line", "color" to "#333333", "fontSize" to "20"))
                                            ), 2),
                                            _cE("text", _uM("class" to "repeat-text"), _tD(`$t`(setup, "audio_setting.repeat_options.repeat_one")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "repeat-option", "onClick" to fun(){
                                            // Same pattern for a count of 3; its label key is
                                            // repeat_three.
                                            handleRepeatCountSelect(3)
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "repeat-icon",
                                                _uM("repeat-active" to numberEquals(unref(repeatCount), 3))
                                            ))), _uA(
                                                _cV(__injectComponent, _uM("name" to "repeat-line", "color" to "#333333", "fontSize" to "20"))
                                            ), 2),
                                            _cE("text", _uM("class" to "repeat-text"), _tD(`$t`(setup, "audio_setting.repeat_options.repeat_three")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "repeat-option", "onClick" to fun(){
                                            // Same pattern for a count of 5; its label key is
                                            // repeat_five.
                                            handleRepeatCountSelect(5)
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "repeat-icon",
                                                _uM("repeat-active" to numberEquals(unref(repeatCount), 5))
                                            ))), _uA(
                                                _cV(__injectComponent, _uM("name" to "repeat-line", "color" to "#333333", "fontSize" to "20"))
                                            ), 2),
                                            _cE("text", _uM("class" to "repeat-text"), _tD(`$t`(setup, "audio_setting.repeat_options.repeat_five")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "setting-section"), _uA(
                                _cE("text", _uM("class" to "section-title"), _tD(`$t`(setup, "audio_setting.pause_at_time")), 1),
                                _cE("view", _uM("class" to "timer-container"), _uA(
                                    _cE("view", _uM("class" to "slider-container"), _uA(
                                        _cV(__injectComponent1, _uM("value" to unref(timerMinutes), "onInput" to ::onTimerSliderChange, "min" to 0, "max" to 180, "step" to 5, "showLabel" to true), null, 8, _uA(
                                            "value"
                                        )),
                                        _cE("view", _uM("class" to "slider-labels"), _uA(
                                            _cE("text", _uM("class" to "slider-label"), "0"),
                                            _cE("text", _uM("class" to "slider-label"), "180")
                                        ))
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "setting-section"), _uA(
                                _cE("text", _uM("class" to "section-title"), _tD(`$t`(setup, "audio_setting.play_interval_pause")), 1),
                                _cE("view", _uM("class" to "timer-container"), _uA(
                                    _cE("view", _uM("class" to "slider-container"), _uA(
                                        _cV(__injectComponent1, _uM("value" to unref(pauseAfterInterval), "onInput" to ::onIntervalSliderChange, "min" to 0, "max" to 30, "showLabel" to true), null, 8, _uA(
                                            "value"
                                        )),
                                        _cE("view", _uM("class" to "slider-labels"), _uA(
                                            _cE("text", _uM("class" to "slider-label"), "0"),
                                            _cE("text", _uM("class" to "slider-label"), "30")
                                        ))
                                    ))
                                ))
                            ))
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "show",
                    "title"
                ))
            }
        }
        /**
         * Built once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Class names here must match the class strings in the render function;
                // mode-active and repeat-active supply the yellow background for selected options.
                return _uM("xDrawertitleBox" to _pS(_uM("!fontWeight" to "bold", "!fontSize" to 16, "!color" to "#000000")), "setting-container" to _pS(_uM("paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)), "setting-section" to _pS(_uM("marginBottom" to 24)), "section-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 12)), "section-content" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "mode-options" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 16)), "mode-option" to _pS(_uM("alignItems" to "center", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginTop" to 0, "marginRight" to 5, "marginBottom" to 0, "marginLeft" to 5)), "mode-icon" to _uM("" to _uM("width" to 48, "height" to 48, "backgroundImage" to "none", "backgroundColor" to "#f6f8f9", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "justifyContent" to "center", "alignItems" to "center", "marginBottom" to 8), ".active" to _uM("backgroundColor" to "#ffd800")), "mode-active" to _pS(_uM("backgroundColor" to "#ffd800")), "mode-text" to _pS(_uM("fontSize" to 11, "color" to "#666666", "textAlign" to "center", "lineHeight" to "14px")), "repeat-options" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between")), "repeat-option" to _pS(_uM("alignItems" to "center", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginTop" to 0, "marginRight" to 5, "marginBottom" to 0, "marginLeft" to 5)), "repeat-icon" to _pS(_uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "#f6f8f9", "justifyContent" to "center", "alignItems" to "center", "marginBottom" to 6)), "repeat-active" to _pS(_uM("backgroundColor" to "#ffd800")), "repeat-text" to _pS(_uM("fontSize" to 11, "color" to "#666666", "textAlign" to "center", "lineHeight" to "14px")), "timer-container" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "timer-display" to _pS(_uM("alignItems" to "center", "marginBottom" to 16)), "timer-value" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#ffd800", "backgroundColor" to "#e8f8f5", "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "slider-labels" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "marginTop" to 8)), "slider-label" to _pS(_uM("fontSize" to 12, "color" to "#999999")), "close-button-container" to _pS(_uM("marginTop" to 20, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events emitted from setup.
         */
        var emits: Map<String, Any?> = _uM("update:show" to null, "settingsChange" to null)
        /**
         * show is an optional Boolean that defaults to false, so the drawer starts closed unless
         * the parent opens it.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("show" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "show"
        )
        /**
         * Empty because child components are resolved inside the render function.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
