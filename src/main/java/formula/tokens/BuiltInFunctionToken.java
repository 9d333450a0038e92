/*
 * Reads, writes and represents a formula token for a fixed-argument built-in function. The
 * two-byte index read from the stream selects the registry entry, and that entry's return class,
 * parameter classes and minimum parameter count configure the token. Its encoded form is three
 * bytes: an id byte followed by the index.
 */
package formula.tokens;

import org.apache.poi.ss.formula.function.FunctionMetadata;
import org.apache.poi.ss.formula.function.FunctionMetadataRegistry;
import org.apache.poi.ss.formula.ptg.AbstractFunctionPtg;
import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.util.LittleEndianOutput;

import app.reports.UiHelper;

public final class BuiltInFunctionToken extends AbstractFunctionPtg {
    /**
     * Rejects any index the registry does not know, so every token built here has metadata.
     */
    public static BuiltInFunctionToken readBuiltInFunction(LittleEndianInput in) {
        int functionIndex = in.readUShort();
        FunctionMetadata function = FunctionMetadataRegistry.getFunctionByIndex(functionIndex);
        if (function == null) {
            throw new RuntimeException(UiHelper.appendInt("Invalid built-in function index (", functionIndex, ")"));
        } else {
            return new BuiltInFunctionToken(functionIndex, function);
        }
    }

    @Override
    public void write(LittleEndianOutput out) {
        LittleEndianOutput output = out;
        // The id byte is the base id 33 plus the token's operand class; for example, a class value
        // of 32 gives 65.
        int opcode = this.getPtgClass() + 33;
        output.writeByte(opcode);
        output.writeShort(this.getFunctionIndex());
    }

    @Override
    public int getSize() {
        return 3;
    }

    private BuiltInFunctionToken(int functionIndex, FunctionMetadata fi) {
        super(functionIndex, fi.getReturnClassCode(), fi.getParameterClassCodes(), fi.getMinParams());
        byte[] paramClasses = fi.getParameterClassCodes();
    }

    @Override
    public byte getSid() {
        return 33;
    }

    @Override
    public BuiltInFunctionToken copy() {
        return this;
    }
}
