// Stand-in for the SVG plugin (uts.sdk.modules.xSvgU): a native element the pages create by its
// tag, _cE(XSvgUComponent.name, {src, width, height, style}); the host keeps it as a plain element.
package uts.sdk.modules.xSvgU

open class XSvgUComponent {
	companion object {
		const val name = "x-svg-u"
	}
}
