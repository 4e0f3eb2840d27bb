/*
 * Returns every LanCode constant, in declaration order, as a fixed-size list.
 */
package lang;

import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

public class LanCodeProvider {

    public static List<LanCode> getAll() {
        return Arrays.asList(LanCode.values());
    }
}
