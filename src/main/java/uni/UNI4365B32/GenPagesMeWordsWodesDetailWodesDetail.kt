/*
 * Builds a uni-app word detail page that fetches one word's translation and shows its
 * pronunciations, meanings, phrases and example sentences, plays a pronunciation sound on tap, and
 * records whether the word is mastered. The constructor registers page lifecycle hooks that
 * re-emit global events and update xProvitae. setup keeps all state in refs shared by its local
 * functions and by the render closure it returns. onLoad reads the word and status from the page
 * options, then starts the translation request. playFn keeps one audio context alive at a time,
 * and onUnload releases it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.createInnerAudioContext as uni_createInnerAudioContext
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Page class; the instance serves as the render context for setup, while all word, audio and
 * status state lives in setup's refs rather than in fields.
 */
open class GenPagesMeWordsWodesDetailWodesDetail : io.dcloud.uniapp.framework.Page {
    /**
     * Runs once per page instance and registers every hook against __ins, so each hook fires only
     * for this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Copies each scroll offset into xProvitae so code outside this page can read the
            // current scroll position.
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(param: OnResizeOptions){
            // The page's resize, hide, ready and show events are each re-broadcast through the
            // global event bus under a matching name, with an empty callback.
            uni__emit("onResize", fun(){});
        }
        , __ins)
        onLoad(fun(param: OnLoadOptions){
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){});
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){});
            // pageReady is set only after onReady fires, so anything reading it before the first
            // render completes sees its earlier value.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){});
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page; the refs it creates are captured by playFn, the request functions,
         * the hooks and the returned render closure, which re-runs whenever a ref it reads
         * changes.
         */
        var setup: (__props: GenPagesMeWordsWodesDetailWodesDetail) -> Any? = fun(__props): Any? {
            // getCurrentInstance only returns an instance while setup is running, so this must
            // stay the first step; the !! throws otherwise.
            val __ins = getCurrentInstance()!!
            // _ctx is the page proxy, passed to $t for every translated label in the render.
            val _ctx = __ins.proxy as GenPagesMeWordsWodesDetailWodesDetail
            val _cache = __ins.renderCache
            //音频时长数据
            val duration = ref<Number>(0)
            //音频播放位置
            val current = ref<Number>(0)
            // Holds the single live audio context; playFn replaces it and onUnload stops and
            // clears it.
            val audio = ref<InnerAudioContext?>(null)
            // Becomes true on the play event and false on pause, end or error.
            val playing = ref(false)
            // Set before play, set again on the play event, and cleared to "" on error.
            val audioSrc = ref("")
            val loading = ref(false)
            // Bound to the snackbar through ref_key in the render, so it stays null until that
            // component mounts, and the ?. calls on it do nothing before then.
            val translate = ref<GenComponentsGlobalSnackbarGlobalSnackbar?>(null)
            val word = ref("")
            // Stays null until the translation request resolves; the render parses its
            // translationDetails string on every pass.
            val translateList = ref<WordData?>(null)
            //美式发音
            val americanPronunciation = ref("")
            //英式发音
            val englishPronunciation = ref("")
            //各音频的时长
            val durations = ref<Map<String, Number>>(Map())
            //播放单词发音
            fun playFn(type: String, src: String?) {
                // Only the exact type "US" selects the American value; any other type, for example
                // "UK", falls back to the English value.
                val fullText = if (type == "US") {
                    americanPronunciation.value
                } else {
                    englishPronunciation.value
                }
                // The pronunciation value is appended to this prefix to build the audio source.
                val baseChinaUrl = "https://media.example/"
                // 停止并销毁上一个音频上下文
                audio.value?.stop()
                audio.value?.destroy()
                // 创建音频上下文
                val audioContext = uni_createInnerAudioContext()
                // 监听音频加载事件
                audioContext.onWaiting(fun(res){
                    console.log("音频加载中...")
                })
                // 监听音频可播放事件
                audioContext.onCanplay(fun(res){
                    console.log("音频可以播放了")
                    // duration is copied as soon as the audio can play, before any time update
                    // arrives.
                    duration.value = audioContext.duration
                    // 存储音频时长
                    if (audioContext.duration > 0) {
                        // Only positive durations are stored, keyed by src, or by "" when src is
                        // null; the pronunciation buttons pass "", so their plays share that one
                        // key.
                        durations.value.set(src ?: "", audioContext.duration)
                    }
                })
                // 监听时间更新事件
                audioContext.onTimeUpdate(fun(res){
                    // Both values are re-read on every tick, so duration follows the context even
                    // if it reported 0 when canplay fired.
                    current.value = audioContext.currentTime
                    duration.value = audioContext.duration
                })
                // 监听播放开始事件
                audioContext.onPlay(fun(res){
                    console.log("开始播放音频:", src)
                    // The play event marks playback as running and clears loading; loading is
                    // never set to true in this code.
                    playing.value = true
                    audioSrc.value = src ?: ""
                    loading.value = false
                })
                // 监听播放暂停事件
                audioContext.onPause(fun(res){
                    playing.value = false
                })
                // 监听播放结束事件
                audioContext.onEnded(fun(res){
                    playing.value = false
                })
                // 监听音频错误事件
                audioContext.onError(fun(error: ICreateInnerAudioContextFail){
                    // On failure the page resets playing and audioSrc and shows a message through
                    // the snackbar, but only if the snackbar ref is mounted and its error member
                    // is set.
                    console.error("音频播放错误:", error)
                    playing.value = false
                    audioSrc.value = ""
                    translate.value?.error?.invoke("音频加载失败")
                })
                // The context is stored before play is called, so onUnload or the next playFn call
                // can stop it even if playback has not started yet.
                audio.value = audioContext
                // 设置音频源
                audioContext.src = baseChinaUrl + fullText
                audioSrc.value = src ?: ""
                // 开始播放
                audioContext.play()
            }
            // 把句子包成富文本节点
            fun highlightWord(text: String, textIndexes: UTSArray<StartEnd>): String {
                // Returns the sentence wrapped in one text node for rich-text; for example, "Hi
                // there" becomes "<text>Hi there</text>".
                return "<text>" + text + "</text>"
            }
            //获取翻译列表
            val getTranslateList = fun(text: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The request is built from the word ref with source "en" and target "zh-CHS";
                    // if the await throws, the lines below do not run and all three refs keep
                    // their previous values.
                    val res = await(translateApi.reqTranslateList(ListPrams(word.value, "en", "zh-CHS")))
                    // The cast throws if the response is of any other type.
                    translateList.value = res as WordData
                    // Null pronunciations become "", so playFn always receives a string to append.
                    americanPronunciation.value = res.americanPronunciation ?: ""
                    englishPronunciation.value = res.englishPronunciation ?: ""
                })
            }
            //返回上一页
            val goBack = fun(){
                // Passing null uses navigateBack's default options.
                uni_navigateBack(null)
            }
            // "0" means not mastered and "1" means mastered; the footer buttons compare against
            // these exact strings.
            val isMaster = ref("0");
            //设置掌握状态
            val setMasterStatus = fun(status: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // isMaster changes only after the server call completes, so the highlighted
                    // footer button changes only after the server confirms; if the call fails, the
                    // old highlight stays.
                    await(translateApi.reqSetMasterStatus(MasterStatusParams(status, word.value)))
                    isMaster.value = status
                    console.log("状态更新为:", status)
                })
            }
            onLoad(fun(options: OnLoadOptions){
                // Missing options fall back to an empty word and status "0".
                word.value = options["word"] ?: ""
                isMaster.value = options["isMaster"] ?: "0"
                // The request is not awaited, so the first render shows only the word title, and
                // the sections appear once translateList is set.
                getTranslateList(word.value)
            }
            )
            onUnload(fun(){
                // Releases the context when the page leaves so playback does not continue after
                // navigation; nulling the ref stops later calls from reaching a destroyed context.
                audio.value?.stop()
                audio.value?.destroy()
                audio.value = null
            }
            )
            // The render closure rebuilds the whole tree from the refs each time one of them
            // changes.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                val _component_rich_text = resolveComponent("rich-text")
                // The root scroll-view takes flex 1 so it fills the page and holds every sheet
                // plus the fixed footer.
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#f6f8f9"))), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to goBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4 /* STYLE */)
                            ), 4 /* STYLE */)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(`$t`(_ctx, "meIndex.detailTitle")), 5 /* TEXT, STYLE */)
                        )
                    }
                    ), "_" to 1)),
                    _cV(_component_x_sheet, _uM("class" to "flex-col-center-center", "margin" to _uA(
                        "0",
                        "0",
                        "0",
                        "8"
                    ), "padding" to _uA(
                        "20"
                    ), "round" to _uA(
                        "0"
                    )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "word-title"), _tD(unref(word)), 1 /* TEXT */),
                            _cE("view", _uM("class" to "pronounce-section"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.pronounces, fun(pronunciation, index, __index, _cached): Any {
                                    // The pronunciation type is the list key, so each type should
                                    // appear only once per word to keep the items distinct.
                                    return _cE("view", _uM("key" to pronunciation.type, "class" to "phonetic-item"), _uA(
                                        _cE("text", _uM("class" to "phonetic-type"), _tD(pronunciation.type) + ":" + _tD(pronunciation.phonetic), 1 /* TEXT */),
                                        _cE("view", _uM("onClick" to fun(){
                                            // The tapped entry's type picks which stored
                                            // pronunciation plays, and "" is passed as src.
                                            playFn(pronunciation.type, "")
                                        }
                                        , "style" to _nS(_uM("background-color" to "transparent"))), _uA(
                                            _cE("image", _uM("src" to "/static/images/common/audio.png", "style" to _nS(_uM("width" to "16px", "height" to "16px"))), null, 4 /* STYLE */)
                                        ), 12 /* STYLE, PROPS */, _uA(
                                            "onClick"
                                        ))
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */)
                            ))
                        )
                    }
                    ), "_" to 1)),
                    if (isTrue(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.explain_list?.some(fun(explanation: WordExplanation): Boolean {
                            return explanation.meaning != ""
                        }
                        ))) {
                        // Keys 0 and 1 let the renderer tell apart the two optional sheets that
                        // share this position in the child list.
                        _cV(_component_x_sheet, _uM("key" to 0, "margin" to _uA(
                            "0",
                            "0",
                            "0",
                            "8"
                        ), "padding" to _uA(
                            "20"
                        ), "round" to _uA(
                            "0"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "explain-section"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.explain_list, fun(explanation, index2, __index, _cached): Any {
                                            return _cE("view", _uM("key" to index2, "class" to "explain-item"), _uA(
                                                if (isTrue(explanation.meaning)) {
                                                    _cE("text", _uM("key" to 0, "class" to "part-of-speech"), "[" + _tD(explanation.pos) + "]", 1 /* TEXT */)
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                                ,
                                                _cE("text", _uM("class" to "meaning"), _tD(explanation.meaning), 1 /* TEXT */)
                                            ))
                                        }
                                        ), 128 /* KEYED_FRAGMENT */)
                                ))
                            )
                        }
                        ), "_" to 1))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.phrases?.length)) {
                        _cV(_component_x_sheet, _uM("key" to 1, "margin" to _uA(
                            "0",
                            "0",
                            "0",
                            "8"
                        ), "padding" to _uA(
                            "20"
                        ), "round" to _uA(
                            "0"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "phrase-section"), _uA(
                                    _cE("text", _uM("class" to "sectionh"), _tD(`$t`(_ctx, "index.practice.question_detail.detail.normal_words")), 1 /* TEXT */),
                                    _cE(Fragment, null, RenderHelpers.renderList(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.phrases, fun(translation, number1, __index, _cached): Any {
                                            return _cE("view", _uM("key" to number1, "class" to "phrase-item"), _uA(
                                                _cE("text", _uM("class" to "phrase-text"), _tD(translation.text), 1 /* TEXT */),
                                                _cE("text", _uM("class" to "phrase-translation"), _tD(translation.trans.join("；")), 1 /* TEXT */)
                                            ))
                                        }
                                        ), 128 /* KEYED_FRAGMENT */)
                                )),
                                if (isTrue(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.sentences?.length)) {
                                    _cE("view", _uM("key" to 0, "class" to "sentence-section"), _uA(
                                        _cE("view", _uM("class" to "sectionh", "style" to _nS(_uM("margin-top" to "12px"))), _uA(
                                            _cE("text", _uM("style" to _nS(_uM("font-weight" to "bold", "font-size" to "18px"))), _tD(`$t`(_ctx, "index.practice.question_detail.detail.good_words")), 5 /* TEXT, STYLE */)
                                        ), 4 /* STYLE */),
                                        _cE(Fragment, null, RenderHelpers.renderList(JSON.parseType<TranslationDetails>(unref(translateList)?.translationDetails ?: "")?.sentences, fun(sentence, index1, __index, _cached): Any {
                                                return _cE("view", _uM("key" to index1, "class" to "sentence-item"), _uA(
                                                    _cV(_component_rich_text, _uM("nodes" to highlightWord(sentence.text, sentence.text_indexes)), null, 8 /* PROPS */, _uA(
                                                        "nodes"
                                                    )),
                                                    if (sentence.tran != null) {
                                                        _cE("view", _uM("key" to 0, "class" to "translation"), _tD(sentence.tran), 1 /* TEXT */)
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            }
                                            ), 128 /* KEYED_FRAGMENT */)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )
                        }
                        ), "_" to 1))
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    _cE("view", _uM("style" to _nS(_uM("height" to "120px"))), null, 4 /* STYLE */),
                    _cE("view", _uM("class" to "fixed-footer"), _uA(
                        _cE("view", _uM("class" to "footer-content"), _uA(
                            _cE("view", _uM("class" to _nC(_uA(
                                if (unref(isMaster) == "0") {
                                    "footer-button"
                                } else {
                                    "reset-btn"
                                }
                            )), "onClick" to fun(){
                                // The promise is not awaited; the click returns at once, and the
                                // highlight moves when the request finishes.
                                setMasterStatus("0")
                            }
                            ), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    if (unref(isMaster) == "0") {
                                        "button-text"
                                    } else {
                                        "reset-btn-text"
                                    }
                                ))), _tD(`$t`(_ctx, "meIndex.notMastered")), 3 /* TEXT, CLASS */)
                            ), 10 /* CLASS, PROPS */, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to _nC(_uA(
                                if (unref(isMaster) == "1") {
                                    "footer-button"
                                } else {
                                    "reset-btn"
                                }
                            )), "onClick" to fun(){
                                // Same as the left button, but records the status "1".
                                setMasterStatus("1")
                            }
                            ), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    if (unref(isMaster) == "1") {
                                        "button-text"
                                    } else {
                                        "reset-btn-text"
                                    }
                                ))), _tD(`$t`(_ctx, "meIndex.mastered")), 3 /* TEXT, CLASS */)
                            ), 10 /* CLASS, PROPS */, _uA(
                                "onClick"
                            ))
                        ))
                    )),
                    // The snackbar the audio error handler writes to through the translate ref.
                    _cV(unref(GenComponentsGlobalSnackbarGlobalSnackbarClass), _uM("ref_key" to "translate", "ref" to translate), null, 512)
                ), 4 /* STYLE */)
            }
        }
        /**
         * Built lazily on first access, then reused; _nCS merges the styles0 list into one
         * normalized map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each call builds a new map; only the lazy styles value caches it.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Outer keys are class names; an inner key such as ".pronounce-section " appears
                // to scope the rule to elements under that ancestor class, and sentence-item's ""
                // key holds its own rule next to a ".word-highlight" variant.
                return _uM("word-title" to _pS(_uM("fontWeight" to "bold", "fontSize" to 30, "color" to "#333333")), "pronounce-section" to _pS(_uM("display" to "flex", "marginTop" to 14)), "phonetic-item" to _uM(".pronounce-section " to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 10)), "phonetic-type" to _uM(".pronounce-section .phonetic-item " to _uM("fontSize" to 14, "color" to "#848484", "marginRight" to 14)), "phonetic" to _uM(".pronounce-section .phonetic-item " to _uM("fontFamily" to "Lucida Sans Unicode, sans-serif")), "explain-item" to _uM(".explain-section " to _uM("flexDirection" to "row")), "part-of-speech" to _uM(".explain-section .explain-item " to _uM("fontSize" to 14, "color" to "#333333", "marginRight" to 6, "lineHeight" to "34px")), "meaning" to _uM(".explain-section .explain-item " to _uM("fontSize" to 14, "color" to "#333333", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "lineHeight" to "34px")), "phrase-item" to _pS(_uM("display" to "flex", "marginTop" to 8)), "phrase-text" to _uM(".phrase-item " to _uM("fontWeight" to "bold", "color" to "#333333")), "sectionh" to _pS(_uM("fontWeight" to "bold", "fontSize" to 18)), "sentence-item" to _uM("" to _uM("marginTop" to 12, "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "backgroundImage" to "none", "backgroundColor" to "#f8f9fa", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4), ".word-highlight" to _uM("paddingTop" to 2, "paddingRight" to 4, "paddingBottom" to 2, "paddingLeft" to 4, "backgroundColor" to "#fdf6ec", "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "fontWeight" to "700", "color" to "#e6a23c")), "original" to _uM(".sentence-item " to _uM("marginBottom" to 4, "color" to "#333333", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start", "flexWrap" to "wrap")), "word-highlight" to _uM(".sentence-item .original " to _uM("fontWeight" to "bold", "color" to "#e6a23c")), "translation" to _uM(".sentence-item " to _uM("color" to "#666666")), "fixed-footer" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "right" to 0, "zIndex" to 1000, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#e0e0e0", "boxShadow" to "0 -2px 8px rgba(0, 0, 0, 0.1)")), "footer-content" to _pS(_uM("height" to 60, "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "flexDirection" to "row")), "footer-button" to _pS(_uM("backgroundColor" to "#ffd800", "borderTopLeftRadius" to 25, "borderTopRightRadius" to 25, "borderBottomRightRadius" to 25, "borderBottomLeftRadius" to 25, "paddingTop" to 12, "paddingRight" to 24, "paddingBottom" to 12, "paddingLeft" to 24, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800", "boxShadow" to "0 2px 8px rgba(255, 216, 0, 0.3)", "width" to "47%")), "button-text" to _pS(_uM("color" to "#333333", "fontSize" to 16, "fontWeight" to "bold")), "reset-btn" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d1d1d1", "borderRightColor" to "#d1d1d1", "borderBottomColor" to "#d1d1d1", "borderLeftColor" to "#d1d1d1", "borderTopLeftRadius" to 25, "borderTopRightRadius" to 25, "borderBottomRightRadius" to 25, "borderBottomLeftRadius" to 25, "paddingTop" to 12, "paddingRight" to 24, "paddingBottom" to 12, "paddingLeft" to 24, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "width" to "47%", "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")), "reset-btn-text" to _pS(_uM("color" to "#848484")))
            }
        /**
         * The page declares no props, injections, emits or registered components; its child
         * components are resolved by name inside the render closure instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
