package cn.jaldavo.bean.req;

public class ReciverMsgBean {
}
