/*
 * Adds a new address or edits an existing one, then sends it encrypted through the presenter. When
 * started with a nonzero "handle_flag", it first loads that address in showCurrentAddress and only
 * then asks for the province, city and district data, so showAreaPicker can preselect the stored
 * region. For a new address the region data is requested on the first tap of the region row, and
 * the picker opens as soon as it arrives. The three-level picker writes the chosen names to tvPcd
 * and the ids to provinceId, cityId and areaId, which onHandleClicked sends with the form text.
 */
package com.cyvatra.app.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.AddressBean;
import com.cyvatra.app.app.model.AreaBean;
import com.cyvatra.app.app.model.CityBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProvinceBean;
import com.cyvatra.app.app.presenter.AddressEditPresenter;
import com.cyvatra.app.app.view.AddressEditView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.KeyBoardUtils;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressEditActivity extends BaseMvpActivity<AddressEditView, AddressEditPresenter>
        implements AddressEditView {

    @BindView(R.id.cet_name)
    EditText cetName;
    @BindView(R.id.cet_phone_num)
    EditText cetPhoneNum;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.cet_address)
    EditText cetAddress;
    @BindView(R.id.cet_zip_code)
    EditText cetZipCode;
    @BindView(R.id.btn_handle_address)
    Button btnHandleAddress;

    /**
     * Built once in initData. Its select listener indexes provinceBeans, cityBeans and areaBeans
     * by the picked positions, so the three lists must stay aligned by index.
     */
    OptionsPickerView pvOptions;

    private List<ProvinceBean> provinceBeans;

    /**
     * cityBeans.get(i) is the city list of provinceBeans.get(i).
     */
    private List<List<CityBean>> cityBeans;

    /**
     * areaBeans.get(i).get(j) is the district list of city j in province i.
     */
    private List<List<List<AreaBean>>> areaBeans;

    /**
     * Set by showCurrentAddress in edit mode; it stays null for a new address.
     */
    private AddressBean addressBean;

    private String token;

    /**
     * These ids are set by the picker, or on edit from the stored address once the regions
     * arrive, and they are sent as they are.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Id of the address being edited, or 0 for a new one; it is sent as "id" with the save
     * request.
     */
    private int currentId;

    @OnClick(R.id.btn_handle_address)
    public void onHandleClicked() {
        // The check is on the shown text only; the region label is filled only where the three ids
        // are set.
        if (!(TextUtils.isEmpty(cetName.getText())
                || TextUtils.isEmpty(cetPhoneNum.getText())
                || TextUtils.isEmpty(tvPcd.getText())
                || TextUtils.isEmpty(cetAddress.getText())
                || TextUtils.isEmpty(cetZipCode.getText()))) {
            // 当所有信息不为空时才能进行上传
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("FullName", cetName.getText().toString());
                requestData.put("Mobile", cetPhoneNum.getText().toString());
                requestData.put("ProID", provinceId);
                requestData.put("CityID", cityId);
                requestData.put("DisID", areaId);
                requestData.put("Address", cetAddress.getText().toString());
                requestData.put("PostCode", cetZipCode.getText().toString());
                // For a new address this is 0, because currentId falls back to 0 when no
                // handle_flag was passed.
                requestData.put("id", currentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON text is encrypted before the presenter sends it with the token, and the
            // answer comes back in onHandledFinish.
            mPresenter.saveAddress(token, SafeUtils.encrypt(AddressEditActivity.this, requestData.toString()));
        } else {
            ToastUtils.showShort(AddressEditActivity.this, "信息不全，无法添加地址");
        }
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
    public void initData() {
        // 编辑地址时向服务器请求地址和省市区数据
        provinceBeans = new ArrayList<>();
        token = (String) SPUtils.get(this, "user_token", "");
        // A missing extra yields 0, which is the add case; AddressActivity passes an id only from
        // onEdit.
        currentId = getIntent().getIntExtra("handle_flag", 0 );
        if (currentId != 0) {
            btnHandleAddress.setText("确认保存");
            showProgressDialog("正在加载");
            // The region request follows in showCurrentAddress: the preselection in showAreaPicker
            // reads addressBean.
            mPresenter.requestAddressInfo(token, currentId);
        }
        /**
         * 传入一个onOptionsSelectListener初始化OptionsPickerView
         */
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1, options2 and options3 are positions in provinceBeans, in
                // cityBeans.get(options1) and in areaBeans.get(options1).get(options2).
                ProvinceBean provinceBean = provinceBeans.get(options1);
                CityBean cityBean = cityBeans.get(options1).get(options2);
                AreaBean areaBean = areaBeans.get(options1).get(options2).get(options3);
                // The names are joined with no separator, so a province A, city B and district C
                // show as "ABC".
                tvPcd.setText(provinceBean.name + cityBean.name + areaBean.name);
                provinceId = provinceBean.id;
                cityId = cityBean.id;
                areaId = areaBean.id;
            }
        }).setCancelText("取消").setSubmitText("确定").build();
    }

    @OnClick(R.id.ll_pcd)
    public void onPcdLayoutClicked() {
        // The list stays empty until showAreaPicker has run at least once.
        if (provinceBeans.size() > 0) {
            // 选项有数据时才能弹出
            KeyBoardUtils.closeKeybord(cetName, this);
            pvOptions.show();
        } else {
            // 如果三级联动中无数据，重新请求一次
            mPresenter.requestPcdInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView() {
    }

    @Override
    public AddressEditPresenter initPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    public void showAreaPicker(HttpRespond<List<ProvinceBean>> respond) {
        // 请求成功后在将数据加载到对象; a repeated request replaces the earlier data.
        provinceBeans.clear();
        // respond.data is copied into the existing list, which the picker listener reads.
        provinceBeans.addAll(respond.data);
        // 将列表中的数据解析出来
        cityBeans = new ArrayList<>();
        for (int i = 0; i < provinceBeans.size(); i++) {
            // Each province contributes its own city list at the same index, keeping level two
            // aligned with level one.
            cityBeans.add(respond.data.get(i).cityBeans);
        }

        areaBeans = new ArrayList<>();
        for (int i = 0; i < cityBeans.size(); i++) {
            List<CityBean> cities = cityBeans.get(i);
            List<List<AreaBean>> cityAreas = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                CityBean city = cities.get(j);
                // Each city contributes its district list at the same index, giving the third
                // level.
                cityAreas.add(city.areaBeans);
            }
            areaBeans.add(cityAreas);
        }
        // Hands the picker the three aligned levels, so picked positions map back through these
        // same lists.
        pvOptions.setPicker(provinceBeans, cityBeans, areaBeans);
        // For a new address the picker opens at once, since this reply follows a tap on the region
        // row.
        if (currentId == 0) {
            KeyBoardUtils.closeKeybord(cetName, this);
            pvOptions.show();
        } else if (addressBean != null) {
            // 如果是edit操作则根据返回结果选中; a region reply before the address waits for the
            // request that showCurrentAddress makes.
            int currentPid = -1;
            int currentCid = -1;
            int currentAid = -1;
            // Linear search by id, where a duplicate id means the last match wins. For example, a
            // stored provinceId 5 found at index 2 gives currentPid 2.
            for (int i = 0; i < provinceBeans.size(); i++) {
                ProvinceBean bean = provinceBeans.get(i);
                if (bean.id == addressBean.provinceId) {
                    currentPid = i;
                }
            }
            // Cities are searched only inside the matched province, and districts only inside the
            // matched city, so a stored id under another parent counts as not found.
            if (currentPid != -1) {
                ProvinceBean provinceBean = provinceBeans.get(currentPid);
                for (int i = 0; i < provinceBean.cityBeans.size(); i++) {
                    CityBean bean = provinceBean.cityBeans.get(i);
                    if (bean.id == addressBean.cityId) {
                        currentCid = i;
                    }
                }
                if (currentCid != -1) {
                    CityBean cityBean = provinceBean.cityBeans.get(currentCid);
                    for (int i = 0; i < cityBean.areaBeans.size(); i++) {
                        AreaBean bean = cityBean.areaBeans.get(i);
                        if (bean.id == addressBean.areaId) {
                            currentAid = i;
                        }
                    }
                }
            }
            // Closes the dialog opened in initData for the edit load.
            dismissProgressDialog();
            // If any level is not found, the picker starts at the first entries, and tvPcd and the
            // three ids keep their earlier values; an empty tvPcd then blocks the save check until
            // the user picks a region.
            if (currentPid == -1 || currentCid == -1 || currentAid == -1) {
                pvOptions.setSelectOptions(0,0,0);
            } else {
                // For example, indices 2, 0 and 3 select those rows and fill tvPcd and the ids
                // exactly as a user pick would.
                pvOptions.setSelectOptions(currentPid, currentCid, currentAid);
                ProvinceBean p = provinceBeans.get(currentPid);
                CityBean c = cityBeans.get(currentPid).get(currentCid);
                AreaBean a = areaBeans.get(currentPid).get(currentCid).get(currentAid);
                tvPcd.setText(p.name + c.name + a.name);
                provinceId = p.id;
                cityId = c.id;
                areaId = a.id;
            }
        }

    }

    @Override
    public void onHandledFinish(HttpRespond respond) {
        ToastUtils.showShort(AddressEditActivity.this, respond.message);
        // On success the screen closes, and AddressActivity reloads its list in onResume.
        if (respond.result == 1) {
            finish();
        }
    }

    @Override
    public void showCurrentAddress(HttpRespond<String> respond) {
        // The payload is decrypted, then parsed into one AddressBean.
        addressBean = new Gson().fromJson(SafeUtils.decrypt(this, respond.data), AddressBean.class);
        cetName.setText(addressBean.name);
        cetPhoneNum.setText(addressBean.phoneNum);
        cetAddress.setText(addressBean.addressText);
        cetZipCode.setText(addressBean.zipCode);
        // The region text and ids are not set here; showAreaPicker fills them from addressBean
        // once the regions arrive.
        mPresenter.requestPcdInfo();
    }
}
