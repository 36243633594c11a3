/*
 * Single callback receiving point detail as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface ScoreDetailView{

    void showPointDetail(HttpRespond<String> result);
}
