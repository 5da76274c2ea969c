/*
 * Reads a JSON array of error entries from an f_2 reader, one field at a time. readErrors loops
 * over the array and calls readError for each entry. readError sends each field name to
 * readLocations, readPath or a_2.d, then builds an o_2 from the values it collected. A null array
 * gives an empty list, but null locations or path stay null.
 */
package app.graphql.parse

import r4.o_2
import db.statement.a_2
import db.statement.f_2

private fun f_2.readError(): o_2 {
  q()
  // An absent or null message leaves this blank rather than null.
  var message = ""
  var locations: List<o_2.a_2>? = null
  var path: List<Any>? = null
  var extensions: Map<String, Any?>? = null
  var customAttributes: MutableMap<String, Any?>? = null
  while (hasNext()) {
    when (val name = nextName()) {
      "message" -> message = nextString().orEmpty()
      "locations" -> locations = readLocations()
      "path" -> path = readPath()
      "extensions" -> extensions = a_2.d(this) as? Map<String, Any?>
      else -> {
        // Unknown fields are kept, not skipped. The map is created only on the first one, so an
        // entry with no extra fields passes null.
        if (customAttributes == null) {
          customAttributes = mutableMapOf()
        }
        customAttributes[name] = a_2.d(this)
      }
    }
  }
  v()
  return o_2(message, locations, path, extensions, customAttributes)
}

private fun f_2.readErrorLocation(): o_2.a_2 {
  var line = -1
  var column = -1

  q()
  while (hasNext()) {
    val name = nextName()
    if (name == "line") {
      line = nextInt()
    } else if (name == "column") {
      column = nextInt()
    } else {
      // Other fields are skipped so the next nextName call reads a name, not a leftover value.
      skipValue()
    }
  }
  v()

  return o_2.a_2(
    line,
    column,
  )
}

private fun f_2.readLocations(): List<o_2.a_2>? {
  // A null value gives null here, while readErrors gives an empty list for the same case.
  if (peek() === f_2.a_2.NULL) {
    u1()
    return null
  }

  val result = mutableListOf<o_2.a_2>()
  u()
  while (hasNext()) {
    result.add(readErrorLocation())
  }
  t()
  return result
}

fun f_2.readErrors(): List<o_2> {
  if (peek() === f_2.a_2.NULL) {
    u1()
    return emptyList()
  }

  u()
  val errors = mutableListOf<o_2>()
  while (hasNext()) {
    errors.add(readError())
  }
  t()
  return errors
}

private fun f_2.readPath(): List<Any>? {
  if (peek() === f_2.a_2.NULL) {
    u1()
    return null
  }

  val path = mutableListOf<Any>()
  u()
  while (hasNext()) {
    // Numeric segments become Ints, e.g. ["items", 0, "name"] gives "items", 0, "name". Any other
    // token is read as a string, and !! throws if that read returns null.
    when (peek()) {
      f_2.a_2.NUMBER,
      f_2.a_2.LONG,
      -> path.add(nextInt())

      else -> path.add(nextString()!!)
    }
  }
  t()
  return path
}
