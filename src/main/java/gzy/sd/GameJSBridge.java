/*
 * Exposes static entry points that the game's script layer calls by name, each taking one string
 * and handing it to the runtime proxy held in MainActivity.mProxy. Every method posts its work to
 * a Handler on the main looper, so the proxy call runs on the Android main thread whatever thread
 * the call came from. Most methods pass a ValueCallback that sends the result back to the script
 * through ExportJavaFunction.CallBackToJS, tagged with this class and the same method name. pay
 * and sendGameStatics pass null and send nothing back, and hideSplash talks to the splash dialog
 * instead of the proxy.
 */
package gzy.sd;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONObject;

public class GameJSBridge {
	
	
    /**
     * Shared by every method and built once at class load on the main looper, so posted Runnables
     * run in the order they were posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

	/**
	 * Dismisses MainActivity.mSplashDialog, which onCreate assigns before the engine is built; no
	 * result goes back to the script.
	 */
	public static void hideSplash(){
		m_Handler.post(new Runnable() {
			
            @Override
            public void run() {
        	    MainActivity.mSplashDialog.dismissSplash();
            }
        });
	}
	
	/**
	 * Needs MainActivity.mProxy to be set by initEngine before the Runnable runs, since run
	 * dereferences it without a check; the same holds for every proxy call below.
	 */
	public static void hideLoadingView(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.hideLoadingView(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					// The callback's JSON result is turned into a string because CallBackToJS
    					// takes the payload as text; the name "hideLoadingView" tells the script
    					// which call it answers.
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"hideLoadingView", value.toString());
    				}
    			});
            }
        });
	}
	
	public static void init(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.init(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"init", value.toString());
    				}
    			});
            }
        });
	}	
	public static void login(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.login(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"login", value.toString());
    				}
    			});
            }
        });
	}
	/**
	 * Goes to the proxy's recharge method, the same one recharge below uses, but with a null
	 * callback, so the script gets no reply under the name "pay".
	 */
	public static void pay(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.recharge(str,null);
            }
        });
	}
	public static void logout(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.logout(str, new ValueCallback<JSONObject>() {

    				@Override
    				public void onReceiveValue(JSONObject value) {
    					// Sends an empty string rather than the proxy's value, so the script
    					// learns only that logout finished; exitGame and switchUser reply the same
    					// way.
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"logout", "");
    				}
    			});
            }
        });
	}
	/**
	 * Fire-and-forget: the null callback means nothing is sent back to the script.
	 */
	public static void sendGameStatics(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.sendGameStatics(str, null);
            }
        });
	}
	public static void exitGame(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.exitGame(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"exitGame", "");
    				}
    			});
            }
        });
	}
	
	/**
	 * Unlike pay, this replies with the proxy's JSON under the name "recharge".
	 */
	public static void recharge(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.recharge(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"recharge", value.toString());
    				}
    			});
            }
        });
	}
	public static void globalCallBack(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.globalCallBack(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"globalCallBack", value.toString());
    				}
    			});
            }
        });
	}
	public static void adWatch(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.adWatch(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"adWatch", value.toString());
    				}
    			});
            }
        });
	}
	public static void openBrowser(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.openBrowser(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"openBrowser", value.toString());
    				}
    			});
            }
        });
	}

	public static void switchUser(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.switchUser(str, new ValueCallback<JSONObject>() {

                    @Override
                    public void onReceiveValue(JSONObject value) {
                        ExportJavaFunction.CallBackToJS(GameJSBridge.class,"switchUser", "");
                    }
                });
            }
        });
	}
	
	/**
	 * 向平台发送消息
	 * @param str
	 */
	public static void sendMessageToPlatform(final String str){
        // Forwards the script's message string unchanged; the proxy's reply comes back under
        // "sendMessageToPlatform".
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.sendMessageToPlatform(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"sendMessageToPlatform", value.toString());
    				}
    			});
            }
        });
	}
	/**
	 * 显示隐私条款的用户协议
	 * @param str
	 */
	public static void showPrivacyUseragreement(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                // Both privacy methods pass the string straight through and reply with the proxy's
                // JSON.
                MainActivity.mProxy.showPrivacyUseragreement(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"showPrivacyUseragreement", value.toString());
    				}
    			});
            }
        });
	}
	/**
	 * 显示隐私条款的隐私保护协议
	 * @param str
	 */
	public static void showPrivacyPrivacypolicy(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.showPrivacyPrivacypolicy(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"showPrivacyPrivacypolicy", value.toString());
    				}
    			});
            }
        });
	}
	/**
	 * 打开平台app
	 * @param str
	 */
	public static void openYiYuanApp(final String str){
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mProxy.openYiYuanApp(str,new ValueCallback<JSONObject>() {
    				@Override
    				public void onReceiveValue(JSONObject value) {
    					// The name given to CallBackToJS must match the script-side name exactly,
    					// so renaming a method here means renaming this string too.
    					ExportJavaFunction.CallBackToJS(GameJSBridge.class,"openYiYuanApp", value.toString());
    				}
    			});
            }
        });
	}
	
}
