/*
 * Base for named function objects; subclasses add the callable method.
 */
package cn.jaldavo.android.utils.struct;

public abstract class Function {
    /**
     * 函数名称，便于控制
     */
    public String functionName;

    public Function(String functionName) {
        this.functionName = functionName;
    }

}
