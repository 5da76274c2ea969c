/*
 * Contract for testing, configuring and querying an SSLSocket. The configure and protocol-read
 * methods may throw IOException or NoSuchMethodException.
 */
package app.net.tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    void configureSocket(SSLSocket socket, String domain, List protocols) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();
}
