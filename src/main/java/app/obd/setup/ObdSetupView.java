/*
 * Declares the callbacks an OBD setup screen implements. These cover state display (scanning,
 * progress shown or hidden, error text, permission rationale), two navigation entries into device
 * setup carrying the scanned device, flow and parameters, one of them also carrying firmware, and
 * dismiss, close and connect-click hooks.
 */
package app.obd.setup;

import presenter2.BaseView;

import app.product4.ProductFirmware;

import com.pelrano.selterix.data.model.db.ScannedObdDevice;
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow;
import com.pelrano.selterix.data.model.ui.ProductSetupParameters;

public interface ObdSetupView extends BaseView {

    void showPermissionRationale();

    void navigateToSetupWith(final ScannedObdDevice scannedObdDevice,
                             final ObdProductSetupFlow setupFlow,
                             final ProductSetupParameters productSetupParameters);

    /**
     * Also carries the ProductFirmware; the device comes second here, not first as in
     * navigateToSetupWith.
     */
    void navigateToSetup(final ProductFirmware firmware,
                         final ScannedObdDevice device,
                         final ObdProductSetupFlow setupFlow,
                         final ProductSetupParameters params);

    void showScanning();

    void showProgress();

    void hideProgress();

    void showError(String error);

    void onDismiss();

    void close();

    void onConnectClick();
}
