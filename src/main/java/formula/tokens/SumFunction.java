package formula.tokens;

import functions.BuiltInFunctionInfo;
import functions.BuiltInFunctionRegistry;

public final class SumFunction extends FunctionToken {

   /**
    * Unknown indexes still get a token, using return class 32 and a single parameter class 32 in
    * place of registry data.
    */
   private static SumFunction createFunction(int numArgs, int funcIndex) {
      BuiltInFunctionInfo info = BuiltInFunctionRegistry.getFunctionInfo(funcIndex);
      return info == null ? new SumFunction(funcIndex, 32, new byte[]{32}, numArgs) : new SumFunction(funcIndex, info.getReturnClass(), info.getParamClasses(), numArgs);
   }

   public static SumFunction readFunction(org.apache.poi.util.n in) {
      org.apache.poi.util.l input = (org.apache.poi.util.l)in;
      // The argument count is read before the function index, the same order serialize writes
      // them.
      int opcode = input.b();
      // Narrowing to short makes any value above 32767 a negative index.
      int ix = (short)input.g();
      return createFunction(opcode, ix);
   }

   @Override
   public void serialize(org.apache.poi.util.o_2 out) {
      org.apache.poi.util.m_2 output = (org.apache.poi.util.m_2)out;
      int opcode = this.getSidOffset() + 34;
      output.h(opcode);
      output.h(this.getNumberOfOperands());
      output.d(this.getFunctionIndex());
   }

   @Override
   public int getSize() {
      return 4;
   }

   private SumFunction(int ix, int retClass, byte[] paramClasses, int nArgs) {
      super(ix, nArgs);
   }

   static {
      // Unknown function names fall back to index 255; the created token is not kept
      int ix = BuiltInFunctionRegistry.getIndexByName("SUM".toUpperCase());
      if (ix < 0) {
         ix = 255;
      }

      createFunction(1, ix);
   }
}
