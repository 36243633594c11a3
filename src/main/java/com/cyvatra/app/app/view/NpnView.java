/*
 * Single callback receiving a list of CategoryBean entries wrapped in HttpRespond.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;

import java.util.List;

public interface NpnView{

    void showCategory(HttpRespond<List<CategoryBean>> result);
}
