// Stand-in for the uni-app x runtime's web-view module: the loading event type of <web-view>.
package uts.sdk.modules.DCloudUniWebView

open class UniWebViewLoadingEvent(open var type: String = "loading", open var src: String = "")
