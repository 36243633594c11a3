/*
 * Binds PayModeView to BasePresent; declares no requests of its own.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.view.PayModeView;
import com.cyvatra.app.common.base.BasePresent;

public class PayModePresent extends BasePresent<PayModeView> {
}
