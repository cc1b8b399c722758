/*
 * Supplies the generic type of DefaultParams to Gson-style reflection.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class DefaultParamsTypeToken : TypeToken<DefaultParams>()
