package com.cyvatra.app.common.base;

/**
 * Marker interface of the views that share the base screen's dialogs and toasts.
 */
public interface BaseView {
}
