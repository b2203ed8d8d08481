package cn.jaldavo.db;

public final class R {
}
