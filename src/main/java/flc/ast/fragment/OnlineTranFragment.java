/*
 * Runs a text translation page: the user picks a source and a target language from two dialog
 * lists, types text, and sends it to TranslateService. Each result is shown, appended as a type 1
 * record to the "PhotoTran" JSON store, and can then be copied, spoken with text-to-speech, or
 * collected into the "CollectTran" store. onItemClickCallback is the one place that changes the
 * selected row, label and code for each side, and both the dialogs and the swap button go through
 * it. initData fills adapters that initView creates, so it needs initView to have run first. The
 * history list is rebuilt from the stored JSON on each resume and after each saved translation.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.activity.HisOnlineActivity;
import flc.ast.activity.TransFavActivity;
import flc.ast.activity.TransRecordActivity;
import flc.ast.adapter.HisLangAdapter;
import flc.ast.adapter.OnlineLangAdapter;
import flc.ast.bean.MyLangBean;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.FragmentOnlineTranBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.ClipboardUtils;
import util.DateUtils;
import util.JsonUtils;

import callback.TranslateCallback;

import com.google.gson.reflect.TypeToken;

import translate.TranslateService;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.tts.TtSpeaker;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

import lang.LanCodeProvider;

public class OnlineTranFragment extends BaseNoModelFragment<FragmentOnlineTranBinding> {


    /**
     * online1Adapter backs the left (source) dialog and online2Adapter the right (target) one.
     * Each holds its own MyLangBean objects, so a row's selected flag in one list never affects
     * the other.
     */
    private OnlineLangAdapter online1Adapter, online2Adapter;
    private HisLangAdapter hisAdapter;
    /**
     * Built once in initView and then shown and dismissed as often as needed.
     */
    private Dialog myLeftDialog, myRightDialog;

    /**
     * Indexes of the highlighted row in each language list. They start at the rows of the starting
     * LanCode fields: Chinese is row 0 and English row 1.
     */
    private int posLeft = 0, posRight = 1;
    /**
     * translate passes these codes to the service; the label texts are only for display.
     */
    private LanCode leftLanCode = LanCode.ZH, rightLanCode = LanCode.EN;
    private TtSpeaker myTTS;
    /**
     * Starts true, so playback is allowed before the engine reports back. It turns false only when
     * the engine starts but rejects the Chinese locale; a failed start leaves it true.
     */
    private boolean isCnSpeak = true;
    /**
     * True once the current result has been stored in "CollectTran". Any edit of the source text
     * clears it, so one result is not collected twice.
     */
    private boolean isColl = false;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_online_tran;
    }

    @Override
    public void initData() {
        // The two lists are built from the same codes but as separate bean objects, so each list
        // keeps its own selection.
        List<LanCode> lanCodeList = LanCodeProvider.getAll();
        List<MyLangBean> list1 = new ArrayList<>();
        List<MyLangBean> list2 = new ArrayList<>();

        for (int i = 0; i < lanCodeList.size(); i++) {
            list1.add(new MyLangBean(lanCodeList.get(i), false));
            list2.add(new MyLangBean(lanCodeList.get(i), false));
        }
        online1Adapter.setList(list1);
        online2Adapter.setList(list2);
        online1Adapter.getItem(posLeft).selected = true;
        online1Adapter.notifyItemChanged(posLeft);
        online2Adapter.getItem(posRight).selected = true;
        online2Adapter.notifyItemChanged(posRight);
        // A TextWatcher also fires on programmatic setText, so the clear button resets the result
        // and the collected icon through this listener too.
        mDataBinding.etSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // New input invalidates the previous result and its collected state
                isColl = false;
                mDataBinding.ivOnlineCollect.setImageResource(R.drawable.sc_2);
                mDataBinding.tvResult.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is unselected before posLeft moves, so only one row per list stays
        // highlighted. For example, going from row 0 to row 3 unselects row 0, selects row 3, and
        // sets the left label and code from row 3.
        if (adapter == online1Adapter) {
            online1Adapter.getItem(posLeft).selected = false;
            online1Adapter.notifyItemChanged(posLeft);
            posLeft = position;
            online1Adapter.getItem(position).selected = true;
            online1Adapter.notifyItemChanged(position);
            mDataBinding.tvOnlineLeft.setText(online1Adapter.getItem(position).getLanCode().getName());
            leftLanCode = online1Adapter.getItem(position).getLanCode();
            // The dialog is not cancelable, so back presses and outside taps do not close it;
            // picking a row is what dismisses it.
            myLeftDialog.dismiss();
        } else if (adapter == online2Adapter) {
            online2Adapter.getItem(posRight).selected = false;
            online2Adapter.notifyItemChanged(posRight);
            posRight = position;
            online2Adapter.getItem(position).selected = true;
            online2Adapter.notifyItemChanged(position);
            mDataBinding.tvOnlineRight.setText(online2Adapter.getItem(position).getLanCode().getName());
            rightLanCode = online2Adapter.getItem(position).getLanCode();
            myRightDialog.dismiss();
        } else if (adapter == hisAdapter) {
            // The record and its kind are handed over through static fields, which must be set
            // before the activity starts.
            HisOnlineActivity.kindType = 1;
            HisOnlineActivity.tranBean = hisAdapter.getItem(position);
            startActivity(HisOnlineActivity.class);
        }
    }

    private void initLeftLangDialog() {
        myLeftDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_online_lang1, null);
        myLeftDialog.setContentView(view);
        // Blocks back presses and outside taps, so the dialog stays open until a row is picked.
        myLeftDialog.setCancelable(false);
        Window window = myLeftDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying by 1.0 keeps the full screen width, for example 1080 px stays 1080 px, so
        // the top-anchored dialog spans the screen.
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);

        StkRecycleView rvList = view.findViewById(R.id.srLang1List);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        online1Adapter = new OnlineLangAdapter();
        rvList.setAdapter(online1Adapter);
        // Row taps come back to this fragment's onItemClickCallback, which tells the lists apart
        // by adapter identity.
        online1Adapter.setOnItemClickListener(this);
    }

    private void initRightLangDialog() {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_online_lang2, null);
        myRightDialog.setContentView(view);
        myRightDialog.setCancelable(false);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);

        StkRecycleView rvList = view.findViewById(R.id.srLang2List);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        online2Adapter = new OnlineLangAdapter();
        rvList.setAdapter(online2Adapter);
        online2Adapter.setOnItemClickListener(this);
    }

    /**
     * Reads the stored list, appends one record and writes the whole list back. If the stored
     * value is empty or parses to null or an empty list, the store is restarted with just the new
     * record. The record is saved with isColl, which onClickCallback sets to true just before
     * calling this.
     */
    private void saveCollectTran() {
        String json = "";
        String source = mDataBinding.etSource.getText().toString();
        String result = mDataBinding.tvResult.getText().toString();

        List<PhotoTranBean> photoTranBeanList = new ArrayList<>();

        photoTranBeanList.add(new PhotoTranBean(DateUtils.generateId(), "", source, result, leftLanCode, rightLanCode, false, isColl, 1));

        String stored = SPUtil.getString(mContext, "CollectTran", "");

        if (TextUtils.isEmpty(stored)) {
            json = JsonUtils.toJson(photoTranBeanList);
        } else {
            List<PhotoTranBean> list = JsonUtils.fromJson(stored, new TypeToken<List<PhotoTranBean>>() {
            }.getType());
            if (list == null || list.isEmpty()) {
                json = JsonUtils.toJson(photoTranBeanList);
            } else {
                list.addAll(photoTranBeanList);
                json = JsonUtils.toJson(list);
            }
        }
        // The full list is serialized on every save, so each write grows with the number of
        // collected records.
        SPUtil.putString(mContext, "CollectTran", json);

    }

    /**
     * Same read, append and write as saveCollectTran, but into "PhotoTran", which the photo page
     * also reads. It stores the untrimmed field text, not the trimmed text that was translated.
     */
    private void saveTran() {
        String json = "";
        String source = mDataBinding.etSource.getText().toString();
        String result = mDataBinding.tvResult.getText().toString();

        List<PhotoTranBean> photoTranBeanList = new ArrayList<>();

        photoTranBeanList.add(new PhotoTranBean(DateUtils.generateId(), "", source, result, leftLanCode, rightLanCode, false, isColl, 1));

        String stored = SPUtil.getString(mContext, "PhotoTran", "");

        if (TextUtils.isEmpty(stored)) {
            json = JsonUtils.toJson(photoTranBeanList);
        } else {
            List<PhotoTranBean> list = JsonUtils.fromJson(stored, new TypeToken<List<PhotoTranBean>>() {
            }.getType());
            if (list == null || list.isEmpty()) {
                json = JsonUtils.toJson(photoTranBeanList);
            } else {
                list.addAll(photoTranBeanList);
                json = JsonUtils.toJson(list);
            }
        }
        SPUtil.putString(mContext, "PhotoTran", json);
        // Reloads the history list so the new record shows at once.
        getHisData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the page, so records added or removed elsewhere show up.
        getHisData();
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.ivTransHis.setOnClickListener(this);
        mDataBinding.tvOnlineLeft.setOnClickListener(this);
        mDataBinding.tvOnlineRight.setOnClickListener(this);
        mDataBinding.ivOnlineChange.setOnClickListener(this);
        mDataBinding.ivOnlineClear.setOnClickListener(this);
        mDataBinding.ivOnlineCopy.setOnClickListener(this);
        mDataBinding.ivOnlineFav.setOnClickListener(this);
        mDataBinding.ivOnlineCollect.setOnClickListener(this);
        mDataBinding.ivOnlinePlay.setOnClickListener(this);
        mDataBinding.tvOnlineTran.setOnClickListener(this);

        mDataBinding.rvHis.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hisAdapter = new HisLangAdapter();
        mDataBinding.rvHis.setAdapter(hisAdapter);
        hisAdapter.setOnItemClickListener(this);

        // These create online1Adapter and online2Adapter, which initData then fills and
        // highlights.
        initLeftLangDialog();
        initRightLangDialog();
        initMyTTS();
    }

    /**
     * The empty state is set first, so every early return leaves the list hidden. Only type 1
     * records are shown. For example, a stored list of one type 2 record and one type 1 record
     * shows one row.
     */
    private void getHisData() {
        mDataBinding.rvHis.setVisibility(View.GONE);
        mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        String json = SPUtil.getString(mContext, "PhotoTran", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<PhotoTranBean> savedList = JsonUtils.fromJson(json, new TypeToken<List<PhotoTranBean>>() {
        }.getType());
        List<PhotoTranBean> tranBeanList = new ArrayList<>();
        if (savedList != null && !savedList.isEmpty()) {
            // Type 1 entries are online text translations
            for (PhotoTranBean tran : savedList) {
                if (tran.type == 1) {
                    tranBeanList.add(tran);
                }
            }
        }
        if (!tranBeanList.isEmpty()) {
            hisAdapter.setList(tranBeanList);
            mDataBinding.rvHis.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivTransHis:
                TransRecordActivity.type = 1;
                startActivity(TransRecordActivity.class);
                break;
            case R.id.tvOnlineLeft:
                myLeftDialog.show();
                break;
            case R.id.tvOnlineRight:
                myRightDialog.show();
                break;
            // Swaps both labels and codes. The labels are set first, from the values before the
            // swap. Each list's highlight then moves as if the other side's row were picked.
            case R.id.ivOnlineChange:
                mDataBinding.tvOnlineLeft.setText(rightLanCode.getName());
                mDataBinding.tvOnlineRight.setText(leftLanCode.getName());
                LanCode temp = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = temp;
                // posLeft is saved because the first call overwrites it. For example, with posLeft
                // 0 and posRight 1, the first call moves the left highlight to row 1, and the
                // second call uses the saved 0 for the right list. Each call also sets its side's
                // label and code from the row and dismisses that side's dialog.
                int tempPos = posLeft;
                onItemClickCallback(online1Adapter, view, posRight);
                onItemClickCallback(online2Adapter, view, tempPos);
                break;
            case R.id.ivOnlineClear:
                // The text watcher then clears the result and the collected state.
                mDataBinding.etSource.setText("");
                break;
            case R.id.ivOnlineCopy:
                String text = mDataBinding.tvResult.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                } else {
                    ClipboardUtils.copy(text);
                    ToastUtils.showShort(R.string.copy_suc);
                }
                break;
            case R.id.ivOnlineFav:
                startActivity(TransFavActivity.class);
                break;
            case R.id.ivOnlineCollect:
                String source = mDataBinding.etSource.getText().toString();
                String result = mDataBinding.tvResult.getText().toString();
                // Nothing is collected unless both the source and the result have text.
                if (source.isEmpty() || result.isEmpty()) {
                    break;
                }
                // Repeated taps store nothing new until the text is edited, because editing is
                // what clears isColl.
                if (!isColl) {
                    isColl = true;
                    mDataBinding.ivOnlineCollect.setImageResource(R.drawable.scc);
                    saveCollectTran();
                }
                break;
            case R.id.ivOnlinePlay:
                // Speech uses the Chinese locale chosen at engine start, whatever rightLanCode is.
                if (!isCnSpeak) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    break;
                }
                String str = mDataBinding.tvResult.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                myTTS.speak(str);
                break;
            case R.id.tvOnlineTran:
                // The text is trimmed, so input that is only whitespace counts as empty and shows
                // the prompt toast.
                String textSource = mDataBinding.etSource.getText().toString().trim();
                if (textSource.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.PleaseEnter));
                    break;
                } else {
                    translate(textSource);
                }
                break;
        }
    }

    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.IInitListener() {
            @Override
            public void onInit(boolean success, TextToSpeech ttsHandler) {
                if (success) {
                    isCnSpeak = true;
                    ttsHandler.setPitch(1.0f);
                    ttsHandler.setSpeechRate(1.0f);
                    // setLanguage returns a status code. Only the missing-data and not-supported
                    // codes turn off playback.
                    int result = ttsHandler.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        isCnSpeak = false;
                    }
                }
            }
        });
    }

    private void translate(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (rightLanCode == null) {
            return;
        }
        // The progress dialog stays up until the callback dismisses it.
        showDialog(getString(R.string.tran_ing));
        TranslateService.getInstance().translate(this, source, leftLanCode, rightLanCode, new TranslateCallback() {
            @Override
            public void onResult(boolean success, String msgOrUrl, @Nullable Object extra) {
                // The success flag is not read; the outcome depends only on whether extra is
                // non-null. On a null extra, msgOrUrl is shown as a toast and nothing is saved.
                TranslateRet tranRet = (TranslateRet) extra;
                dismissDialog();
                if (tranRet != null) {
                    String result = tranRet.getResult();
                    mDataBinding.tvResult.setText(result);
                    // Runs after setText because saveTran reads the result back from tvResult.
                    saveTran();
                } else {
                    ToastUtils.showShort(msgOrUrl);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Speech stops whenever the page is no longer visible.
        myTTS.stop();
    }

}
