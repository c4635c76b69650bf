/*
 * Checks that Moshi's adapter for MetadataSourceData reads any JSON object by discarding its
 * contents, writes an empty object, and refuses a value that is not an object.
 */
package tv.drabevia.mclsnetwork.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test

class MetadataSourceDataJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(MetadataSourceData::class.java)

    @Test
    fun readsAnObjectDiscardingEveryProperty() {
        // fromJson(String) fails unless the whole document was consumed.
        assertNotNull(adapter.fromJson(
                """{"title":"Live","tags":["a",["b"]],"owner":{"id":7,"roles":[{"x":null}]}}"""))
    }

    @Test
    fun writesAnEmptyObject() {
        assertEquals("{}", adapter.toJson(MetadataSourceData()))
    }

    @Test
    fun refusesAnArrayInsteadOfAnObject() {
        // A top-level array is not an object, so reading must fail with JsonDataException, even
        // though its single element would be accepted alone.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""[{"title":"Live"}]""") }
    }
}
