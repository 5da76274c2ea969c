/*
 * Builds the protobuf descriptor for the six-flag message once, when the class loads, from a
 * serialized file description, and exposes the message descriptor and the reflection accessor
 * table that DataStoreMigrationDataStore reads. The static parts run top to bottom: the version
 * check, the descriptor build, the message lookup, the accessor table, then feature resolution,
 * and each later step reads what an earlier one set.
 */
package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public abstract class DataStoreMigrationProto
{
  static
  {
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", DataStoreMigrationProto.class.getName());
  }
  
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n%data_store_migration_data_store.proto\"\u00ae\002\n\033DataStoreMigrationDataStore\0221\n)is_account_soothing_handle_migration_done\030\001 \001(\b\022-\n%is_account_sensor_safe_migration_done\030\002 \001(\b\0220\n(is_account_family_product_migration_done\030\003 \001(\b\0225\n-is_account_sensor_safe_service_migration_done\030\004 \001(\b\022%\n\035is_app_account_migration_done\030\005 \001(\b\022\035\n\025is_app_migration_done\030\006 \001(\bB$\n example.devco.selterix.datastoreP\001b\006proto3" }, new Descriptors.FileDescriptor[0]);
  /**
   * The file declares a single message type, so index 0 is that message.
   */
  static final Descriptors.Descriptor internal_static_DataStoreMigrationDataStore_descriptor = getDescriptor().getMessageTypes().get(0);
  /**
   * Names pair with the descriptor's fields by position, so their order must match the field
   * numbers 1 to 6.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_DataStoreMigrationDataStore_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_DataStoreMigrationDataStore_descriptor, new String[] { "IsAccountEvreRoMigrationDone", "IsAccountSelteRixMigrationDone", "IsAccountDorraRixMigrationDone", "IsAccountSelteRixServiceMigrationDone", "IsAppAccountMigrationDone", "IsAppMigrationDone" });
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
  
  static
  {
    descriptor.resolveAllFeaturesImmutable();
  }
}
