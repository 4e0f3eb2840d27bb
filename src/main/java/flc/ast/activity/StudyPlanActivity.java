/*
 * Shows the current daily word target and saves a new one that the user types. The saved value is
 * the count that GoLearnActivity compares today's learned words against.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.endic.lib.model.EnDataManager;
import com.yyfyfc.zhiguanjia.R;

public class StudyPlanActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        TextView tvPlanCount = findViewById(R.id.tvPlanCount);
        EditText etPlan = findViewById(R.id.etPlan);
        tvPlanCount.setText(String.valueOf(EnDataManager.getInstance().getEverydayCount()));
        findViewById(R.id.tvPlanSave).setOnClickListener(v -> {
            String text = etPlan.getText().toString().trim();
            // Empty input counts as 0, which, like a typed 0, is rejected with a toast and nothing
            // is saved.
            int count = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (count == 0) {
                ToastUtils.showShort(R.string.plan_invalid);
                return;
            }
            EnDataManager.getInstance().setEverydayCount(count);
            tvPlanCount.setText(String.valueOf(count));
            ToastUtils.showShort(R.string.plan_saved);
        });
    }
}
