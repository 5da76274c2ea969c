/*
 * View contract for a product setup screen: title, keyboard, progress, success and error display,
 * back navigation, finishing, and submitSetup with a name and parameters.
 */
package app.setup2;

import presenter2.BaseView;

import com.pelrano.selterix.data.model.ui.ProductSetupParameters;

public interface ProductSetupView extends BaseView {

    void showTitle(String title);

    void showKeyboard();

    void navigateBack();

    void submitSetup(String name, ProductSetupParameters parameters);

    void showProgress();

    void showSuccess();

    void showSetupError();

    void finishSetup();

    void hideProgress();
}
