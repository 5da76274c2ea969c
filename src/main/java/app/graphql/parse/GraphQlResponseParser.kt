/*
 * Parses a top-level JSON object into an e_2. It reads the data, errors and extensions members in
 * whatever order they appear and skips any other member. It then assembles the result through the
 * e_2.a_2 builder.
 */
package app.graphql.parse

import r4.e_2
import r4.k_2
import r4.o_2
import r4.q_2
import r4.x_2
import db.statement.a_2
import db.statement.f_2
import java.util.UUID

public object GraphQlResponseParser {
  public fun <D : x_2.a_2> parse(
    jsonReader: f_2,
    operation: x_2<D>,
    requestUuid: UUID?,
    customScalarAdapters: k_2,
    operationIdentifier: Set<*>?,
  ): e_2<D> {
    var data: D? = null

    jsonReader.q()
    var errors: List<o_2>? = null
    var extensions: Map<String, Any?>? = null
    while (jsonReader.hasNext()) {
      when (jsonReader.nextName()) {
        // errors holds only what has been read so far. If data comes before errors in the stream,
        // null is passed here.
        DATA -> data = q_2.b(
            operation,
            jsonReader,
            customScalarAdapters,
            q_2.a(operation, customScalarAdapters),
            operationIdentifier,
            errors,
          )

        ERRORS -> errors = jsonReader.readErrors()
        EXTENSIONS -> extensions = a_2.d(jsonReader) as? Map<String, Any?>
        else -> jsonReader.skipValue()
      }
    }
    jsonReader.v()

    // A missing requestUuid is replaced by a random one, so the builder always receives a UUID.
    val builder = e_2.a_2(operation, requestUuid ?: UUID.randomUUID())
    return builder
      .d(errors)
      .c(data)
      .f(extensions)
      .b()
  }

  private const val DATA = "data"
  private const val ERRORS = "errors"
  private const val EXTENSIONS = "extensions"
}
