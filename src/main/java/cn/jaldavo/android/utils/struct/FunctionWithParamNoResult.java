/*
 * Named function object whose subclasses implement a one-argument method that returns nothing;
 * Function keeps the name.
 */
package cn.jaldavo.android.utils.struct;

public  abstract class FunctionWithParamNoResult<Param> extends Function {

    /**
     * @param functionName  方法名，便于控制
     */
    public FunctionWithParamNoResult(String functionName) {
        super(functionName);
    }

    /**
     * 带参数 无返回值的 方法
     */
    protected abstract void function(Param param);
}
