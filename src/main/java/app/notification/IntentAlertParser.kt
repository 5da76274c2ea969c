package app.notification

import android.content.Intent
import com.pelrano.selterix.data.model.notification.FamilyAlertData
import com.google.gson.Gson

object IntentAlertParser {

  /**
   * Parses an intent into a FamilyAlertData object.
   *
   * @param intent The intent from which to parse the family alert data.
   * @return The FamilyAlertData parsed from the intent's "data" extra.
   */
  fun parseFamilyAlert(intent: Intent): FamilyAlertData {
    // The "data" extra must hold JSON matching FamilyAlertData. Malformed JSON throws a
    // JsonSyntaxException.
    return Gson().fromJson(
      intent.extras?.getString("data"),
      FamilyAlertData::class.java
    )
  }
}
