/*
 * ProxySelector that routes every connection directly. select returns a one-element list holding
 * Proxy.NO_PROXY for any non-null URI and rejects null with IllegalArgumentException, and
 * connectFailed ignores failures. One shared instance is exposed, since the constructor is
 * private.
 */
package net.rallaro;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class DirectProxySelector extends ProxySelector {

    public static final DirectProxySelector INSTANCE = new DirectProxySelector();

    private DirectProxySelector() {
        // NO-OP
    }

    @Override
    public List select(final URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe) {
    }
}
