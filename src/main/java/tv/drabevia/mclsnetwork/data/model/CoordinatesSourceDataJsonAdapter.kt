/*
 * Converts CoordinatesSourceData to and from a JSON object with the keys latitude and longitude.
 * fromJson records in a bitmask which keys appeared: with both it calls the primary constructor,
 * otherwise the cached Kotlin defaults constructor, so a missing key gets its declared default.
 * toJson always writes both keys in a fixed order.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DuplicatedCode")
class CoordinatesSourceDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CoordinatesSourceData>() {
    /**
     * Order matters: selectName returns the index in this list, so the when branches 0 and 1 and
     * the mask bits 0x1 and 0x2 follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    @Volatile
    private var constructorRef: Constructor<CoordinatesSourceData>? = null

    override fun fromJson(reader: JsonReader): CoordinatesSourceData {
        // The defaults constructor takes primitive doubles, so unread keys pass 0.0 as a
        // placeholder that the mask replaces with the declared default.
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CoordinatesSourceData(
                    latitude = latitude as Double,
                    longitude = longitude as Double
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoordinatesSourceData> = this.constructorRef ?:
            CoordinatesSourceData::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    latitude,
                    longitude,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoordinatesSourceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CoordinatesSourceData").append(')')
    }
}
