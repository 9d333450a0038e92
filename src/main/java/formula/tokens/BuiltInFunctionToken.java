package formula.tokens;

import app.reports.UiHelper;
import functions.BuiltInFunctionInfo;
import functions.BuiltInFunctionRegistry;

public final class BuiltInFunctionToken extends FunctionToken {
    /**
     * Fails on any index the registry does not know, so every token built here has function info.
     */
    public static BuiltInFunctionToken readBuiltInFunction(org.apache.poi.util.n in) {
        int functionIndex = ((org.apache.poi.util.l)in).g();
        BuiltInFunctionInfo function = BuiltInFunctionRegistry.getFunctionInfo(functionIndex);
        if (function == null) {
            throw new RuntimeException(UiHelper.appendInt("Invalid built-in function index (", functionIndex, ")"));
        } else {
            return new BuiltInFunctionToken(functionIndex, function);
        }
    }

    @Override
    public void serialize(org.apache.poi.util.o_2 out) {
        org.apache.poi.util.m_2 output = (org.apache.poi.util.m_2)out;
        // Writes the opcode (sid offset plus 33) and then the function index; getSize counts these
        // as 3.
        int opcode = this.getSidOffset() + 33;
        output.h(opcode);
        output.d(this.getFunctionIndex());
    }

    @Override
    public int getSize() {
        return 3;
    }

    private BuiltInFunctionToken(int functionIndex, BuiltInFunctionInfo fi) {
        super(functionIndex, fi.getNumArgs());
        byte[] paramClasses = fi.getParamClasses();
    }
}
