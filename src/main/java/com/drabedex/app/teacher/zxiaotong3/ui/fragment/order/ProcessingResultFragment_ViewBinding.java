/*
 * Fills the four TextView fields of ProcessingResultFragment from an inflated view and clears them
 * again on unbind, so the fragment's reads only see bound views between these two calls.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class ProcessingResultFragment_ViewBinding implements Unbinder {

    private ProcessingResultFragment target;

    @UiThread
    public ProcessingResultFragment_ViewBinding(ProcessingResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent or the view is not
        // a TextView, so a layout change surfaces here rather than as a later null access.
        target.invoiceTypeText = Utils.findRequiredViewAsType(source,R.id.invoice_type_text, "field 'invoiceTypeText'", TextView.class);
        target.invoiceContentText = Utils.findRequiredViewAsType(source,R.id.invoice_content_text, "field 'invoiceContentText'", TextView.class);
        target.invoiceTitleText = Utils.findRequiredViewAsType(source,R.id.invoice_title_text, "field 'invoiceTitleText'", TextView.class);
        target.noContentText = Utils.findRequiredViewAsType(source,R.id.no_content_text, "field 'noContentText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcessingResultFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceTypeText = null;
        target.invoiceContentText = null;
        target.invoiceTitleText = null;
        target.noContentText = null;
    }
}
