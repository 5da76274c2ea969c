package config;

import kotlin.ranges.IntRange;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public final class ThresholdRanges {
   public static final ThresholdRanges INSTANCE;
   private static final IntRange temperatureRange;
   private static final IntRange humidityRange;
   private static final IntRange pressureRange;
   public static final int SIZE;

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
      // Each range is built once at class load, so every getter call returns the same instance.
      temperatureRange = new IntRange(40, 180);
      humidityRange = new IntRange(0, 6);
      pressureRange = new IntRange(0, 11);
      SIZE = 8;
   }
}
