/*
 * Binds RecordView to BasePresent; declares no requests of its own.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.view.RecordView;
import com.cyvatra.app.common.base.BasePresent;

public class RecordPresenter extends BasePresent<RecordView> {
}
