/*
 * Defines integer event codes, each built from one base constant by shifting or addition.
 */
package cn.jaldavo.sxz.utils.event;

public class C {
    /**
     * @description 作为事件标识，将所有事件放在这里
     */
    public static final class EventCode {
        /**
         * 并非指第一，第二，这里随便弄的
         */
        public static final int A = 0x111111;
        public static final int B = A << 1;
        /**
         * A plus B gives 0x333333.
         */
        public static final int C = A + B;
        public static final int D = A << 2;
    }
}
