/*
 * Maps each image name that pages import to one static path. Aliases are const vals pointing at a
 * base constant, so changing the base path changes every alias with it.
 */
package uni.UNI4365B32

/**
 * The app's static images, by the names the pages import them under. Names with the same number
 * are one image.
 */
const val default__6 = "/static/images/back.png"
const val Default__6 = default__6
const val defaultImage6 = default__6
const val backIconSrc = default__6
const val backIcon = default__6
const val img_back = default__6
const val defaultIcon = default__6
/**
 * The title icon has its own base, default__8, with one alias.
 */
const val default__8 = "/static/images/title-icon.png"
const val Default__8 = default__8
const val default__11 = "/static/images/favorites/unfavorited.png"
const val default__12 = "/static/images/favorites/favorited.png"
const val unfavoritedIcon = default__11
const val favoritedIcon = default__12
const val default__19 = "/static/images/delete.png"
const val defaultImage19 = default__19
const val default__20 = "/static/images/audio.png"
/**
 * Default__7 is not an alias of default__6 despite the similar name; it holds the VIP icon path.
 */
const val Default__7 = "/static/images/me/vip-icon.svg"
const val vipIconImage = Default__7
const val couponBgImage = "/static/images/main/coupon-bg.png"
const val metaIcon = "/static/images/trainingCamp/meta.png"
const val emptyImage = "/static/images/empty.png"

/**
 * An audio player's src when none is given: no audio.
 */
const val defaultAudioUrl = ""
const val DefaultAudioUrl = defaultAudioUrl
