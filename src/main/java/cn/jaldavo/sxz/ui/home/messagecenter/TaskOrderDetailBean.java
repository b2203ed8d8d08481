package cn.jaldavo.sxz.ui.home.messagecenter;

public class TaskOrderDetailBean {

    public static class TasksBean {
    }
}
