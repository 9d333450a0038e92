/*
 * Holds process-wide static settings, fixed attribute id tables and small helpers for error text,
 * argument checks and runtime detection. The string and boolean fields are mutable and shared,
 * starting as empty strings and false. Each id array lists framework android.R.attr constants
 * first and then literal ids in ascending order. The helpers depend neither on the arrays nor on
 * each other.
 */
package app.evravo.network;

import app.formula.SpreadsheetErrors;

public final class ResourceIds {

    public static String textA = "";
    public static String textB = "";
    public static String textC = "";
    public static String textD = "";
    public static boolean flagE;
    /** HIP id (the clinic's facility id) from the ABDM settings, sent as the HIP_ID header. */
    public static String hipId = "";
    public static String hiuId = "";
    public static boolean abdmEnabled;

    /**
     * Positions are fixed by this order, so inserting or reordering an entry shifts every later
     * index. background here also opens viewWindowAttrs at index 0, and 2130968814 recurs in
     * spinnerAttrs, viewWindowAttrs and maxWidthAttrs.
     */
    public static final int[] backgroundAttrs =
            {
                    android.R.attr.background,
                    android.R.attr.touchscreenBlocksFocus,
                    android.R.attr.keyboardNavigationCluster,
                    2130968814,
                    2130968821,
                    2130968986,
            };
    public static final int[] touchAttrs =
            {
                    2130968984,
                    2130968985,
            };
    /**
     * Four literal ids with 2130968638 skipped; that value is the sole entry of frameAttrs, as
     * 2130968635 is of checkStateAttrs.
     */
    public static final int[] compoundButtonAttrs =
            {
                    2130968636,
                    2130968637,
                    2130968639,
                    2130968640,
            };
    /**
     * Sixteen literal ids in ascending order, with no framework constants.
     */
    public static final int[] toolbarAttrs =
            {
                    2130968717,
                    2130968718,
                    2130968748,
                    2130968822,
                    2130968823,
                    2130968824,
                    2130968825,
                    2130968826,
                    2130968827,
                    2130968828,
                    2130969111,
                    2130969113,
                    2130969144,
                    2130969232,
                    2130969233,
                    2130969243,
            };
    public static final int[] chipAttrs =
            {
                    2130968929,
                    2130968930,
            };
    /**
     * Thirty-three literal ids, including the unbroken run 2130968833 through 2130968854;
     * 2130968630, 2130968631 and 2130969105 recur in insetAttrs.
     */
    public static final int[] spinnerAttrs =
            {
                    2130968630,
                    2130968631,
                    2130968641,
                    2130968814,
                    2130968833,
                    2130968834,
                    2130968835,
                    2130968836,
                    2130968837,
                    2130968838,
                    2130968839,
                    2130968840,
                    2130968841,
                    2130968842,
                    2130968843,
                    2130968844,
                    2130968845,
                    2130968846,
                    2130968847,
                    2130968848,
                    2130968849,
                    2130968850,
                    2130968851,
                    2130968852,
                    2130968853,
                    2130968854,
                    2130968883,
                    2130968891,
                    2130969010,
                    2130969093,
                    2130969105,
                    2130969123,
                    2130969253,
            };
    public static final int[] checkStateAttrs =
            {
                    2130968635,
            };
    /**
     * foreground and foregroundGravity take indexes 0 and 1, and the single literal id takes index
     * 2.
     */
    public static final int[] foregroundAttrs =
            {
                    android.R.attr.foreground,
                    android.R.attr.foregroundGravity,
                    2130968875,
            };
    /**
     * Four framework inset constants, then twelve literal ids, sixteen entries in all.
     */
    public static final int[] insetAttrs =
            {
                    android.R.attr.insetLeft,
                    android.R.attr.insetRight,
                    android.R.attr.insetTop,
                    android.R.attr.insetBottom,
                    2130968630,
                    2130968631,
                    2130968751,
                    2130968892,
                    2130968894,
                    2130968895,
                    2130968896,
                    2130968898,
                    2130968899,
                    2130969105,
                    2130969145,
                    2130969146,
            };
    /**
     * Three framework constants, then nine literal ids, twelve entries in all.
     */
    public static final int[] viewWindowAttrs =
            {
                    android.R.attr.background,
                    android.R.attr.fitsSystemWindows,
                    android.R.attr.maxWidth,
                    2130968814,
                    2130968878,
                    2130968908,
                    2130968909,
                    2130968911,
                    2130968913,
                    2130968916,
                    2130968919,
                    2130969029,
            };
    public static final int[] stateAttrs =
            {
                    2130968906,
            };
    public static final int[] frameAttrs =
            {
                    2130968638,
            };
    /**
     * maxWidth sits at index 0 here but at index 2 in viewWindowAttrs, so an index into one array
     * does not carry over to the other.
     */
    public static final int[] maxWidthAttrs =
            {
                    android.R.attr.maxWidth,
                    2130968814,
                    2130969008,
            };
    /**
     * Twenty-five literal ids from 2130969168 to 2130969193 with 2130969190 absent, so past the
     * gap an entry's index is one less than its offset from the first id: 2130969191 is at index
     * 22.
     */
    public static final int[] tabLayoutAttrs =
            {
                    2130969168,
                    2130969169,
                    2130969170,
                    2130969171,
                    2130969172,
                    2130969173,
                    2130969174,
                    2130969175,
                    2130969176,
                    2130969177,
                    2130969178,
                    2130969179,
                    2130969180,
                    2130969181,
                    2130969182,
                    2130969183,
                    2130969184,
                    2130969185,
                    2130969186,
                    2130969187,
                    2130969188,
                    2130969189,
                    2130969191,
                    2130969192,
                    2130969193,
            };
    /**
     * Two framework constants, textColorHint and hint, then twenty-six literal ids, twenty-eight
     * entries in all.
     */
    public static final int[] textInputAttrs =
            {
                    android.R.attr.textColorHint,
                    android.R.attr.hint,
                    2130968647,
                    2130968648,
                    2130968649,
                    2130968650,
                    2130968651,
                    2130968652,
                    2130968653,
                    2130968654,
                    2130968655,
                    2130968752,
                    2130968753,
                    2130968754,
                    2130968755,
                    2130968818,
                    2130968819,
                    2130968880,
                    2130968881,
                    2130968882,
                    2130968886,
                    2130968887,
                    2130968888,
                    2130969084,
                    2130969085,
                    2130969086,
                    2130969087,
                    2130969088,
            };
    public static final int[] textAppearanceAttrs =
            {
                    android.R.attr.textAppearance,
                    2130968816,
                    2130968817,
            };
    /**
     * Three framework constants, color, alpha and lStar, followed by two literal ids.
     */
    public static final int[] colorStateAttrs =
            {
                    android.R.attr.color,
                    android.R.attr.alpha,
                    android.R.attr.lStar,
                    2130968617,
                    2130968921,
            };
    /**
     * Seven consecutive literal ids, 2130968864 through 2130968870.
     */
    public static final int[] dividerAttrs =
            {
                    2130968864,
                    2130968865,
                    2130968866,
                    2130968867,
                    2130968868,
                    2130968869,
                    2130968870,
            };
    /**
     * Five framework font constants followed by five literal ids.
     */
    public static final int[] fontFamilyAttrs =
            {
                    android.R.attr.font,
                    android.R.attr.fontWeight,
                    android.R.attr.fontStyle,
                    android.R.attr.ttcIndex,
                    android.R.attr.fontVariationSettings,
                    2130968862,
                    2130968871,
                    2130968873,
                    2130968874,
                    2130969252,
            };
    /**
     * Framework constants only: twelve gradient attributes and no literal ids.
     */
    public static final int[] gradientAttrs =
            {
                    android.R.attr.startColor,
                    android.R.attr.endColor,
                    android.R.attr.type,
                    android.R.attr.centerX,
                    android.R.attr.centerY,
                    android.R.attr.gradientRadius,
                    android.R.attr.tileMode,
                    android.R.attr.centerColor,
                    android.R.attr.startX,
                    android.R.attr.startY,
                    android.R.attr.endX,
                    android.R.attr.endY,
            };
    /**
     * color is at index 0 here, as it is in colorStateAttrs.
     */
    public static final int[] colorOffsetAttrs =
            {
                    android.R.attr.color,
                    android.R.attr.offset,
            };

