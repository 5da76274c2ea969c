/*
 * Setup stages, each with an integer code, from NONE (0) to USER_REQUIRED_ADJUSTMENT (4).
 */
package config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SetupStep {
   NONE(0),
   REQUEST_PERMISSION(1),
   ONBOARDING_COMPLETE(2),
   COMPLETE(3),
   USER_REQUIRED_ADJUSTMENT(4);

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   /**
    * Codes are set explicitly, so reordering the constants changes their ordinals but not what
    * getCode returns.
    */
   private final int code;

   private SetupStep(int code) {
      this.code = code;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final int getCode() {
      return this.code;
   }
}
