/*
 * Creates an HttpCall for a given HttpRequest; running it is left to HttpCall.
 */
package app.http;

import r4.HttpRequest;

public interface HttpClient {

    HttpCall newCall(HttpRequest request);
}
