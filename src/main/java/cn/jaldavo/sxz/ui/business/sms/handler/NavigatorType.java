/*
 * Chinese tab labels for the outbox, drafts and timed-task views.
 */
package cn.jaldavo.sxz.ui.business.sms.handler;

public interface NavigatorType {
    String NT_OUTBOX = "发件箱";
    String NT_DRAFTS = "草稿箱";
    String NT_TIMED_TASK = "定时任务";

}
