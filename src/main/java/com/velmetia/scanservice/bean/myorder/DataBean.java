package com.velmetia.scanservice.bean.myorder;

public class DataBean {
}
