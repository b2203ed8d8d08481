package cn.jaldavo.appbase.bean;

public class LandRequestBean {
}
