package cn.jaldavo.sxz.ui.home.messagecenter;

public class SwitchRemindBean {
}
