/*
 * A single shared instance of the binary equality operator, which renders its two operands around
 * '=' and reports id 11.
 */
package formula.tokens;

import org.apache.poi.ss.formula.ptg.ValueOperatorPtg;

public final class EqualOperator extends ValueOperatorPtg {

   public static final EqualOperator INSTANCE = new EqualOperator();

   private EqualOperator() {
   }

   @Override
   public int getNumberOfOperands() {
      return 2;
   }

   @Override
   public String toFormulaString(String[] operands) {
      StringBuffer sb = new StringBuffer();
      sb.append(operands[0]);
      sb.append("=");
      sb.append(operands[1]);
      return sb.toString();
   }

   @Override
   public byte getSid() {
      return 11;
   }

   @Override
   public EqualOperator copy() {
      return INSTANCE;
   }
}
