/*
 * Shows a contact page: a navbar with a back tap area, then a scroll-view holding a header and two
 * card groups, one for social profiles and one for direct contact. Tapping a card opens a fixed
 * web page through openWeb, dials a fixed number, or copies a fixed address and shows a translated
 * success toast. The constructor registers lifecycle hooks that rebroadcast page events and record
 * scroll offset and readiness in xProvitae. setup builds the action closures once and returns the
 * render function that uses them, and the companion's style map supplies the class rules the tree
 * refers to.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.makePhoneCall
import io.dcloud.uniapp.extapi.setClipboardData
import io.dcloud.uniapp.extapi.showToast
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
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page for the contact screen; instance behaviour lives in the constructor's lifecycle hooks,
 * while the view, actions and styles live in the companion object so they are shared by every
 * instance.
 */
@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
open class GenPagesMeContacContac : Page {
    /**
     * Registers all lifecycle hooks against __ins, so they belong to this page instance and to no
     * other page; no hook keeps per-instance fields, so the only state they touch is the shared
     * xProvitae object and the global event bus.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Runs on every scroll event of the page; nothing else in this file reads the stored
        // value.
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Copies the latest vertical offset into the shared xProvitae object, overwriting the
            // previous value, so other code reading xProvitae.scrollTop sees where this page was
            // last scrolled.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        // The resize options are received but not used; only the fact that a resize happened is
        // passed on.
        onResize(fun(options: OnResizeOptions) {
            // Broadcasts "onResize" on the global event bus with an empty function as the
            // argument, so listeners get a signal and no size data.
            `$emit`("onResize", fun() {})
        }, __ins)
        // Registered with an empty body, so the load options passed to the page are ignored; any
        // query parameters would have to be read here.
        onLoad(fun(options: OnLoadOptions) {
        }, __ins)
        // Fires when the page leaves the screen, for example when another page is pushed over it.
        onPageHide(fun() {
            // Broadcasts "onHide" with an empty function as argument; listeners elsewhere decide
            // what to pause, since this page itself stops nothing.
            `$emit`("onHide", fun() {})
        }, __ins)
        // Fires once the page's first render is ready.
        onReady(fun() {
            // The event is sent before pageReady is set, so code that handles "onReady" by reading
            // xProvitae.pageReady may still see the earlier value.
            `$emit`("onReady", fun() {})
            // Marks the shared xProvitae state as ready; nothing in this file sets it back to
            // false, so it stays true after this page hides.
            xProvitae.pageReady = true
        }, __ins)
        // Fires each time the page comes back on screen, including the first show.
        onPageShow(fun() {
            // Broadcasts "onShow" with an empty function as argument, mirroring the hide event so
            // listeners can pair them.
            `$emit`("onShow", fun() {})
        }, __ins)
    }
    /**
     * Holds the setup function, style tables and component options that the page runtime reads for
     * this page type.
     */
    companion object {
        /**
         * setup is a var, so it can be swapped at runtime; it runs once per page instance and
         * returns the render function, which closes over the action functions declared inside it.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMeContacContac) -> Any? = fun(__props: GenPagesMeContacContac): Any? {
            // getCurrentInstance is only meaningful while setup runs; the double bang throws if
            // setup is called outside that context.
            val __ins = getCurrentInstance()!!
            // The proxy is cast to this page class so the render function can call $t on it for
            // translated labels.
            val _ctx = __ins.proxy as GenPagesMeContacContac
            val _cache = __ins.renderCache
            // Reads the i18n object once during setup; a null proxy throws here, while a null
            // $i18n is only detected later, when a copy succeeds.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`
            // Shared by the three copy actions: writes text to the clipboard and, on success only,
            // shows a toast, so changing the toast or clipboard handling here changes all copy
            // cards at once.
            val copyText = fun(text: String){
                // Copies the platform function into a local first; the double bang throws a
                // NullPointerException if the clipboard API is not available.
                var __temp_setClipboardData = setClipboardData;
                // Only a success callback is passed, so if the clipboard write fails this code
                // shows nothing to the user.
                __temp_setClipboardData!!(SetClipboardDataOptions(data = text, success = fun(res: SetClipboardDataSuccess){
                    // Local copy of the toast function, called once the translated text is ready.
                    var __temp_showToast : (options: ShowToastOptions) -> Unit = showToast;
                    // Translates the success message when the copy finishes, not at setup, so the
                    // toast follows the locale current at tap time; the cast assumes t returns a
                    // String and throws otherwise.
                    var __temp_t = i18n!!.global.t("meContac.copySuccess", null, null) as String;
                    // Shows the translated message with the success icon; the toast's own duration
                    // default applies.
                    __temp_showToast!!(ShowToastOptions(title = __temp_t, icon = "success"));
                }
                ));
            }
            ;
            // Bound to the whole mail card's tap; it copies its own fixed address, which is a
            // separate literal from the one copyOutlookEmail copies and from the text the card
            // displays.
            val copyQqEmail = fun(){
                copyText("support@mail.example");
            }
            ;
            // Bound to the tap area in the navbar's left slot, which stands in for the navbar's
            // own back button since showNavBack is false.
            val navigateBack = fun(){
                // Passes null options, so no success or fail callback runs and a failed back
                // navigation reports nothing here.
                io.dcloud.uniapp.extapi.navigateBack(null);
            }
            ;
            // Used by six cards; it hands the URL to xOpenweb.openWeb unchanged, and that module
            // decides how the page opens.
            val openWeb = fun(url: String){
                uts.sdk.modules.xOpenweb.openWeb(url);
            }
            ;
            // Bound to the phone card's tap; the value text inside the card stops its tap from
            // reaching here, so only taps elsewhere on the card dial.
            val callPhone = fun(){
                var __temp_makePhoneCall = makePhoneCall;
                // The dialed number is a literal separate from the one copyPhoneNumber copies and
                // the one the card shows, so changing the number means editing all three places.
                __temp_makePhoneCall!!(MakePhoneCallOptions(phoneNumber = "13800000000"));
            }
            ;
            // Bound to the mail card's value text with the stop modifier; it copies the same
            // address the card displays.
            val copyOutlookEmail = fun(){
                copyText("contact@mail.example");
            }
            ;
            // Bound to the phone card's value text with the stop modifier, so tapping the number
            // copies it instead of starting a call.
            val copyPhoneNumber = fun(){
                copyText("+86-13800000000");
            }
            ;
            // Render function of the page
            return fun(): Any? {
                // Both components are looked up by tag name on each render call; the class passed
                // with the name is what is used if lookup by tag finds nothing registered.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass);
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                // The tree has two top-level children: the navbar, and a scroll-view holding the
                // header block and the social and direct contact groups in that order.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // A 50px-high, full-width area aligned to the top that calls navigateBack
                        // on tap, wrapping a 24px default__6 image offset by the ml-20 class.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigateBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        );
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        // The title slot renders the "meContac.section" translation in dark bold
                        // text; this overrides titleColor, since the colour is set inline on the
                        // text.
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("meContac.section")), 5)
                        );
                    }
                    ), "_" to 1)),
                    _cE("scroll-view", _uM("class" to "contact-container"), _uA(
                        _cE("view", _uM("class" to "contact-wrapper"), _uA(
                            _cE("view", _uM("class" to "page-header"), _uA(
                                _cE("view", _uM("class" to "header-icon"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "customer-service-2-line", "font-size" to "48px", "color" to "#ffffff"))
                                )),
                                _cE("text", _uM("class" to "page-title"), _tD(_ctx.`$t`("meContac.section")), 1),
                                _cE("text", _uM("class" to "page-subtitle"), _tD(_ctx.`$t`("meContac.subtitle")), 1)
                            )),
                            _cE("view", _uM("class" to "contact-group"), _uA(
                                _cE("view", _uM("class" to "group-header"), _uA(
                                    _cE("view", _uM("class" to "group-icon social"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "share-line", "font-size" to "20px", "color" to "#fff"))
                                    )),
                                    _cE("text", _uM("class" to "group-title"), _tD(_ctx.`$t`("meContac.socialMedia")), 1)
                                )),
                                _cE("view", _uM("class" to "contact-cards"), _uA(
                                    _cE("view", _uM("class" to "contact-card social-card", "onClick" to fun(){
                                        // The first social card opens a fixed profile page; the
                                        // handle shown on the card is separate static text and
                                        // does not change when this URL does.
                                        openWeb("https://www.facebook.com/profile.php?id=EXAMPLE_PROFILE_ID");
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "card-icon facebook"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "facebook-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.facebook")), 1),
                                            _cE("text", _uM("class" to "card-value"), "@Example Edu")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "contact-card social-card", "onClick" to fun(){
                                        // Same card layout as the previous one with a different
                                        // gradient class, label key and fixed URL; the handle text
                                        // is again independent of the link.
                                        openWeb("https://www.instagram.com/example_account/");
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "card-icon instagram"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "instagram-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.instagram")), 1),
                                            _cE("text", _uM("class" to "card-value"), "@Example Edu")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "contact-card social-card", "onClick" to fun(){
                                        // Opens a fixed channel page; its card shows a handle
                                        // spelled with an underscore, unlike the other social
                                        // cards.
                                        openWeb("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "card-icon youtube"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "youtube-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.youtube")), 1),
                                            _cE("text", _uM("class" to "card-value"), "@Example_Edu")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "contact-card social-card", "onClick" to fun(){
                                        // Uses the redbook icon class and the "meContac.redbook"
                                        // label, with a book icon because the card pairs that
                                        // class with "book-2-fill".
                                        openWeb("https://www.xiaohongshu.com/user/profile/EXAMPLE_PROFILE_ID");
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "card-icon redbook"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "book-2-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.redbook")), 1),
                                            _cE("text", _uM("class" to "card-value"), "@Example Edu")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "contact-card social-card", "onClick" to fun(){
                                        // Opens a fixed messaging link through openWeb rather than
                                        // dialing, even though the card shows a phone-style number
                                        // as its value.
                                        openWeb("https://wa.me/message/EXAMPLE_MESSAGE_ID");
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "card-icon whatsapp"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "whatsapp-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.whatsapp")), 1),
                                            _cE("text", _uM("class" to "card-value"), "+86 138 0000 0000")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "contact-group"), _uA(
                                _cE("view", _uM("class" to "group-header"), _uA(
                                    _cE("view", _uM("class" to "group-icon direct"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "mail-line", "font-size" to "20px", "color" to "#fff"))
                                    )),
                                    _cE("text", _uM("class" to "group-title"), _tD(_ctx.`$t`("meContac.directContact")), 1)
                                )),
                                _cE("view", _uM("class" to "contact-cards"), _uA(
                                    _cE("view", _uM("class" to "contact-card direct-card", "onClick" to fun(){
                                        // The first direct-contact card opens a web chat page
                                        // through openWeb; unlike the phone and mail cards below,
                                        // it has no copy action on its value text.
                                        openWeb("https://work.weixin.qq.com/kfid/EXAMPLE_KFID");
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "card-icon wechat"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "wechat-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.wechat")), 1),
                                            _cE("text", _uM("class" to "card-value"), "@Example Edu")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "contact-card direct-card", "onClick" to callPhone), _uA(
                                        _cE("view", _uM("class" to "card-icon phone"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "phone-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.phone")), 1),
                                            _cE("text", _uM("class" to "card-value clickable", "onClick" to withModifiers(copyPhoneNumber, _uA(
                                                "stop"
                                            )), "selectable" to true), "+86-13800000000")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "contact-card direct-card", "onClick" to copyQqEmail), _uA(
                                        _cE("view", _uM("class" to "card-icon email"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "mail-fill", "font-size" to "24px", "color" to "#fff"))
                                        )),
                                        _cE("view", _uM("class" to "card-content"), _uA(
                                            _cE("text", _uM("class" to "card-label"), _tD(_ctx.`$t`("meContac.mail")), 1),
                                            _cE("text", _uM("class" to "card-value clickable", "onClick" to withModifiers(copyOutlookEmail, _uA(
                                                "stop"
                                            )), "selectable" to true), "contact@mail.example")
                                        )),
                                        _cE("view", _uM("class" to "card-arrow"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20px", "color" to "#9CA3AF"))
                                        ))
                                    ))
                                ))
                            ))
                        ))
                    ))
                ), 64);
            }
        }
        /**
         * Built on first access and then reused, so the rule maps in styles0 are processed once
         * per process rather than on every page creation.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // Wraps the single table from styles0 in an array, so more tables could be appended to
            // that array and combined into one style map.
            _nCS(_uA(styles0));
        }
        /**
         * styles0 is a getter, so each direct read builds a fresh map; styles reads it once
         * through the lazy delegate above.
         */
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names; each maps either to a rule map or to selector contexts
                // such as ".page-header ", meaning the rule applies only inside that ancestor.
                // Suffixes like ":active" apply while pressed, and "marginBottom:last-child" to 0
                // removes the gap under the last card. Bare numbers are lengths in the runtime's
                // default unit. The "@TRANSITION" entry repeats the transition settings of four
                // classes in property, duration and timing form; change both places together.
                return _uM("contact-container" to _pS(_uM("backgroundColor" to "#f7f8fa", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "contact-wrapper" to _pS(_uM("paddingTop" to 20, "paddingRight" to 15, "paddingBottom" to 20, "paddingLeft" to 15)), "nav-header" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 20, "paddingBottom" to 16, "paddingLeft" to 20, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.08)", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "nav-back" to _uM(".nav-header " to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "backgroundColor:active" to "#f3f4f6")), "back-icon" to _uM(".nav-header " to _uM("marginRight" to 12)), "page-header" to _pS(_uM("textAlign" to "center", "paddingTop" to 40, "paddingRight" to 20, "paddingBottom" to 30, "paddingLeft" to 20, "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#f3f4f6", "borderRightColor" to "#f3f4f6", "borderBottomColor" to "#f3f4f6", "borderLeftColor" to "#f3f4f6", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginBottom" to 30, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.05)")), "header-icon" to _uM(".page-header " to _uM("width" to 80, "height" to 80, "backgroundImage" to "linear-gradient(135deg, #4f46e5, #6366f1)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 20, "marginLeft" to "auto", "boxShadow" to "0 8px 32px rgba(79, 70, 229, 0.3)")), "page-title" to _uM(".page-header " to _uM("fontSize" to 28, "fontWeight" to "bold", "color" to "#1f2937", "marginBottom" to 8)), "page-subtitle" to _uM(".page-header " to _uM("fontSize" to 16, "color" to "#6b7280")), "contact-group" to _pS(_uM("marginBottom" to 24)), "group-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 16, "paddingLeft" to 4)), "group-icon" to _uM(".group-header " to _uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 12), ".group-header .social" to _uM("backgroundImage" to "linear-gradient(135deg, #ffd800, #ffb300)", "backgroundColor" to "rgba(0,0,0,0)"), ".group-header .direct" to _uM("backgroundImage" to "linear-gradient(135deg, #ffd800, #ffb300)", "backgroundColor" to "rgba(0,0,0,0)")), "group-title" to _uM(".group-header " to _uM("fontSize" to 20, "fontWeight" to "600", "color" to "#333333")), "contact-cards" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "contact-card" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#f3f4f6", "borderRightColor" to "#f3f4f6", "borderBottomColor" to "#f3f4f6", "borderLeftColor" to "#f3f4f6", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "boxShadow" to "0 1px 3px rgba(0, 0, 0, 0.1)", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "position" to "relative", "overflow" to "hidden", "marginBottom" to 12, "marginBottom:last-child" to 0, "transform:active" to "translateY(1px)", "boxShadow:active" to "0 2px 8px rgba(0, 0, 0, 0.15)", "backgroundColor:active" to "#f9fafb")), "card-icon" to _uM(".contact-card " to _uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "flexShrink" to 0, "marginRight" to 16), ".contact-card .facebook" to _uM("backgroundImage" to "linear-gradient(135deg, #1877f2, #0c5ed8)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .instagram" to _uM("backgroundImage" to "linear-gradient(135deg, #e4405f, #c13584)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .youtube" to _uM("backgroundImage" to "linear-gradient(135deg, #ff0000, #cc0000)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .redbook" to _uM("backgroundImage" to "linear-gradient(135deg, #ff2442, #ff0000)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .whatsapp" to _uM("backgroundImage" to "linear-gradient(135deg, #25D366, #128C7E)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .wechat" to _uM("backgroundImage" to "linear-gradient(135deg, #07c160, #06ad56)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .phone" to _uM("backgroundImage" to "linear-gradient(135deg, #2196f3, #1976d2)", "backgroundColor" to "rgba(0,0,0,0)"), ".contact-card .email" to _uM("backgroundImage" to "linear-gradient(135deg, #ff9800, #f57c00)", "backgroundColor" to "rgba(0,0,0,0)")), "card-content" to _uM(".contact-card " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minWidth" to 0)), "card-label" to _uM(".contact-card .card-content " to _uM("fontSize" to 16, "fontWeight" to "600", "color" to "#1f2937", "marginBottom" to 4)), "card-value" to _uM(".contact-card .card-content " to _uM("fontSize" to 14, "color" to "#6b7280", "wordBreak" to "break-all"), ".contact-card .card-content .clickable" to _uM("color" to "#ffa000", "textDecoration" to "none", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "marginTop" to -4, "marginRight" to -8, "marginBottom" to -4, "marginLeft" to -8, "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease"), ".contact-card .card-content .clickable:active" to _uM("backgroundColor" to "rgba(255,216,0,0.1)")), "card-arrow" to _uM(".contact-card " to _uM("flexShrink" to 0, "opacity" to 0.6, "transitionProperty" to "opacity", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "marginLeft" to 16)), "footer-tip" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#f8fafc", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#f1f5f9", "borderRightColor" to "#f1f5f9", "borderBottomColor" to "#f1f5f9", "borderLeftColor" to "#f1f5f9", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginTop" to 30, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "tip-icon" to _uM(".footer-tip " to _uM("flexShrink" to 0, "marginRight" to 12)), "tip-text" to _uM(".footer-tip " to _uM("fontSize" to 14, "color" to "#64748b")), "@TRANSITION" to _uM("nav-back" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "contact-card" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "card-value" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease"), "card-arrow" to _uM("property" to "opacity", "duration" to "0.2s", "timingFunction" to "ease")));
            }
        /**
         * Attributes not declared as props fall through to the page's root.
         */
        var inheritAttrs = true;
        /**
         * No injected values are requested, so this page reads nothing from ancestor providers.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * No component events are declared; the lifecycle broadcasts above go through the global
         * event bus, not through this list.
         */
        var emits: Map<String, Any?> = _uM();
        /**
         * The page declares no props, so any values passed to it are handled as attributes under
         * inheritAttrs.
         */
        var props = _nP(_uM());
        /**
         * Empty because there are no props whose values need type casting.
         */
        var propsNeedCastKeys = UTSArray<String>();
        /**
         * No components are registered locally; x-navbar and x-icon are looked up inside the
         * render function instead.
         */
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
