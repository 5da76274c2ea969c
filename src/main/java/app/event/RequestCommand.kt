/*
 * Same shape as RequestAction: a RequestMessage holding one HttpRequest and nothing else.
 */
package app.event

import r4.HttpRequest

class RequestCommand(val request: HttpRequest) : RequestMessage
