/*
 * Builds a page with a row of three tabs above a horizontal swiper, where each slide renders the
 * same user-page component with different flag props. One reactive index, currentTab, starts at 0
 * and ties the tabs and swiper together. Tapping a tab writes 0, 1 or 2 into it, and swiping
 * writes the swiper's reported index into it. The render function reads it to place the tab
 * highlight, set the swiper's current slide and pass swiperCurrent to every slide. The constructor
 * forwards page show, hide, ready and resize as global events and records scroll offset and
 * readiness on xProvitae.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

/**
 * Page subclass whose instance is also the proxy that setup casts to, so the render function can
 * call $t on it for the tab labels.
 */
open class GenPagesCircleCircle : io.dcloud.uniapp.framework.Page {
	/**
	 * Each hook is bound to __ins, so it belongs to this page instance; the handlers run later,
	 * when the framework fires each event, not while the constructor runs.
	 */
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		onPageScroll(fun(options: OnPageScrollOptions){
			// Every scroll event overwrites the stored value, so only the latest offset is kept.
			xProvitae.scrollTop = options.scrollTop;
		}, __ins)
		onResize(fun(_: OnResizeOptions){
			// Rebroadcasts a resize as a global "onResize" event with an empty function as its
			// argument; the resize options themselves are not passed on.
			`$emit`("onResize", fun(){})
		}, __ins)
		// Registered with an empty body, so the load options are never read here.
		onLoad(fun(_: OnLoadOptions){
		}, __ins)
		onPageHide(fun(){
			// Page hide is forwarded under the name "onHide", so listeners must subscribe to that
			// exact string.
			`$emit`("onHide", fun(){})
		}, __ins)
		onReady(fun(){
			// The event is emitted first and pageReady is set to true after it; nothing in this
			// file sets the flag back to false.
			`$emit`("onReady", fun(){})
			// 页面准备就绪
			xProvitae.pageReady = true
		}, __ins)
		onPageShow(fun(){
			// Forwarded as "onShow"; together with "onHide" this lets global listeners follow the
			// page's visibility.
			`$emit`("onShow", fun(){})
		}, __ins)
	}
	/**
	 * Component definition shared by every instance of this page: setup, the style tables and the
	 * option maps the framework reads.
	 */
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesCircleCircle) -> Any? = fun(__props: GenPagesCircleCircle): Any? {
			// Setup runs while the component is being created, so a current instance exists here;
			// the !! would throw if it did not.
			val __ins = getCurrentInstance()!!;
			// The proxy is the page object itself; the render function uses it to call $t for each
			// tab label.
			val _ctx = __ins.proxy as GenPagesCircleCircle;
			val _cache = __ins.renderCache;
			// requires i18n to be installed on the page
			getCurrentInstance()!!.proxy!!.`$i18n`!!
			
			// Tab切换数据
			val currentTab = ref<Number>(0)
			
			// Keeps currentTab in step with swipes: event.detail.current is the index of the slide
			// the swiper settled on. For example, swiping to the third slide gives 2, which moves
			// the highlight to the third tab.
			val onSwiperChange = fun(event: UniSwiperChangeEvent) {
				val index = event.detail.current
				currentTab.value = index
			}
			
			// Render function that re-runs when currentTab changes, since every unref(currentTab)
			// below reads it. The swiper receives the index as current and as swiperCurrent for
			// each of its three slides. Its patch flag names "current" as a dynamic prop, and its
			// onChange is onSwiperChange, so taps and swipes both go through the one ref.
			return fun(): Any? {
				// Fragment with four roots: a status-bar-height spacer, the tab row, the
				// background image and the swiper. Flag 64 marks this root list as stable, so it
				// always keeps the same four children in the same order.
				return _cE(Fragment, null, _uA(
					_cE("view", _uM("style" to _nS(_uM("height" to "var(--status-bar-height)"))), null, 4),
					_cE("view", _uM("class" to "tabs"), _uA(
						_cE("view", _uM("class" to "tab-item", "onClick" to fun(){
							// Tapping the first tab sets index 0; on the next render the swiper's
							// current prop changes too, so the slide switches without a swipe.
							currentTab.value = 0
						}), _uA(
							if (numberEquals(unref(currentTab), 0)) {
								// The highlight image is drawn behind the label only when this
								// tab's index equals currentTab; with currentTab at 0 only this
								// first condition holds.
								_cE("image", _uM("key" to 0, "class" to "tab-item-bg", "src" to "/static/images/circle/tab-bg.png"))
							} else {
								// When the tab is inactive, a v-if comment node takes the image's
								// place, so the label stays at the same child position.
								_cC("v-if", true)
							},
							_cE("text", _uM("class" to "tab-text"), _tD(_ctx.`$t`("circle.tab_text")), 1)
						), 8, _uA("onClick")),
						_cE("view", _uM("class" to "tab-item", "onClick" to fun(){
							// Second tab, index 1; its slide is the one given isFromCircle.
							currentTab.value = 1
						}), _uA(
							if (numberEquals(unref(currentTab), 1)) {
								// Same check with index 1: when currentTab is 1, only this tab
								// shows the highlight.
								_cE("image", _uM("key" to 0, "class" to "tab-item-bg", "src" to "/static/images/circle/tab-bg.png"))
							} else {
								_cC("v-if", true)
							},
							_cE("text", _uM("class" to "tab-text"), _tD(_ctx.`$t`("circle.tab_text_my")), 1)
						), 8, _uA("onClick")),
						_cE("view", _uM("class" to "tab-item", "onClick" to fun(){
							// Third tab, index 2, which pairs with the slide given isFromFllow.
							currentTab.value = 2
						}), _uA(
							if (numberEquals(unref(currentTab), 2)) {
								_cE("image", _uM("key" to 0, "class" to "tab-item-bg", "src" to "/static/images/circle/tab-bg.png"))
							} else {
								_cC("v-if", true)
							},
							_cE("text", _uM("class" to "tab-text"), _tD(_ctx.`$t`("circle.tab_text_follow")), 1)
						), 8, _uA("onClick"))
					)),
					_cE("image", _uM("class" to "bg", "src" to "/static/images/circle/bg.png")),
					_cE("swiper", _uM("current" to unref(currentTab), "style" to _nS(_uM("flex" to "1")), "onChange" to onSwiperChange), _uA(
						_cE("swiper-item", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
							_cV(unref(GenPagesCircleUserPageUserPageClass), _uM("showAdd" to true, "isFromLastest" to true, "swiperCurrent" to unref(currentTab)), null, 8, _uA("swiperCurrent"))
						), 4),
						_cE("swiper-item", null, _uA(
							_cV(unref(GenPagesCircleUserPageUserPageClass), _uM("isFromCircle" to true, "swiperCurrent" to unref(currentTab)), null, 8, _uA("swiperCurrent"))
						)),
						_cE("swiper-item", null, _uA(
							_cV(unref(GenPagesCircleUserPageUserPageClass), _uM("isFromFllow" to true, "swiperCurrent" to unref(currentTab)), null, 8, _uA("swiperCurrent"))
						))
					), 44, _uA("current"))
				), 64)
			}
		}
		
		/**
		 * Normalized style sheet, built from styles0 on first access and then cached by lazy for
		 * every later read.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			// _nCS receives an array of sheets; here the array holds only styles0.
			_nCS(_uA(styles0))
		}
		
		/**
		 * A getter, not a stored value: every read builds a new map, and styles reads it once
		 * through lazy.
		 */
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// Keys are class names. Plain entries go through _pS, while an entry nested under
				// a selector string applies only inside those ancestors; for example, tab-text is
				// styled only within .tabs .tab-item. @TRANSITION repeats the transition settings
				// of nav-item, first-nav-item and comment-input-prompt in a separate per-class
				// table.
				return _uM(
					"bg" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%")),
					"tabs" to _pS(_uM("flexDirection" to "row", "zIndex" to 100, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)),
					"tab-item" to _uM(".tabs " to _uM("height" to 30, "marginRight" to 10)),
					"tab-text" to _uM(".tabs .tab-item " to _uM("fontSize" to 16, "color" to "#333333", "fontWeight" to "bold")),
					"tab-item-bg" to _uM(".tabs .tab-item " to _uM("width" to "100%", "height" to 22, "position" to "absolute", "top" to 5, "left" to 5)),
					"nav-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around", "alignItems" to "center", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "zIndex" to 10, "position" to "relative")),
					"nav-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "transitionProperty" to "transform", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "width" to 70, "transform:active" to "scale(0.95)")),
					"first-nav-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "transitionProperty" to "transform", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "minWidth" to 80, "maxWidth" to 90)),
					"nav-icon" to _pS(_uM("width" to 28, "height" to 28, "marginBottom" to 12)),
					"nav-text" to _pS(_uM("fontSize" to 12, "color" to "#666666", "textAlign" to "center", "fontWeight" to "bold")),
					"community-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "zIndex" to 2, "overflow" to "visible")),
					"post-item" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)", "overflow" to "visible")),
					"post-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 16)),
					"user-info" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
					"user-avatar" to _pS(_uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "marginRight" to 6, "backgroundColor" to "#f0f0f0")),
					"user-details" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
					"username" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 2, "textOverflow" to "ellipsis", "maxWidth" to 220, "whiteSpace" to "nowrap")),
					"post-time" to _pS(_uM("fontSize" to 12, "color" to "#848484")),
					"follow-btn" to _pS(_uM("backgroundColor" to "#ffd800", "paddingTop" to 4, "paddingRight" to 17, "paddingBottom" to 4, "paddingLeft" to 17, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)),
					"followed-btn" to _pS(_uM("backgroundColor" to "#ebebeb")),
					"follow-btn-text" to _pS(_uM("color" to "#333333")),
					"followed-btn-text" to _pS(_uM("color" to "#848484")),
					"post-content" to _pS(_uM("display" to "flex", "flexDirection" to "row")),
					"content-left" to _pS(_uM("width" to 40, "marginRight" to 12)),
					"avatar-placeholder" to _pS(_uM("width" to 40, "height" to 40)),
					"content-right" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
					"content-text" to _pS(_uM("fontSize" to 14, "lineHeight" to "24px", "color" to "#333333")),
					"more-link" to _pS(_uM("color" to "#007aff", "fontSize" to 14, "marginLeft" to 8)),
					"post-images" to _pS(_uM("marginTop" to 2, "flexDirection" to "row", "justifyContent" to "space-between", "flexWrap" to "wrap")),
					"post-image" to _uM(".post-images " to _uM("width" to 95, "height" to 95, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginTop" to 8)),
					"post-tags" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 16, "marginRight" to 8)),
					"tag-item" to _pS(_uM("backgroundColor" to "#f0f8ff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#cce7ff", "borderRightColor" to "#cce7ff", "borderBottomColor" to "#cce7ff", "borderLeftColor" to "#cce7ff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8)),
					"tag-text" to _pS(_uM("fontSize" to 12, "color" to "#ffd800")),
					"post-stats" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 16)),
					"stats_left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
					"stats_right" to _pS(_uM("width" to 50, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
					"reports" to _pS(_uM("minWidth" to 80, "backgroundImage" to "none", "backgroundColor" to "#f9f9f9", "height" to 50, "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")),
					"stat-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 16)),
					"stat-icon" to _pS(_uM("fontSize" to 16, "marginRight" to 4)),
					"stat-text" to _pS(_uM("fontSize" to 12, "color" to "#848484")),
					"comments-section" to _pS(_uM("marginTop" to 20, "paddingTop" to 16, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#f0f0f0")),
					"comment-input-prompt" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#f8f9fa", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e9ecef", "borderRightColor" to "#e9ecef", "borderBottomColor" to "#e9ecef", "borderLeftColor" to "#e9ecef", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16, "marginBottom" to 12, "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "backgroundColor:active" to "#e9ecef", "transform:active" to "scale(0.98)")),
					"prompt-icon" to _pS(_uM("fontSize" to 16, "marginRight" to 8)),
					"prompt-text" to _pS(_uM("fontSize" to 14, "color" to "#6c757d", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
					"comments-list" to _pS(_uM("marginTop" to 12)),
					"comment-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to 32, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)),
					"comment-avatar" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginRight" to 12)),
					"comment-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
					"comment-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 8)),
					"comment-username" to _pS(_uM("fontSize" to 13, "fontWeight" to "bold", "color" to "#333333", "textOverflow" to "ellipsis", "maxWidth" to 120, "whiteSpace" to "nowrap")),
					"comment-time" to _pS(_uM("fontSize" to 11, "color" to "#848484")),
					"comment-text" to _pS(_uM("fontSize" to 13, "lineHeight" to 1.4, "color" to "#333333", "marginBottom" to 16)),
					"comment-stats" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginRight" to 16)),
					"comment-stat-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 12)),
					"comment-stat-text" to _pS(_uM("fontSize" to 11, "color" to "#999999", "lineHeight" to 1, "marginLeft" to 4)),
					"comment-stat" to _pS(_uM("fontSize" to 11, "color" to "#999999")),
					"view-all-comments" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "textAlign" to "center", "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0)),
					"view-all-text" to _pS(_uM("fontSize" to 13, "color" to "#999999")),
					"bottom-section" to _pS(_uM("position" to "relative", "backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#e8e8e8")),
					"add-icon" to _pS(_uM("color" to "#ffffff", "fontSize" to 24, "fontWeight" to "bold")),
					"reportLables" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 10)),
					"tags" to _pS(_uM("marginTop" to 4, "marginRight" to 5, "marginBottom" to 4, "marginLeft" to 5)),
					"report_content" to _pS(_uM("fontWeight" to "bold", "fontSize" to 16)),
					"report_title" to _pS(_uM("fontWeight" to "bold", "!fontSize" to 15, "marginBottom" to 8)),
					"modal_footer" to _pS(_uM("justifyContent" to "space-around", "width" to "100%")),
					"@TRANSITION" to _uM("nav-item" to _uM("property" to "transform", "duration" to "0.2s", "timingFunction" to "ease"), "first-nav-item" to _uM("property" to "transform", "duration" to "0.2s", "timingFunction" to "ease"), "comment-input-prompt" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease"))
				)
			}
		/**
		 * Left at true, while the maps below declare no injections, emits, props or registered
		 * child components.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		/**
		 * _nP normalizes an empty definition, so this page declares no props.
		 */
		var props: Map<String, Map<String, Any?>> = _nP(_uM())
		/**
		 * Empty because there are no props whose values would need casting.
		 */
		var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
		/**
		 * Empty, because the render function passes the user-page class straight to _cV instead of
		 * naming a registered component.
		 */
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
