/*
 * Shows a photo translation page with an entry to the camera screen, an entry to the record list,
 * and a list of the photo records (type 2) read from the "PhotoTran" JSON store that the online
 * page also writes. The list is reloaded on each resume, so records added while the user was away
 * appear on return. Tapping a row hands that record to HisPhotoActivity through a static field
 * before starting it.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.activity.HisPhotoActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.TransRecordActivity;
import flc.ast.adapter.HisLangAdapter;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.FragmentPhotoTranBinding;

import java.util.ArrayList;
import java.util.List;

import util.JsonUtils;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PhotoTranFragment extends BaseNoModelFragment<FragmentPhotoTranBinding> {


    private HisLangAdapter hisAdapter;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_photo_tran;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.btnPhotoTrans);
        mDataBinding.ivPTHistory.setOnClickListener(this);
        mDataBinding.llPhotoTrans.setOnClickListener(this);

        mDataBinding.rvHis.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hisAdapter = new HisLangAdapter();
        mDataBinding.rvHis.setAdapter(hisAdapter);
        hisAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getHisData();
    }

    private void getHisData() {
        // The empty state is set first, so a missing or empty store leaves the list hidden.
        mDataBinding.rvHis.setVisibility(View.GONE);
        mDataBinding.llEmpty.setVisibility(View.VISIBLE);

        String json = SPUtil.getString(mContext, "PhotoTran", "");
        if (TextUtils.isEmpty(json)){
            return;
        }
        List<PhotoTranBean> savedList = JsonUtils.fromJson(json, new TypeToken<List<PhotoTranBean>>() {
        }.getType());
        List<PhotoTranBean> tranBeanList = new ArrayList<>();
        if (savedList!=null && savedList.size()>0){
            // Type 2 entries are photo translations
            for (PhotoTranBean tran : savedList) {
                // For example, a stored list of three type 1 records and one type 2 record shows a
                // single row.
                if (tran.type==2){
                    tranBeanList.add(tran);
                }
            }
        }

        if (tranBeanList.size()>0){
            hisAdapter.setList(tranBeanList);
            mDataBinding.rvHis.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the history adapter registers this listener, so the adapter is not checked.
        HisPhotoActivity.tranBean= hisAdapter.getItem(position);
        startActivity(HisPhotoActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        // clz stays null for any other view id, so nothing starts.
        Class clz = null;
        switch (view.getId()) {
            case R.id.ivPTHistory:
                // TransRecordActivity reads type, so it must be set before the start.
                TransRecordActivity.type = 2;
                clz = TransRecordActivity.class;
                break;
            case R.id.llPhotoTrans:
                clz = ShootActivity.class;
                break;
        }
        if (clz != null) {
            startActivity(clz);
        }
    }
}
