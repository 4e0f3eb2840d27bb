package flc.ast.activity;

import java.util.List;

import flc.ast.bean.PhotoTranBean;

/** Lists the collected translations ("CollectTran"); a row opens its entry. */
public class TransFavActivity extends TransRecordActivity {

    @Override
    protected List<PhotoTranBean> entries() {
        return read(this, "CollectTran");
    }
}
