/*
 * A ViewDataBinding built on a root view that exposes the photo translation page's views as public
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentPhotoTranBinding extends ViewDataBinding {

    public TextView btnPhotoTrans, ivPTHistory, llEmpty;
    public LinearLayout llPhotoTrans;
    public StkRecycleView rvHis;

    public FragmentPhotoTranBinding(View root) {
        super(root);
    }
}
