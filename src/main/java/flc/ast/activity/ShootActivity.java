/*
 * Takes a photo with the camera app and stores it as a JPEG in app files. It then reads the
 * photo's text, translates it from English to Chinese, and saves the entry in the photo history
 * before showing it. A cancelled capture, a photo without text or a failed translation each ends
 * with a toast and closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.yyfyfc.zhiguanjia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import flc.ast.bean.PhotoTranBean;
import ocr.TextRecognizer;
import stark.common.basic.utils.SPUtil;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;
import translate.TranslateService;
import util.DateUtils;
import util.JsonUtils;

public class ShootActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No output file is given, so the camera returns only a small bitmap in the "data" extra
        // of the result.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a missing intent and a missing bitmap all count as no photo.
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (bitmap == null) {
            ToastUtils.showShort(R.string.shoot_cancel);
            finish();
            return;
        }
        File photo = new File(getFilesDir(), DateUtils.generateId() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality is 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A photo not written reads as no text below.
        }
        String text = TextRecognizer.recognize(photo.getPath());
        if (text == null) {
            // When no text is found, the photo is deleted so no unused file stays behind.
            photo.delete();
            ToastUtils.showShort(R.string.no_text);
            finish();
            return;
        }
        TranslateService.getInstance().translate(this, text, LanCode.EN, LanCode.ZH, (success, msgOrUrl, extra) -> {
            if (success) {
                // Type 2 marks a photo entry, which TransRecordActivity opens in HisPhotoActivity;
                // the saved file's path is kept as imgPath.
                PhotoTranBean bean = new PhotoTranBean(DateUtils.generateId(), photo.getPath(), text,
                        ((TranslateRet) extra).getResult(), LanCode.EN, LanCode.ZH, false, false, 2);
                // Reads the whole list stored under PhotoTran, appends the entry and writes the
                // list back.
                List<PhotoTranBean> list = TransRecordActivity.read(this, "PhotoTran");
                list.add(bean);
                SPUtil.putString(this, "PhotoTran", JsonUtils.toJson(list));
                // Must be set before startActivity, since HisPhotoActivity reads it in onCreate.
                HisPhotoActivity.tranBean = bean;
                startActivity(new Intent(this, HisPhotoActivity.class));
            } else {
                ToastUtils.showShort(msgOrUrl);
            }
            // Closes on both outcomes; on success the history screen has already been started.
            finish();
        });
    }
}
