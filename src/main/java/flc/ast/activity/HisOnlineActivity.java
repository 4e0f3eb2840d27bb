/*
 * Shows a stored translation entry: its language pair, source text and result. The entry comes
 * from a static field that the caller sets before starting the activity, read through bean() so a
 * subclass can supply its own.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yyfyfc.zhiguanjia.R;

import flc.ast.bean.PhotoTranBean;

public class HisOnlineActivity extends FragmentActivity {

    public static int kindType;
    public static PhotoTranBean tranBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his);
        PhotoTranBean bean = bean();
        ((TextView) findViewById(R.id.tvHisLang)).setText(bean.fromLan.getName() + " → " + bean.toLan.getName());
        ((TextView) findViewById(R.id.tvHisSource)).setText(bean.source);
        ((TextView) findViewById(R.id.tvHisResult)).setText(bean.result);
    }

    protected PhotoTranBean bean() {
        return tranBean;
    }
}
