/*
 * Reads a MetadataSourceData by consuming and discarding every property of a JSON object, and
 * writes one back as an empty object, so no field values travel in either direction.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DuplicatedCode")
class MetadataSourceDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MetadataSourceData>() {
    /**
     * No names are registered, so selectName always returns -1 and every key goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): MetadataSourceData {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result is the same default instance whatever the input object held.
        return MetadataSourceData()
    }

    override fun toJson(writer: JsonWriter, value_: MetadataSourceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MetadataSourceData").append(')')
    }
}
