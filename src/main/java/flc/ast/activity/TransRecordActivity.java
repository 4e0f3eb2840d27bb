/*
 * Lists saved translation entries and opens one when tapped. The base list is the PhotoTran
 * history narrowed to the static type, and subclasses pick another list through entries(). The
 * static helpers build the shared list layout and load stored lists, and other screens reuse them.
 */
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

public class TransRecordActivity extends FragmentActivity {

    /**
     * The caller sets this before starting the screen; entries() keeps only entries whose type
     * equals it.
     */
    public static int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HisLangAdapter adapter = new HisLangAdapter();
        showList(this, adapter);
        adapter.setList(entries());
        adapter.setOnItemClickListener((a, view, position) -> {
            PhotoTranBean bean = adapter.getItem(position);
            // Both static fields are set, since each history screen reads its own one.
            HisOnlineActivity.tranBean = bean;
            HisPhotoActivity.tranBean = bean;
            // Type 2 entries have a photo, so they open the photo screen.
            startActivity(new Intent(this, bean.type == 2 ? HisPhotoActivity.class : HisOnlineActivity.class));
        });
    }

    protected List<PhotoTranBean> entries() {
        List<PhotoTranBean> entries = read(this, "PhotoTran");
        entries.removeIf(bean -> bean.type != type);
        return entries;
    }

    /** Shows activity_list, the layout of every list screen, with adapter. */
    static void showList(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        activity.setContentView(R.layout.activity_list);
        RecyclerView rvList = activity.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);
    }

    /** The list stored under key, empty when there is none. */
    static List<PhotoTranBean> read(Context context, String key) {
        // Whenever fromJson yields null, the list is replaced by a new empty list, which callers
        // such as ShootActivity then add to.
        List<PhotoTranBean> list = JsonUtils.fromJson(SPUtil.getString(context, key, ""), new TypeToken<List<PhotoTranBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
