/*
 * Single callback receiving the share picture as a ShareBean result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ShareBean;

public interface ShareRecommendView{

    void showSharePic(HttpRespond<ShareBean> result);
}
