package com.velmetia.scanservice.bean.addDevice;

public class DataBean {
}
