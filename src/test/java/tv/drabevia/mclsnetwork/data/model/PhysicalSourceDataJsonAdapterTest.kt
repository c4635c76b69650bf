/*
 * Checks a Moshi round trip for PhysicalSourceData: every key is read, including nested
 * coordinates; absent keys take their defaults; a null string is refused; and output keys come in
 * a fixed order.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PhysicalSourceDataJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(PhysicalSourceData::class.java)

    @Test
    fun readsEveryKeyWithNestedCoordinatesAndSkipsUnknownKeys() {
        // Unknown keys appear both at the top level and inside coordinates (altitude), and extra
        // holds nested values that must be skipped whole.
        val json = """{"city":"Lyon","continentCode":"EU","extra":[1,{"a":null}],
            "coordinates":{"latitude":45.76,"longitude":4.84,"altitude":170},
            "countryCode":"FR","venue":"Halle Tony Garnier"}"""
        assertEquals(PhysicalSourceData("Lyon", "EU", CoordinatesSourceData(45.76, 4.84), "FR",
                "Halle Tony Garnier"), adapter.fromJson(json))
    }

    @Test
    fun absentKeysTakeTheirDeclaredDefaults() {
        val json = """{"city":"Oslo","coordinates":{"longitude":10.75}}"""
        assertEquals(PhysicalSourceData(city = "Oslo", coordinates = CoordinatesSourceData(
                longitude = 10.75)), adapter.fromJson(json))
        // An empty object leaves every key absent, so the result must equal the no-argument
        // defaults.
        assertEquals(PhysicalSourceData(), adapter.fromJson("{}"))
    }

    @Test
    fun nullForAStringKeyIsRefusedNamingTheKey() {
        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"city":"Oslo","continentCode":null}""")
        }
        // The message is passed first, so a failing check shows the actual text.
        assertTrue(error.message, error.message!!.contains("continentCode"))
    }

    @Test
    fun writesJsonNamesInFixedOrderAndReadsBack() {
        val value = PhysicalSourceData("Lyon", "EU", CoordinatesSourceData(45.76, 4.84), "FR", "")
        val json = adapter.toJson(value)
        // The expected key order is city, continentCode, coordinates, countryCode, venue.
        assertEquals("""{"city":"Lyon","continentCode":"EU","coordinates":""" +
                """{"latitude":45.76,"longitude":4.84},"countryCode":"FR","venue":""}""", json)
        assertEquals(value, adapter.fromJson(json))
    }
}
