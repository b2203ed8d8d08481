package cn.jaldavo.sxz.ui.home.entity.res;

public class CreateCustomerRes {
}
