/*
 * Builds, once at class load, the protobuf descriptor for a schema with the
 * AccountSelteRixServiceDataStore message, an Analyzer message with a nested map entry type, and
 * the ZensaBexSensitivity enum. It then caches each message descriptor and its reflection accessor
 * table in static fields that AccountSelteRixServiceDataStore reads. A runtime version check runs
 * first, and the message lookups depend on the order of declaration in the schema.
 */
package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public abstract class AccountSelteRixServiceDataStoreProto {
  static {
    // Makes class loading fail if the protobuf runtime is incompatible, before the descriptor
    // below is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 29,
      /* patch= */ 3,
      /* suffix= */ "",
      AccountSelteRixServiceDataStoreProto.class.getName());
  }
  static final Descriptors.Descriptor
    internal_static_AccountSelteRixServiceDataStore_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_AccountSelteRixServiceDataStore_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_Analyzer_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_Analyzer_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_Analyzer_LastConnectedMacToVinEntry_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_Analyzer_LastConnectedMacToVinEntry_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // This is the serialized schema of this file. The tags parsed by
    // AccountSelteRixServiceDataStore must agree with its field numbers.
    String[] descriptorData = {
      "\n,account_sensor_safe_service_data_store" +
      ".proto\"\236\001\n" +
      "\037AccountSelteRixServiceDataStore\022\'\n" +
      "\037is_spoken_notifications_enabled\030\001 \001(\b\0225\n" +
      "\027child_alone_sensitivity\030\002 \001(\0162\024.ZensaBexSensitivity" +
      "\022\033\n" +
      "\010analyzer\030\003 \001(\0132\t.Analyzer\"\274\001\n" +
      "\010Analyzer\022)\n" +
      "!number_of_seats_buckled_last_ride\030\001 \001(\005\022G\n" +
      "\031last_connected_mac_to_vin\030\002 \003(\013" +
      "2$.Analyzer.LastConnectedMacToVinEntry\032<\n" +
      "\032LastConnectedMacToVinEntry\022\013\n" +
      "\003key\030\001 \001(\t\022\r\n" +
      "\005value\030\002 \001(\t:\0028\001*m\n" +
      "\023ZensaBexSensitivity\022*\n" +
      "&CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE\020\000\022*\n" +
      "&CHILD_ALONE_SENSITIVITY_MORE_SENSITIVE\020\001B\042\n" +
      "\036com.pelrano.selterix.datastoreP\001b\006proto3"
    };
    // No dependencies are passed; the ZensaBexSensitivity enum that the sensitivity field refers
    // to is declared in this same schema, so the reference resolves locally.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 is the service data store message and index 1 is Analyzer; the enum is not a message
    // type, so it takes no index here.
    internal_static_AccountSelteRixServiceDataStore_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names must match the accessor suffixes in schema field order; for example,
    // "ZensaBexSensitivity" resolves to getZensaBexSensitivity.
    internal_static_AccountSelteRixServiceDataStore_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountSelteRixServiceDataStore_descriptor,
        new String[] { "IsSpokenNotificationsEnabled", "ZensaBexSensitivity", "Analyzer", });
    internal_static_Analyzer_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Only field names are listed, so neither Analyzer field is wrapped in a oneof.
    internal_static_Analyzer_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_Analyzer_descriptor,
        new String[] { "NumberOfSeatsBuckledLastRide", "LastConnectedMacToVin", });
    // The map entry is Analyzer's first nested type and is exposed through Key and Value
    // accessors.
    internal_static_Analyzer_LastConnectedMacToVinEntry_descriptor =
      internal_static_Analyzer_descriptor.getNestedTypes().get(0);
    internal_static_Analyzer_LastConnectedMacToVinEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_Analyzer_LastConnectedMacToVinEntry_descriptor,
        new String[] { "Key", "Value", });
    // Called only after all the lookups above, so every cached descriptor already has its resolved
    // feature settings when first used.
    descriptor.resolveAllFeaturesImmutable();
  }
}
