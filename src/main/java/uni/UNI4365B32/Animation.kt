/*
 * Maps an elapsed time to a value between startValue and endValue, shaped by timingFunction, and
 * hands the result to template.
 */
package uni.UNI4365B32

import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times

class Animation(
    var startValue: Number,
    var endValue: Number,
    var duration: Number,
    var delay: Number,
    var timingFunction: (Number) -> Number,
    var template: (Number) -> Unit
) {
    fun run(time: Number): Unit {
        val offset = endValue - startValue
        var t = time / duration
        
        // At exactly t = 1 the easing is skipped, so the last frame lands on endValue (start 0,
        // end 100, duration 200, time 200 gives 100).
        if (!numberEquals(t, 1)) {
            t = timingFunction(t)
        }
        
        val offsetT = offset * t
        template(startValue + offsetT)
    }
}
