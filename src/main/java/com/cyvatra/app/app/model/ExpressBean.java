/*
 * Shipment tracking: the carrier's logo, name, number and phone, plus a list of timestamped
 * tracking entries.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 物流信息
 */
public class ExpressBean {

    public String expressPic;
    public String expressName;
    public String expressNo;
    public String expressTel;
    public List<InfoListBean> infoList;

    /**
     * 一条物流跟踪记录
     */
    public static class InfoListBean {

        public String time;
        public String context;
    }
}
