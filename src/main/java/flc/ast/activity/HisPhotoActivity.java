/*
 * Shows a photo translation. The parent fills in the texts through the overridden bean(), then
 * this adds the photo decoded from the entry's image path.
 */
package flc.ast.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.yyfyfc.zhiguanjia.R;

import flc.ast.bean.PhotoTranBean;

public class HisPhotoActivity extends HisOnlineActivity {

    /**
     * Hides the parent's field of the same name, so callers must set this one, as
     * TransRecordActivity and ShootActivity do.
     */
    public static PhotoTranBean tranBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.ivHisPhoto)).setImageBitmap(BitmapFactory.decodeFile(tranBean.imgPath));
    }

    @Override
    protected PhotoTranBean bean() {
        return tranBean;
    }
}
