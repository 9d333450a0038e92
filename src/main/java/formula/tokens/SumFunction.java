/*
 * A formula token for a function call whose argument count is stored in the token. It is read as a
 * count byte and a two-byte function index, and written back as id 34 plus the operand class, then
 * the count, then the index: four bytes in all.
 */
package formula.tokens;

import org.apache.poi.ss.formula.function.FunctionMetadata;
import org.apache.poi.ss.formula.function.FunctionMetadataRegistry;
import org.apache.poi.ss.formula.ptg.AbstractFunctionPtg;
import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.util.LittleEndianOutput;

public final class SumFunction extends AbstractFunctionPtg {

   /**
    * Known indexes take their return and parameter classes from the registry. An unknown index
    * still yields a token, with return class 32 and a single parameter class of 32.
    */
   private static SumFunction createFunction(int numArgs, int funcIndex) {
      FunctionMetadata info = FunctionMetadataRegistry.getFunctionByIndex(funcIndex);
      return info == null ? new SumFunction(funcIndex, 32, new byte[]{32}, numArgs) : new SumFunction(funcIndex, info.getReturnClassCode(), info.getParameterClassCodes(), numArgs);
   }

   public static SumFunction readFunction(LittleEndianInput in) {
      LittleEndianInput input = in;
      int opcode = input.readUByte();
      // The byte read first is passed to createFunction as the argument count.
      int ix = (short)input.readUShort();
      return createFunction(opcode, ix);
   }

   @Override
   public void write(LittleEndianOutput out) {
      LittleEndianOutput output = out;
      int opcode = this.getPtgClass() + 34;
      output.writeByte(opcode);
      output.writeByte(this.getNumberOfOperands());
      // The count byte comes from getNumberOfOperands, so a token read from a stream writes back
      // the count it was read with.
      output.writeShort(this.getFunctionIndex());
   }

   @Override
   public int getSize() {
      return 4;
   }

   private SumFunction(int ix, int retClass, byte[] paramClasses, int nArgs) {
      super(ix, retClass, paramClasses, nArgs);
   }

   static {
      // Unknown function names fall back to index 255; the created token is not kept
      int ix = FunctionMetadataRegistry.lookupIndexByName("SUM".toUpperCase());
      if (ix < 0) {
         ix = 255;
      }

      createFunction(1, ix);
   }

   @Override
   public byte getSid() {
      return 34;
   }

   @Override
   public SumFunction copy() {
      return this;
   }
}
