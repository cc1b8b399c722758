/*
 * Gson type token for Boolean, supplying reqChangePwd's generic result type.
 */
package uni.UNI4365B32

 class ChangePwdTypeToken: io.dcloud.uts.gson.reflect.TypeToken<Boolean>() {
}
