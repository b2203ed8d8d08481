package cn.jaldavo.android.utils.struct;

/**
 * Because function() is protected, only subclasses or same-package code can invoke it.
 */
public abstract class FunctionNoParamNoResult extends Function {

    /**
     * @param functionName  方法名，便于控制
     */
    public FunctionNoParamNoResult(String functionName) {
        super(functionName);
    }

    /**
     * 无参数 无返回值的 方法
     */
    protected abstract void function();
}
