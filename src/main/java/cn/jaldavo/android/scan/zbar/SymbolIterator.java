/*
 * Walks the native linked list of scan results: each Symbol's next() gives a handle, which is
 * wrapped in a new Symbol, and a handle of 0 ends the walk. Removal is not supported.
 */
package cn.jaldavo.android.scan.zbar;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SymbolIterator implements Iterator<Symbol> {
    private Symbol current;

    SymbolIterator(Symbol current) {
        this.current = current;
    }

    public boolean hasNext() {
        return current != null;
    }

    public Symbol next() {
        if (current == null)
            throw new NoSuchElementException("access past end of SymbolIterator");

        Symbol ret = current;

        long snext = current.next();
        if (snext != 0)
            current = new Symbol(snext);
        else
            current = null;

        return ret;
    }

    public void remove() {
        throw new UnsupportedOperationException("SymbolIterator is immutable");
    }
}
