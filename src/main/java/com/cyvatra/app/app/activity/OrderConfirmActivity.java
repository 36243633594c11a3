/*
 * Confirms a points-goods exchange order. initView reads the goods from the launching intent and
 * sets the unit price and points. initData reads the saved token and asks the presenter for the
 * default address, whose encrypted reply arrives in showDefaultAddress. The plus and minus buttons
 * change currentNum and recompute the total label from goodPrice and goodPoint. Submitting
 * encrypts a JSON body and sends it with that token; showCreateOrderRes then closes the screen or
 * opens PayModeActivity, depending on the reply's child value.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.AddressBean;
import com.cyvatra.app.app.model.CreateOrderResBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.IntegralGoodsInfoBean;
import com.cyvatra.app.app.presenter.OrderConfirmPresent;
import com.cyvatra.app.app.view.OrderConfirmView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.GlideUtils;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity extends BaseMvpActivity<OrderConfirmView, OrderConfirmPresent> implements OrderConfirmView {

    @BindView(R.id.oc_have_address)
    RelativeLayout have_address;
    @BindView(R.id.oc_no_address)
    TextView no_address;
    @BindView(R.id.oc_ll_address)
    LinearLayout layout_choose_address;
    @BindView(R.id.oc_tv_name)
    TextView tv_name;
    @BindView(R.id.oc_tv_phone)
    TextView tv_phone;
    @BindView(R.id.oc_tv_address)
    TextView tv_address;
    @BindView(R.id.oc_title)
    TextView tv_title;
    @BindView(R.id.oc_iv)
    ImageView iv_goods;
    @BindView(R.id.oc_dic)
    TextView tv_dic;
    @BindView(R.id.oc_jifen)
    TextView tv_jifen;
    @BindView(R.id.oc_iv_jia)
    ImageView iv_jia;
    @BindView(R.id.oc_iv_jian)
    ImageView iv_jian;
    @BindView(R.id.oc_tv_cur_num)
    TextView tv_curNum;//当前数
    /**
     * Starts at 1, and the minus branch keeps it at 1 or above; it is sent as "Num" on submit.
     */
    private int currentNum=1;
    @BindView(R.id.oc_tv_count)
    TextView tv_count;//商品共n件
    @BindView(R.id.oc_tv_price)
    TextView tv_price;//商品总价
    @BindView(R.id.oc_tv_submit)
    TextView tv_submit;

    @BindView(R.id.oc_edt_remark)
    EditText edt_remark;
    /**
     * Set only in initView from the "bean" extra, so it stays null when that extra is absent.
     */
    private IntegralGoodsInfoBean goods;
    /**
     * Filled either by the first entry of the default-address reply or by the picker result in
     * onActivityResult; submit refuses while it is null.
     */
    private AddressBean addressBean;

    /**
     * Unit cash price; stays zero for points-only goods, and the total label then shows points
     * alone.
     */
    private BigDecimal goodPrice=BigDecimal.ZERO;
    /**
     * Unit points parsed in initView; stays 0 when no goods were passed.
     */
    private int goodPoint;
    /**
     * Request code for the address picker; onActivityResult acts only on this code with result
     * code AddressActivity.RESULT_CODE.
     */
    private static final int REQUEST_CODE=10;

    /**
     * Every click from the four bound views arrives here through the binding class, and the switch
     * picks the branch by view id.
     */
    @OnClick({R.id.oc_ll_address,R.id.oc_iv_jia,R.id.oc_iv_jian,R.id.oc_tv_submit})
    void onClick( View view){
        switch (view.getId()) {
            case R.id.oc_ll_address:
                // The picked address comes back through onActivityResult under REQUEST_CODE.
                Intent intent=new Intent(OrderConfirmActivity.this, AddressActivity.class);
                intent.putExtra("is_choose",true);//是否为兑换而选择地址
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.oc_iv_jia:
                // No upper bound is checked; the totals are plain products, so price 30 and
                // points 200 at quantity 3 show "¥90+600积分".
                currentNum++;
                // Concatenating with "" passes a String; setText(int) would treat the number as a
                // string resource id.
                tv_curNum.setText(""+currentNum);
                tv_count.setText("共"+currentNum+"件商品");
                if(goodPrice.signum()==0)
                    tv_price.setText((currentNum*goodPoint) +"积分");
                else
                    tv_price.setText("¥"+goodPrice.multiply(BigDecimal.valueOf(currentNum))+"+"+(currentNum*goodPoint) +"积分");

                break;
            case R.id.oc_iv_jian:
                // Decrement first, then undo: at 1 a tap gives 0, shows the toast and restores 1
                // without touching the labels, which still read quantity 1.
                currentNum--;
                if(currentNum<1){
                    ToastUtils.showShort(OrderConfirmActivity.this,"数量不能小于1");
                    currentNum=1;
                }else {
                    tv_curNum.setText(""+currentNum);
                    tv_count.setText("共"+currentNum+"件商品");
                    // Same total formula as the plus branch: for example, price 9.9 and points 50
                    // at quantity 2 show "¥19.8+100积分".
                    if(goodPrice.signum()==0)
                        tv_price.setText((currentNum*goodPoint) +"积分");
                    else
                        tv_price.setText("¥"+goodPrice.multiply(BigDecimal.valueOf(currentNum))+"+"+(currentNum*goodPoint) +"积分");
                }
                break;
            case R.id.oc_tv_submit:
                // goods is null only when the launching intent carried no "bean"; the same toast is
                // shown in that case.
                if (addressBean==null || goods==null){
                    ToastUtils.showShort(OrderConfirmActivity.this,"请先选择收货地址");
                }else {
                    // The body holds the goods id, quantity, address id and trimmed remark. Its
                    // string is encrypted with SafeUtils and passed to the presenter with the
                    // token from initData.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ProID", goods.getID());
                        jsonObject.put("Num", currentNum);
                        jsonObject.put("Address", addressBean.id);
                        jsonObject.put("Remark", edt_remark.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialog stays up until showCreateOrderRes dismisses it.
                    showProgressDialog("");
                    mPresenter.createOrder(token,SafeUtils.encrypt(OrderConfirmActivity.this, jsonObject.toString()));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public OrderConfirmPresent initPresenter() {
        return new OrderConfirmPresent();
    }

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView() {
        // Everything below depends on this extra; without it the labels keep their layout text and
        // goodPoint stays 0.
        goods= (IntegralGoodsInfoBean)getIntent().getSerializableExtra("bean");

        if(goods!=null){
            GlideUtils.loadImage(OrderConfirmActivity.this, goods.getMainPic(), iv_goods, R.mipmap.ic_launcher);
            tv_title.setText(goods.getName());

            // An empty or "0" price marks points-only goods. Both labels show just the points, and
            // goodPrice is left at zero, so the stepper also omits the cash part.
            if(TextUtils.isEmpty(goods.getPrice())||goods.getPrice().equals("0")) {
                tv_jifen.setText(goods.getPoint() + "积分");
                tv_price.setText(goods.getPoint() + "积分");
            }
            else{
                tv_jifen.setText("¥" + goods.getPrice() + "+" + goods.getPoint() + "积分");
                // The price may have a fraction, such as "9.9"; the points below are a whole
                // number.
                goodPrice=new BigDecimal(goods.getPrice());
                tv_price.setText("¥" + goods.getPrice() + "+" + goods.getPoint() + "积分");
            }
            tv_count.setText("共1件商品");
            // Kept as an int so the stepper can multiply it by currentNum.
            goodPoint=Integer.parseInt(goods.getPoint());
        }
    }
    /**
     * Read once in initData and reused by the submit request.
     */
    private String token;
    @Override
    public void initData() {
        // Dismissed in showDefaultAddress.
        showProgressDialog("");
        // Falls back to an empty string when no token was saved.
        token = (String) SPUtils.get(OrderConfirmActivity.this,"user_token","");
        mPresenter.getDefaultAddress(token);
    }


    @Override
    public void showDefaultAddress(HttpRespond<String> respond) {
        dismissProgressDialog();
        // The reply data is an encrypted string; once decrypted, it is parsed as a JSON array of
        // addresses.
        String str= SafeUtils.decrypt(OrderConfirmActivity.this,respond.data);
        Gson gson=new Gson();
        List<AddressBean> addresses=gson.fromJson(str, new TypeToken<List<AddressBean>>(){}.getType());
        // Only the first address is used. A null or empty list shows the no-address text and
        // leaves addressBean as it was.
        if(addresses!=null&&addresses.size()>0){
            have_address.setVisibility(View.VISIBLE);
            no_address.setVisibility(View.GONE);
            addressBean =addresses.get(0);
            tv_name.setText(addressBean.name);
            tv_phone.setText(addressBean.phoneNum);
            tv_address.setText(addressBean.addressText);
        }else {
            have_address.setVisibility(View.GONE);
            no_address.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCreateOrderRes(HttpRespond<CreateOrderResBean> respond) {
        dismissProgressDialog();
        // A result of 1 means the order was created; any other code shows the reply's message
        // instead.
        if(respond.result==1) {
            CreateOrderResBean resBean = respond.data;
            // Child 0 shows a success toast and closes the screen. Otherwise PayModeActivity
            // receives the goods' unit price string, the order id and the order number, and this
            // screen stays open.
            if(resBean.getChild()==0){
                ToastUtils.showShort(OrderConfirmActivity.this,"兑换成功");
                finish();
            }
            else{
                Intent intent = new Intent(OrderConfirmActivity.this, PayModeActivity.class);
                intent.putExtra("price", goods.getPrice());
                intent.putExtra("id", resBean.getId());
                intent.putExtra("orderno", resBean.getOrderno());
                startActivity(intent);
            }
        }
        else{
            ToastUtils.showShort(OrderConfirmActivity.this,respond.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's own result code is handled, so any other result leaves the current
        // address and labels unchanged.
        if(requestCode==REQUEST_CODE){
            switch (resultCode){
                case AddressActivity.RESULT_CODE:
                    // The picker returns the chosen address under the "data" extra.
                    addressBean= (AddressBean) data.getSerializableExtra("data");
                    if(addressBean!=null){
                        have_address.setVisibility(View.VISIBLE);
                        no_address.setVisibility(View.GONE);
                    }
                    tv_name.setText(addressBean.name);
                    tv_phone.setText(addressBean.phoneNum);
                    tv_address.setText(addressBean.addressText);
                    break;
            }
        }
    }
}
