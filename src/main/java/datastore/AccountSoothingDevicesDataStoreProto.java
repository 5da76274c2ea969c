package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public abstract class AccountSoothingDevicesDataStoreProto {
   static final Descriptors.Descriptor descriptor;
   static final GeneratedMessage.FieldAccessorTable fieldAccessorTable;
   private static Descriptors.FileDescriptor fileDescriptor;

   public static Descriptors.FileDescriptor getFileDescriptor() {
      return fileDescriptor;
   }

   static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", AccountSoothingDevicesDataStoreProto.class.getName());
      String[] descriptorData = new String[]{"\n)account_soothing_devices_data_store.proto\"\u00cb\u0002\n\u001fAccountSoothingDevicesDataStore\u0012-\n%is_soothing_handle_tutorial_completed\u0018\u0001 \u0001(\b\u00124\n,was_continuous_play_banner_dismissed_by_user\u0018\u0002 \u0001(\b\u0012#\n\u001bis_swing_tutorial_completed\u0018\u0003 \u0001(\b\u0012)\n!was_cry_detection_ever_toggled_on\u0018\u0004 \u0001(\b\u0012&\n\u001eis_bassinet_tutorial_completed\u0018\u0005 \u0001(\b\u0012%\n\u001dis_playard_tutorial_completed\u0018\u0006 \u0001(\b\u0012$\n\u001cis_rocker_tutorial_completed\u0018\u0007 \u0001(\bB&\n\"com.gbtechhub.sensorsafe.datastoreP\u0001b\u0006proto3"};
      fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      descriptor = getFileDescriptor().getMessageTypes().get(0);
      String[] fieldNames = new String[]{"IsEvreRoTutorialCompleted", "WasContinuousPlayBannerDismissedByUser", "IsSwingTutorialCompleted", "WasDraviVelEverToggledOn", "IsBassinetTutorialCompleted", "IsPlayardTutorialCompleted", "IsRockerTutorialCompleted"};
      fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, fieldNames);
      fileDescriptor.resolveAllFeaturesImmutable();
   }
}
