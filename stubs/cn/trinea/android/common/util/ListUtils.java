// Stand-in for trinea's ListUtils (cn.trinea.android.common.util): list helpers.
package cn.trinea.android.common.util;

import java.util.List;

public class ListUtils {
    private ListUtils() {
    }

    /** The size of the list, 0 for null. */
    public static <V> int getSize(List<V> sourceList) {
        return sourceList == null ? 0 : sourceList.size();
    }
}
