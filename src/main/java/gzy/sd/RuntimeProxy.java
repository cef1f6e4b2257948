/*
 * Connects a game engine's plugin interface to the QuickSDK channel SDK for one Android activity.
 * The engine calls methods such as init, login, sendGameStatics, recharge and switchUser with JSON
 * strings and ValueCallbacks. The SDK answers later through notifiers, which forward the results
 * to the callbacks stored by login, switchUser and globalCallBack. Notifiers are registered only
 * in setSdkNotifier, so it has to run before SDK events can reach those callbacks. sendGameStatics
 * keeps the last role info, which recharge passes to payment, and the lifecycle methods forward
 * activity events to the SDK.
 */
package gzy.sd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.List;

import layaair.game.IMarket.IPluginRuntimeProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every SDK call, dialog, Toast and intent in this class uses the one activity given to the
 * constructor.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private Activity mActivity;
    private String TAG = "RuntimeProxy";
    /**
     * 登录回调接口
     */
    private ValueCallback<JSONObject> loginCallback = null;
    /**
     * 全局回调接口
     */
    private ValueCallback<JSONObject> globalCallBack = null;


    /**
     * 注销回调
     */
    private ValueCallback<JSONObject> logoutBack = null;

    /**
     * 角色数据
     */
    private GameRoleInfo roleInfo = null;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    /**
     * Registers handlers for init, login, logout, account switch, payment and exit results. Login
     * and switch results reach the engine through loginCallback, logout through logoutBack or the
     * global callback, and exit by finishing the activity.
     */
    @Override
    public void setSdkNotifier() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                Log.i(TAG, "初始化成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                // 初始化失败
                Log.e(TAG, "初始化失败: " + s);
                // Init failure is only logged and shown as a Toast; the engine gets no callback,
                // and init below always reports success on its own.
                makeText("初始化失败");
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                /* 登录成功处理逻辑 */
                JSONObject data = new JSONObject();
                try {
                    // openId and uid both carry the SDK UID, and token and extInfo both carry the
                    // token.
                    data.put("token", userInfo.getToken());
                    data.put("extInfo", userInfo.getToken());
                    data.put("openId", userInfo.getUID());
                    data.put("uid", userInfo.getUID());
                    data.put("parentChannelType", Extend.getInstance().getParentChannelType());
                    data.put("channelType", Extend.getInstance().getChannelType());
                    // Because of short-circuit &&, callFunction runs only when the function is
                    // supported, so an unsupported one gives false. A result of "TRUE" counts as
                    // true, while null or any other text gives false.
                    data.put("isAppInstalled", Extend.getInstance().isFunctionSupported(17283) && "true".equalsIgnoreCase(Extend.getInstance().callFunction(mActivity, 17283)));
                    // If login was never called, the login data is built and then dropped.
                    if (loginCallback != null) {
                        loginCallback.onReceiveValue(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String message, String arg1) {
                /* 登录失败处理逻辑 */
                makeText("登录失败: " + message);
                // Failure shows the message and opens the login screen again, so the stored
                // loginCallback waits for a later success.
                User.getInstance().login(mActivity);
            }

            @Override
            public void onCancel() {
                // A cancel is handled the same way as a failure: the login screen opens again and
                // the engine is not told.
                makeText("登录取消");
                //用户取消登录，可调用重新登录接口打开登录界面
                User.getInstance().login(mActivity);
            }

        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                makeText("退出成功");
                // A logout started by switchUser goes back to the game through its own callback
                // with a null value, once. Any other logout is reported through the global callback
                // with apiType 4.
                if (logoutBack != null) {
                    logoutBack.onReceiveValue(null);
                    logoutBack = null;
                } else {
                    sendGlobalCallBack(4);
                }
            }

            @Override
            public void onFailed(String message, String arg1) {
                // logoutBack is left set on failure, so the next successful logout still answers
                // the pending switchUser callback.
                makeText("退出失败");
            }
        });

        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {

                makeText("切换账号成功");
                // The global callback hears apiType 5 before the new account's data is sent. That
                // data goes through loginCallback in the same shape as a normal login.
                sendGlobalCallBack(5);
                /* 登录成功处理逻辑 */
                JSONObject data = new JSONObject();
                try {
                    data.put("token", userInfo.getToken());
                    data.put("extInfo", userInfo.getToken());
                    data.put("openId", userInfo.getUID());
                    data.put("uid", userInfo.getUID());
                    data.put("parentChannelType", Extend.getInstance().getParentChannelType());
                    data.put("channelType", Extend.getInstance().getChannelType());
                    data.put("isAppInstalled", Extend.getInstance().isFunctionSupported(17283) && "true".equalsIgnoreCase(Extend.getInstance().callFunction(mActivity, 17283)));
                    if (loginCallback != null) {
                        loginCallback.onReceiveValue(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failed or cancelled switches are ignored, and the engine is not told.
            @Override
            public void onFailed(String arg0, String arg1) {
            }

            @Override
            public void onCancel() {

            }
        });

        // Payment results are only logged and shown as Toasts. The callback given to recharge is
        // never called from here.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String quickOrderID, String cpOrderID, String ext) {
                /* 支付成功处理逻辑 */
                Log.i(TAG, "支付成功: " + cpOrderID);
                makeText("支付成功");
            }

            @Override
            public void onFailed(String quickOrderID, String cpOrderID, String ext) {
                /* 支付失败处理逻辑 */
                Log.i(TAG, "支付失败: " + cpOrderID);
                // On failure the Toast shows the CP order ID itself.
                makeText(cpOrderID);
            }

            @Override
            public void onCancel(String quickOrderID) {
                /* 支付取消处理逻辑 */
                makeText("支付取消");
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // A successful SDK exit is the only path in this class that closes the activity
                // after the SDK's exit flow.
                mActivity.finish();
            }

            @Override
            public void onFailed(String message, String arg1) {
            }
        });
    }

    /**
     * Shows a short Toast on the stored activity. Each notifier message goes through here.
     */
    private void makeText(String content) {
        Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void init(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "Init info = " + s);

        try {
            JSONObject data = new JSONObject();
            data.put("result", true);
            valueCallback.onReceiveValue(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "Login info = " + s);
        // Replaces any earlier callback. The result comes later through the LoginNotifier or the
        // SwitchAccountNotifier.
        loginCallback = valueCallback;
        User.getInstance().login(mActivity);
    }

    @Override
    public void sendGameStatics(String s, ValueCallback<JSONObject> valueCallback) {
        try {
            JSONObject data = new JSONObject(s);
            // A missing callType makes getString throw, and the catch logs the raw input. Values
            // other than the three listed return without reporting anything.
            String callType = data.getString("callType");
            boolean isCreateRole;
            switch (callType) {
                case "CreateRole":
                    isCreateRole = true;
                    break;
                case "EnterGame":
                case "LevelUp":
                    isCreateRole = false;
                    break;
                default:
                    return;
            }

            // optString gives "" for any missing key, so absent fields are reported as empty
            // strings.
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(data.optString("serverId"));//角色所属服务器ID
            gameRoleInfo.setServerName(data.optString("serverName"));//角色所属服务器名称

            gameRoleInfo.setGameRoleName(data.optString("roleName")); //角色名称
            gameRoleInfo.setGameRoleID(data.optString("roleId"));//角色ID
            gameRoleInfo.setGameBalance(data.optString("diamond"));//角色游戏内货比
            gameRoleInfo.setVipLevel(data.optString("vipLevel"));//vip等级
            gameRoleInfo.setGameUserLevel(data.optString("roleLevel"));//用户等级
            gameRoleInfo.setPartyName("");//帮派名称
            // The first 10 characters are kept, so "1700000000123" becomes "1700000000"; a shorter
            // or absent value ("" from optString) is passed on whole and the role is still reported.
            String roleCreateTime = data.optString("roleCreateTime");
            gameRoleInfo.setRoleCreateTime(roleCreateTime.substring(0, Math.min(10, roleCreateTime.length())));//角色创建时间

            gameRoleInfo.setPartyId("");//帮派ID
            gameRoleInfo.setGameRoleGender("");//角色性别
            gameRoleInfo.setGameRolePower(data.optString("power"));//角色战力
            gameRoleInfo.setPartyRoleId("");//帮派角色ID
            gameRoleInfo.setPartyRoleName("");//角色在帮派中的名称
            gameRoleInfo.setProfessionId("");//角色职业ID
            gameRoleInfo.setProfession("");//角色职业名称
            gameRoleInfo.setFriendlist("");//角色好友关系列表
            // roleInfo is stored before the SDK call, so recharge uses it even if setGameRoleInfo
            // then throws.
            roleInfo = gameRoleInfo;
            User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, isCreateRole);
        } catch (Exception e) {
            Log.e(TAG, String.format("上报角色数据出错，参数=%s", s));
            e.printStackTrace();
        }
    }

    @Override
    public void logout(String s, ValueCallback<JSONObject> valueCallback) {
        // Does not call the SDK logout; it finishes the activity. switchUser is the path that logs
        // out through the SDK.
        Log.i(TAG, "SDK call logout");
        mActivity.finish();
    }

    @Override
    public void recharge(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "充值数据:" + s);
        try {
            // A malformed JSON string throws JSONException here, and the catch below handles it.
            JSONObject data = new JSONObject(s);
            String custom = data.optString("custom");
            String productId = data.optString("productId");
            String productName = data.optString("productName");
            String productDesc = data.optString("productDesc");
            String notifyUrl = data.optString("notifyUrl");

            // amount is required. A missing key throws JSONException and a non-numeric string
            // NumberFormatException; the catch handles both and nothing is paid. "6.00" parses
            // to 6.0f.
            float amount = Float.parseFloat(data.getString("amount"));

            OrderInfo order = new OrderInfo();

            // custom is sent both as the CP order ID and as the extra params. A single item has
            // price equal to amount, so "6.00" sets both to 6.0f.
            order.setCpOrderID(custom);//CP订单号
            order.setGoodsName(productName);//商品名称
            order.setCount(1);//购买数量
            order.setAmount(amount);//金额
            order.setGoodsID(productId);//商品ID
            order.setGoodsDesc(productDesc);//商品描述
            order.setPrice(amount);//价格
            order.setExtrasParams(custom);//扩展信息
            order.setCallbackUrl(notifyUrl);

            // roleInfo is null until sendGameStatics has handled a CreateRole, EnterGame or
            // LevelUp call. The pay result arrives through the PayNotifier.
            Payment.getInstance().pay(mActivity, order, roleInfo);
        } catch (JSONException | NumberFormatException e) {
            Log.e(TAG, "layabox Pay =====JSONException===");
            e.printStackTrace();
        }
    }

    @Override
    public void exitGame(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "SDK call exit");
        // Finishes the activity directly without going through the SDK exit flow used by
        // showSdkExitDialog.
        mActivity.finish();
    }

    @Override
    public void switchUser(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "SDK call switchUser");
        // The callback answers only the logout started here; the LogoutNotifier clears it.
        logoutBack = valueCallback;
        // The result arrives in the LogoutNotifier, which answers the stored callback once with
        // null.
        User.getInstance().logout(mActivity);
    }

    /**
     * 隐私协议-用户协议
     *
     * @param msg
     * @param callback
     */
    @Override
    public void showPrivacyUseragreement(String msg, ValueCallback<JSONObject> callback) {
        // Uses the one-argument openBrowser, which takes a raw URL rather than JSON; msg is
        // ignored and callback is never called.
        String userAgreementUrl = "https://agreements.example/h5/page/user.html";
        openBrowser(userAgreementUrl);
    }


    /**
     * 隐私协议-隐私政策
     *
     * @param msg
     * @param callback
     */
    @Override
    public void showPrivacyPrivacypolicy(String msg, ValueCallback<JSONObject> callback) {
        String privacyPolicyUrl = "http://policy.example/privacy/index.html";
        // Same as the user agreement method, with a fixed privacy-policy page; an exception from
        // startActivity is not caught.
        openBrowser(privacyPolicyUrl);
    }

    /**
     * 按键行为
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false reports each key as not handled here.
        return false;
    }


    /**
     * 获取渠道id
     *
     * @return
     */
    @Override
    public String getChannelId() {
        // Always null; no channel id is supplied through this method.
        return null;
    }

    /**
     * Returns the parent of the app cache directory with a trailing slash. For example,
     * "/data/user/0/pkg/cache" splits into "", "data", "user", "0", "pkg", "cache". The loop drops
     * the last part and adds "/" after each of the others, giving "/data/user/0/pkg/". The leading
     * slash comes from the empty first part.
     */
    public String getCacheDir() {
        String sCacheDir = mActivity.getCacheDir().toString();
        String[] pathes = sCacheDir.split("/");
        StringBuilder strBuilder = new StringBuilder();
        int length = pathes.length;
        for (int i = 0; i < length - 1; i++) {

            strBuilder.append(pathes[i]);
            strBuilder.append("/");
        }
        return strBuilder.toString();
    }

    //gzy引擎回调
    public String getExpansionMainPath(){
        // Both expansion paths are empty strings, and laya_get_value returns them unchanged.
        return "";
    }

    //gzy引擎回调
    public String getExpansionPatchPath(){
        return "";
    }

    @Override
    public Object laya_get_value(String key) {
        Log.d(TAG, "laya_get_value key=" + key);
        if (key.equalsIgnoreCase("CacheDir")) {
            return getCacheDir();

        } else if (key.equalsIgnoreCase("ExpansionMainPath")){
            return getExpansionMainPath();
        } else if (key.equalsIgnoreCase("ExpansionPatchPath")){
            return getExpansionPatchPath();
        }
        return null;
    }

    /**
     * @param key
     * @param value
     */
    @Override
    public boolean laya_set_value(String key, Object value) {
        // Every set is ignored and reported as not applied.
        return false;
    }

    /**
     * 引擎停止接口
     */
    @Override
    public void laya_stop_game_engine() {
        Log.d(TAG, "Login laya_stop_game_engine.");
    }

    @Override
    public Object laya_invoke_Method(String method, Bundle bundle) {
        // No engine method is handled; every call returns null.
        return null;
    }

    @Override
    public void sendMessageToPlatform(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "SDK call sendMessageToPlatform");
        try {
            JSONObject jobj = new JSONObject(s);
            String type = jobj.getString("type");
            switch (type) {
                // 暂时用不到的
                case "JUMP_SHOP":
                case "LEVEL_ACHIEVED":
                case "TUTORIAL_COMPLETION":
                case "checkUpdate":
                case "addQQGroup":
                case "SDK_BINDING_REWARD":
                case "copy":
                case "HIDE_SOFT_INPUT":
                case "getDeviceInfoAgain":
                    break;
                case "SDK_BACK_ACTION": {
                    // The back action goes through the SDK exit path, not straight to finish.
                    showSdkExitDialog();
                    break;
                }
                case "AdTestLaunch": {
                    List<String> deviceIdMacs = new ArrayList<>();
                    deviceIdMacs.add(jobj.optString("deviceId", "dceda8f8-14ac-4a7b-a085-e692493b37a7"));
                    break;
                }
                case "checkIsExit": {
                    try {
                        JSONObject data = new JSONObject();
                        // Always answers isExit 0, whatever the message holds.
                        data.put("isExit", 0);
                        valueCallback.onReceiveValue(data);
                    } catch (JSONException ignored) {
                        ignored.printStackTrace();
                    }
                    break;
                }
                default:
                    // Unknown types are logged with the whole message and get no reply.
                    Log.w(TAG, String.format("存在未处理事件：%s", s));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "执行sendMessageToPlatform异常");
            e.printStackTrace();
        }
    }

    public void showSdkExitDialog() {
        // When the SDK shows its own exit dialog, exit is called directly. Otherwise this class
        // asks first, and only the confirm button calls exit. The cancel button has no listener,
        // so it only closes the dialog. A successful exit then finishes the activity through the
        // ExitNotifier.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Sdk.getInstance().exit(mActivity);
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void adWatch(String msg, ValueCallback<JSONObject> callback) {

    }

    /**
     * 隐藏 loadingView
     *
     * @param msg
     * @param callback
     */
    @Override
    public void hideLoadingView(String msg, ValueCallback<JSONObject> callback) {
        // Reads a static field on MainActivity, so the splash dialog must already exist before the
        // engine calls this.
        MainActivity.mSplashDialog.dismissSplash();
    }

    @Override
    public void globalCallBack(String s, ValueCallback<JSONObject> valueCallback) {
        Log.i(TAG, "SDK call globalCallBack");
        // Replaces any earlier global callback. sendGlobalCallBack uses it for logouts not started
        // by switchUser (4) and for account switches (5).
        globalCallBack = valueCallback;
    }

    @Override
    public void openBrowser(String msg, ValueCallback<JSONObject> callback) {
        Log.i(TAG, "SDK call openBrowser");
        try {
            // The message must be JSON; a plain URL fails to parse, and the error is only logged.
            JSONObject data = new JSONObject(msg);
            // A missing url gives "", which still parses to an empty Uri. If no activity can open
            // it, startActivity throws and the catch logs it.
            String url = data.optString("url");

            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(it);
            if (callback != null) {
                // The empty reply is sent only after startActivity returns without throwing.
                callback.onReceiveValue(new JSONObject());
            }
        } catch (Exception e) {
            Log.e(TAG, "SDK call openBrowser exception");
            e.printStackTrace();
        }
    }

    @Override
    public void openYiYuanApp(String msg, ValueCallback<JSONObject> callback) {
        Log.i(TAG, "SDK call openYiYuanApp");
        try {
            JSONObject data = new JSONObject(msg);
            String scheme = data.optString("url");
            // The "url" field is passed as the parameter. When the function is unsupported,
            // nothing happens and no callback is sent.
            if (Extend.getInstance().isFunctionSupported(17284)) {
                Extend.getInstance().callFunctionWithParams(mActivity, 17284, scheme);
            }
        } catch (Exception e) {
            Log.e(TAG, "SDK call openYiYuanApp exception");
            e.printStackTrace();
        }
    }

    /**
     * Sends {"apiType": n}, for example {"apiType": 4} after a logout. If globalCallBack was never
     * set, the message is built and dropped.
     */
    private void sendGlobalCallBack(int apiType) {
        try {
            JSONObject data = new JSONObject();
            data.put("apiType", apiType);
            if (globalCallBack != null) {
                globalCallBack.onReceiveValue(data);
            }
        } catch (Exception e) {
            Log.e(TAG, "globalCallBack error: ", e);
            e.printStackTrace();
        }
    }

    /**
     * app生命周期函数-启动
     */
    @Override
    public void onStart() {
        // These lifecycle methods each forward to the same SDK call with the stored activity,
        // except onNewIntent, which passes only the intent.
        Sdk.getInstance().onStart(mActivity);
    }


    /**
     * app生命周期函数-重新开始
     */
    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(mActivity);
    }


    /**
     * app生命周期函数-停止
     */
    @Override
    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }


    /**
     * app生命周期函数-销毁
     */
    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }


    /**
     * app生命周期函数-重回
     */
    @Override
    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }


    /**
     * app生命周期函数-暂停
     */
    @Override
    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    /**
     * app生命周期函数-新Intent
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Only the intent is forwarded; the SDK gets no activity here.
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * 保存自己的数据
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * 动态权限支持
     *
     * @param requestCode  Code
     * @param permissions  权限名称
     * @param grantResults 权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    /**
     * 植入Activity Result 结果
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result unfiltered, so the SDK sees request codes from all sources.
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }


    /**
     * 当window的焦点改变时会响应该方法
     *
     * @param hasFocus 是否有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    /**
     * 配置修改监听
     *
     * @param newConfig 新配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * 用系统浏览器打开 URL
     *
     * @param url
     */
    public void openBrowser(String url) {
        // Unlike the JSON overload, there is no try/catch, so an exception from startActivity,
        // such as no app to handle the URL, reaches the caller.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        mActivity.startActivity(it);
    }
}
