/*
 * Singleton that builds a fixed list of eight device model strings once, in its static
 * initializer, and hands it out through getUnsupportedModels.
 */
package config;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DeviceModels {
   public static final DeviceModels INSTANCE;
   private static final List unsupportedModels;
   public static final int SIZE;

   private DeviceModels() {
   }

   public final List getUnsupportedModels() {
      return unsupportedModels;
   }

   static {
      DeviceModels instance = new DeviceModels();
      INSTANCE = instance;
      unsupportedModels = CollectionsKt.listOf(new String[]{"SM-J730", "SM-J530", "SM-J330", "SM-C7000", "SM-C9100", "SM-C5000", "SM-G925", "Pixel XL"});
      // SIZE is a literal written here, not computed from the list.
      SIZE = 8;
   }
}
