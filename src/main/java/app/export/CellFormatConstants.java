/*
 * Fixed built-in display formats for the spreadsheet export, each known only by a format index.
 * FormatKey acts as a value object: it needs no setup, and two keys are equal exactly when their
 * indices match.
 */
package app.export;

import jxl.biff.DisplayFormat;

public final class CellFormatConstants {
    public static final DisplayFormat GENERAL = new FormatKey(0);
    public static final DisplayFormat INTEGER = new FormatKey(9);
    public static final DisplayFormat DECIMAL = new FormatKey(41);
    public static final DisplayFormat PERCENT = new FormatKey(42);
    public static final DisplayFormat DATE = new FormatKey(43);
    public static final DisplayFormat TEXT = new FormatKey(44);

    private static final class FormatKey implements DisplayFormat {

        /**
         * Set once in the constructor; it is returned by both getFormatIndex and hashCode, which
         * keeps hashing consistent with equals.
         */
        private int index;

        public FormatKey(int i) {
            this.index = i;
        }

        @Override
        public final boolean isBuiltIn() {
            return true;
        }

        @Override
        public final void initialize(int i) {
        }

        @Override
        public final int getFormatIndex() {
            return this.index;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A key never equals an object of another class, even another DisplayFormat with the
            // same index.
            if (!(obj instanceof FormatKey)) {
                return false;
            }
            FormatKey formatKey = (FormatKey) obj;
            if (this.index != formatKey.index) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.index;
        }
    }
}
