/*
 * Renders a button that opens a modal holding a free-text review field and submits that text as a
 * review request for the answer identified by the userAnswerId prop. The setup function keeps the
 * typed text, a submitting flag and a teacher value in refs, and returns a render function that
 * builds the modal from them. Confirming the modal runs handleReview, which awaits the review API,
 * emits reviewSuccess and shows a translated toast for a non-null result, or an error toast for a
 * null one.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesIndexPracticeReview : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	/**
	 * Both props read through `$props`, so they reflect what the parent passes; without it the
	 * defaults in props below apply (empty id, background shown).
	 */
	open var userAnswerId: String by `$props`
	open var isBgColor: Boolean by `$props`
	companion object {
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		/**
		 * The parent listens for reviewSuccess; handleReview emits it with true only when the API
		 * result is non-null.
		 */
		var emits: Map<String, Any?> = _uM(
			"reviewSuccess" to null
		)
		var props = _nP(_uM(
			"userAnswerId" to _uM(
				"type" to "String",
				"default" to ""
			),
			"isBgColor" to _uM(
				"type" to "Boolean",
				"default" to true
			)
		))
		/**
		 * Both declared props are listed here for the runtime to cast to their declared types.
		 */
		var propsNeedCastKeys = _uA(
			"userAnswerId",
			"isBgColor"
		)
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * Runs once per component instance; the refs created here persist across re-renders
		 * because the returned render closure captures them.
		 */
		var setup = fun(__props: GenPagesIndexPracticeReview): Any? {
			var __ins = getCurrentInstance()!!
			var _ctx = __ins.proxy as GenPagesIndexPracticeReview
			var _cache = __ins.renderCache
			val reviewDescription = ref("")
			val isSubmitting = ref(false)
			val selectedTeacher = ref("")
			// Bound as the modal's onConfirm handler; returns a promise so the async submission
			// can await the API call.
			val handleReview = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					console.log("🦄-----res123-----")
					// Re-entry guard: a second confirm tap while a request is still pending
					// returns at once instead of sending a duplicate review.
					if (isSubmitting.value) {
						return@w
					}
					isSubmitting.value = true
					try {
						// The description is trimmed before sending, so "  good work  " is sent as
						// "good work".
						val res = await(reviewApi.reqSubmitComment(SubmitReviewParams(__props.userAnswerId, reviewDescription.value.trim(), selectedTeacher.value)))
						// Only a null result counts as failure here; any non-null response is
						// treated as success.
						if (res != null) {
							__ins.emit("reviewSuccess", true)
							i18n!!.global.t("index.practice.question_detail.detail.teacherReview_title", null, null).also { showToast(
								ShowToastOptions(title = it, icon = "success")
							) }
						} else {
							i18n!!.global.t("index.practice.question_detail.detail.teacherReview_error", null, null).also { showToast(
								ShowToastOptions(title = it, icon = "error")
							) }
						}
					} catch (e: Throwable) {
						// failures are ignored; the submitting flag is reset below
					} finally {
						// Runs after success, null or thrown errors alike, so the guard above
						// never stays stuck and later confirms can submit again.
						isSubmitting.value = false
					}
				})
			}
			// Re-run whenever a ref or prop it reads changes, such as reviewDescription on each
			// keystroke.
			return fun(): Any? {
				val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
				return _cE("view", null, _uA(
					_cV(
						_component_x_modal,
						_uM("onConfirm" to handleReview, "style" to _nS(_uM()), "height" to "auto", "title" to _ctx.`$t`("index.practice.question_detail.detail.btn.prompt"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm"), "contentPadding" to "0"),
						_uM("trigger" to withSlotCtx(fun(): UTSArray<Any> {
							// The trigger slot is the tappable label that opens the modal; the
							// bg-color class is added only while isBgColor is true.
							return _uA(
								_cE("text", _uM("class" to _nC(_uA(
									"action-btn ml-8",
									_uM("bg-color" to _ctx.isBgColor)
								))), _tD(_ctx.`$t`("index.practice.question_detail.detail.btn.teacherReview")), 3)
							)
						}
						), "default" to withSlotCtx(fun(): UTSArray<Any> {
							// The default slot is the modal body: a title, a spacer and the
							// labelled textarea.
							return _uA(
								_cE("view", _uM("class" to "flex flex-column review-content"), _uA(
									_cE("text", _uM("class" to "title-text"), _tD(_ctx.`$t`("index.practice.review.title")), 1),
									_cE("view", _uM("class" to "mb-8")),
									_cE("view", null, _uA(
										_cE("text", _uM("class" to "label-text"), _tD(_ctx.`$t`("index.practice.review.description")) + ":", 1),
										_cE("textarea", _uM("modelValue" to reviewDescription.value, "onInput" to fun(event: UniInputEvent){
											// Copies each input event's text into the ref, which
											// keeps the textarea's modelValue and the submitted
											// description in sync.
											reviewDescription.value = event.detail.value
										}
										, "class" to "description-textarea", "placeholder" to _ctx.`$t`("index.practice.review.placeholder")), null, 40, _uA(
											"modelValue",
											"onInput",
											"placeholder"
										))
									))
								))
							)
						}
						),
						"_" to 1
					), 8, _uA(
						"style",
						"title",
						"cancelText",
						"confirmText"
					))
				))
			}
		}
		/**
		 * Lazy, so the style sheet is normalised once, on first access, rather than on every read
		 * of styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// The radius of 99 on each corner of action-btn exceeds half the button height and
				// so gives pill-shaped ends, and the mb-8 class maps to a marginBottom of 16, not
				// 8.
				return _uM("review-content" to _pS(_uM("width" to "100%", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginTop" to 12)), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "fontWeight" to "bold", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 99, "borderTopRightRadius" to 99, "borderBottomRightRadius" to 99, "borderBottomLeftRadius" to 99)), "bg-color" to _pS(_uM("backgroundColor" to "#e2f0f8")), "title-text" to _pS(_uM("fontSize" to 18, "fontWeight" to "bold", "marginBottom" to 12, "color" to "#333333")), "label-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "marginBottom" to 6, "color" to "#333333")), "reviewer-select" to _pS(_uM("width" to "100%", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#0076ff", "borderRightColor" to "#0076ff", "borderBottomColor" to "#0076ff", "borderLeftColor" to "#0076ff", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "fontSize" to 14, "color" to "#333333", "backgroundColor" to "#ffffff", "boxSizing" to "border-box")), "description-textarea" to _pS(_uM("width" to "100%", "minHeight" to 120, "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dddddd", "borderRightColor" to "#dddddd", "borderBottomColor" to "#dddddd", "borderLeftColor" to "#dddddd", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "fontSize" to 14, "color" to "#333333", "resize" to "vertical", "fontFamily" to "inherit")), "mb-8" to _pS(_uM("marginBottom" to 16)))
			}
	}
}
