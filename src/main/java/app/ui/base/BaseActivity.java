package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Abstract, so it only gives activities one shared superclass and its toolbar setup.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Makes the toolbar this activity's action bar. */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
