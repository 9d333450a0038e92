/*
 * A formula constant for an unsigned 16-bit integer, read from and written back to a little-endian
 * stream as an id byte plus two value bytes.
 */
package formula.tokens;

import java.util.Map;
import java.util.function.Supplier;
import org.apache.poi.ss.formula.ptg.ScalarConstantPtg;
import org.apache.poi.util.GenericRecordUtil;
import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.util.LittleEndianOutput;

import R.UiHelper;

public final class IntegerLiteral extends ScalarConstantPtg {
   private final int value;

   public IntegerLiteral(LittleEndianInput in) {
      super();
      // readUShort yields 0 to 65535, the same range the check below accepts, so a value of 65535
      // is stored as is.
      int value = in.readUShort();
      if (value >= 0 && value <= '\uffff') {
         this.value = value;
      } else {
         throw new IllegalArgumentException(UiHelper.appendIndex("value is out of range: ", value));
      }
   }

   @Override
   public String toFormulaString() {
      return String.valueOf(this.value);
   }

   @Override
   public void write(LittleEndianOutput out) {
      LittleEndianOutput output = out;
      // The id byte is base 30 plus the operand class; writeShort then stores the low 16 bits of
      // the value.
      int opcode = this.getPtgClass() + 30;
      output.writeByte(opcode);
      output.writeShort(this.value);
   }

   @Override
   public int getSize() {
      return 3;
   }

   @Override
   public byte getSid() {
      return 30;
   }

   @Override
   public IntegerLiteral copy() {
      return this;
   }

   @Override
   public Map<String, Supplier<?>> getGenericProperties() {
      return GenericRecordUtil.getGenericProperties("value", () -> value);
   }
}
