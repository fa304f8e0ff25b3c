/*
 * Sorts c0_2 items by c, largest first; for c values 3 and 7, compare gives 7-3=4, so 7 comes
 * ahead.
 */
package app.rpc;

import com.loc.c0_2;
import java.util.Comparator;

/**
 * <pre>  按 c 值从大到小排序</pre>
 */
public final class ResultComparator implements Comparator {
    public ResultComparator(ResultSelector selector) {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        c0_2 l = (c0_2) lhs;
        return ((c0_2) rhs).c - l.c;
    }
}
