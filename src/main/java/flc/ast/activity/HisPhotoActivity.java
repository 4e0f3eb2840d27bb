package flc.ast.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.yyfyfc.zhiguanjia.R;

import java.io.File;

import flc.ast.bean.PhotoTranBean;

/** Shows one photo translation: the photo, its text and the translation. */
public class HisPhotoActivity extends HisOnlineActivity {

    public static PhotoTranBean TranBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.ivHisPhoto)).setImageURI(Uri.fromFile(new File(TranBean.imgPath)));
    }

    @Override
    protected PhotoTranBean bean() {
        return TranBean;
    }
}
