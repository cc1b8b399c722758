/*
 * Type token capturing plain Any, for deserialising without a concrete model.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ShareDetailTypeToken : TypeToken<Any>() {}
