/*
 * A WebView that acts as a rich-text editor. load() writes the whole page from the current html
 * and placeholder, with an editable body whose input events call the "editor" bridge, and onChange
 * stores the body's HTML in html. Formatting methods go through exec(), which runs a document
 * editing command and then reports the HTML again. getHtml() therefore just returns the last
 * stored copy.
 */
package com.drabedex.app.teacher.campaign.widget.rich;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Rich text editor: an editable WebView page. Formatting runs as editing commands on the page; the
 * page reports its HTML back on every change, so getHtml() answers at once.
 */
public class RichEditor extends WebView {
    /**
     * Marked volatile because JavascriptInterface methods run on a WebView background thread,
     * while getHtml() reads the field on the caller's thread.
     */
    private volatile String html = "", placeholder = "";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onChange(String text) {
                html = text;
            }
        }, "editor");
        load();
    }

    private void load() {
        // The CSS shows the placeholder only while the body is empty and keeps images within the
        // page width.
        loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>img{max-width:100%}"
                + "body:empty:before{content:attr(data-placeholder);color:#aaa}</style></head><body contenteditable=\"true\" data-placeholder=\""
                + placeholder.replace("\"", "&quot;") + "\" oninput=\"editor.onChange(document.body.innerHTML)\">" + html + "</body></html>",
                "text/html", "utf-8", null);
    }

    /**
     * Setting the HTML or the placeholder reloads the whole page, so the page's own undo history
     * starts over.
     */
    public void setHtml(String text) {
        html = text == null ? "" : text;
        load();
    }

    public String getHtml() {
        return html;
    }

    public void setPlaceholder(String text) {
        placeholder = text == null ? "" : text;
        load();
    }

    private void exec(String command, String value) {
        // JSONObject.quote turns the value into a quoted, escaped JavaScript string literal.
        evaluateJavascript("document.execCommand('" + command + "',false," + JSONObject.quote(value) + ");editor.onChange(document.body.innerHTML);", null);
    }

    public void undo() { exec("undo", null); }
    public void redo() { exec("redo", null); }
    public void setBold() { exec("bold", null); }
    public void setItalic() { exec("italic", null); }
    public void setUnderline() { exec("underline", null); }
    public void insertHr() { exec("insertHorizontalRule", null); }
    /**
     * Level 2, for example, sends "H2" to formatBlock.
     */
    public void setHeading(int level) { exec("formatBlock", "H" + level); }
    public void setAlignLeft() { exec("justifyLeft", null); }
    public void setAlignCenter() { exec("justifyCenter", null); }
    public void setAlignRight() { exec("justifyRight", null); }
    public void setAlignJustify() { exec("justifyFull", null); }
    public void setNumbers() { exec("insertOrderedList", null); }
    public void setBullets() { exec("insertUnorderedList", null); }
    public void setIndent() { exec("indent", null); }
    public void setOutdent() { exec("outdent", null); }
    /**
     * Alpha is masked off: 0xFFFF0000 becomes "#FF0000".
     */
    public void setTextColor(int color) { exec("foreColor", String.format("#%06X", color & 0xFFFFFF)); }
    public void setTextBackgroundColor(int color) { exec("hiliteColor", String.format("#%06X", color & 0xFFFFFF)); }

    public void insertImage(String url, String alt) {
        exec("insertHTML", "<img src=\"" + url.replace("\"", "%22") + "\" alt=\"" + alt.replace("\"", "&quot;") + "\"><br>");
    }
}
