package formula.tokens;

/**
 * Shared singleton for the binary ">" comparison; the operands are joined with no spaces, e.g.
 * "A1>B1".
 */
public final class GreaterThanOperator extends ComparisonOperatorToken {
   public static final GreaterThanOperator INSTANCE = new GreaterThanOperator();

   private GreaterThanOperator() {
   }

   @Override
   public int getNumberOfOperands() {
      return 2;
   }

   @Override
   public String formatOperands(String[] operands) {
      StringBuffer sb = new StringBuffer();
      sb.append(operands[0]);
      sb.append(">");
      sb.append(operands[1]);
      return sb.toString();
   }

   @Override
   protected byte getSid() {
      return 13;
   }
}
