/*
 * Two device types, each tied to a short string key that getKey returns.
 */
package config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceType2 {
   SS3_DEVICE_TYPE("ss3"),
   SS2_DEVICE_TYPE("ss2");

   /**
    * Holds the constants in declaration order, SS3 then SS2.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final String key;

   private DeviceType2(String key) {
      this.key = key;
   }

   public final String getKey() {
      return this.key;
   }
}
