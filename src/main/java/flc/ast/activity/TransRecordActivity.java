package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.yyfyfc.zhiguanjia.R;

import java.util.ArrayList;
import java.util.List;

import flc.ast.adapter.HisLangAdapter;
import flc.ast.bean.PhotoTranBean;
import stark.common.basic.utils.SPUtil;
import util.JsonUtils;

/** Lists the "PhotoTran" entries of type typeK; a row opens its entry. */
public class TransRecordActivity extends FragmentActivity {

    public static int typeK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HisLangAdapter adapter = new HisLangAdapter();
        rvList.setAdapter(adapter);
        adapter.setList(entries());
        adapter.setOnItemClickListener((a, view, position) -> {
            PhotoTranBean bean = adapter.getItem(position);
            HisOnlineActivity.TranBean = bean;
            HisPhotoActivity.TranBean = bean;
            startActivity(new Intent(this, bean.type == 2 ? HisPhotoActivity.class : HisOnlineActivity.class));
        });
    }

    protected List<PhotoTranBean> entries() {
        List<PhotoTranBean> entries = read(this, "PhotoTran");
        entries.removeIf(bean -> bean.type != typeK);
        return entries;
    }

    /** The list stored under key, empty when there is none. */
    static List<PhotoTranBean> read(Context context, String key) {
        List<PhotoTranBean> list = JsonUtils.fromJson(SPUtil.getString(context, key, ""), new TypeToken<List<PhotoTranBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
