/*
 * Builds, once at class load, the protobuf file descriptor for a schema with four message types:
 * AccountSelteRixDataStore, its CarInfosEntry map entry, CarInfo and CarSeatDailyCheck. Each
 * type's descriptor and reflection accessor table is then cached in package-private static fields.
 * The first static block checks the protobuf runtime version before anything else. The second
 * parses the embedded schema, looks up each message by its position, and pairs it with the list of
 * accessor names that reflection uses.
 */
package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public abstract class AccountSelteRixDataStoreProto {
  static {
    // Makes class initialization fail if the protobuf runtime on the classpath is not compatible
    // with 4.29.3, so a mismatch shows up at load time and not later during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 29,
      /* patch= */ 3,
      /* suffix= */ "",
      AccountSelteRixDataStoreProto.class.getName());
  }
  static final Descriptors.Descriptor
    internal_static_AccountSelteRixDataStore_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_AccountSelteRixDataStore_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_AccountSelteRixDataStore_CarInfosEntry_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_AccountSelteRixDataStore_CarInfosEntry_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_CarInfo_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_CarInfo_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_CarSeatDailyCheck_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_CarSeatDailyCheck_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema is split into two string pieces, which the library joins before
    // parsing, so the split point carries no meaning.
    String[] descriptorData = {
      "\n$account_sensor_safe_data_store.proto\"\206\003" +
      "\n\030AccountSelteRixDataStore\022\035\n\025is_tutoria" +
      "l_completed\030\001 \001(\b\022" +
      "/\n\'was_spoken_notifications_settings_s" +
      "hown\030\002 \001(\b\022\037\n\027is_d" +
      "isclaimer_confirmed\030\003 \001(\b\022:\n\tcar_infos\030" +
      "\004 \003(\013" +
      "2'.AccountSelteRixDataStore.CarInfosEntry\022" +
      ",\n\037car_seat_adjust_last_check_time\030\005 \001(\t" +
      "H\000\210\001\001\0220\n\024car_seat_daily_check\030\006 \001(\0132\022.Car" +
      "SeatDailyCheck\032" +
      "9\n\r" +
      "CarInfosEntry\022\013\n\003key\030\001 \001(\t\022",
      "\027\n\005value\030\002 \001(\0132\010.CarInfo:\0028\001B\"\n _c" +
      "ar_seat_adjust_last_check_ti" +
      "me\"a\n" +
      "\007CarInfo\022\022\n\005model\030\001 \001(\tH\000\210\001\001\022\022\n\005brand\030\002 \001" +
      "(\tH\001\210\001\001\022\021\n\004year\030\003 \001(\tH\002\210\001\001B\010\n\006_modelB\010\n\006" +
      "_brandB\007\n\005_year\"_\n" +
      "\021CarSeatDailyCheck\022\034\n" +
      "\017last_check_time\030\001 \001(\tH\000\210\001\001\022\030\n" +
      "\020never_show_again\030\002 \001(\bB\022\n" +
      "\020_last_check_timeB\042\n" +
      "\036com.pelrano.selterix.datastoreP\001b\006proto3"
    };
    // No dependency descriptors are passed, so every type the schema refers to must be declared
    // inside this same schema.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 follows the schema's declaration order, with CarInfo at 1 and CarSeatDailyCheck at
    // 2; reordering the messages in the schema shifts these lookups.
    internal_static_AccountSelteRixDataStore_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The six field names come first, in field order; the trailing CarSeatAdjustLastCheckTime
    // names the oneof that wraps that field, which is why the name appears twice.
    internal_static_AccountSelteRixDataStore_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountSelteRixDataStore_descriptor,
        new String[] { "IsTutorialCompleted", "WasSpokenNotificationsSettingsShown", "IsDisclaimerConfirmed", "CarInfos", "CarSeatAdjustLastCheckTime", "CarSeatDailyCheck", "CarSeatAdjustLastCheckTime", });
    // The map field's entry type is the first nested type of AccountSelteRixDataStore, and map
    // entries are always exposed as Key and Value.
    internal_static_AccountSelteRixDataStore_CarInfosEntry_descriptor =
      internal_static_AccountSelteRixDataStore_descriptor.getNestedTypes().get(0);
    internal_static_AccountSelteRixDataStore_CarInfosEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountSelteRixDataStore_CarInfosEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_CarInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Three field names come first, then one oneof name per field, each naming the oneof that
    // wraps the field of the same name.
    internal_static_CarInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_CarInfo_descriptor,
        new String[] { "Model", "Brand", "Year", "Model", "Brand", "Year", });
    internal_static_CarSeatDailyCheck_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Same layout as above: two field names, then the oneof that wraps LastCheckTime.
    internal_static_CarSeatDailyCheck_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_CarSeatDailyCheck_descriptor,
        new String[] { "LastCheckTime", "NeverShowAgain", "LastCheckTime", });
    // Runs last, after every descriptor above has been looked up, and resolves the feature
    // settings of all descriptors in the file into their final, immutable form.
    descriptor.resolveAllFeaturesImmutable();
  }
}
