/*
 * Single callback receiving instruction entries as a list of InfoBean items.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;

import java.util.List;

public interface InstructionListView{

    void showInstructionList(HttpRespond<List<InfoBean>> result);
}
