/*
 * Converts an OffsetDateTime to and from one string in its ISO-8601 text form, keeping the offset,
 * for use as a kotlinx.serialization serializer.
 */
package time.serializers

import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.time.OffsetDateTime", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encodeOffsetDateTime(encoder, value)
    }

    /**
     * This method is public, so callers can reuse the same string form outside serialize.
     */
    public fun encodeOffsetDateTime(encoder: Encoder, value: OffsetDateTime): Unit =
        encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Throws DateTimeParseException when the text is not an ISO-8601 offset date-time.
        return OffsetDateTime.parse(decoder.decodeString())
    }
}
