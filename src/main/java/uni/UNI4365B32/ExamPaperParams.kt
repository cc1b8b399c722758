/*
 * Carries one required examState string and, unlike ExamPaper, defines no __v_create.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExamPaperParams(@JsonNotNull open var examState: String): UTSObject() {
}
