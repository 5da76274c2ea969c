/*
 * Singleton holding inclusive IntRange bounds. The temperature, humidity and pressure ranges are
 * set in the static initializer and read through getters. The three height ranges are public
 * static fields set where they are declared.
 */
package config;

import kotlin.ranges.IntRange;

public final class ThresholdRanges {
   public static final ThresholdRanges INSTANCE;
   private static final IntRange temperatureRange;
   private static final IntRange humidityRange;
   private static final IntRange pressureRange;
   public static final int SIZE;
   /**
    * Child heights the height picker offers: 40-150 cm (the i-Size seat range), in imperial
    * 1-4 ft and 0-11 in.
    */
   public static final IntRange heightRange = new IntRange(40, 150);
   /**
    * Feet and inches are bounded separately. A picker that combines them spans 1 ft 0 in to 4 ft
    * 11 in.
    */
   public static final IntRange heightFeetRange = new IntRange(1, 4);
   public static final IntRange heightInchRange = new IntRange(0, 11);

   private ThresholdRanges() {
   }

   public final IntRange getHumidityRange() {
      return humidityRange;
   }

   public final IntRange getPressureRange() {
      return pressureRange;
   }

   public final IntRange getTemperatureRange() {
      return temperatureRange;
   }

   static {
      ThresholdRanges instance = new ThresholdRanges();
      INSTANCE = instance;
      // IntRange includes both ends, so 40..180 holds 141 values and contains(180) is true.
      temperatureRange = new IntRange(40, 180);
      humidityRange = new IntRange(0, 6);
      pressureRange = new IntRange(0, 11);
      SIZE = 8;
   }
}
