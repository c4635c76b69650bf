/*
 * Converts PhysicalSourceData to and from a JSON object with five known keys. fromJson reads
 * values into locals and records in a bitmask which keys appeared. When all keys appeared it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor, found by reflection
 * and cached, so missing keys get their declared defaults. toJson always writes all five keys in a
 * fixed order.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DuplicatedCode")
class PhysicalSourceDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PhysicalSourceData>() {
    /**
     * Order matters: selectName returns the index in this list, so the when branches 0 to 4 and
     * the mask bits 0x1 to 0x10 follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "continentCode",
            "coordinates", "countryCode", "venue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "city")

    private val nullableCoordinatesSourceDataAdapter:
            JsonAdapter<CoordinatesSourceData?> = moshi.adapter(CoordinatesSourceData::class.java,
            emptySet(), "coordinates")

    /**
     * Caches the reflective constructor lookup; concurrent first calls may each perform the lookup
     * and store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<PhysicalSourceData>? = null

    override fun fromJson(reader: JsonReader): PhysicalSourceData {
        var city: String? = null
        var continent_code: String? = null
        var coordinates: CoordinatesSourceData? = null
        var country_code: String? = null
        var venue: String? = null
        // All bits start set, and each key read clears its own bit; a bit still set later tells
        // the defaults constructor to use that parameter's default.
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
                    // A JSON null for a non-null string fails here instead of being stored, and a
                    // repeated key just overwrites the earlier value.
                    city = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    continent_code = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("continent_code", "continentCode", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Coordinates accept JSON null, which still clears bit 0x4 and leaves
                    // coordinates null.
                    coordinates = nullableCoordinatesSourceDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    country_code = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("country_code", "countryCode", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    venue = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("venue", "venue", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read. For
        // example, reading only city and venue gives 0xffffffee, so continent_code, coordinates
        // and country_code take their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PhysicalSourceData(
                    city = city as String,
                    continent_code = continent_code as String,
                    coordinates = coordinates,
                    country_code = country_code as String,
                    venue = venue as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PhysicalSourceData> = this.constructorRef ?:
            PhysicalSourceData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, CoordinatesSourceData::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Locals that are still null for unread keys are passed as placeholders, and mask0
            // makes the constructor replace them with defaults.
            return localConstructor.newInstance(
                    city,
                    continent_code,
                    coordinates,
                    country_code,
                    venue,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhysicalSourceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including empty-string defaults, and the keys use the JSON
        // names rather than the Kotlin property names.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("continentCode")
        stringAdapter.toJson(writer, value_.continent_code)
        writer.name("coordinates")
        nullableCoordinatesSourceDataAdapter.toJson(writer, value_.coordinates)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.country_code)
        writer.name("venue")
        stringAdapter.toJson(writer, value_.venue)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PhysicalSourceData").append(')')
    }
}
