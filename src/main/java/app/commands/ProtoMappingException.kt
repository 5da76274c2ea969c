/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package app.commands

class ProtoMappingException(message: String) : RuntimeException(message)
