package formula.tokens;

import R.UiHelper;

public final class IntegerLiteral extends OperandToken {
   private final int value;

   public IntegerLiteral(org.apache.poi.util.n in) {
      super(1);
      int value = ((org.apache.poi.util.l)in).g();
      // Only 0 to 65535 is accepted, the range of an unsigned 16-bit value; anything else throws.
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
   public void serialize(org.apache.poi.util.o_2 out) {
      org.apache.poi.util.m_2 output = (org.apache.poi.util.m_2)out;
      // Writes the opcode (sid offset plus 30) and then the value; getSize counts 3.
      int opcode = this.getSidOffset() + 30;
      output.h(opcode);
      output.d(this.value);
   }

   @Override
   public int getSize() {
      return 3;
   }
}
