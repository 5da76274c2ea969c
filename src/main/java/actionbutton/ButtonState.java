/*
 * Four states a button can be in; getEntries returns a list built once from values(), in
 * declaration order.
 */
package actionbutton;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonState {
   NORMAL,
   LOADING,
   DISABLED,
   SUCCESS;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());


   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
