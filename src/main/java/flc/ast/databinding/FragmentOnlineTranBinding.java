/*
 * A ViewDataBinding built on a root view that exposes the online translation page's views as
 * public fields, typed as text, image, edit and list views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentOnlineTranBinding extends ViewDataBinding {

    public TextView ivTransHis, ivOnlineChange, ivOnlineClear, ivOnlineCopy, ivOnlineFav, ivOnlinePlay;
    public TextView tvOnlineLeft, tvOnlineRight, tvOnlineTran, tvResult, llEmpty;
    public ImageView ivOnlineCollect;
    public EditText etSource;
    public StkRecycleView rvHis;

    public FragmentOnlineTranBinding(View root) {
        super(root);
    }
}
