/*
 * An abstract CountDownTimer created with zero duration and interval, whose subclasses supply
 * runAction.
 */
package app.util.picker.countdown;

import android.os.CountDownTimer;

public abstract class CountDownAction extends CountDownTimer {

    /**
     * 以0时长、0间隔初始化父类CountDownTimer
     */
    protected CountDownAction() {
        super(0, 0);
    }

    /**
     * 事件执行
     */
    public abstract void runAction();


}
