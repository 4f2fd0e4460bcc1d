/*
 * Stand-in for the ad middleware's exit and result callback. The ad service is not rebuilt here.
 */
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean isExit);

    void FiveOnSet(String position, boolean isSuc);
}
