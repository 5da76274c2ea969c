/*
 * Singleton that builds the set of region codes US and CA once, in its static initializer, and
 * returns it through getRegions.
 */
package config;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class SupportedRegions {
   public static final SupportedRegions INSTANCE;
   private static final Set regions;
   public static final int SIZE;

   private SupportedRegions() {
   }

   public final Set getRegions() {
      return regions;
   }

   static {
      SupportedRegions instance = new SupportedRegions();
      INSTANCE = instance;
      // setOf gives a read-only set, and lookups use String equality, so they are case-sensitive:
      // "us" is not found.
      regions = SetsKt.setOf(new String[]{"US", "CA"});
      SIZE = 8;
   }
}
