/*
 * Declares a suspending upload of one record for a token, with its date, coordinates and content
 * Uri.
 */
package app.api;

import android.net.Uri;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;

public interface RecordUploader {
    Object uploadRecord(String tokenId, LocalDate date, Double latitude, Double longitude, Uri uri, Continuation<? super Object> continuation);
}
