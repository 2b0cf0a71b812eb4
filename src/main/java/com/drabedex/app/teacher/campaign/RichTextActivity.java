/*
 * Lets the user edit HTML in a RichEditor and hands the result back to the caller. The static
 * starter logs an analytics event and passes the starting HTML in the CONTENT extra. initView
 * loads that HTML and wires up the two color swatch rows. Toolbar taps reach onViewClicked, which
 * does one of three things: forwards a formatting command to the editor, toggles one of the two
 * option panels, or starts the image flow. The image flow picks one image, copies it to a cache
 * file, uploads it, then inserts the returned address. The finish button puts the editor's current
 * HTML into CONTENT_RESULT with RESULT_OK and closes the screen.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.ImgUploadResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.campaign.widget.rich.RichEditor;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Rich text editor for an activity's description or notes (extra CONTENT, HTML). "完成" returns the
 * HTML as "CONTENT_RESULT". Pictures are uploaded and inserted by URL.
 */
public class RichTextActivity extends BasicKActivity {
    ImageView imgBack, imgMore, imgMoreTitle, keyText, withdrawBtn, forwardBtn, aText, paragraphText, imgAppend;
    TextView tvTitle, tvCompile;
    RichEditor reView;
    AutoLinearLayout leftAlignment, centerAlignment, rightAlignment, allAlignment, orderedOrdering, disorderedSort, textIndent,
            cancelTextIndent, paragraphLl, fontH4, fontH3, fontH2, fontH1, textColorLl, textBgColor, typefaceLl;
    AutoRelativeLayout thickeningText, italicLl, underlineLine, segmentingLine;
    HorizontalScrollView colorScrooll1, colorScrooll2;

    /**
     * Records the analytics event named by umeng before starting. The caller gets the edited HTML
     * back in onActivityResult under requestCode, and a null content opens an empty editor.
     */
    public static void startActivityForResult(Activity context, String content, int requestCode, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        context.startActivityForResult(new Intent(context, RichTextActivity.class).putExtra("CONTENT", content), requestCode);
    }

    @Override
    protected int layout() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("编辑内容");
        tvCompile.setVisibility(View.VISIBLE);
        tvCompile.setText("完成");
        reView.setPlaceholder("请输入内容");
        String content = getIntent().getStringExtra("CONTENT");
        // Skipping setHtml for a missing CONTENT extra leaves the editor empty, showing the
        // placeholder.
        if (content != null) reView.setHtml(content);
        // The first row sets the text color and the second sets the text background color.
        swatches(colorScrooll1, false);
        swatches(colorScrooll2, true);
    }

    /**
     * Expects the scroll view's first child to be the row holding every swatch. Each swatch's tag
     * must be a String that Color.parseColor accepts, such as "#FF0000". The tag is parsed once
     * here, and the resulting int is captured in that swatch's listener.
     */
    private void swatches(HorizontalScrollView scroll, boolean background) {
        ViewGroup row = (ViewGroup) scroll.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View swatch = row.getChildAt(i);
            int color = Color.parseColor((String) swatch.getTag());
            swatch.setOnClickListener(v -> {
                if (background) reView.setTextBackgroundColor(color);
                else reView.setTextColor(color);
            });
        }
    }

    /**
     * Keeps at most one of the two panels open: other is hidden first, then panel flips. Example:
     * the typeface panel is open and the paragraph button is tapped, so typeface goes, paragraph
     * shows and hiddenKey runs. Tapping paragraph again just hides it.
     */
    private void toggle(View panel, View other) {
        other.setVisibility(View.GONE);
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (panel.getVisibility() == View.VISIBLE) hiddenKey();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_compile:
                hiddenKey();
                // getHtml is read only at this moment, so the result holds whatever the editor
                // shows when the finish button is tapped.
                setResult(RESULT_OK, new Intent().putExtra("CONTENT_RESULT", reView.getHtml()));
                finish();
                break;
            case R.id.key_text:
                // Closes both option panels as well as calling hiddenKey.
                hiddenKey();
                typefaceLl.setVisibility(View.GONE);
                paragraphLl.setVisibility(View.GONE);
                break;
            case R.id.withdraw_btn:
                reView.undo();
                break;
            case R.id.forward_btn:
                reView.redo();
                break;
            case R.id.a_text:
                toggle(typefaceLl, paragraphLl);
                break;
            case R.id.paragraph_text:
                toggle(paragraphLl, typefaceLl);
                break;
            case R.id.img_append:
                // Only the first selected media is used, and its URI goes to uploadImage.
                MediaSelectors.singleImage(this).useFirst(media -> uploadImage(media.getUri()));
                break;
            case R.id.thickening_text:
                reView.setBold();
                break;
            case R.id.italic_ll:
                reView.setItalic();
                break;
            case R.id.underline_line:
                reView.setUnderline();
                break;
            case R.id.segmenting_line:
                reView.insertHr();
                break;
            case R.id.font_h1:
                // Heading levels 1 to 4 match the font_h1 to font_h4 buttons.
                reView.setHeading(1);
                break;
            case R.id.font_h2:
                reView.setHeading(2);
                break;
            case R.id.font_h3:
                reView.setHeading(3);
                break;
            case R.id.font_h4:
                reView.setHeading(4);
                break;
            case R.id.left_alignment:
                reView.setAlignLeft();
                break;
            case R.id.center_alignment:
                reView.setAlignCenter();
                break;
            case R.id.right_alignment:
                reView.setAlignRight();
                break;
            case R.id.all_alignment:
                reView.setAlignJustify();
                break;
            case R.id.ordered_ordering:
                reView.setNumbers();
                break;
            case R.id.disordered_sort:
                reView.setBullets();
                break;
            case R.id.text_indent:
                reView.setIndent();
                break;
            case R.id.cancel_text_indent:
                reView.setOutdent();
                break;
        }
    }

    private void uploadImage(android.net.Uri uri) {
        // The same cache file name is reused, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "rich_text_image.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            ToastUtile.showText(this, "图片读取失败");
            return;
        }
        NetController.imgUploadDialog(this, file, new NetLocalInterface<ImgUploadResponse>() {
            @Override
            public void netSuccess(ImgUploadResponse response) {
                // Success requires the code string to equal "200". getData is then inserted as the
                // image address with "image" as its alt text; otherwise the server's message is
                // shown.
                if ("200".equals(response.getCode())) reView.insertImage(response.getData(), "image");
                else ToastUtile.showText(RichTextActivity.this, response.getMsg());
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                ToastUtile.showText(RichTextActivity.this, "图片上传失败！");
            }
        });
    }
}
