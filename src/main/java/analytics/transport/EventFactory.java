/*
 * Declares one method that builds an event from variable arguments.
 */
package analytics.transport;

public interface EventFactory {

    com.segment.analytics.kotlin.core.h_2 createEvent(Object... args);
}
