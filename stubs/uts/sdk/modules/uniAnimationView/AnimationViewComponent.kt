// Stand-in for the animation-view plugin (uts.sdk.modules.uniAnimationView): a native element the
// pages create by its tag, _cE(AnimationViewComponent.name, {path, loop, autoplay}); the host keeps
// it as a plain element.
package uts.sdk.modules.uniAnimationView

open class AnimationViewComponent {
	companion object {
		const val name = "animation-view"
	}
}
