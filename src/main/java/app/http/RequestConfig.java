/*
 * Request settings: a target URL, a timeout in milliseconds and a setter for an f_2 callback.
 */
package app.http;

import Ch.f_2;

public interface RequestConfig {

    String getUrl();

    void setCallback(f_2 sink);

    long getTimeoutMillis();
}
