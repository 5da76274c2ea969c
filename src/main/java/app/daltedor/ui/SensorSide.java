/*
 * Two sides, FRONT and REAR, with entries built once from values().
 */
package app.daltedor.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SensorSide {
   FRONT,
   REAR;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());


}
