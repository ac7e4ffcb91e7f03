/*
 * Empty EventBus marker; subscribers close their screen when it arrives.
 */
package com.caltarix.market.event;

public class FinishEvent {
    public FinishEvent() {
    }
}
