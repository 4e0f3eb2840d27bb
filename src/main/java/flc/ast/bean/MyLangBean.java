/*
 * Pairs a language code, fixed once built, with a mutable selected flag that the row adapter
 * reads.
 */
package flc.ast.bean;

import stark.common.other.LanCode;

public class MyLangBean {

    private final LanCode lanCode;
    public boolean selected;

    public MyLangBean(LanCode lanCode, boolean selected) {
        this.lanCode = lanCode;
        this.selected = selected;
    }

    public LanCode getLanCode() {
        return lanCode;
    }
}
