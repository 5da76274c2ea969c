/*
 * Receives two int size values once they are known.
 */
package target;

public interface SizeReadyCallback {
    void onSizeReady(int p0, int p1);
}
