/*
 * The constructor calls put() so subclasses fill mMap during construction; get then returns the
 * binder registered for a type code, or null.
 */
package cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess;

import java.util.HashMap;
import java.util.Map;

public abstract class ASurfaceSingleHelper {

    Map<String, ISurfaceSingle> mMap = new HashMap<>();

    public ASurfaceSingleHelper() {
        put();
    }

    //根据type获取数据
    public ISurfaceSingle get(String type) {
        return mMap.get(type);
    }

    //抽象方法,设置具体数据
    abstract void put();
}
