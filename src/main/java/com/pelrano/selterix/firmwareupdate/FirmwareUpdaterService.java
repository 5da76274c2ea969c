/*
 * Nordic DFU service subclass. It points the library's progress notification at
 * FirmwareUpdateReturnNotificationActivity and reports debug mode as off, so the library's debug
 * logging is not enabled.
 */
package com.pelrano.selterix.firmwareupdate;

import com.pelrano.selterix.ui.firmwareupdate.FirmwareUpdateReturnNotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public final class FirmwareUpdaterService extends DfuBaseService {

    @Override
    protected Class getNotificationTarget() {
        return FirmwareUpdateReturnNotificationActivity.class;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }
}