    /**
     * A code accepted by SpreadsheetErrors.isValidCode is resolved there first, even -30 or -60 if
     * it accepts them. Any other code falls to the switch, where an unmatched one such as -99
     * yields "~non~std~err(-99)~".
     */
    public static String toErrorString(int code) {
        if (SpreadsheetErrors.isValidCode(code)) {
            return SpreadsheetErrors.errorMessage(code);
        }
        switch (code) {
            case -30: {
                return "~FUNCTION~NOT~IMPLEMENTED~";
            }
            case -60: {
                return "~CIRCULAR~REF~";
            }
            default: {
                return "~non~std~err(" + code + ")~";
            }
        }
    }

    /**
     * Zero passes and is returned; any negative value throws IllegalArgumentException with no
     * message.
     */
    public static int requireNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    /**
     * The message goes through String.valueOf, so a null message becomes the text "null"; a
     * non-null x is returned unchanged, typed as Object.
     */
    public static Object requireNonNullWithMessage(Object x, Object message) {
        if (x == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return x;
    }

    public static boolean isAndroidAvailable() {
        try {
            // With a null loader the lookup uses the bootstrap loader, and false skips static
            // initialization, so this only tests whether the class is present. Where it is absent,
            // ClassNotFoundException is caught and the method returns false.
            Class.forName("android.app.Application", false, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
