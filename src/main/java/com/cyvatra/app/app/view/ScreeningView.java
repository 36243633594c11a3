/*
 * Receives categories as CategoryBean entries and plates as PlateBean entries, each through its
 * own callback.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PlateBean;

import java.util.List;

public interface ScreeningView{

    void showCategory(HttpRespond<List<CategoryBean>> result);
    void showPlates(HttpRespond<List<PlateBean>> result);
}
