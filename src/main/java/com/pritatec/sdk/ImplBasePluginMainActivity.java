/*
 * Hosts the Unity player and bridges a native library loaded as "game" to an ad middle layer and
 * to text helpers the native side calls back into. Native code receives the Application and this
 * activity through mRegister and registerCallBack during onCreate. Afterwards, onJniCall posts a
 * position string to a main-looper handler, which runs callJava; a rewarded video reports back
 * through onACB. Lifecycle, back-key and activity-result events are forwarded to middleClass with
 * a shared callback. onTranslate relies on initword having filled the lookup map in onCreate, and
 * falls back to substring replacement when no map entry matches.
 */
package com.pritatec.sdk;

import a.b.c.MiddleADCallBack;
import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pritatec.mtrscjh.mi.R;
import com.unity3d.player.UnityPlayerActivity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImplBasePluginMainActivity extends UnityPlayerActivity implements JniBridge {
    /**
     * Message code that onJniCall sets and the handler checks.
     */
    static final int HANDLER_MSG_CALLJAVA = 1000;
    /**
     * Keys are lowercased English text with newlines removed, which is the form onTranslate looks
     * up. The map stays null until initword runs.
     */
    private Map<String, String> wordsMap;
    /**
     * Bound to the main looper, so callJava runs on the UI thread whichever thread calls
     * onJniCall.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are passed to super untouched.
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                // The position string set by onJniCall.
                String position = (String) msg.obj;
                ImplBasePluginMainActivity.this.callJava(position);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Passed to middleClass on pause, resume, destroy and back key. Both methods are empty, so
     * exit and result notifications have no effect here.
     */
    MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean isExit) {
        }

        @Override
        public void FiveOnSet(String position, boolean isSuc) {
        }
    };

    /**
     * The four native methods are implemented in the library loaded by the static block below.
     */
    private native void mInit(Context context);

    private native void mRegister(Application application);

    /**
     * Receives a position only after a rewarded video reports isReward true.
     */
    public native void onACB(String position, boolean isReward);

    public native void registerCallBack(Object obj);

    static {
        // Runs at class initialisation, before any native method can be called. A missing library
        // throws UnsatisfiedLinkError.
        System.loadLibrary("game");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to middleClass, whatever the request code.
        middleClass.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void initword() {
        // Each call builds a new map. Because put overwrites, a repeated key keeps its last value.
        // Keys with a trailing space, such as "banana ", match only text that also ends in a
        // space.
        this.wordsMap = new HashMap<>();
        this.wordsMap.put("play story", "戏剧故事");
        this.wordsMap.put("sandbox", "沙箱");
        this.wordsMap.put("vibration", "振动");
        this.wordsMap.put("rating", "评级");
        this.wordsMap.put("look sensitivity", "外观敏感度");
        this.wordsMap.put("nextbots in backrooms", "后面房间里的下一个");
        this.wordsMap.put("help & guide", "帮助和指南");
        this.wordsMap.put("map selection", "地图选择");
        this.wordsMap.put("add help related things here", "在此处添加与帮助相关的内容");
        this.wordsMap.put("master volume", "主音量");
        this.wordsMap.put("settings", "设置");
        this.wordsMap.put("touch", "触摸");
        this.wordsMap.put("flatgrass", "扁平草");
        this.wordsMap.put("hospital", "医院");
        this.wordsMap.put("play sandbox with nextbots", "与未来机器人一起玩沙箱");
        this.wordsMap.put("big city", "大城市");
        this.wordsMap.put("unknown road", "未知道路");
        this.wordsMap.put("exit", "出口");
        this.wordsMap.put("shop", "商店");
        this.wordsMap.put("start new game", "开始新游戏");
        this.wordsMap.put("take 2 shots to connect the rope.", "打两枪连接绳子。");
        this.wordsMap.put("health", "健康");
        this.wordsMap.put("allies", "盟国");
        this.wordsMap.put("vehicles", "车辆");
        this.wordsMap.put("enemies", "敌人");
        this.wordsMap.put("buildings", "建筑物");
        this.wordsMap.put("tools", "工具");
        this.wordsMap.put("alchemy", "炼金术");
        // This value is later overwritten by the second "nextbots" entry.
        this.wordsMap.put("nextbots", "nextbots");
        this.wordsMap.put("camouflage", "伪装");
        this.wordsMap.put("helicopter", "直升机");
        this.wordsMap.put("g-toilet", "g-厕所");
        this.wordsMap.put("soldier", "士兵");
        this.wordsMap.put("scientist", "科学家");
        this.wordsMap.put("parasitic", "寄生的");
        this.wordsMap.put("saw", "锯");
        this.wordsMap.put("octopus", "章鱼");
        this.wordsMap.put("skull", "颅骨");
        this.wordsMap.put("stallker", "摊贩");
        this.wordsMap.put("flamethrower", "火焰喷射器");
        this.wordsMap.put("woman", "成年女子");
        this.wordsMap.put("buzz saw", "嗡嗡声锯");
        this.wordsMap.put("cameraman", "摄影师");
        this.wordsMap.put("superman", "超人");
        this.wordsMap.put("tv women", "电视女性");
        this.wordsMap.put("speaker man", "演讲者");
        this.wordsMap.put("titan speaker man", "巨人演说家");
        this.wordsMap.put("tv man", "电视人");
        this.wordsMap.put("titan tv man", "电视巨人");
        this.wordsMap.put("super titan", "超级巨人");
        this.wordsMap.put("vantus", "万提斯");
        this.wordsMap.put("large tv man", "大型电视人");
        this.wordsMap.put("spiderspeaker", "蜘蛛嘴");
        this.wordsMap.put("toiletdriver", "如厕司机");
        this.wordsMap.put("speaker women", "会说话的女性");
        this.wordsMap.put("abrams", "艾布拉姆斯");
        this.wordsMap.put("motobike", "类似摩托车的");
        this.wordsMap.put("truck", "卡车");
        this.wordsMap.put("bradley", "布拉德利");
        this.wordsMap.put("air board", "空气调节板");
        this.wordsMap.put("car white", "汽车白色");
        this.wordsMap.put("big stairs", "大楼梯");
        this.wordsMap.put("base wall", "底墙");
        this.wordsMap.put("base pillar", "基础支柱");
        this.wordsMap.put("base wall door", "底墙门");
        this.wordsMap.put("base stairs", "基础楼梯");
        this.wordsMap.put("evil caldron", "邪恶的大锅");
        this.wordsMap.put("dumptser", "转储程序");
        this.wordsMap.put("pumpkin", "南瓜");
        this.wordsMap.put("metal fence", "金属栅栏");
        this.wordsMap.put("cafe turf", "咖啡馆草坪");
        this.wordsMap.put("shop desk", "商店办公桌");
        this.wordsMap.put("blockpillar", "块状支柱");
        this.wordsMap.put("cafe table l", "咖啡桌l");
        this.wordsMap.put("clothes shelf l", "衣架l");
        this.wordsMap.put("door", "门");
        this.wordsMap.put("wall window low", "靠墙窗户低");
        this.wordsMap.put("glass door double", "双层玻璃门");
        this.wordsMap.put("street light", "路灯");
        this.wordsMap.put("backing long", "长背");
        this.wordsMap.put("street light double", "双路路灯");
        this.wordsMap.put("tree", "树");
        this.wordsMap.put("shop chair", "商店椅子");
        this.wordsMap.put("floor combined", "地板组合");
        this.wordsMap.put("window", "窗");
        this.wordsMap.put("pallets", "托盘");
        this.wordsMap.put("wall window grid", "墙窗花");
        this.wordsMap.put("skylight side", "天窗侧");
        this.wordsMap.put("altar", "祭坛");
        this.wordsMap.put("balcony railing", "阳台栏杆");
        this.wordsMap.put("rope", "绳");
        this.wordsMap.put("death", "死");
        this.wordsMap.put("virus", "病毒");
        this.wordsMap.put("min scale", "最小刻度");
        this.wordsMap.put("immortality", "不朽");
        this.wordsMap.put("max scale", "最大刻度");
        this.wordsMap.put("rope armature", "绳索电枢");
        this.wordsMap.put("resurrection", "复活");
        this.wordsMap.put("joe", "乔");
        this.wordsMap.put("obunga ", "obunga");
        this.wordsMap.put("what is love", "什么是爱");
        this.wordsMap.put("michael jackson", "迈克尔·杰克逊");
        this.wordsMap.put("banana ", "香蕉");
        this.wordsMap.put("polish cow", "波兰奶牛");
        this.wordsMap.put("rosalia ", "玫瑰");
        this.wordsMap.put("granny", "奶奶");
        this.wordsMap.put("yoshie ", "yoshie");
        this.wordsMap.put("jerma", "杰玛");
        this.wordsMap.put("angrymunci", "愤怒");
        this.wordsMap.put("skibidi ", "斯基比迪");
        this.wordsMap.put("delgado", "德尔加多");
        this.wordsMap.put("smurfcat", "蓝精灵猫");
        this.wordsMap.put("bananacat", "巴纳卡特");
        this.wordsMap.put("pigeon", "鸽子");
        this.wordsMap.put("armstrong", "阿姆斯特朗");
        this.wordsMap.put("menu", "菜单");
        this.wordsMap.put("privacy policy", "隐私政策");
        this.wordsMap.put("terms of service", "服务条款");
        this.wordsMap.put("respawn", "重生");
        this.wordsMap.put("continue with bazooka", "继续使用火箭筒");
        this.wordsMap.put("yoshie", "吉江");
        this.wordsMap.put("obunga", "奥邦加");
        // Replaces the earlier "nextbots" entry, so lookups of "nextbots" return this value.
        this.wordsMap.put("nextbots", "未来机器人");
        this.wordsMap.put("water", "水");
        this.wordsMap.put("fire", "火");
        this.wordsMap.put("drive", "驾驶");
        this.wordsMap.put("get off", "离开");
        this.wordsMap.put("select another object", "选择另一个对象");
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Called after super so the base context is attached before native init receives it.
        mInit(newBase);
    }

    /**
     * Only the exact position "videoeverything" starts a rewarded video; any other string shows an
     * interstitial. A null position throws NullPointerException at equals.
     */
    public void callJava(final String position) {
        Log.d("unityShowAd", "position :" + position);
        if (position.equals("videoeverything")) {
            middleClass.getInstance().Video(true, new MiddleADCallBack() {
                @Override
                public void ADreward(boolean isReward) {
                    Log.d("======>>>>", "position2:" + position);
                    // Results without a reward are dropped, so the native side is told nothing in
                    // that case.
                    if (isReward) {
                        Log.d("======>>>>", "isReward:" + isReward);
                        ImplBasePluginMainActivity.this.onACB(position, isReward);
                    }
                }
            });
        } else {
            middleClass.getInstance().InsertAD(false);
        }
    }

    /**
     * Returns true when the text contains at least two consecutive ASCII letters: "ok" matches,
     * but "a 1" and "中文" do not.
     */
    public boolean isContainEnglish(String text) {
        Pattern p = Pattern.compile("[A-Za-z]{2,}");
        Matcher m = p.matcher(text);
        return m.find();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Fills the lookup map before native registration, so translation calls can find entries.
        initword();
        middleClass.getInstance().init(this, this, true, false);
        // The contact button is added only when the package name does not end with the checked
        // suffix.
        if (!getPackageName().endsWith("mi")) {
            Log.d("====000==", "onCreate...11111");
            addBtn();
        }
        // These two calls give native code the Application and this activity, which it then calls
        // through onJniCall, onTranslate and the other public methods.
        mRegister(getApplication());
        registerCallBack(this);
        // Uses the same flag value as SplashActivity sets on newer API levels.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // The cutout mode field exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the shared callback.
        middleClass.getInstance().onDestroy(this.onCallBack);
    }

    /**
     * Safe to call from a non-UI thread because the work is deferred to the main-looper handler.
     */
    public void onJniCall(String position) {
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = position;
        this.handler.sendMessage(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default handling still runs afterwards through super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Runs before super, so default back handling still follows.
            middleClass.getInstance().otherExit(this.onCallBack);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this, this.onCallBack);
    }

    /**
     * Reads the asset at "set_png/<fileName>.png"; for example "icon" opens "set_png/icon.png".
     * The buffer is sized from available() and filled with a single read. A missing file or any
     * other exception returns null.
     */
    public byte[] onReadPNG(String fileName) {
        try {
            InputStream inputStream = getResources().getAssets().open("set_png/" + fileName + ".png");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            Log.e("mili_image", fileName);
            inputStream.read(buffer);
            inputStream.close();
            return buffer;
        } catch (Exception e) {
            Log.e("mili_image", "cant find " + fileName);
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, this.onCallBack);
    }

    /**
     * Text without two consecutive letters is returned unchanged. Other text is normalized and
     * looked up in the map. On a miss, "level", "ends in", "days" and "hours" are replaced
     * cumulatively. For example, "Ends in 2 days" becomes "ends in 2 days" and then "剩余 2 天".
     */
    public String onTranslate(String text) {
        String res;
        if (!isContainEnglish(text)) {
            return text;
        }
        // Newlines are removed, not replaced by spaces, so "Start new\ngame" becomes "start
        // newgame" and no longer matches the map key "start new game".
        String normalized = text.replaceAll("\\n", "").toLowerCase();
        // The map is checked for null and emptiness, so a lookup before initword skips straight to
        // the fallback replacements.
        if (this.wordsMap != null && this.wordsMap.size() > 0 && (res = this.wordsMap.get(normalized)) != null) {
            return res;
        }
        if (normalized.contains("level")) {
            normalized = normalized.replace("level", "级别");
        }
        if (normalized.contains("ends in")) {
            normalized = normalized.replace("ends in", "剩余");
        }
        if (normalized.contains("days")) {
            normalized = normalized.replace("days", "天");
        }
        if (normalized.contains("hours")) {
            normalized = normalized.replace("hours", "小时");
        }
        // Each of these three returns immediately, so only the first that matches is applied. For
        // example, "upgrade completed" gets "已完成" but keeps "upgrade".
        if (normalized.contains("more in")) {
            return normalized.replace("more in", "新增");
        }
        if (normalized.contains("completed")) {
            return normalized.replace("completed", "已完成");
        }
        if (normalized.contains("upgrade")) {
            return normalized.replace("upgrade", "升级");
        }
        // Only text that none of the return branches handled reaches this log and is returned
        // lowercased.
        Log.e("mili_font", normalized);
        return normalized;
    }

    public void printmesg(String message) {
        // Uses the application context so the toast does not depend on this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public String sensitive(String s) {
        // Input and output are both logged around the filter call.
        Logger.log(s);
        // Matched words are replaced by "*" through SensitiveFilterService, called with argument
        // 1.
        String result = SensitiveFilterService.getInstance(this).replaceSensitiveWord(s, 1, "*");
        Logger.log(result);
        return result;
    }

    public void addBtn() {
        // Added with addContentView, so the button sits above the Unity view rather than replacing
        // it.
        Button bt = new Button(this);
        // The height and width set below override WRAP_CONTENT.
        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // R here is the app's own resource class, not the ad SDK class defined above.
        bt.setBackgroundResource(R.drawable.kefu);
        // Puts the 80x80 px button 20 px in from the bottom-left corner.
        par.gravity = Gravity.BOTTOM | Gravity.LEFT;
        par.leftMargin = 20;
        par.bottomMargin = 20;
        par.height = 80;
        par.width = 80;
        addContentView(bt, par);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("====000==", "onCreate...3333");
                ImplBasePluginMainActivity.this.setDialog();
            }
        });
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap; the OK button has no listener and
     * only dismisses it.
     */
    void setDialog() {
        new AlertDialog.Builder(this).setTitle("客服联系").setCancelable(false).setPositiveButton("OK", null).setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服邮箱：support@mail.example\n 办公时间：08:00-19:00 (全年)").create().show();
    }
}
