/*
 * A constant formula token holding one spreadsheet error code, with a shared instance for each of
 * seven codes built when the class loads. Construction rejects codes that SpreadsheetErrors does
 * not accept, and the text form comes from SpreadsheetErrors.errorMessage. The encoded form is two
 * bytes: the id plus the operand class, then the code.
 */
package formula.tokens;

import java.util.Map;
import java.util.function.Supplier;
import org.apache.poi.ss.formula.ptg.ScalarConstantPtg;
import org.apache.poi.util.GenericRecordUtil;
import org.apache.poi.util.LittleEndianOutput;

import app.formula.SpreadsheetErrors;
import app.reports.UiHelper;

public final class ErrorCodeToken extends ScalarConstantPtg {
   public static final ErrorCodeToken NULL_ERROR;
   public static final ErrorCodeToken DIV_ZERO_ERROR;
   public static final ErrorCodeToken VALUE_ERROR;
   public static final ErrorCodeToken REF_ERROR;
   public static final ErrorCodeToken NAME_ERROR;
   public static final ErrorCodeToken NUM_ERROR;
   public static final ErrorCodeToken NA_ERROR;
   private final int errorCode;

   /**
    * The constructor is private and is called only from the static block, so only the seven
    * constants exist; an invalid code there would fail class initialization.
    */
   private ErrorCodeToken(int errorCode) {
      super();
      if (!SpreadsheetErrors.isValidCode(errorCode)) {
         throw new IllegalArgumentException(UiHelper.appendInt("Invalid error code (", errorCode, ")"));
      } else {
         this.errorCode = errorCode;
      }
   }

   @Override
   public void write(LittleEndianOutput out) {
      LittleEndianOutput output = out;
      // The id byte is base 28 plus the operand class, and the code follows as a single byte,
      // which matches the getSize of 2.
      int opcode = this.getPtgClass() + 28;
      output.writeByte(opcode);
      output.writeByte(this.errorCode);
   }

   @Override
   public int getSize() {
      return 2;
   }

   @Override
   public String toFormulaString() {
      return SpreadsheetErrors.errorMessage(this.errorCode);
   }

   static {
      NULL_ERROR = new ErrorCodeToken(0);
      // For example, DIV_ZERO_ERROR wraps code 7, and its text comes from SpreadsheetErrors for
      // that code.
      DIV_ZERO_ERROR = new ErrorCodeToken(7);
      VALUE_ERROR = new ErrorCodeToken(15);
      REF_ERROR = new ErrorCodeToken(23);
      NAME_ERROR = new ErrorCodeToken(29);
      NUM_ERROR = new ErrorCodeToken(36);
      NA_ERROR = new ErrorCodeToken(42);
   }

   @Override
   public byte getSid() {
      return 28;
   }

   @Override
   public ErrorCodeToken copy() {
      return this;
   }

   @Override
   public Map<String, Supplier<?>> getGenericProperties() {
      // Exposes the code under the key errorCode for generic record dumps.
      return GenericRecordUtil.getGenericProperties("errorCode", () -> errorCode);
   }
}
