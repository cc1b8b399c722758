package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * UTSArray&lt;TeacherInfo&gt; 类型的 TypeToken
 */
public open class TeacherInfoArrayTypeToken : TypeToken<UTSArray<TeacherInfo>>() {
}
