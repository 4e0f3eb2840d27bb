/*
 * A ViewDataBinding built on a root view that exposes the word page's views as public fields,
 * including its progress ring.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.CircleProgressView;

public class FragmentWordBinding extends ViewDataBinding {

    public CircleProgressView progressView;
    public TextView goLearn, ivPlayRead, tvDetails, tvEditPlan, tvEverydayCount, tvReviewNum, tvTodayStudy, tvNeedLearn,
            tvLearnedCount, tvOverall, tvPercent, tvDayEn, tvDayCn;
    public LinearLayout llSearchWords;
    public ImageView ivBg;

    public FragmentWordBinding(View root) {
        super(root);
    }
}
