/*
 * Holds a location's coordinates read from the keys latitude and longitude; absent keys fall back
 * to 0.0.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinatesSourceData (
    @Json(name = "latitude")
    val latitude: Double = 0.0,
    @Json(name = "longitude")
    val longitude: Double = 0.0
)
