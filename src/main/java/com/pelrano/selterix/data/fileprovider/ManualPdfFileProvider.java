/*
 * Subclasses FileProvider unchanged, giving a separate provider class to register.
 */
package com.pelrano.selterix.data.fileprovider;

import androidx.core.content.FileProvider;

public final class ManualPdfFileProvider extends FileProvider {
}
