// Stand-in for Shortbread (outside code, not served): marks an activity as an app shortcut.
package shortbread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Shortcut {
    String id();

    String shortLabel() default "";

    int icon() default 0;

    int rank() default 0;
}
