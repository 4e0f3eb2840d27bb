package flc.ast.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.Utils;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.fragment.OnlineTranFragment;
import flc.ast.fragment.PhotoTranFragment;
import flc.ast.fragment.WordFragment;

/** The launcher: the three pages, one shown at a time, picked from the tab bar. */
public class HomeActivity extends FragmentActivity {

    private static final int[] TABS = {R.id.tvTabOnline, R.id.tvTabPhoto, R.id.tvTabWord};
    private final Fragment[] pages = {new OnlineTranFragment(), new PhotoTranFragment(), new WordFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.init(getApplication());
        setContentView(R.layout.activity_home);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.flPage, pages[i]);
            int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> select(index));
        }
        transaction.commitNow();
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
    }
}
