/*
 * Robolectric tests that drive the home screen's three tab pages (text translation, photo
 * translation and word learning) and the activities they open. Each test starts from a fresh
 * HomeActivity, switches tabs by clicking their labels, clicks views by id and drains the main
 * looper after each click. It then checks toasts, SharedPreferences values, the clipboard, spoken
 * text and which activity was started next. Robolectric only records started activities, so the
 * helpers build each one by hand from its recorded intent and hand back its content view for
 * further lookups.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yyfyfc.zhiguanjia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import flc.ast.activity.*;
import stark.common.basic.utils.SPUtil;
import util.DateUtils;

/**
 * Robolectric runs the Android framework on the JVM and resets application state between tests, so
 * preferences start empty in each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private ActivityController<HomeActivity> home;

    @Before
    public void startHome() {
        // setup() runs create, start and resume, so the tab fragments and their views exist before
        // any test clicks.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @Test
    public void eachTabShowsItsPage() {
        int[] views = {R.id.tvOnlineTran, R.id.llPhotoTrans, R.id.goLearn};
        // Going from 2 down to 0 makes every step switch to a different tab. For tab 2 it checks
        // that goLearn on the word page is shown and that tvOnlineTran, the marker of tab (2+1)%3
        // = 0, is not.
        for (int tab = 2; tab >= 0; tab--) {
            assertTrue(page(tab).findViewById(views[tab]).isShown() && !home.get().findViewById(views[(tab + 1) % 3]).isShown());
        }
    }

    private View page(int index) {
        // Index 0, 1 or 2 maps to the online, photo or word tab label.
        click(home.get().findViewById(android.R.id.content), new int[]{R.id.tvTabOnline, R.id.tvTabPhoto, R.id.tvTabWord}[index]);
        // Relies on the fragment manager listing the pages in tab order, so the same index selects
        // the page just opened.
        return home.get().getSupportFragmentManager().getFragments().get(index).getView();
    }

    private String stored(String key) {
        // Gives "" for a missing key, so tests can concatenate two keys and compare the result
        // with one string.
        return SPUtil.getString(home.get(), key, "");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs what the click queued on the paused main looper, so posted UI work is done before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the translation, which runs off the main thread. */
    private static void await(BooleanSupplier answered) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, which is about five seconds. When time runs out it
        // returns without failing, and the caller's next assertion reports the problem. Idling the
        // looper each round delivers results posted back from the worker thread.
        for (int i = 0; i < 500 && !answered.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Without a layout pass the RecyclerView attaches no rows; a tall frame makes it bind the
        // visible rows so that getChildAt finds them.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String toast() {
        // Reads the latest toast through the standard message TextView inside its view.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static View next(View from, Class<? extends Activity> type) {
        // Reading the next started intent also removes it from the shadow's queue, so a second
        // call sees the activity started after it.
        Intent intent = shadowOf((Activity) from.getContext()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get().findViewById(android.R.id.content);
    }

    private static View open(View from, int id, Class<? extends Activity> type) {
        click(from, id);
        return next(from, type);
    }

    private static void translate(View page, String source) throws InterruptedException {
        ((TextView) page.findViewById(R.id.etSource)).setText(source);
        click(page, R.id.tvOnlineTran);
        // Translation shows a progress dialog until its answer or error arrives, so waiting for it
        // to close marks the end.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the language dialog through label and checks that, of its first three rows, only the
     * row at selected has a background. It then taps row and expects the dialog to close. For
     * example, selected 1 and row 2 moves the choice from the second row to the third.
     */
    private static void pick(View page, int label, int list, int selected, int row) {
        click(page, label);
        RecyclerView rows = list(ShadowDialog.getLatestDialog().findViewById(list), list);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == selected, rows.getChildAt(i).getBackground() != null);
        }
        rows.getChildAt(row).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textIsTranslatedCopiedSpokenCollectedAndListed() throws InterruptedException {
        View page = page(0);
        click(page, R.id.tvOnlineTran);
        // An empty source is rejected before any request is made.
        assertEquals("请输入内容", toast());
        click(page, R.id.ivOnlineCopy);
        assertEquals("暂无翻译结果", toast());
        click(page, R.id.ivOnlineCollect);
        // Moves the target to the row that, going by the error message below, is Japanese, a pair
        // that translation rejects.
        pick(page, R.id.tvOnlineRight, R.id.srLang2List, 1, 2);
        translate(page, "你好");
        assertEquals("Unsupported language pair: 中文 → 日语", toast());
        // A failed translation stores neither a history entry nor a favourite.
        assertEquals("", stored("PhotoTran") + stored("CollectTran"));

        // Seeds one entry of the photo type (2), so the counts below show that the online page and
        // its record list leave it out.
        SPUtil.putString(home.get(), "PhotoTran", "[{\"type\":2}]");
        pick(page, R.id.tvOnlineLeft, R.id.srLang1List, 0, 1);
        pick(page, R.id.tvOnlineRight, R.id.srLang2List, 2, 0);
        // The two picks and the swap leave 中文 → 英语, as the history page checks below.
        click(page, R.id.ivOnlineChange);
        translate(page, "你好，我的朋友");
        // Longest Chinese match first: 你好 → " hello", "，" stays, 我的 → " my" (matched before 我), 朋友
        // → " friend"; trimming the leading space gives this text.
        String result = "hello， my friend";
        click(page, R.id.ivOnlineCopy);
        click(page, R.id.ivOnlinePlay);
        assertEquals(result, home.get().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(result, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        list(page, R.id.rvHis).getChildAt(0).performClick();
        assertEquals("中文 → 英语", text(next(page, HisOnlineActivity.class), R.id.tvHisLang));
        // Only the online entry is listed, not the seeded photo one.
        assertEquals(1, list(open(page, R.id.ivTransHis, TransRecordActivity.class), R.id.rvList).getChildCount());

        click(page, R.id.ivOnlineCollect);
        // Collecting the same result twice still yields one favourite, as the count below shows.
        click(page, R.id.ivOnlineCollect);
        View fav = open(page, R.id.ivOnlineFav, TransFavActivity.class);
        list(fav, R.id.rvList).getChildAt(0).performClick();
        assertEquals(result, text(next(fav, HisOnlineActivity.class), R.id.tvHisResult));
        assertEquals(1, list(fav, R.id.rvList).getChildCount());
        click(page, R.id.ivOnlineClear);
        assertEquals("", text(page, R.id.tvResult));
    }

    private static Activity shoot(View page, int resultCode, Intent photo) {
        Activity shoot = (Activity) open(page, R.id.llPhotoTrans, ShootActivity.class).getContext();
        // ShootActivity asks for a camera result; answering that request with resultCode and photo
        // stands in for the camera app.
        shadowOf(shoot).receiveResult(shadowOf(shoot).getNextStartedActivityForResult().intent, resultCode, photo);
        return shoot;
    }

    @Test
    public void aPhotoIsReadTranslatedSavedAndListedAlone() throws InterruptedException {
        View page = page(1);
        assertTrue(shoot(page, Activity.RESULT_CANCELED, null).isFinishing());
        // On cancel only the toast appears and nothing is stored, so the concatenation equals the
        // toast text alone.
        assertEquals("已取消拍照", toast() + stored("PhotoTran"));
        SPUtil.putString(home.get(), "PhotoTran", "[{\"type\":1}]");
        // Resuming makes the page reload history; an entry of the online type (1) still leaves the
        // photo page showing its empty state.
        home.pause().resume();
        assertTrue(page.findViewById(R.id.llEmpty).isShown());
        // The camera returns an 8×8 bitmap in the "data" extra, as a camera thumbnail result does.
        Activity shoot = shoot(page, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // ShootActivity finishes once recognition and translation are done, off the main thread.
        await(shoot::isFinishing);
        View his = next(shoot.findViewById(android.R.id.content), HisPhotoActivity.class);
        // Each letter run is translated on its own and the punctuation is kept: Good → 好, morning
        // → 早上, my → 我的, friend → 朋友.
        assertEquals("Good morning, my friend. 好 早上, 我的 朋友.", text(his, R.id.tvHisSource) + " " + text(his, R.id.tvHisResult));
        home.pause().resume();
        list(page, R.id.rvHis).getChildAt(0).performClick();
        assertEquals("Good morning, my friend.", text(next(page, HisPhotoActivity.class), R.id.tvHisSource));
        open(page, R.id.ivPTHistory, TransRecordActivity.class);
        // The photo page sets the record list's static type to 2 before opening it.
        assertEquals(2, TransRecordActivity.type);
    }

    private static String figures(View page) {
        String figures = "";
        // Seven values, each followed by one space.
        for (int id : new int[]{R.id.tvEverydayCount, R.id.tvLearnedCount, R.id.tvNeedLearn, R.id.tvReviewNum, R.id.tvTodayStudy, R.id.tvPercent, R.id.tvOverall}) {
            figures += text(page, id) + " ";
        }
        return figures;
    }

    @Test
    public void learningWordsChangesTheFiguresAndTheLibrary() {
        View page = page(2);
        View learn = open(page, R.id.goLearn, GoLearnActivity.class);
        // Answers one word per click in list order: apple known, book unknown, bread known, friend
        // known.
        for (int button : new int[]{R.id.tvKnown, R.id.tvUnknown, R.id.tvKnown, R.id.tvKnown}) {
            click(learn, button);
        }
        // After four answers the fifth word, happy, is showing.
        assertEquals("happy", text(learn, R.id.tvWord));
        home.pause().resume();
        // Target 10, 3 learned, 10 − 3 = 7 still to learn, the one unknown word to review, and 3
        // of the 12 words is 25%.
        assertEquals("10 3 7 1 1 25% 总共已学 3 / 12 词 ", figures(page));
        // The library lists the learned words apple, bread and friend, so row 2 is friend.
        assertEquals("friend", text(list(open(page, R.id.tvDetails, WordLibraryActivity.class), R.id.rvList).getChildAt(2), R.id.tvHisSource));
    }

    @Test
    public void theSentenceIsKeptForTheDayAndPlayed() {
        View page = page(2);
        // The date stored at start-up is today, so this index is kept on resume and picks the
        // sentence spoken below.
        SPUtil.putInt(home.get(), "HOME_DAY_WORD", 4);
        home.pause().resume();
        click(page, R.id.ivPlayRead);
        assertEquals("It was the day my grandmother exploded.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        SPUtil.putString(home.get(), "HOME_DAY_DATE", "2000-01-01");
        SPUtil.putInt(home.get(), "HOME_DAY_WORD", 99);
        home.pause().resume();
        // A stale date makes resume pick a new index below 9 and store today's date.
        assertTrue(DateUtils.isToday(stored("HOME_DAY_DATE")) && SPUtil.getInt(home.get(), "HOME_DAY_WORD", 99) < 9);
    }

    @Test
    public void thePlanTakesAPositiveTargetAndSearchTheTypedText() {
        View page = page(2);
        View plan = open(page, R.id.tvEditPlan, StudyPlanActivity.class);
        for (String count : new String[]{"", "0", "1"}) {
            ((TextView) plan.findViewById(R.id.etPlan)).setText(count);
            click(plan, R.id.tvPlanSave);
            // Both "" and "0" are refused; only "1" saves.
            assertEquals(count.equals("1") ? "保存成功" : "请输入大于 0 的数量", toast());
        }
        click(open(page, R.id.goLearn, GoLearnActivity.class), R.id.tvKnown);
        home.pause().resume();
        // Target 1, one word learned, 1 − 1 = 0 left.
        assertEquals("1 1 0 ", figures(page).substring(0, 6));

        View search = open(page, R.id.llSearchWords, SearchWordActivity.class);
        click(search, R.id.tvSearch);
        assertEquals("请输入内容", toast());
        ((TextView) search.findViewById(R.id.etSearch)).setText("B");
        click(search, R.id.tvSearch);
        // "B" matches book and bread, since the prefix is lowercased, so row 1 is bread.
        assertEquals("面包", text(list(search, R.id.rvList).getChildAt(1), R.id.tvHisResult));
    }
}
