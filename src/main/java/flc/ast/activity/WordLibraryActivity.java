package flc.ast.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.endic.lib.model.EnDataManager;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.adapter.WordAdapter;

/** Lists the words learned so far. */
public class WordLibraryActivity extends FragmentActivity {

    protected final WordAdapter adapter = new WordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setList(EnDataManager.getInstance().getAllLearnedWords());
    }
}
