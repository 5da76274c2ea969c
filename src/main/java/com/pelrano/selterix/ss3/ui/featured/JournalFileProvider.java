/*
 * AndroidX FileProvider subclass that adds nothing and inherits all its behavior unchanged.
 */
package com.pelrano.selterix.ss3.ui.featured;

import androidx.core.content.FileProvider;

public final class JournalFileProvider extends FileProvider {
}
