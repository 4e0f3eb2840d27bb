package flc.ast.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.endic.lib.model.db.EnDbHelper;
import com.yyfyfc.zhiguanjia.R;

import java.util.ArrayList;

/**
 * Reuses the word library screen as a prefix search. The learned-word list set by the parent is
 * cleared and the search bar is shown. Each search replaces the list with the words matching the
 * trimmed prefix.
 */
public class SearchWordActivity extends WordLibraryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setList(new ArrayList<>());
        findViewById(R.id.llSearchBar).setVisibility(View.VISIBLE);
        EditText etSearch = findViewById(R.id.etSearch);
        findViewById(R.id.tvSearch).setOnClickListener(v -> {
            String prefix = etSearch.getText().toString().trim();
            // A blank entry only shows a toast and keeps the current list.
            if (prefix.isEmpty()) {
                ToastUtils.showShort(R.string.PleaseEnter);
                return;
            }
            adapter.setList(EnDbHelper.searchByPrefix(prefix));
        });
    }
}
