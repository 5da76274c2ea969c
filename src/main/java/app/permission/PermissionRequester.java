/*
 * Three methods take a Continuation and return Object, following the coroutine calling convention.
 * refresh, createLauncher, which takes a caller object, and observeStatus, which takes a Context,
 * are plain calls.
 */
package app.permission;

import app.prerequisites2.FetchSource;
import app.prerequisites2.PrerequisitesLaunchers;

import kotlin.coroutines.Continuation;

import android.content.Context;

import f.c_2;

import Hg.g_2;

public interface PermissionRequester {
    Object buildSettingsIntent(Context context, Continuation continuation);

    Object checkStatus(Continuation continuation);

    PrerequisitesLaunchers createLauncher(c_2 caller);

    void refresh();

    g_2 observeStatus(Context context);

    Object requestPermission(Context context, FetchSource fetchSource, Continuation continuation);
}
