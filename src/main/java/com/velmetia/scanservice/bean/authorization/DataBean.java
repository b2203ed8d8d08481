package com.velmetia.scanservice.bean.authorization;

public class DataBean {
}
