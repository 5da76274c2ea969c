/*
 * Declares the screen calls for product setup: starting it with a name and parameters, finishing
 * it, showing a pairing dialog and showing messages.
 */
package app.product3;

import presenter2.BaseView;

import com.pelrano.selterix.data.model.ui.ProductSetupParameters;

import pairing.SeatPairingState;

public interface ProductSetupView extends BaseView {
    
    // Product Setup
    void setupProduct(String name, ProductSetupParameters params);
    void finishSetup();

    // UI State
    void showDialog(SeatPairingState state);

    void showMessage(String message);
}
