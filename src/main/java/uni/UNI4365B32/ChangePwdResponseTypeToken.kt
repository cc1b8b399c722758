/*
 * Gson type token for Boolean, used to decode change-password data.
 */
package uni.UNI4365B32

 class ChangePwdResponseTypeToken: io.dcloud.uts.gson.reflect.TypeToken<Boolean>() {
}
