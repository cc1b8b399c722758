/*
 * Shows a page listing the dictation question types whose category is 5, and opens a detail page
 * for the one tapped. The constructor rebroadcasts page lifecycle events as global events and
 * records the scroll offset and readiness on xProvitae. setup builds the reactive list and returns
 * the render function. The list is loaded from the "questionTypeLists" storage entry on load, or
 * from practiceApi.reqPracticeType("0") if that entry is missing. It is then requested again on
 * ready, so it can be assigned twice, and whichever response lands last is what renders.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getStorage as uni_getStorage
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess

/**
 * Page class whose constructor only registers lifecycle hooks; all state and rendering come from
 * the companion's setup closure.
 */
open class GenPagesDictationDictationCatoryDictationCatory : io.dcloud.uniapp.framework.Page {
  constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
      io.dcloud.uniapp.framework.onPageScroll(fun(options: OnPageScrollOptions){
              // Each scroll event overwrites xProvitae.scrollTop, so it always holds the latest
              // offset of this page.
              xProvitae.scrollTop = options.scrollTop;
      }, __ins)
      io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions){
              // Resize carries no payload; listeners of "onResize" get only the event, not the new
              // size.
              uni__emit("onResize", fun(){})
      }, __ins)
      // Left empty on purpose; the loading work is registered through onLoad inside setup instead.
      io.dcloud.uniapp.framework.onLoad(fun(options: OnLoadOptions){
      }, __ins)
      io.dcloud.uniapp.framework.onPageHide(fun(){
              uni__emit("onHide", fun(){})
      }, __ins)
      io.dcloud.uniapp.framework.onReady(fun(){
              uni__emit("onReady", fun(){})
              // pageReady is set after "onReady" is emitted, so a listener reacting synchronously
              // to the event still sees the old value.
              xProvitae.pageReady = true
      }, __ins)
      io.dcloud.uniapp.framework.onPageShow(fun(){
              uni__emit("onShow", fun(){})
      }, __ins)
  }
  companion object {
      /**
       * Runs once per page instance and returns the render closure; the refs and handlers below
       * live as long as that closure.
       */
      var setup = fun(page: GenPagesDictationDictationCatoryDictationCatory): Any? {
          val instance = getCurrentInstance()!!
          // The proxy is kept so the render function can call $t for the translated title texts.
          val catory = instance.proxy as GenPagesDictationDictationCatoryDictationCatory
          instance.renderCache
          getCurrentInstance()!!.proxy!!.`$i18n`!!
          val navigateBack = fun(){
              uni_navigateBack(null)
          }
          
          val questionTypeList = ref(0)
          
          // Starts empty, so no cells render until either the cache read or a request assigns a
          // filtered list.
          val questionTypeLists = ref(UTSArray<QuestionType>())
          
          // 先读取缓存中的题型，读取失败或为空时请求接口
          val getPracticeType = fun(categoryId: String): UTSPromise<Unit> {
              return wrapUTSPromise {
                  uni_getStorage(GetStorageOptions("questionTypeLists", fun(res: GetStorageSuccess){
                      // res.data is untyped storage content; the null check decides between the
                      // cached path and the request path.
                      val storedTypes = res.data
                      if (storedTypes != null) {
                          // Round-tripping through JSON turns the stored generic value into typed
                          // QuestionType objects; a parse result of null falls back to an empty
                          // list below.
                          val json = JSON.stringify(storedTypes)
                          val allTypes = JSON.parse<UTSArray<QuestionType>>(json)
                          // Keeps only category 5, e.g. stored categories [1, 5, 3, 5] leave two
                          // cells; numberEquals compares the numeric value whatever its stored
                          // number type.
                          val filteredTypes = allTypes?.filter(fun(item: QuestionType): Boolean {
                              return numberEquals(item.category, 5)
                          })
                          questionTypeLists.value = (filteredTypes) ?: (UTSArray())
                      } else {
                          // 如果没有，则请求接口
                          uni_showLoading(ShowLoadingOptions(title = "", mask = true))
                          practiceApi.reqPracticeType("0").then(fun(data){
                              uni_hideLoading(null)
                              if (data != null) {
                                  // The whole unfiltered response is cached, so the next cache
                                  // read must filter by category again.
                                  uni_setStorageSync("questionTypeLists", data)
                                  val filteredTypes = data.filter(fun(item: QuestionType): Boolean {
                                      return numberEquals(item.category, 5)
                                  })
                                  questionTypeLists.value = (filteredTypes) ?: (UTSArray())
                              }
                          }).`catch`(fun(){
                              // On failure only the loader is hidden; questionTypeLists keeps
                              // whatever it held, an empty list on first load.
                              uni_hideLoading(null)
                          })
                      }
                  }, fun(err){
                      // getStorage fails when the key cannot be read, e.g. on first launch, and
                      // this branch repeats the same request as the empty-cache branch.
                      uni_showLoading(ShowLoadingOptions(title = "", mask = true))
                      practiceApi.reqPracticeType("0").then(fun(data){
                          uni_hideLoading(null)
                          if (data != null) {
                              uni_setStorageSync("questionTypeLists", data)
                              val filteredTypes = data.filter(fun(item: QuestionType): Boolean {
                                  return numberEquals(item.category, 5)
                              })
                              questionTypeLists.value = (filteredTypes) ?: (UTSArray())
                          }
                      }).`catch`(fun(){
                          uni_hideLoading(null)
                      })
                  }))
              }
          }
          
          // The promise is discarded; nothing waits for the list before the page continues
          // loading.
          onLoad(fun(_: OnLoadOptions){ getPracticeType("0") })
          // Same request and filtering as the fallback paths, but with no loading indicator and a
          // silent catch, so a failed refresh leaves the current list on screen.
          val fetchQuestionTypes = fun(){
              practiceApi.reqPracticeType("0").then(fun(data){
                  if (data != null) {
                      uni_setStorageSync("questionTypeLists", data)
                      val filteredTypes = data.filter(fun(item: QuestionType): Boolean {
                          return numberEquals(item.category, 5)
                      })
                      questionTypeLists.value = (filteredTypes) ?: (UTSArray())
                  }
              }).`catch`(fun(){
              })
          }
          
          // ready fires after load, so even on a cache hit the list is refetched and the cache
          // overwritten with fresh data.
          onReady(fun(){
              fetchQuestionTypes()
          })
          // categoryId is fixed to 5 to match the filter; questionTypeId is concatenated without
          // encoding, so it must already be URL-safe.
          val goToList = fun(questionTypeId: String): UTSPromise<Unit> {
              return wrapUTSPromise {
                  uni_navigateTo(NavigateToOptions(url = "/pages/dictation/dictationDetail/dictationDetail?questionTypeId=" + questionTypeId + "&categoryId=5"))
              }
          }
          // The closure reads questionTypeLists through unref, which makes every change to the ref
          // re-run this render.
          return fun(): Any? {
              // Each x-* tag is resolved against its generated component class on every render.
              val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
              val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
              val _component_x_progress = resolveEasyComponent("x-progress", GenUniModulesTmxUiComponentsXProgressXProgressClass)
              val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
              return _cE(Fragment, null, _uA(
                  _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                      return _uA(
                          _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigateBack), _uA(
                              _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                          ), 4)
                      )
                  }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                      return _uA(
                          _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(catory.`$t`("dictationPratice.title")), 5)
                      )
                  }), "_" to 1)),
                  _cE("view", _uM("class" to "container"), _uA(
                      _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                          _cE("view", _uM("class" to "flex flex-row flex-row-center-start mt-32 mb-16 px-20"), _uA(
                              _cE("image", _uM("src" to default__8, "class" to "title-icon")),
                              _cE("text", _uM("class" to "title-text"), _tD(catory.`$t`("dictationPratice.choose")), 1)
                          )),
                          _cE("view", _uM("class" to "question-list"), _uA(
                              _cE(Fragment, null, RenderHelpers.renderList(unref(questionTypeLists), fun(type, index, itemIndex, cached): Any {
                                  return _cV(_component_x_cell, _uM("margin" to _uA(
                                      "0",
                                      "0",
                                      "0",
                                      "12"
                                  ), "padding" to _uA(
                                      "16",
                                      "12",
                                      "16",
                                      "14"
                                  ), "key" to type.id, "onClick" to fun(){
                                      // Tapping a cell navigates with that cell's id; the returned
                                      // promise is not awaited.
                                      goToList(type.id)
                                  }, "link" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                      return _uA(
                                          _cE("text", _uM("class" to "card-title"), _tD(type.description), 1)
                                      )
                                  }), "desc" to withSlotCtx(fun(): UTSArray<Any> {
                                      return _uA(
                                          _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                              _cV(_component_x_tag, _uM("size" to "mdeium", "class" to "mt-11", "color" to type.tagColor), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                  return _uA(
                                                      _tD(type.typeName)
                                                  )
                                              }), "_" to 2), 1032, _uA(
                                                  "color"
                                              ))
                                          ))
                                      )
                                  }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                      return _uA(
                                          _cE("view", _uM("class" to "progress"), _uA(
                                              _cE("text", _uM("class" to "progress-text"), _tD(type.practiceNum) + " / " + _tD(type.totalNum), 1),
                                              _cV(_component_x_progress, _uM("model-value" to type.practiceNum / type.totalNum * 100, "size" to "6"), null, 8, _uA(
                                                  "model-value"
                                              ))
                                          ))
                                      )
                                  }), "_" to 2), 1032, _uA(
                                      "onClick"
                                  ))
                              }), 128)
                          ))
                      ), 4)
                  ))
              ), 64)
          }
      }
      
      /**
       * Component options: no props, emits, injections or child registrations are declared for
       * this page.
       */
      var inheritAttrs = true
      var components: Map<String, CreateVueComponent> = _uM()
      var inject: Map<String, Map<String, Any>> = _uM()
      var emits: Map<String, Any> = _uM()
      var props = _nP(_uM())
      var propsNeedCastKeys: UTSArray<String> = UTSArray()
      /**
       * Normalized once, on first access, from the rule map in styles0.
       */
      val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
          _nCS(_uA(
              styles0
          ))
      }
      /**
       * Builds a new map on each read. Keys like ".question-list " scope a rule to that ancestor,
       * e.g. progress gets width 102 only inside question-list.
       */
      val styles0: Map<String, Map<String, Map<String, Any>>>
          get() {
              return _uM("xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "xCell" to _pS(
                  _uM("boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")
              ), "container" to _pS(
                  _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#ffffff")
              ), "swiper-container" to _pS(
                  _uM("position" to "relative", "paddingTop" to 12, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)
              ), "swiper-style" to _uM(
                  ".swiper-container " to _uM("height" to 108, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)
              ), "swiper-item" to _pS(_uM("position" to "relative", "width" to "100%", "height" to 108, "justifyContent" to "center", "alignItems" to "center")), "swiper-image" to _pS(
                  _uM("width" to "100%", "height" to "100%")
              ), "swiper-content" to _pS(
                  _uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.3)", "justifyContent" to "center", "alignItems" to "center")
              ), "swiper-title" to _pS(_uM("fontSize" to 24, "color" to "#ffffff", "fontWeight" to "bold")), "swiper-arrow" to _pS(_uM("position" to "absolute", "top" to "50%", "transform" to "translateY(-50%)", "width" to 40, "height" to 40, "backgroundColor" to "rgba(0,0,0,0.2)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "justifyContent" to "center", "alignItems" to "center")), "left" to _pS(_uM("left" to 20)), "right" to _pS(_uM("right" to 20)), "question-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "progress" to _uM(".question-list " to _uM("width" to 102)), "progress-text" to _uM(".question-list .progress " to _uM("fontWeight" to "bold", "fontSize" to 14, "width" to "100%", "marginBottom" to 5)), "card-title" to _uM(
                  ".question-list " to _uM("fontSize" to 14, "fontWeight" to "bold")
              ), "title-icon" to _pS(_uM("width" to 14, "height" to 14, "marginRight" to 4)), "title-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")))
          }
  }
}
