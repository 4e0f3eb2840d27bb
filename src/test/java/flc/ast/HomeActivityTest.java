package flc.ast;

import static org.junit.Assert.assertEquals;

import com.yyfyfc.zhiguanjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachTabShowsItsPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[][] tabs = {{R.id.tvTabOnline, R.id.tvOnlineTran}, {R.id.tvTabPhoto, R.id.llPhotoTrans}, {R.id.tvTabWord, R.id.goLearn}};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            for (int[] page : tabs) {
                assertEquals(page == tab, activity.findViewById(page[1]).isShown());
            }
        }
    }
}
