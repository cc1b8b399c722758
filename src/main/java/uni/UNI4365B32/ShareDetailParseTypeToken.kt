/*
 * Type token capturing plain Any, for parsing without a model class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ShareDetailParseTypeToken : TypeToken<Any>() {}
