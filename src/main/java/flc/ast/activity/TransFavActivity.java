/*
 * Lists the entries saved under CollectTran, with no filter by type.
 */
package flc.ast.activity;

import java.util.List;

import flc.ast.bean.PhotoTranBean;

public class TransFavActivity extends TransRecordActivity {

    @Override
    protected List<PhotoTranBean> entries() {
        return read(this, "CollectTran");
    }
}
