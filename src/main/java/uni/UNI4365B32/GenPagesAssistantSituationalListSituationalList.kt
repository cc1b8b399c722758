/*
 * Shows a page that lists learning scenes from the assistant API and opens the assistant chat for
 * the scene the user taps. The constructor hooks page lifecycle callbacks: scroll offset and
 * readiness go into the shared xProvitae object, while resize, hide, ready and show are re-emitted
 * as global events. `setup` runs when the component is created. It holds the reactive scene list
 * and loading flag, starts the fetch once the component is mounted, and returns a render function
 * that draws a navbar with a custom back button and one card per scene. The companion object also
 * holds the page's static registration data and its class-keyed style table.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component whose behaviour is split between lifecycle hooks registered in the constructor
 * and the reactive state built in the companion `setup`.
 */
open class GenPagesAssistantSituationalListSituationalList: Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// Each scroll event overwrites xProvitae.scrollTop with the latest offset, so the value
		// always reflects the most recent scroll rather than a history.
		onPageScroll(fun(options: OnPageScrollOptions){
			xProvitae.scrollTop = options.scrollTop
		}, __ins)
		// Each global event is emitted with an empty callback, so only listeners registered
		// elsewhere for these exact names ("onResize", "onHide", "onReady", "onShow") react.
		onResize(fun(options: OnResizeOptions){
			uni__emit("onResize", fun(){})
		}, __ins)
		// The load options are ignored; data fetching starts from onMounted in `setup` instead, so
		// query parameters passed to this page have no effect.
		onLoad(fun(options: OnLoadOptions){
		}, __ins)
		onPageHide(fun(){
			uni__emit("onHide", fun(){})
		}, __ins)
		onReady(fun(){
			uni__emit("onReady", fun(){})
			// The flag is set to true when the page becomes ready and nothing in this file sets it
			// back to false.
			xProvitae.pageReady = true
		}, __ins)
		onPageShow(fun(){
			uni__emit("onShow", fun(){})
		}, __ins)
	}
	companion object {
		/**
		 * Runs once per page instance and returns the render function, which closes over the refs
		 * and callbacks declared here.
		 */
		var setup: (GenPagesAssistantSituationalListSituationalList) -> Any? = fun(__props: GenPagesAssistantSituationalListSituationalList): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesAssistantSituationalListSituationalList
			val __renderCache = __ins.renderCache

			// The i18n object is captured once here because loadScenes runs outside the template
			// and needs `global.t` for the failure toast.
			val `$i18n` = getCurrentInstance()!!.proxy!!.`$i18n`!!
			// Starts empty, so the first render shows only the navbar and header with no cards
			// until loadScenes assigns a result.
			val situationalList = ref<UTSArray<SceneType>>(UTSArray())
			// Set to true while a request is in flight and cleared in `finally`, so it returns to
			// false whether the request succeeds or fails.
			val loading = ref(false)
			val goBack = fun() {
				uni_navigateBack(null)
			}
			// Builds the chat URL from the scene. For example, id 3 and name "Hotel Check-in" give
			// "...assistantChat?sceneId=3&sceneTitle=Hotel%20Check-in". Only the name is
			// URI-encoded; the id is concatenated as is.
			val openScene = fun(type: SceneType) {
				uni_navigateTo(NavigateToOptions(url = "/pages/assistant/assistantChat/assistantChat?sceneId=" + type.id + "&sceneTitle=" + encodeURIComponent(type.name)))
			}
			// Wraps a suspend block in a UTSPromise so callers can fire it without awaiting; every
			// outcome, including failure, is handled inside the block.
			val loadScenes = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					loading.value = true
					try {
						val res = await(assistantApi.reqScenes())
						// A null response keeps whatever list is already shown instead of clearing
						// it.
						if (res != null) {
							situationalList.value = res
						}
					}
					catch (e: Throwable) {
						// On any thrown error the current list is left untouched, the error is
						// logged, and a localized toast with no icon stays visible for 2000 ms.
						console.error("加载场景失败:", e)
						uni_showToast(ShowToastOptions(title = `$i18n`.global.t("assistant.situationalList.loadFailed", null, null), icon = "none", duration = 2000))
					}
					finally {
						loading.value = false
					}
				})
			}
			// The returned promise is not awaited, so mounting is never blocked by the network
			// request.
			onMounted(fun() {
				loadScenes()
			}
			)
			// The render function reads situationalList via unref, which ties it to the ref;
			// assigning a new array in loadScenes re-renders the card list.
			return fun(): Any? {
				// The navbar's built-in back arrow is turned off; the `left` slot supplies its own
				// button wired to goBack, and the `title` slot supplies the localized title.
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				return _cE(Fragment, null, _uA(
					_cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("view", _uM("class" to "nav-back-btn", "onClick" to goBack), _uA(
								_cE("image", _uM("class" to "back-icon", "src" to default__6))
							))
						)
					}
					), "title" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("assistant.situationalList.title")), 1)
						)
					}
					), "_" to 1)),
					_cE("view", _uM("class" to "container"), _uA(
						_cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
							_cE("view", _uM("class" to "header-section"), _uA(
								_cE("text", _uM("class" to "header-title"), _tD(_ctx.`$t`("assistant.situationalList.selectScene")), 1),
								_cE("text", _uM("class" to "header-subtitle"), _tD(_ctx.`$t`("assistant.situationalList.immersiveLearning")), 1)
							)),
							_cE("view", _uM("class" to "situational-list"), _uA(
								_cE(Fragment, null, RenderHelpers.renderList(unref(situationalList), fun(type: SceneType, __key: Number, __index: Number, _cached: Any?): Any {
									// Each click handler closes over its own `type`, so tapping a
									// card opens exactly that scene.
									return _cE("view", _uM("class" to "situational-card", "key" to type.id, "onClick" to fun(){
										openScene(type)
									}
									), _uA(
										_cE("view", _uM("class" to "card-image-wrapper"), _uA(
											_cE("image", _uM("class" to "card-image", "src" to "/static/" + type.cover, "mode" to "aspectFill"), null, 8, _uA(
												"src"
											)),
											_cE("view", _uM("class" to "card-image-overlay"))
										)),
										_cE("view", _uM("class" to "card-content"), _uA(
											_cE("text", _uM("class" to "card-title"), _tD(type.name), 1),
											_cE("text", _uM("class" to "card-description"), _tD(type.intro), 1)
										)),
										_cE("view", _uM("class" to "card-arrow"), _uA(
											_cE("text", _uM("class" to "arrow-icon"), "›")
										))
									), 8, _uA(
										"onClick"
									))
								}
								), 128)
							)),
							_cE("view", _uM("class" to "bottom-safe-area"))
						), 4)
					))
				), 64)
			}
		}
		/**
		 * Page-level registration data: attributes are inherited, and no local components, emits,
		 * props or injections are declared.
		 */
		var inheritAttrs = true
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * Computed lazily on first access and then cached, so the map that styles0 builds is
		 * normalized only once.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		/**
		 * A getter that builds a fresh map on every call; only the lazy `styles` property caches
		 * it.
		 */
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// Keys are class names. Entries ending in ":active" give the pressed-state values,
				// and the "@TRANSITION" section repeats the transition settings of nav-back-btn,
				// situational-card and arrow-icon.
				return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#f7f8fa")), "nav-back-btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to 44, "height" to 44, "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%", "transitionProperty" to "opacity", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "opacity" to 0.8, "opacity:active" to 1)), "back-icon" to _pS(_uM("width" to 24, "height" to 24)), "nav-title" to _pS(_uM("color" to "#333333", "fontSize" to 16, "fontWeight" to "600")), "header-section" to _pS(_uM("paddingTop" to 24, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "header-title" to _pS(_uM("fontSize" to 24, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 8, "WebkitBackgroundClip" to "text", "WebkitTextFillColor" to "transparent")), "header-subtitle" to _pS(_uM("fontSize" to 14, "color" to "#666666", "lineHeight" to 1.5)), "situational-list" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)), "situational-card" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginBottom" to 12, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "boxShadow" to "0 4px 16px rgba(0, 0, 0, 0.06)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(255,216,0,0.15)", "borderRightColor" to "rgba(255,216,0,0.15)", "borderBottomColor" to "rgba(255,216,0,0.15)", "borderLeftColor" to "rgba(255,216,0,0.15)", "transitionProperty" to "all", "transitionDuration" to "0.25s", "transitionTimingFunction" to "cubic-bezier(0.4,0,0.2,1)", "transform:active" to "scale(0.98)", "boxShadow:active" to "0 2px 10px rgba(255, 216, 0, 0.2)", "borderTopColor:active" to "rgba(255,216,0,0.4)", "borderRightColor:active" to "rgba(255,216,0,0.4)", "borderBottomColor:active" to "rgba(255,216,0,0.4)", "borderLeftColor:active" to "rgba(255,216,0,0.4)")), "card-image-wrapper" to _pS(_uM("position" to "relative", "width" to 64, "height" to 64, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "overflow" to "hidden", "flexShrink" to 0, "boxShadow" to "0 4px 12px rgba(255, 216, 0, 0.2)")), "card-image" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "#f5f5f5")), "card-image-overlay" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundImage" to "linear-gradient(to bottom right, rgba(255, 216, 0, 0.1), rgba(255, 216, 0, 0.05))", "backgroundColor" to "rgba(0,0,0,0)")), "card-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 14, "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "minWidth" to 0)), "card-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "600", "color" to "#333333", "marginBottom" to 6, "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis")), "card-description" to _pS(_uM("fontSize" to 13, "color" to "#666666", "lineHeight" to 1.5, "WebkitLineClamp" to 2, "WebkitBoxOrient" to "vertical", "overflow" to "hidden")), "card-arrow" to _pS(_uM("width" to 36, "height" to 36, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "marginLeft" to 8, "flexShrink" to 0)), "arrow-icon" to _pS(_uM("fontSize" to 24, "color" to "#ffd800", "fontWeight" to "bold", "transitionProperty" to "transform", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease")), "bottom-safe-area" to _pS(_uM("height" to 24)), "@TRANSITION" to _uM("nav-back-btn" to _uM("property" to "opacity", "duration" to "0.2s", "timingFunction" to "ease"), "situational-card" to _uM("property" to "all", "duration" to "0.25s", "timingFunction" to "cubic-bezier(0.4,0,0.2,1)"), "arrow-icon" to _uM("property" to "transform", "duration" to "0.2s", "timingFunction" to "ease")))
			}
		/**
		 * No injected dependencies are declared; the page reads its i18n object from the current
		 * instance instead.
		 */
		var inject: Map<String, Map<String, Any?>> = _uM()
	}
}
