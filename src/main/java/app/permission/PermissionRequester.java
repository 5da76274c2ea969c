package app.permission;

import app.prerequisites2.FetchSource;
import app.prerequisites2.PrerequisitesLaunchers;

import ag.e_2;

import android.content.Context;

import f.c_2;

import Hg.g_2;

/**
 * Methods taking a trailing continuation return Object, so callers cast the result themselves.
 */
public interface PermissionRequester {
    Object buildSettingsIntent(Context context, e_2 continuation);

    Object checkStatus(e_2 continuation);

    /**
     * Only createLauncher and refresh take no Context or continuation.
     */
    PrerequisitesLaunchers createLauncher(c_2 caller);

    void refresh();

    g_2 observeStatus(Context context);

    Object requestPermission(Context context, FetchSource fetchSource, e_2 continuation);
}
