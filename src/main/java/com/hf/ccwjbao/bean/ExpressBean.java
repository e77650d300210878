/*
 * Unlike the other beans, its fields start with capital letters. Each tracking step is a static
 * nested TracesBean holding a time and a station as text.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * Parcel tracking: carrier code, waybill number and the tracking steps.
 */
public class ExpressBean {
    private String ShipperCode;
    private String LogisticCode;
    /**
     * Traces is null until set, and its order is the order in which it was filled, because the
     * class never sorts it.
     */
    private List<TracesBean> Traces;

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    /**
     * TracesBean is static, so steps can be built without an ExpressBean. AcceptTime is kept as
     * text, so ordering steps by time needs parsing by the caller.
     */
    public static class TracesBean {
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }
    }
}
