package cn.jaldavo.bean.resp;

public class RespFuzzyRegionBean {
}
