/*
 * Wraps an integer error code and turns it into readable text. valueOf hands back a shared
 * instance for the seven codes it caches and builds a fresh one, logging a warning, for any other.
 * describe asks SpreadsheetErrors whether the code is valid and uses its message, otherwise
 * building a generic text. toString wraps that text in the class name and brackets.
 */
package app.errorcode;

import app.formula.SpreadsheetErrors;

import app.prescription.callbacks.ObservationUtils;
import app.util2.MiscUtils;


import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ErrorCode {

    private static Logger logger = LogManager.getLogger(ErrorCode.class);

    // pre-instantiate error-code instances of known error-codes
    private static final ErrorCode ZERO = new ErrorCode(0);
    private static final ErrorCode SEVEN = new ErrorCode(7);
    private static final ErrorCode FIFTEEN = new ErrorCode(15);
    private static final ErrorCode TWENTY_THREE = new ErrorCode(23);
    private static final ErrorCode TWENTY_NINE = new ErrorCode(29);
    private static final ErrorCode THIRTY_SIX = new ErrorCode(36);
    private static final ErrorCode FORTY_TWO = new ErrorCode(42);

    private final int code;

    private ErrorCode( int code ) {
        this.code = code;
    }

    /**
     * The class defines no equals, so compare with getCode: valueOf(7) twice gives the same
     * object, but valueOf(8) twice gives two distinct ones.
     */
    public static ErrorCode valueOf( int code ) {
        switch ( code ) {
            case 0 :
                return ErrorCode.ZERO;
            case 7 :
                return ErrorCode.SEVEN;
            case 15 :
                return ErrorCode.FIFTEEN;
            case 23 :
                return ErrorCode.TWENTY_THREE;
            case 29 :
                return ErrorCode.TWENTY_NINE;
            case 36 :
                return ErrorCode.THIRTY_SIX;
            case 42 :
                return ErrorCode.FORTY_TWO;
            default :
                // Unlisted codes still succeed; this warning is the only sign that the code was
                // not one of the cached ones.
                logger.warn("unknown error code ({})", code);
                return new ErrorCode( code );
        }
    }

    public int getCode() {
        return code;
    }

    /**
     * @return the text of a known error code, otherwise a generic message with the numeric code
     */
    public String describe() {
        if ( SpreadsheetErrors.isValidCode( code ) ) {
            return SpreadsheetErrors.errorMessage( code );
        }
        return MiscUtils.appendIntAndString(ObservationUtils.newBuilder("unknown error code ("), code, ")");
    }

    /**
     * Output is the fully qualified class name, a space, then the description inside square
     * brackets.
     */
    public String toString() {
        final StringBuffer sb = new StringBuffer(64);
        sb.append( ErrorCode.class.getName() ).append(" [");

        sb.append(describe());

        sb.append("]");

        return sb.toString();
    }

}
