/*
 * Single callback receiving the list of common problems as ProblemBean entries.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProblemBean;

import java.util.List;

public interface CommonProblemView{

    void showProblemList(HttpRespond<List<ProblemBean>> result);
}
