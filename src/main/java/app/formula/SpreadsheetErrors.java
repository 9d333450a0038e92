/*
 * Groups static helpers: the two-way check and mapping between spreadsheet error codes and their
 * display strings, a writer that renders a string map as a flat JSON object, and a test of a
 * MotionEvent's input source bits. It also exposes two public int arrays.
 */
package app.formula;

import app.prescription.callbacks.ObservationUtils;

import app.reports.UiHelper;

import android.content.res.Configuration;
import android.view.MotionEvent;

import java.util.HashMap;

public class SpreadsheetErrors {
    public static final int[] viewAttrIds = new int[]{
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        2130968855,
        2130968856,
        2130968857,
        2130968858,
        2130968859,
        2130968925,
        2130969104,
        2130969131,
        2130969137
    };
    public static final int[] styleableIds = new int[]{
        2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
        2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771,
        2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780,
        2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787
    };

    public SpreadsheetErrors() {
    }

    // True if the code is one of the known spreadsheet error codes.
    public static final boolean isValidCode(int code) {
        // Accepts exactly the seven codes that errorMessage maps. Checking here first avoids the
        // IllegalArgumentException errorMessage throws for any other code.
        return code == 0 || code == 7 || code == 15 || code == 23 || code == 29 || code == 36 || code == 42;
    }

    // Maps a spreadsheet error code to its display text.
    public static final String errorMessage(int code) {
        if (code == 0) {
            return "#NULL!";
        }
        if (code == 7) {
            return "#DIV/0!";
        }
        if (code == 15) {
            return "#VALUE!";
        }
        if (code == 23) {
            return "#REF!";
        }
        if (code == 29) {
            return "#NAME?";
        }
        if (code == 36) {
            return "#NUM!";
        }
        if (code == 42) {
            return "#N/A";
        }
        // Any other code, such as 1 or -1, ends here, and the code is included in the exception
        // message.
        throw new IllegalArgumentException(UiHelper.appendInt("Bad error code (", code, ")"));
    }

    /**
     * Writes the entries in HashMap iteration order, which is not fixed. Keys and values go
     * between quotes with no escaping, so they must not contain quotes or backslashes if the
     * output is to parse as JSON.
     */
    public static void writeMapAsJson(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        // z marks the first entry so that a comma goes before every later entry. For example, a
        // map of a to "1" and b to null, iterated in that order, gives {"a":"1","b":null}.
        boolean z = true;
        for (String key : map.keySet()) {
            if (z) {
                z = false;
            } else {
                sb.append(",");
            }
            String value = map.get(key);
            ObservationUtils.appendThree(sb, "\"", key, "\":");
            // A null value is written as the bare literal null, not as a quoted string.
            if (value == null) {
                sb.append("null");
            } else {
                ObservationUtils.appendThree(sb, "\"", value, "\"");
            }
        }
        sb.append("}");
    }

    public SpreadsheetErrors(boolean z, Configuration configuration) {
    }

    /**
     * True only when every bit of sourceMask is set in the source. For example, a source of 0x1002
     * matches 0x2 but not 0x3. With sourceMask of 0 this is always true.
     */
    public static boolean hasSource(MotionEvent motionEvent, int sourceMask) {
        return (motionEvent.getSource() & sourceMask) == sourceMask;
    }
}
