package app.ui.base;

import androidx.appcompat.app.b_2;

/**
 * Abstract and empty, so it only gives activities one shared superclass.
 */
public abstract class BaseActivity extends b_2 {

}
