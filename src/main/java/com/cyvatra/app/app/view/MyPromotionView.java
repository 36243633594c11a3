/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.cyvatra.app.app.view;

public interface MyPromotionView{

}
