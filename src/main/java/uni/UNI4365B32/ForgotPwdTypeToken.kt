/*
 * Gson type token describing a Boolean result.
 */
package uni.UNI4365B32

 class ForgotPwdTypeToken: io.dcloud.uts.gson.reflect.TypeToken<Boolean>() {
}
