package network2

import hh.B_2
import hh.I_2
import hh.M_2
import java.io.IOException
import java.net.ProtocolException
import nh.h_2
import network2.f_2
import network2.g_2
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * This is the last interceptor in the chain. It makes a network call to the server.
 */
class HttpExchangeInterceptor(private val webSocket: Boolean) : B_2 {

    /**
     * Treats 100 and 102 to 199 as informational. 101 is left out so it can end the read loop as a
     * final response.
     */
    private fun isInformational(code: Int, exchange: h_2): Boolean {
        return if (code == 100) {
            true
        } else if (code in 102..199) {
            true
        } else {
            false
        }
    }

    override fun a(chain: B_2.a_2): I_2 {
        val realChain = chain as g_2
        val exchange = realChain.g()!!
        val request = realChain.i()
        val requestBody = request.a()
        val sentRequestMillis = System.currentTimeMillis()
        var invokeStartEvent = true
        var responseBuilder: I_2.a_2? = null
        var sendRequestException: IOException? = null
        try {
            exchange.y(request)
            if (f_2.b(request.i()) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.e("Expect"), ignoreCase = true)) {
                    exchange.h()
                    responseBuilder = exchange.t(true)
                    exchange.v()
                    // Cleared so that exchange.v() is not called again when the response is read
                    // below.
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.h()
                        requestBody.writeTo(Ch.w_2.b(exchange.e(request, true)))
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = Ch.w_2.b(exchange.e(request, false))
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    // The expectation was not met, so the request body is never written.
                    exchange.r()
                    if (!exchange.j().r()) {
                        exchange.q()
                    }
                }
            } else {
                exchange.r()
            }
            // A duplex body stays open for the application to write later, so only other requests
            // call exchange.g() here.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.g()
            }
        } catch (e: IOException) {
            // Kept so that a later read failure can be attached to it as suppressed.
            sendRequestException = e
            if (e is ConnectionShutdownException) {
                // The connection was shut down: rethrow without reading a response.
                throw e
            }
            // When exchange.m() is true, the send error is held and a response is still read.
            if (!exchange.m()) {
                throw e
            }
        }
        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.t(false)!!
                if (invokeStartEvent) {
                    exchange.v()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                    .q(request)
                    .h(exchange.j().n())
                    .r(sentRequestMillis)
                    .p(System.currentTimeMillis())
                    .c()
            var code = response.m()
            // Skips interim responses. For example, 100, then 103, then 200 reads three header
            // blocks and returns the 200.
            while (isInformational(code, exchange)) {
                responseBuilder = exchange.t(false)!!
                if (invokeStartEvent) {
                    exchange.v()
                }
                response = responseBuilder
                        .q(request)
                        .h(exchange.j().n())
                        .r(sentRequestMillis)
                        .p(System.currentTimeMillis())
                        .c()
                code = response.m()
            }
            exchange.u(response)
            // A 101 only takes this branch on a web socket. Otherwise the body comes from
            // exchange.s.
            var returnaBaseResponse = if (webSocket && code == 101) {
                // Connection is upgrading (101 on a web socket).
                jh.c_2.a(response)
            } else {
                val responseBody = exchange.s(response)
                response.P()
                        .b(responseBody)
                        .s(object : M_2 {})
                        .c()
            }
            // Connection: close on either the request or the response leads to exchange.q().
            if ("close".equals(returnaBaseResponse.Z().e("Connection"), ignoreCase = true)
                    || "close".equals(I_2.y(returnaBaseResponse, "Connection", null, 2, null), ignoreCase = true)) {
                exchange.q()
            }
            // 204 and 205 must carry no body. A Content-Length above zero is a protocol error,
            // while zero or negative passes.
            if ((code == 204 || code == 205) && returnaBaseResponse.d().contentLength() > 0L) {
                throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${returnaBaseResponse.d().contentLength()}")
            }
            return returnaBaseResponse
        } catch (e: IOException) {
            // If sending already failed, that earlier error is thrown, with the read error
            // suppressed inside it.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }
}
