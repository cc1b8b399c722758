/*
 * Holds settings passed around as one object: the constructor takes every value as an argument,
 * and the init block stores each one in the like-named mutable property with no checks or derived
 * values.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * multipart, autoUpload and compress default to false, and quality, compressedHeight and
 * compressedWidth default to null; every other argument must be supplied by the caller.
 */
open class CONFIG(count: Number, sourceType: UTSArray<String>, sizeType: UTSArray<String>, hostUrl: String, name: String, header: UTSJSONObject, formData: UTSJSONObject, multipart: Boolean = false, autoUpload: Boolean = false, statusCode: Number, compress: Boolean = false, quality: Number? = null, compressedHeight: Number? = null, compressedWidth: Number? = null) : UTSObject() {

    @JsonNotNull
    var count: Number

    @JsonNotNull
    var sourceType: UTSArray<String>

    @JsonNotNull
    var sizeType: UTSArray<String>

    @JsonNotNull
    var hostUrl: String

    @JsonNotNull
    var name: String

    @JsonNotNull
    var header: UTSJSONObject

    @JsonNotNull
    var formData: UTSJSONObject

    @JsonNotNull
    var multipart: Boolean

    @JsonNotNull
    var autoUpload: Boolean

    @JsonNotNull
    var statusCode: Number

    @JsonNotNull
    var compress: Boolean

    var quality: Number?

    var compressedHeight: Number?

    var compressedWidth: Number?
    init {
        // The properties are declared without initializers, so each one must be assigned here
        // before it can be used.
        this.count = count
        this.sourceType = sourceType
        this.sizeType = sizeType
        this.hostUrl = hostUrl
        this.name = name
        this.header = header
        this.formData = formData
        this.multipart = multipart
        this.autoUpload = autoUpload
        this.statusCode = statusCode
        this.compress = compress
        this.quality = quality
        this.compressedHeight = compressedHeight
        this.compressedWidth = compressedWidth
    }
}
