package cn.jaldavo.bean.resp;

public class AddressBookListRes {
}
