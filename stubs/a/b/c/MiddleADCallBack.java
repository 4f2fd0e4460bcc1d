/*
 * Stand-in for the ad middleware's reward callback. The ad service is not rebuilt here.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean isReward);
}
