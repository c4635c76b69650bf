/*
 * Holds a physical location read from the keys city, continentCode, coordinates, countryCode and
 * venue; absent keys fall back to empty strings or null coordinates.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhysicalSourceData (
    @Json(name = "city")
    val city: String = "",
    @Json(name = "continentCode")
    val continent_code: String = "",
    @Json(name = "coordinates")
    val coordinates: CoordinatesSourceData? = null,
    @Json(name = "countryCode")
    val country_code: String = "",
    @Json(name = "venue")
    val venue: String = ""
)
