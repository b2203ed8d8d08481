package cn.jaldavo.android.scan.zbar;

import java.util.Iterator;

/**
 * 一次扫描的全部结果
 */
public class SymbolSet implements Iterable<Symbol> {

    private final long first;

    SymbolSet(long first) {
        this.first = first;
    }

    @Override
    public Iterator<Symbol> iterator() {
        return new SymbolIterator(first == 0 ? null : new Symbol(first));
    }
}
