/*
 * View contract, extending BaseView, for a product setup screen. Its callers switch it between
 * loading, empty, success, message and warning states, and move it through navigation steps. They
 * also hand it parameters, steps and summaries to render, toggle saving and refreshing, and open a
 * setup flow together with its parameters.
 */
package app.obd.eldaren;

import presenter2.BaseView;

import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow;
import com.pelrano.selterix.data.model.ui.ProductSetupParameters;
import com.pelrano.selterix.data.model.db.CarType;

import java.util.List;

public interface ProductSetupView extends BaseView {
    void dismissDialog();

    void finishSetup();

    void hideKeyboard();

    void navigateBack();

    void navigateNext();

    void onRetry();

    void openFlow(ObdProductSetupFlow flow, ProductSetupParameters parameters);

    void setRefreshing(boolean refreshing);

    void setSaveEnabled(boolean enabled);

    void showConfirmation();

    void showEmpty();

    void showLoading();

    void showMessage(String message);

    void showParameters(ProductSetupParameters parameters);

    void showSetupStep(ProductSetupParameters parameters);

    void showSuccess();

    void showSummary(String title, List<CarType> items, ObdProductSetupFlow flow, boolean enabled, ProductSetupParameters parameters);

    void showWarning(String title, String message, String buttonText);
}
