package com.velmetia.scanservice.bean.alltel;

public class AlltelDataBean {
}
