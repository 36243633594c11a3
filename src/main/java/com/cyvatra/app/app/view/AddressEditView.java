/*
 * Address-edit callbacks taking the current address as a string, a province list for the area
 * picker, or an untyped completion result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProvinceBean;

import java.util.List;

public interface AddressEditView{

    void showCurrentAddress(HttpRespond<String> result);
    void showAreaPicker(HttpRespond<List<ProvinceBean>> result);
    void onHandledFinish(HttpRespond result);
}
