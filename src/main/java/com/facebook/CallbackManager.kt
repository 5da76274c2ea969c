package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Manages the callbacks from an `[Activity]` or a `[Fragment]`.
 */
interface CallbackManager {

  /**
   * Holds the request code, result code and data of an activity result.
   */
  data class ActivityResultParameters(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
  )

  /**
   * Called when an activity from the Facebook SDK that is running for result is completed.
   *
   * @param requestCode The integer request code originally supplied to startActivityForResult(),
   *                    allowing you to identify who this result came from.
   * @param resultCode The integer result code returned by the child activity through its
   *                    setResult().
   * @param data An Intent, which can return result data to the caller (various data can be
   *                    attached to Intent "extras").
   * @return true if the result code was for an activity from the Facebook SDK
   */
  fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ): Boolean

  object Factory {
    /**
     * Creates an instance of [CallbackManager].
     *
     * @return a [CallbackManager] instance
     */
    @JvmStatic
    fun create(): CallbackManager = CallbackManagerImpl()
  }
}
