/*
 * Binds OrderView to BasePresent; declares no requests of its own.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.view.OrderView;
import com.cyvatra.app.common.base.BasePresent;

public class OrderPresenter extends BasePresent<OrderView> {
}
