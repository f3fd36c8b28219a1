package com.fennovia.kanyouxia.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.fennovia.kanyouxia.app.App;
import com.fennovia.kanyouxia.bean.SubmitOrder;
import com.fennovia.kanyouxia.bean.SubmitProduct;
import com.fennovia.kanyouxia.net.api.repository.AddressRepository;
import com.fennovia.kanyouxia.net.api.repository.OrderRepository;
import com.fennovia.kanyouxia.net.api.repository.ProductRepository;
import com.fennovia.kanyouxia.net.api.requestbody.CreateOrderRq;
import com.fennovia.kanyouxia.net.api.requestbody.SaveAddressRq;
import com.fennovia.kanyouxia.net.api.responsebody.CreateOrderRp;
import com.fennovia.kanyouxia.net.api.responsebody.ProductDetailRp;
import com.fennovia.kanyouxia.ui.activity.SelectByTypeActivity;
import com.fennovia.kanyouxia.ui.activity.SubmitOrderActivity;

import org.robolectric.shadows.ShadowToast;

/** What the order tests share: addresses, orders and the intents the calling screens build. */
final class Screens {

    /** An address in 广东省 深圳市 南山区, saved through the app's repository. */
    static void addAddress(String token, String name, String detail) throws Exception {
        assertTrue(new AddressRepository().saveAddress(new SaveAddressRq(token, "440000", "440300", "440305",
                detail, name, "13800000000")).execute().body().isStatus());
    }

    /** A market order for 坚果礼盒 1kg at the user's first address, placed through the app's repositories; returns its id. */
    static long order(String token) throws Exception {
        long address = new AddressRepository().addressList(token).execute().body().getData().get(0).getId();
        CreateOrderRp rp = new OrderRepository().createOrder(new CreateOrderRq(token, "5", "0", "112", "0", "1", "",
                "", null, null, null, String.valueOf(address), "1", "")).execute().body();
        assertTrue(rp.getDesc(), rp.isStatus());
        return rp.getData().getId();
    }

    static ProductDetailRp product(String id) throws Exception {
        return new ProductRepository().productDetail(id).execute().body();
    }

    /** The product with the last spec of each attribute picked, as ProductActivity hands it on. */
    static SubmitProduct picked(ProductDetailRp rp, int num) {
        int n = rp.getData().getProductAttr().size();
        ProductDetailRp.DataBean.ProductAttrBean.SpecsBean[] specs = new ProductDetailRp.DataBean.ProductAttrBean.SpecsBean[n];
        for (int i = 0; i < n; i++) {
            java.util.List<ProductDetailRp.DataBean.ProductAttrBean.SpecsBean> s = rp.getData().getProductAttr().get(i).getSpecs();
            specs[i] = s.get(s.size() - 1);
        }
        return new SubmitProduct(rp, specs, num);
    }

    /** The intent ProductActivity / SelectProductType start SelectByTypeActivity with. */
    static Intent selectByTypeIntent(ProductDetailRp rp, int num) {
        Bundle b = new Bundle();
        b.putSerializable(SelectByTypeActivity.TAG_PRODUCT, picked(rp, num));
        return new Intent(App.context, SelectByTypeActivity.class).putExtras(b);
    }

    /** The intent SelectByTypePresenter starts SubmitOrderActivity with. */
    static Intent submitOrderIntent(ProductDetailRp rp, int num, int payType,
                                    ProductDetailRp.DataBean.StrategyDetailListBean plan, double price) {
        SubmitOrder order = new SubmitOrder();
        order.setSubmitProduct(picked(rp, num)).setPayType(payType).setBean(plan).setmPrice(price);
        Bundle b = new Bundle();
        b.putSerializable(SubmitOrderActivity.TAG_SUBMITORDER, order);
        return new Intent(App.context, SubmitOrderActivity.class).putExtras(b);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
