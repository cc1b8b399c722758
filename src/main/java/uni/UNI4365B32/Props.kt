/*
 * Declares one mutable audio source string that every implementer must expose.
 */
package uni.UNI4365B32

interface Props {
    var audioSrc: String
}
