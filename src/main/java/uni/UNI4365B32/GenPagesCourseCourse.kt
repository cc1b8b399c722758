/*
 * Renders the course tab as a navbar above one list: four course cells, then four tool cells.
 * setup runs once per page instance. It keeps the fixed course ids and two navigation helpers, and
 * returns the render function, which rebuilds the tool rows with translated labels on every
 * render. A course cell passes its id to openCourse, which looks up the translated category title
 * and opens the course detail page with the id and the encoded title as query parameters. A tool
 * cell passes its page path straight to openPage.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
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
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * The course tab: one course per skill (Speaking, Writing, Reading, Listening), each opening its
 * course page (courseDetail shows /static/course/<categoryId>.html), then the PTE guide and the
 * study assistant's tools.
 */
open class GenPagesCourseCourse : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        var setup: (__props: GenPagesCourseCourse) -> Any? = fun(__props: GenPagesCourseCourse): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCourseCourse
            // Each id is also the last segment of the category translation key. For example, "3"
            // is titled by index.practice.category.categories.3, both in the cell and in the title
            // parameter sent to the detail page.
            val courseIds = _uA("1", "2", "3", "4")
            val openCourse = fun(categoryId: String) {
                val title = _ctx.`$t`("index.practice.category.categories." + categoryId)
                // The title is URL-encoded because translated text can hold spaces, ampersands or
                // non-ASCII letters. Unencoded, these would break the query string or cut the
                // title off at the first "&".
                uni_navigateTo(NavigateToOptions(url = "/pages/course/courseDetail/courseDetail?categoryId=" + categoryId + "&title=" + encodeURIComponent(title)))
            }
            val openPage = fun(url: String) {
                uni_navigateTo(NavigateToOptions(url = url))
            }
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                // Each tool is a pair of [translated label, page path]. It is built inside the
                // render function so that a change of language shows up on the next render. The
                // path also serves as the cell key, so the paths must stay distinct.
                val tools = _uA(
                    _uA(_ctx.`$t`("course.guide"), "/pages/guide/guide"),
                    _uA(_ctx.`$t`("assistant.situationalList.title"), "/pages/assistant/situationalList/situationalList"),
                    _uA(_ctx.`$t`("assistant.knowledgeBase.title"), "/pages/assistant/knowledgeBase/knowledgeBase"),
                    _uA(_ctx.`$t`("course.chunkingTool"), "/pages/assistant/chunkingTool/chunkingTool")
                )
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("tabBar.course")), 5)
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "course-list"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(courseIds, fun(id, __key, __index, _cached): Any {
                            // Keys get a "course" prefix so they cannot collide with the tool
                            // cells' path keys. The flag 8 together with ["title", "onClick"]
                            // marks those two props as dynamic, so only they are compared when
                            // patching.
                            return _cV(_component_x_cell, _uM("key" to "course" + id, "title" to _ctx.`$t`("index.practice.category.categories." + id), "link" to true, "onClick" to fun(){
                                openCourse(id)
                            }), null, 8, _uA(
                                "title",
                                "onClick"
                            ))
                        }), 64),
                        _cE(Fragment, null, RenderHelpers.renderList(tools, fun(tool, __key, __index, _cached): Any {
                            // Index 0 of the pair is the label and index 1 is the path, which
                            // serves as both the key and the navigation target.
                            return _cV(_component_x_cell, _uM("key" to tool[1], "title" to tool[0], "link" to true, "onClick" to fun(){
                                openPage(tool[1])
                            }), null, 8, _uA(
                                "title",
                                "onClick"
                            ))
                        }), 64)
                    ))
                ), 64)
            }
        }
        /**
         * The normalized style sheet is built once, on first access, from styles0, and is then
         * reused by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // course-list is the only class. It pads the whole list by 12 vertically and 16
                // horizontally.
                return _uM("course-list" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
