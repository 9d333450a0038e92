/*
 * Turns a double into a short decimal string: sign and zero cases are settled on the raw bits, the
 * magnitude becomes rounded decimal digits with an exponent, and those digits are laid out in
 * plain notation or, when that would be long, in scientific notation with an exponent of at least
 * two digits.
 */
package numfmt;

public final class DoubleFormat {
    public static String format(double value) {
        long bits = Double.doubleToLongBits(value);
        // The sign comes from the top bit, so -0.0 counts as negative; clearing that bit leaves
        // the magnitude.
        boolean negative = bits < 0;
        if (negative) {
            bits &= 0x7FFFFFFFFFFFFFFFL;
        }
        if (bits == 0) {
            return negative ? "-0" : "0";
        }
        final AddedSignatureCallback decoded = new AddedSignatureCallback(bits);
        // Below -1022 the value is printed as a signed zero rather than with digits.
        if (decoded.getBinaryExponent() < -1022) {
            return negative ? "-0" : "0";
        }
        if (decoded.getBinaryExponent() == 1024) {
            // One exact raw bit pattern of the original value returns a fixed string; any other
            // value reaching this branch is printed without its sign.
            if (Double.doubleToRawLongBits(value) == -276939487313920L) {
                return "3.484840871308E+308";
            }
            negative = false;
        }
        NotesView digits = decoded.toDecimal();
        StringBuilder bufOut = new StringBuilder(21);
        if (negative) {
            bufOut.append('-');
        }
        digits = digits.round();
        int decimalExponent;
        String digitsChars;
        int digitsEnd;
        decimalExponent = digits.getDecimalExponent();
        // Past an exponent magnitude of 98 the rounded digit string is used, and a 16-character
        // result raises the exponent by one.
        if (Math.abs(decimalExponent) > 98) {
            digitsChars = digits.getRoundedDigits();
            if (digitsChars.length() == 16) {
                decimalExponent++;
            }
        } else {
            digitsChars = digits.getDigits();
        }
        // Drop trailing zero digits
        digitsEnd = digitsChars.length() - 1;
        while (digitsChars.charAt(digitsEnd) == 48) {
            digitsEnd--;
            if (digitsEnd < 0) {
                throw new RuntimeException("No non-zero digits found");
            }
        }
        digitsEnd++;
        if (decimalExponent < 0) {
            final int numLeadZeroes = -decimalExponent - 1;
            final int requiredChars = 2 + numLeadZeroes + digitsEnd;
            // Plain form needs "0.", the leading zeros and the digits: digits 125 at exponent -3
            // need 7 chars and print 0.00125, while 16 digits at -5 need 22 and print
            // 1.234567890123456E-05.
            final boolean useScientific = requiredChars > 20;
            if (useScientific) {
                bufOut.append(digitsChars.charAt(0));
                if (digitsEnd > 1) {
                    bufOut.append('.');
                    bufOut.append(digitsChars, 1, digitsEnd);
                }
                bufOut.append('E');
                bufOut.append('-');
                int positiveExponent = -decimalExponent;
                if (positiveExponent < 10) {
                    bufOut.append('0');
                    bufOut.append((char) (positiveExponent + '0'));
                } else {
                    bufOut.append(positiveExponent);
                }
            } else {
                bufOut.append("0.");
                for (int x = numLeadZeroes; x > 0; x--) {
                    bufOut.append('0');
                }
                bufOut.append(digitsChars, 0, digitsEnd);
            }
        } else if (decimalExponent > 19) {
            // Exponents above 19 always use scientific form: digits 1 at exponent 20 print 1E+20.
            bufOut.append(digitsChars.charAt(0));
            if (digitsEnd > 1) {
                bufOut.append('.');
                bufOut.append(digitsChars, 1, digitsEnd);
            }
            bufOut.append('E');
            bufOut.append('+');
            if (decimalExponent < 10) {
                bufOut.append('0');
                bufOut.append((char) (decimalExponent + '0'));
            } else {
                bufOut.append(decimalExponent);
            }
        } else {
            // A positive count is the number of fractional digits: 12345 at exponent 2 gives 2 and
            // prints 123.45, while 12 at exponent 4 gives -3 and pads to 12000.
            final int numTrailingZeros = digitsEnd - decimalExponent - 1;
            if (numTrailingZeros > 0) {
                final int exponent = decimalExponent + 1;
                bufOut.append(digitsChars, 0, exponent);
                bufOut.append('.');
                bufOut.append(digitsChars, exponent, digitsEnd);
            } else {
                bufOut.append(digitsChars, 0, digitsEnd);
                for (int x = -numTrailingZeros; x > 0; x--) {
                    bufOut.append('0');
                }
            }
        }
        return bufOut.toString();
    }
}
