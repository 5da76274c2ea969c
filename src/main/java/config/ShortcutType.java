/*
 * Four assistant shortcuts, each bundling an action string, short and long label resource ids, a
 * custom intent name and an icon resource id. getEntries exposes all four in declaration order for
 * callers that iterate over them.
 */
package config;

import com.pelrano.selterix.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShortcutType {
   /**
    * Each constant follows one pattern: the action is the package prefix plus the constant name
    * with SHORTCUT replaced by ACTION, and the intent name is custom.actions.intent. plus the same
    * verb phrase. For example, START_SOOTHING gives com.pelrano.selterix.START_SOOTHING_ACTION and
    * custom.actions.intent.START_SOOTHING.
    */
   START_SOOTHING_SHORTCUT("com.pelrano.selterix.START_SOOTHING_ACTION", R.string.google_shortcuts_start_soothing_action_short_label, R.string.google_shortcuts_start_soothing_action_long_label, "custom.actions.intent.START_SOOTHING", R.drawable.ic_google_assistant_shortcuts_start_soothing),
   STOP_SOOTHING_SHORTCUT("com.pelrano.selterix.STOP_SOOTHING_ACTION", R.string.google_shortcuts_stop_soothing_action_short_label, R.string.google_shortcuts_stop_soothing_action_long_label, "custom.actions.intent.STOP_SOOTHING", R.drawable.ic_google_assistant_shortcuts_stop_soothing),
   TURN_ON_NIGHT_LIGHTS_SHORTCUT("com.pelrano.selterix.TURN_ON_NIGHT_LIGHTS_ACTION", R.string.google_shortcuts_turn_on_night_lights_action_short_label, R.string.google_shortcuts_turn_on_night_lights_action_long_label, "custom.actions.intent.TURN_ON_NIGHT_LIGHTS", R.drawable.ic_google_assistant_shortcuts_turn_on_night_lights),
   TURN_OFF_NIGHT_LIGHTS_SHORTCUT("com.pelrano.selterix.TURN_OFF_NIGHT_LIGHTS_ACTION", R.string.google_shortcuts_turn_off_night_lights_action_short_label, R.string.google_shortcuts_turn_off_night_lights_action_long_label, "custom.actions.intent.TURN_OFF_NIGHT_LIGHTS", R.drawable.ic_google_assistant_shortcuts_turn_off_night_lights);

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final String action;
   /**
    * shortLabel, longLabel and icon hold Android resource ids from R, not text or images, and must
    * be resolved through Resources.
    */
   private final int shortLabel;
   private final int longLabel;
   private final String intentName;
   private final int icon;

   /**
    * The three int parameters share a type, so swapping shortLabel, longLabel or icon still
    * compiles but shows the wrong resource.
    */
   private ShortcutType(String action, int shortLabel, int longLabel, String intentName, int icon) {
      this.action = action;
      this.shortLabel = shortLabel;
      this.longLabel = longLabel;
      this.intentName = intentName;
      this.icon = icon;
   }

   /**
    * Returns the single EnumEntries list built once from values().
    */
   public static EnumEntries getEntries() {
      return entries;
   }

   public final String getIntentName() {
      return this.intentName;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final String getAction() {
      return this.action;
   }

   public final int getLongLabel() {
      return this.longLabel;
   }

   public final int getShortLabel() {
      return this.shortLabel;
   }
}
