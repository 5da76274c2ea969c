package config;

import qg.f_2;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public final class ThresholdRanges {
   public static final ThresholdRanges INSTANCE;
   private static final f_2 temperatureRange;
   private static final f_2 humidityRange;
   private static final f_2 pressureRange;
   public static final int SIZE;

   private ThresholdRanges() {
   }

   public final f_2 getHumidityRange() {
      return humidityRange;
   }

   public final f_2 getPressureRange() {
      return pressureRange;
   }

   public final f_2 getTemperatureRange() {
      return temperatureRange;
   }

   static {
      ThresholdRanges instance = new ThresholdRanges();
      INSTANCE = instance;
      // Each range is built once at class load, so every getter call returns the same instance.
      temperatureRange = new f_2(40, 180);
      humidityRange = new f_2(0, 6);
      pressureRange = new f_2(0, 11);
      SIZE = 8;
   }
}
