package iterators;

import common.SharedBase;

import java.util.Iterator;

public final class EmptyIterator extends SharedBase implements Iterator {

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Returns null instead of throwing, so callers must check hasNext first.
        return null;
    }
}
