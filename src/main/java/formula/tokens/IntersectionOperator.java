package formula.tokens;

/**
 * Binary intersection written as a single space between its operands, e.g. "A1:B2 C1:D2"; it
 * reports itself as a space token.
 */
public final class IntersectionOperator extends OperatorToken {
   public static final IntersectionOperator INSTANCE = new IntersectionOperator();

   private IntersectionOperator() {
   }

   @Override
   public int getNumberOfOperands() {
      return 2;
   }

   @Override
   public String formatOperands(String[] operands) {
      StringBuffer sb = new StringBuffer();
      sb.append(operands[0]);
      sb.append(" ");
      sb.append(operands[1]);
      return sb.toString();
   }

   @Override
   public int getSize() {
      return 1;
   }

   @Override
   public boolean isSpaceToken() {
      return true;
   }

   @Override
   public String toFormulaString() {
      return " ";
   }

   @Override
   public void serialize(org.apache.poi.util.o_2 out) {
      org.apache.poi.util.m_2 output = (org.apache.poi.util.m_2)out;
      // Only the opcode (sid offset plus 15) is written, which matches getSize of 1.
      int opcode = this.getSidOffset() + 15;
      output.h(opcode);
   }
}
