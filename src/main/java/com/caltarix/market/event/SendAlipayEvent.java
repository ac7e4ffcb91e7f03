/*
 * Carries an Alipay order string over EventBus; a null string reads back as empty.
 */
package com.caltarix.market.event;

public class SendAlipayEvent {

    private String payInfo;

    public SendAlipayEvent(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getPayInfo() {
        return payInfo == null ? "" : payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
