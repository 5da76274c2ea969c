/*
 * Suspend-style upload of a named file for a ProductModel to an endpoint, resuming through a
 * Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import family.ProductModel;

public interface RemoteUploader {
    Object uploadFile(String endpoint, final ProductModel product,final String ReadFileFragment  ,final String fileName, final String readFileEvent  ,Continuation continuation);
}
