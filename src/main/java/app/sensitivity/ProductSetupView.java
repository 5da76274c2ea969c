/*
 * BaseView contract for a screen that shows loading, error and message states, closes, and
 * navigates to or refreshes ProductSetupParameters.
 */
package app.sensitivity;

import presenter2.BaseView;

import com.pelrano.selterix.data.model.ui.ProductSetupParameters;

public interface ProductSetupView extends BaseView {
    void showLoading();


    void showError();

    void close();

    void navigateToSetup(ProductSetupParameters parameters);

    void updateParameters(ProductSetupParameters parameters);

    void showMessage(String message);
}
