/*
 * Gson adapter that stores a LocalDate as its toString text and reads it back with
 * LocalDate.parse; JSON null maps to and from a null date.
 */
package app.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

class LocalDateTypeAdapter : TypeAdapter<LocalDate?>() {
    override fun read(jsonReader: JsonReader): LocalDate? {
        // nextNull consumes the null token; without it the reader would stay on that token and the
        // next read would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }
        // LocalDate.parse throws DateTimeParseException for text not in ISO yyyy-MM-dd form.
        return LocalDate.parse(jsonReader.nextString())
    }

    override fun write(writer: JsonWriter, date: LocalDate?) {
        writeDate(writer, date)
    }

    /**
     * Public, so it can also write a date into a JsonWriter directly, outside the adapter.
     */
    fun writeDate(dateWriter: JsonWriter, dateTime: LocalDate?) {
        if (dateTime == null) dateWriter.nullValue()
        else dateWriter.value(dateTime.toString())
    }
}
