package apps.driefcasefordoctors.com.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

/**
 * Base of the data-bound screens: onCreate sets the content view from getLayoutResId through
 * DataBindingUtil and hands the binding to init, the same pattern as BaseBindingFragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    /**
     * Initializes the screen with its binding; runs once, from onCreate.
     */
    public abstract void init(ViewDataBinding binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutResId());
        init(binding);
    }

    /**
     * Screens with a toolbar return it; the others have none.
     */
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * Closes the shared loader. Screens that implement a view interface with hideLoader get this
     * one unless they declare their own.
     */
    public void hideLoader() {
        LoaderDialog.getInstance(this).dismiss();
    }
}
