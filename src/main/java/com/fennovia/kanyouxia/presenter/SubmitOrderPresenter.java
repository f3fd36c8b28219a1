/*
 * Drives an order-confirmation screen. It reads the SubmitOrder passed in the view's intent and
 * fills the view. It then fetches a default address and a server-computed price, lets the user
 * pick a coupon and a payment method, and creates the order before asking WeChat Pay or Alipay to
 * pay it. getSubmitData must run first, because it sets mSubmitOrder and the sorted spec id array
 * that the later methods join into a comma-separated string. mAddress and mPriceRp are filled by
 * asynchronous callbacks, and toPay refuses to create an order until both are present.
 */
package com.fennovia.kanyouxia.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.bean.SubmitOrder;
import com.fennovia.kanyouxia.net.api.repository.OrderRepository;
import com.fennovia.kanyouxia.net.api.requestbody.CreateOrderRq;
import com.fennovia.kanyouxia.net.api.requestbody.GetBuyPriceRq;
import com.fennovia.kanyouxia.net.api.requestbody.PayOrderDetailRq;
import com.fennovia.kanyouxia.net.api.requestbody.QueryUseCouponListRq;
import com.fennovia.kanyouxia.net.api.responsebody.AlipayRp;
import com.fennovia.kanyouxia.net.api.responsebody.CreateOrderRp;
import com.fennovia.kanyouxia.net.api.responsebody.GetBuyPriceRp;
import com.fennovia.kanyouxia.net.api.responsebody.MyAddressRp;
import com.fennovia.kanyouxia.net.api.responsebody.PayOrderDetail;
import com.fennovia.kanyouxia.net.api.responsebody.ProductDetailRp;
import com.fennovia.kanyouxia.net.api.responsebody.UserCouponListRp;
import com.fennovia.kanyouxia.net.api.responsebody.WxPayRp;
import com.fennovia.kanyouxia.presenter.view.SubmitOrderView;
import com.fennovia.kanyouxia.ui.activity.MyaddreessActivity;
import com.fennovia.kanyouxia.ui.wegit.redpacketpick.RedPacketPickDialog;
import com.fennovia.kanyouxia.util.Alipay;
import com.fennovia.kanyouxia.util.WxPayUtil;
import com.fennovia.zutil.mvp.ZBasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOrderPresenter extends ZBasePresenter<SubmitOrderView> implements RedPacketPickDialog.RedPacketSelectListener {
    /**
     * Request code for the address picker, also sent as the "form" extra; onActivityResult only
     * handles results carrying this code.
     */
    public static final int START_ADDRESS_CODE = 10;
    private SubmitOrder mSubmitOrder;
    /**
     * Stays null when the product has no selected specs; the later methods only read it after
     * checking getmSelectSpecs, which avoids touching a null array.
     */
    private long[] mSelecPasid=null;//订单的规格码数组，按从小到大排序
    /**
     * Only these two values start a payment after the order is created; any other value passed to
     * setPayType creates the order without paying.
     */
    public static final int PAY_ALI=0;
    public static final int PAY_WECHAT=1;
    private int mPayType=PAY_ALI;//设置为默认支付宝支付
    /**
     * Null means no coupon; set only through select, and sent as both couponId and userCouponId in
     * toPay.
     */
    private UserCouponListRp.DataBean mSelectRedpacket=null;
    /**
     * Last successful price response; its price, payPrice and discountPrice become the amounts in
     * CreateOrderRq.
     */
    private GetBuyPriceRp mPriceRp=null;
    /**
     * Filled from the payOrderDetail response, and may be set to null when that response carries
     * no data; onActivityResult can only replace the address inside a non-null instance.
     */
    private PayOrderDetail.DataBean mAddress=null;
    private final OrderRepository mOrderRepository=new OrderRepository();
    public SubmitOrderPresenter(SubmitOrderView view) {
        super(view);
    }
    public void getSubmitData(){
        // The order arrives as a serializable extra under "submitorder"; without it the screen
        // closes, because every later method dereferences mSubmitOrder.
        mSubmitOrder= (SubmitOrder) mView.getViewIntent().getSerializableExtra("submitorder");
        if (mSubmitOrder==null){
            mView.viewFinish();
        }else{

            // Ticks Alipay to match the default mPayType of PAY_ALI.
            mView.setAlipayCheck(true);
            mView.setProductName(mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getName());
            // Quantity is shown with an "x" prefix, e.g. 3 becomes "x3".
            mView.setNo("x"+mSubmitOrder.getSubmitProduct().getmNo());
            mView.setPrice("¥"+mSubmitOrder.getmPrice());

            Glide.with(mView.getViewContext()).load(mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getImage()).into(mView.getIvProduct());

            if (mSubmitOrder.getSubmitProduct().getmSelectSpecs()!=null){
                // Spec names are joined with a trailing space each, e.g. specs "Red" and "L" give
                // "Red L ".
                String tsku="";
                mSelecPasid=new long[mSubmitOrder.getSubmitProduct().getmSelectSpecs().length];
                for (int i = 0; i < mSubmitOrder.getSubmitProduct().getmSelectSpecs().length; i++) {
                    ProductDetailRp.DataBean.ProductAttrBean.SpecsBean selectSpec=mSubmitOrder.getSubmitProduct().getmSelectSpecs()[i];
                    // A null entry is skipped, so its slot in mSelecPasid keeps the default 0, and
                    // that 0 sorts to the front.
                    if (selectSpec!=null){
                        tsku+=selectSpec.getName()+" ";
                        mSelecPasid[i]=selectSpec.getId();
                    }
                }
                mView.setSku(tsku);
                // Sorting makes the id string independent of the order in which specs were picked,
                // e.g. picks 12 then 5 give "5,12". An empty array gives r = -1, so quickSort
                // returns at once.
                quickSort(mSelecPasid,0,mSelecPasid.length-1);
            }


        }
    }

    /**
     * 拿地址
     */
    public void getAddress(){
        if (!AppManager.isLogin()){
            mView.showMessage("请先登录");
            return;
        }
        // Builds "id,id,..." from the sorted ids, e.g. [5, 12] gives "5,12,", trimmed to "5,12".
        // With no specs it stays "". The same building code repeats in getPrice, toChoseRedPacket
        // and toPay.
        String productspecs="";
        if (mSubmitOrder.getSubmitProduct().getmSelectSpecs()!=null){
            for (int i = 0; i < mSelecPasid.length; i++) {
                productspecs+=String.valueOf(mSelecPasid[i])+",";
            }
            if (productspecs.contains(",")){
                productspecs=productspecs.substring(0,productspecs.length()-1);
            }
        }
        PayOrderDetailRq    rq=new PayOrderDetailRq(productspecs,AppManager.getToken());
        mOrderRepository.payOrderDetail(rq).enqueue(new Callback<PayOrderDetail>() {
            @Override
            public void onResponse(Call<PayOrderDetail> call, Response<PayOrderDetail> response) {
                PayOrderDetail rp=response.body();
                if (rp!=null){
                    if (rp.isStatus()){
                            // Stored before the null checks below, so a successful status with no
                            // data leaves mAddress null.
                            mAddress=rp.getData();
                            if (rp.getData()!=null){
                                Log.e("zlz","getData 不为空");
                            }else {
                                Log.e("zlz"," getData 为空");
                            }
                            if (mAddress!=null){
                                Log.e("zlz","mAddress 不为空");
                            }else {
                                Log.e("zlz","mAddress 为空");
                            }
                            // The view is filled only when an address is present; otherwise the
                            // name, phone and address fields keep what they showed.
                            if (mAddress!=null&&mAddress.getAddress()!=null){
                                mView.setName(mAddress.getAddress().getRealname());
                                mView.setPhone(mAddress.getAddress().getPhone());
                                mView.setAddress(rp.getData().getAddressStr()+mAddress.getAddress().getFulladdress());
                            }
                    }else{
                        // A failed status, an empty body or a network failure all put the same
                        // prompt into the name field, so the user picks an address by hand.
                        mView.setName("未找到，请手动选择");
                    }
                }else{
                    mView.setName("未找到，请手动选择");
                }
            }

            @Override
            public void onFailure(Call<PayOrderDetail> call, Throwable t) {
                mView.setName("未找到，请手动选择");
            }
        });

    }
    public void getPrice(){
        if (!AppManager.isLogin()){
            mView.showMessage("请先登录");
            return;
        }
        String productspecs="";
        if (mSubmitOrder.getSubmitProduct().getmSelectSpecs()!=null){
            for (int i = 0; i < mSelecPasid.length; i++) {
                productspecs+=String.valueOf(mSelecPasid[i])+",";
            }
            if (productspecs.contains(",")){
                productspecs=productspecs.substring(0,productspecs.length()-1);
            }
        }

        // Quantity is sent as a string alongside the spec ids; the order type "1" matches the one
        // toPay sends.
        GetBuyPriceRq    rq=new GetBuyPriceRq(productspecs,String.valueOf(mSubmitOrder.getSubmitProduct().getmNo()));
        rq.setOrderType("1");

        // Direct buying prices against the product's strategy id; any other pay type uses the id
        // of the SubmitOrder bean, which must then be non-null.
        if (mSubmitOrder.getPayType()==SelectByTypePresenter.TAG_BUY){
            rq.setStrategydetailid(String.valueOf(mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getStratetgyid()));
            rq.setBuyType(String.valueOf(SelectByTypePresenter.TAG_BUY));
        }else {
            rq.setStrategydetailid(String.valueOf(mSubmitOrder.getBean().getId()));
            rq.setBuyType(String.valueOf(SelectByTypePresenter.TAG_SAVE));
        }
        // With a coupon selected, the server computes the discounted price; select calls this
        // method again so the total follows each coupon change.
        if (mSelectRedpacket!=null){
            rq.setCouponId(String.valueOf(mSelectRedpacket.getCouponsId()));//设置等于优惠券id
        }
        mPriceRp=null;
        mOrderRepository.getBuyPrice(rq).enqueue(new Callback<GetBuyPriceRp>() {
            @Override
            public void onResponse(Call<GetBuyPriceRp> call, Response<GetBuyPriceRp> response) {
                GetBuyPriceRp rp=response.body();
                if (rp!=null&&rp.isStatus()){
                    // This is stored only on success. It was cleared before the call, so a failed
                    // re-price leaves none and toPay refuses rather than send stale amounts.
                    mPriceRp=rp;
                    // Only payPrice is shown. On a failed status the total keeps its old text,
                    // while mPriceRp stays null.
                    mView.setTotal(String.valueOf(rp.getData().getPayPrice()));

                }
            }

            @Override
            public void onFailure(Call<GetBuyPriceRp> call, Throwable t) {

            }
        });
    }
    /**
     * 选择支付方式监听
     * @param type
     */

    public void setPayType(int type){
        // Stored without checking; only PAY_ALI and PAY_WECHAT lead to a payment call in toPay.
        mPayType=type;
    }
    /**
     * 转入选择地址页面
     */
    public void toChoseAddress(){
        Intent intent=new Intent(mView.getViewContext(), MyaddreessActivity.class);
        intent.putExtra("form",START_ADDRESS_CODE);
        // Started through the view's activity so that onActivityResult receives the chosen address
        // under START_ADDRESS_CODE.
        mView.getActivity().startActivityForResult(intent,START_ADDRESS_CODE);
    }
    public void toChoseRedPacket(){
        if (!AppManager.isLogin()){
            mView.showMessage("请先登陆");
            return;
        }
        String productspecs="";
        if (mSubmitOrder.getSubmitProduct().getmSelectSpecs()!=null){
            for (int i = 0; i < mSelecPasid.length; i++) {
                productspecs+=String.valueOf(mSelecPasid[i])+",";
            }
            if (productspecs.contains(",")){
                productspecs=productspecs.substring(0,productspecs.length()-1);
            }
        }
        String  strategydetailid="";
        // For saving with a bean present, the bean's strategy id is used; otherwise, including
        // saving with a null bean, it falls back to the product's strategy id. getPrice and toPay
        // use the bean's own id instead.
        if (mSubmitOrder.getPayType()==SelectByTypePresenter.TAG_SAVE&&mSubmitOrder.getBean()!=null){
            strategydetailid=String.valueOf(mSubmitOrder.getBean().getStrategyid());
        }else{
            strategydetailid=String.valueOf( mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getStratetgyid());
        }
        String type=String.valueOf(mSubmitOrder.getPayType());
        // The pay type, product id, spec string, strategy id and quantity let the coupon list be
        // filtered for this order.
        QueryUseCouponListRq redPacketDetailRq=new QueryUseCouponListRq(AppManager.getToken(),"0","1",
                String.valueOf(mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getId()),productspecs,strategydetailid
        ,type,null,String.valueOf(mSubmitOrder.getSubmitProduct().getmNo()));
        // The dialog hands the chosen coupon, or null, back through select on this presenter.
        new RedPacketPickDialog().setRq(redPacketDetailRq).setRedPacketSelectListener(this).show(mView.getViewFragmentManager(),"show");
    }
    public void toPay(){
        if (!AppManager.isLogin()){
            mView.showMessage("请先登录");
            return;
        }
        // Checked before any product field is read, since the product id and spec ids all come
        // from it.
        if (mSubmitOrder.getSubmitProduct()==null){
            mView.showMessage("程序出现错了");
            return;
        }
        String productId=String.valueOf(mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getId());
        String productspecs="";
        if (mSubmitOrder.getSubmitProduct().getmSelectSpecs()!=null){
            for (int i = 0; i < mSelecPasid.length; i++) {
                productspecs+=String.valueOf(mSelecPasid[i])+",";
            }
            if (productspecs.contains(",")){
                productspecs=productspecs.substring(0,productspecs.length()-1);
            }
        }
        String 		 fundraisingId="";
        String		 buyType="";

        // Mirrors the branch in getPrice, so the strategy id and buy type sent here match those
        // the price was computed with.
        if (mSubmitOrder.getPayType()==SelectByTypePresenter.TAG_BUY){
            fundraisingId=String.valueOf(mSubmitOrder.getSubmitProduct().getmRp().getData().getProduct().getStratetgyid());
            buyType=String.valueOf(SelectByTypePresenter.TAG_BUY);
        }else {
            fundraisingId=String.valueOf(mSubmitOrder.getBean().getId());
            buyType=String.valueOf(SelectByTypePresenter.TAG_SAVE);
        }


        String		 orderType="1";
        String		 message=mView.getNote();//留言
        String		 couponId=mSelectRedpacket==null?"":String.valueOf(mSelectRedpacket.getCouponsId());
        // The price check comes after the note and coupon are read but before any amount is used;
        // mPriceRp is null until a getPrice call succeeds.
        if (mPriceRp==null){
            mView.showMessage("程序出错了:缺少商品信息");
            return;
        }
        // All three amounts come from the server's price response, not from the locally shown
        // price; distributionPrice is filled from the discount price.
        String		 price=String.valueOf(mPriceRp.getData().getPrice());
        String		 payPrice=String.valueOf(mPriceRp.getData().getPayPrice());
        String		 distributionPrice=String.valueOf(mPriceRp.getData().getDiscountPrice());
        // Either the default address from getAddress or one chosen through onActivityResult must
        // be present.
        if (mAddress==null||mAddress.getAddress()==null) {
            mView.showMessage("程序出错了:缺少地址");
            return;
        }
        String		 addressId=String.valueOf(mAddress.getAddress().getId());
        String             quantity=String.valueOf(mSubmitOrder.getSubmitProduct().getmNo());
        String userCouponId= mSelectRedpacket==null?"":String.valueOf(mSelectRedpacket.getUserCouponId());
        CreateOrderRq rq=new CreateOrderRq(AppManager.getToken(),productId,fundraisingId,productspecs,buyType
        ,orderType,message,couponId,price,payPrice,distributionPrice,addressId,quantity,userCouponId);
        mOrderRepository.createOrder(rq).enqueue(new Callback<CreateOrderRp>() {
            @Override
            public void onResponse(Call<CreateOrderRp> call, Response<CreateOrderRp> response) {
                CreateOrderRp	rp=response.body();
                if (rp!=null){
                    if (rp.isStatus()){
                        Log.e("z;z","为true");
                    }else {
                        Log.e("z;z","bu 为true");
                    }
                    // Success shows a message first, then requests payment for the new order id
                    // using the method chosen in mPayType.
                    if (rp.isStatus()){
                        mView.showMessage("下单成功");
                        if (mPayType==PAY_WECHAT){//微信支付
                            mOrderRepository.wxPay(String.valueOf(rp.getData().getId()),"0").enqueue(new Callback<WxPayRp>() {
                                @Override
                                public void onResponse(Call<WxPayRp> call, Response<WxPayRp> response) {
                                    WxPayRp returnRp=response.body();
                                    if (returnRp!=null){
                                        // WeChat returns the package as "prepay_id=…" and the
                                        // prefix is stripped before handing it to WxPayUtil, e.g.
                                        // "prepay_id=wx123" becomes "wx123". This branch does not
                                        // check the response status.
                                        WxPayUtil.pay(returnRp.getAppId(),returnRp.getPackageX().replace("prepay_id=",""),returnRp.getTimeStamp(),returnRp.getNonceStr(),returnRp.getPaySign());
                                    }
                                }
                                @Override
                                public void onFailure(Call<WxPayRp> call, Throwable t) {
                                    mView.showMessage("程序出错了");
                                }
                            });
                        }else if(mPayType==PAY_ALI){//支付宝
                            mOrderRepository.alipay(String.valueOf(rp.getData().getId()),"0").enqueue(new Callback<AlipayRp>() {
                                @Override
                                public void onResponse(Call<AlipayRp> call, Response<AlipayRp> response) {
                                    AlipayRp returnRp=response.body();
                                    if (returnRp!=null){
                                        // Only a successful status starts the Alipay SDK flow,
                                        // passing the returned data string and the hosting
                                        // activity.
                                        if (returnRp.isStatus()){
                                            Alipay alipay=new Alipay();
                                            alipay.pay(mView.getActivity(),returnRp.getData());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<AlipayRp> call, Throwable t) {
                                    Log.e("zlz",String.valueOf(t.getMessage()));
                                    mView.showMessage("程序出错了");
                                }
                            });
                        }

                    }else{
                        // The server's description is shown when order creation is refused.
                        mView.showMessage(rp.getDesc());
                    }

                }else{
                    mView.showMessage("下单失败");
                }
            }

            @Override
            public void onFailure(Call<CreateOrderRp> call, Throwable t) {
                mView.showMessage("下单失败");
            }
        });
    }

    //快速排序
    private void quickSort(
            long[] s, int l, int r) {
        // In-place quicksort with the first element as pivot. j moves left past values above the
        // pivot, i moves right past values at or below it, and the pair is swapped until they
        // meet; the pivot is then swapped into i. Duplicates of the pivot stay on its left. For
        // example, [12, 5, 9] becomes [9, 5, 12] after the first pass, then [5, 9, 12].
        if (l >= r)
            return;
        long a = s[l];
        int i = l, j = r;
        while (i < j) {
            while (i < j && s[j] > a)
                j--;
            while (i < j && s[i] <= a)
                i++;
            if (i < j) {
                long temp = s[i];
                s[i] = s[j];
                s[j] = temp;
            }
        }
        // i now points at the last element that is at or below the pivot, so this swap puts the
        // pivot in its final place before the two sides are sorted.
        long temp = s[i];
        s[i] = s[l];
        s[l] = temp;
        quickSort(s, l, i - 1);
        quickSort(s, i + 1, r);
    }

    /**
     * 回活选择的地址
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked, so any returned Intent with this request code is treated as a
        // selection.
        if (requestCode==START_ADDRESS_CODE&&data!=null){
            MyAddressRp.DataBean selectData= (MyAddressRp.DataBean) data.getSerializableExtra("address");
            if (selectData==null){
                mView.showMessage("选择的地址不生效");
            }else{
                // The picked address is copied field by field into the bean type that toPay reads
                // its id from.
                PayOrderDetail.DataBean.AddressBean address=new PayOrderDetail.DataBean.AddressBean();
                address.setId(selectData.getId());
                address.setFulladdress(selectData.getFulladdress());
                address.setRealname(selectData.getRealname());
                address.setPhone(selectData.getPhone());

                // The chosen address can only be stored in an existing mAddress; if getAddress
                // never produced one, the screen closes instead.
                if (mAddress!=null){
                    mAddress.setAddress(address);
                    mAddress.setAddressStr(selectData.getAdderssName());
                    mView.setName(mAddress.getAddress().getRealname());
                    mView.setPhone(mAddress.getAddress().getPhone());
                    // The region string and the full address are shown joined, as in getAddress.
                    mView.setAddress(mAddress.getAddressStr()+mAddress.getAddress().getFulladdress());
                }else{
                    mView.viewFinish();
                    mView.showMessage("程序出问题了，退出支付页面");
                }
            }

        }
    }

    @Override
    public void select(UserCouponListRp.DataBean selectRedpack) {
        // Null means the user chose no coupon; otherwise the coupon amount is shown with a minus
        // sign, e.g. 5 becomes "-5".
        mSelectRedpacket=selectRedpack;
        if (selectRedpack==null){
            mView.setRedPacket("不使用红包");
        }else{
            mView.setRedPacket("-"+selectRedpack.getMoney());
        }
        // Re-pricing clears mPriceRp until the new response arrives, so toPay cannot send amounts
        // computed for the previous coupon.
        getPrice();
    }
}
