/*
 * Binds MyPromotionView to BasePresent; declares no requests of its own.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.view.MyPromotionView;
import com.cyvatra.app.common.base.BasePresent;

public class MyPromotionPresenter extends BasePresent<MyPromotionView> {
}
