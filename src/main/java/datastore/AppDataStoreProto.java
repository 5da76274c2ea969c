package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public abstract class AppDataStoreProto {
   static final Descriptors.Descriptor descriptor;
   static final GeneratedMessage.FieldAccessorTable fieldAccessorTable;
   private static Descriptors.FileDescriptor fileDescriptor;

   public static Descriptors.FileDescriptor getFileDescriptor() {
      return fileDescriptor;
   }

   static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", AppDataStoreProto.class.getName());
      // Serialized descriptor of app_data_store.proto
      fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0014app_data_store.proto\"\u00a1\u0001\n\fAppDataStore\u0012\u0014\n\fis_first_run\u0018\u0001 \u0001(\b\u0012!\n\u0014previous_app_version\u0018\u0002 \u0001(\tH\0\u0088\u0001\u0001\u0012\u0019\n\u0011permissions_asked\u0018\u0003 \u0003(\t\u0012\u0016\n\tfcm_token\u0018\u0004 \u0001(\tH\u0001\u0088\u0001\u0001B\u0017\n\u0015_previous_app_versionB\f\n\n_fcm_tokenB&\n\"com.gbtechhub.sensorsafe.datastoreP\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[0]);
      descriptor = getFileDescriptor().getMessageTypes().get(0);
      String[] fieldNames = new String[]{"IsFirstRun", "PreviousAppVersion", "PermissionsAsked", "FcmToken"};
      fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, fieldNames);
      fileDescriptor.resolveAllFeaturesImmutable();
   }
}
