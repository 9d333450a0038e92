/*
 * A single shared intersection operator whose one-byte encoding is base id 15 plus the operand
 * class, with no further data.
 */
package formula.tokens;

import org.apache.poi.ss.formula.ptg.OperationPtg;
import org.apache.poi.util.LittleEndianOutput;

/**
 * Binary intersection written as a single space between its operands, e.g. "A1:B2 C1:D2"; it
 * reports itself as a base token.
 */
public final class IntersectionOperator extends OperationPtg {
   public static final IntersectionOperator INSTANCE = new IntersectionOperator();

   private IntersectionOperator() {
   }

   @Override
   public int getNumberOfOperands() {
      // Takes the two range operands before it; toFormulaString(String[]) reads only indexes 0 and
      // 1.
      return 2;
   }

   @Override
   public String toFormulaString(String[] operands) {
      StringBuffer sb = new StringBuffer();
      sb.append(operands[0]);
      sb.append(" ");
      sb.append(operands[1]);
      return sb.toString();
   }

   @Override
   public int getSize() {
      // One byte only: the id written by write, with no payload.
      return 1;
   }

   @Override
   public boolean isBaseToken() {
      return true;
   }

   @Override
   public String toFormulaString() {
      return " ";
   }

   @Override
   public void write(LittleEndianOutput out) {
      LittleEndianOutput output = out;
      // For example, an operand class value of 0 writes 15 itself.
      int opcode = this.getPtgClass() + 15;
      output.writeByte(opcode);
   }

   @Override
   public byte getSid() {
      return 15;
   }

   @Override
   public IntersectionOperator copy() {
      return INSTANCE;
   }
}
