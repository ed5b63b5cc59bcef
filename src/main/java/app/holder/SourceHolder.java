/*
 * Abstract supplier that subclasses implement to hand out an EventBus.
 */
package app.holder;

import org.greenrobot.eventbus.EventBus;

public abstract class SourceHolder {

    /**
     * 返回 EventBus 实例
     */
    public abstract EventBus getSource();
}
