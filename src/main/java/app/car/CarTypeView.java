/*
 * Declares the screen calls for choosing a car type: loading, content, empty, retry and error
 * states, showing and selecting a type, navigating on and messages.
 */
package app.car;

import presenter2.BaseView;

import com.pelrano.selterix.data.model.db.CarType;

public interface CarTypeView extends BaseView {

    void showLoading();
    void hideLoading();

    void showContent();
    
    void showEmptyState();
    
    void showRetry();
    
    void showError();
    
    void showCarType(CarType carType);

    void navigateNext();

    void selectCarType(CarType carType);

    void clearSelection();

    void showMessage(String messageError);
}
