// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WXModuleAnno {
    boolean moduleMethod() default true;

    boolean runOnUIThread() default true;
}
