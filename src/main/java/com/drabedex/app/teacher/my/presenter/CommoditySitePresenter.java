/*
 * Posts a prize claim and reports the answer to the view the presenter was built with.
 * commodityreturn reads the goods id, name, address and phone from the view passed to it and adds
 * the stored user id. It tags the request with the presenter so that dettach can cancel it. Both
 * success and error end in listviewjk, which receives a bean and never null.
 */
package com.drabedex.app.teacher.my.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.my.bean.CommoditySiteBean;
import com.drabedex.app.teacher.my.portjk.viewjk.CommoditySiteViewjk;
import com.drabedex.app.teacher.utilitys.MySPreferences;

/** Sends a prize claim (goods id, consignee, address, phone) to Urls.COMMODITY_SITE and hands the answer to the view. */
public class CommoditySitePresenter {
    /**
     * Set in the constructor and cleared by dettach; both callbacks check it, so an answer that
     * arrives after dettach is dropped.
     */
    private CommoditySiteViewjk view;

    public CommoditySitePresenter(CommoditySiteViewjk view) {
        this.view = view;
    }

    public void commodityreturn(CommoditySiteViewjk v) {
        OkGo.<String>post(Urls.COMMODITY_SITE).tag(this)
                .params("userId", MySPreferences.getLong("userId"))
                .params("goodsId", v.getcontentId())
                .params("name", v.getname())
                .params("address", v.getaddress())
                .params("phone", v.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommoditySiteBean bean = null;
                        try {
                            // A body that Gson cannot parse, or one that yields null, falls back
                            // to an empty CommoditySiteBean.
                            bean = new Gson().fromJson(response.body(), CommoditySiteBean.class);
                        } catch (Exception ignored) {
                        }
                        if (view != null) view.listviewjk(bean != null ? bean : new CommoditySiteBean());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (view != null) view.listviewjk(new CommoditySiteBean());
                    }
                });
    }

    public void dettach() {
        view = null;
        OkGo.getInstance().cancelTag(this);
    }
}
