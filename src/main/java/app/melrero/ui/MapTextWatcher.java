/*
 * Copies a text field's content into a shared Hashtable under a fixed key after every edit, so
 * several watchers with different keys can fill one map.
 */
package app.melrero.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Hashtable;

public final class MapTextWatcher implements TextWatcher {
    String key;
    private Hashtable map;

    @Override
    public final void afterTextChanged(Editable editable) {
        // Replaces any earlier value for the key; Hashtable throws NullPointerException if the key
        // is null.
        map.put(key, editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public MapTextWatcher(String key, Hashtable map) {
        this.key = key;
        this.map = map;
    }
}
