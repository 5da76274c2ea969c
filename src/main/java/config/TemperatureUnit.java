package config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TemperatureUnit {
   FAHRENHEIT(0L),
   CELSIUS(1L);

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   /**
    * Each unit carries a fixed long code, 0 or 1, stored apart from its ordinal.
    */
   private final long value;

   private TemperatureUnit(long value) {
      this.value = value;
   }
}
