/*
 * Provides one built-in display format shared by the names UNDEFINED and DEFAULT, which point to
 * the same instance.
 */
package app.export;

import jxl.biff.DisplayFormat;

public final class CellFormats {
    public static final DisplayFormat UNDEFINED = new IndexedFormat();
    public static final DisplayFormat DEFAULT = UNDEFINED;

    private static final class IndexedFormat implements DisplayFormat {

        /**
         * Always 14, the only value the constructor assigns, so every IndexedFormat is equal to
         * every other one and they all hash alike.
         */
        private int index;

        public IndexedFormat() {
            this.index = 14;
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
            if (!(obj instanceof IndexedFormat)) {
                return false;
            }
            IndexedFormat indexedFormat = (IndexedFormat) obj;
            if (this.index != indexedFormat.index) {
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
