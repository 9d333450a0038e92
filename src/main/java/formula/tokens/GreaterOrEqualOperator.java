/*
 * A single shared instance of the binary greater-or-equal operator, reporting id 12 and rendering
 * as the left operand, '>=', then the right operand.
 */
package formula.tokens;

import org.apache.poi.ss.formula.ptg.ValueOperatorPtg;

public final class GreaterOrEqualOperator extends ValueOperatorPtg {
   public static final GreaterOrEqualOperator INSTANCE = new GreaterOrEqualOperator();

   private GreaterOrEqualOperator() {
   }

   @Override
   public int getNumberOfOperands() {
      return 2;
   }

   @Override
   public String toFormulaString(String[] operands) {
      StringBuffer sb = new StringBuffer();
      sb.append(operands[0]);
      sb.append(">=");
      sb.append(operands[1]);
      return sb.toString();
   }

   @Override
   public byte getSid() {
      return 12;
   }

   @Override
   public GreaterOrEqualOperator copy() {
      return INSTANCE;
   }
}
