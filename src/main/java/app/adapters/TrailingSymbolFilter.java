/*
 * Stops text that ends in a separator character from being typed into the health card inputs.
 */
package app.adapters;

import android.text.InputFilter;
import android.text.Spanned;

final class TrailingSymbolFilter implements InputFilter {
    TrailingSymbolFilter() {
    }

    // Drops a trailing '#' or '$', which are reserved as separators in stored values.
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null || source.equals("") || source.toString().trim().length() == 0) {
            return null;
        }
        // len is the index just past the last non-blank character. For source " 5# ", the trimmed
        // "5#" starts at 1, so len is 3 and charAt(2) is '#', which returns " 5".
        int len = source.toString().indexOf(source.toString().trim()) + source.toString().trim().length();
        String lastCharacter = "" + source.charAt(len - 1);
        String special = "#$";
        if (special.contains(lastCharacter)) {
            return source.subSequence(0, len - 1);
        }
        return null;
    }
}
