/*
 * Holds a metadata object whose properties are not kept: MetadataSourceDataJsonAdapter discards
 * every key it reads and writes an empty object.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MetadataSourceData
