/*
 * Checked exception that carries only a message.
 */
package cn.jaldavo.android.utils.struct;

public class FunctionException extends  Exception{

    public FunctionException(String msg){
        super(msg);
    }
}
