package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Abstract and empty, so it only gives activities one shared superclass.
 */
public abstract class BaseActivity extends AppCompatActivity {

}
