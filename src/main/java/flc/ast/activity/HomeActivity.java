/*
 * Hosts three tab pages in one container. All pages are added up front, and each tab click shows
 * its page and hides the others, so every page keeps its state while hidden.
 */
package flc.ast.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.Utils;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.fragment.OnlineTranFragment;
import flc.ast.fragment.PhotoTranFragment;
import flc.ast.fragment.WordFragment;

public class HomeActivity extends FragmentActivity {

    private final Fragment[] pages = {new OnlineTranFragment(), new PhotoTranFragment(), new WordFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any page is added, because the library's toasts and its app lookup in
        // ClipboardUtils need it.
        Utils.init(getApplication());
        setContentView(R.layout.activity_home);
        int[] tabs = {R.id.tvTabOnline, R.id.tvTabPhoto, R.id.tvTabWord};
        for (int i = 0; i < pages.length; i++) {
            // commitNow adds each page synchronously, so select can show or hide it right after.
            getSupportFragmentManager().beginTransaction().add(R.id.flPage, pages[i]).commitNow();
            // A copy of i, because the lambda needs an effectively final value.
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> select(index));
        }
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
    }
}
