package com.chinaums.commondhjt.bean;

public class ProblemHistroy {
}
