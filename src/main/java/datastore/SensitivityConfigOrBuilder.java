/*
 * Empty read interface implemented by SensitivityConfig and its builder.
 */
package datastore;

import com.google.protobuf.MessageOrBuilder;

public interface SensitivityConfigOrBuilder extends MessageOrBuilder {
}
