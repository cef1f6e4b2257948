/*
 * Launches the game: onCreate sets up a full-screen, always-on window and an optional splash, then
 * either asks the player to fix the network or moves on to the privacy step. After the privacy
 * prompt has been accepted once (stored as "1"), showGame builds the engine and runtime proxy in
 * initEngine, passes a query string of app details in the game URL, installs the engine view and
 * sets isLoad. Lifecycle, key, permission and result callbacks reach the proxy and engine only
 * after isLoad is true. The static mProxy and mSplashDialog are what GameJSBridge reaches for when
 * the script calls in.
 */
package gzy.sd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Sdk;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {
	 private IPlugin mPlugin=null;
	 /**
	  * Stays null until initEngine runs; GameJSBridge and showGame both dereference it.
	  */
	 public  static IPluginRuntimeProxy mProxy=null;
	 /**
	  * Set true only at the end of initEngine; every callback below checks it so that nothing
	  * touches mProxy or mPlugin while the network or privacy step is still pending.
	  */
	 boolean isLoad=false;
    //请根据自己的情况设置返回码
    public static final int AR_CHECK_UPDATE = 1;
    boolean isExit = false;
    //为true时在请求参数中附带设备信息
    private boolean getDeviceInfoWhenInit = false;
    public static SplashDialog mSplashDialog;
    @SuppressLint("MissingPermission")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
    	 disableAPIDialog();
    	 Sdk.getInstance().onCreate(MainActivity.this);
    	 // requestFeature has to run before any content view is set, which here happens only later
    	 // in initEngine.
    	 this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
   		 this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	     JSBridge.mMainActivity = this;
	     mSplashDialog = new SplashDialog(this);
	     
	     String splashMeta = DeviceUtil.getMetaDataValue(this, "native");
	     // The splash shows only when the "native" metadata value is exactly "1".
	     if(splashMeta.equals("1")) {
		     mSplashDialog.showSplash();
	     }
	     // With no network the settings prompt takes over, and onActivityResult goes on with the
	     // launch when the player comes back from the settings; showPrivace only runs online.
	     if(!isOpenNetwork(this)){
	     	settingNetwork(this,AR_CHECK_UPDATE);
	     }else{
	     	showPrivace();
	     }
    }
    public void showPrivace(){
    	final MainActivity activity = this;
    	// Only a stored "1" skips the SDK prompt; a refusal stores "0" and closes the activity, so
    	// the prompt comes back on the next launch.
    	if("1".equals(GameUtil.getStringValueFromSharedPrefs(this,"sdPrivace"))) {
        	showGame();
    	} else {
	    	Sdk.getInstance().showPrivace(this, new BaseCallBack(){
				@Override
				public void onSuccess(Object... objects) {
					GameUtil.setStringValueToSharedPrefs(activity,"sdPrivace", "1");
					showGame();
				}
				@Override
				public void onFailed(Object... objects){
					GameUtil.setStringValueToSharedPrefs(activity,"sdPrivace", "0");
					finish();
				}
	    	});
    	}
    }
    public void showGame(){
    	// initEngine must come first because it assigns mProxy, which setSdkNotifier dereferences;
    	// the SDK init follows once the proxy exists.
    	initEngine();
		mProxy.setSdkNotifier();
    	Sdk.getInstance().init(MainActivity.this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
    }
 	public void initEngine(){
 		//添加自定义的proxy文件
		mProxy=new RuntimeProxy(this);
    	mPlugin=new GameEngine(this);
       	mPlugin.game_plugin_set_runtime_proxy(mProxy);
		  //开平台选项配置
       	String isLocal = "false";
      	//是否是本地，true：本地   false：远程
       	mPlugin.game_plugin_set_option("localize",isLocal);
		//发送的参数
		String params="1";
		// If package info lookup fails, params keeps only the leading "1" plus the fields appended
		// after the try block.
		try {
			String packageName = DeviceUtil.getPackageName(MainActivity.this);
			//获取渠道包版本名
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			//获取渠道包版本号
			String versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
			// Built as a query string such as
			// "1&params=pkg&versionName=1.0&versionCode=3&from=sjh&sdkKeyDown=1&appName=...&packageName=pkg&isGetDeviceInfo=0&native=1".
			params = params + "&params=" +packageName;
			params = params + "&versionName=" +versionName;
			params = params + "&versionCode=" +versionCode;
			params = params + "&from=" +"sjh";
			params = params + "&sdkKeyDown=" +"1";

			System.out.println("===versionName==" + versionName+ "===versionCode===" + versionCode);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Read again outside the try so the package name is appended even when the version lookup
		// failed.
		String packageName = DeviceUtil.getPackageName(MainActivity.this);
		params = params + "&appName="+ DeviceUtil.getAppName(MainActivity.this)+"&packageName=" +packageName;	//在请求url上添加包名
		params = params +"&isGetDeviceInfo="+ (getDeviceInfoWhenInit?1:0);
		params = params +"&native="+1;	//原生入口传1
		if (getDeviceInfoWhenInit){
			params = params + "&"+ DeviceUtil.getDeviceInfoPre(MainActivity.this);
		}
		String gameUrl = DeviceUtil.getMetaDataValue(MainActivity.this,"gameUrl");	//游戏入口地址
		System.out.println("gameUrl:"+gameUrl);
		System.out.println("gameUrlParams:"+params);
		// With gameUrl metadata G the option becomes G?param=1&params=...; the & separators in
		// params are not encoded, so only the leading 1 is the value of param and the rest become
		// separate query fields.
		mPlugin.game_plugin_set_option("gameUrl",gameUrl+"?param="+params);

		int num = DeviceUtil.getDownloadThreadNum();
		Log.i("LayaBox", "downloadThreadNum = "+num);
		// The download thread count from DeviceUtil is passed to the engine's init, which runs
		// before its view is fetched.
		mPlugin.game_plugin_init(num);

        View init_view = mPlugin.game_plugin_get_view();
        setContentView(init_view);
        // Set after setContentView, so the lifecycle forwarding below starts only once the engine
        // view is in place.
        isLoad=true;
	}
	//判断网络
    @SuppressLint("MissingPermission")
	public boolean isOpenNetwork(Context context) {
        // When the engine config turns the check off, the device is treated as online.
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means an active network exists and reports itself both available and connected.
        if(connManager.getActiveNetworkInfo() != null&&connManager.getActiveNetworkInfo().isAvailable()&&connManager.getActiveNetworkInfo().isConnected())
        {
        	return true;
        }
        return false;
    }
    
    /**
     * The yes button opens wireless settings through startActivityForResult with p_nType, the no
     * button cancels and finishes the activity, and touching outside the dialog does not close it.
     */
    public void settingNetwork(final Context context, final int p_nType)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    String sdkVersion = android.os.Build.VERSION.SDK;
                    Intent mIntent;
                    // Build.VERSION.SDK is a string, so it is parsed; above API level 10 the
                    // standard settings action is used, otherwise an explicit settings component.
                    if(Integer.valueOf(sdkVersion) > 10)
                        mIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    else
                    {
                        mIntent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                        mIntent.setComponent(comp);
                        mIntent.setAction("android.intent.action.VIEW");
                    }
            
                    ((Activity) context).startActivityForResult(mIntent, p_nType);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        dialog.setNegativeButton("否", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
                ((Activity) context).finish();
                
            }
        });
        AlertDialog alert = dialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    
   
    @Override
    protected void onStart()
    {
     	super.onStart();
     	if(isLoad){
     		mProxy.onStart();
     	}
    }

    @Override
    protected void onRestart()
    {
    	super.onRestart();
    	if(isLoad){
    		mProxy.onRestart();
    	}
    }

    @Override
    protected void onPause()
    {
    	super.onPause();
    	// In each of pause, resume, stop and destroy the proxy is told before the engine.
    	if(isLoad){
    		mProxy.onPause();
    	}
    	if(isLoad){
        	mPlugin.game_plugin_onPause();
    	}
    }

    @Override
    protected void onResume()
    {
     	super.onResume();
     	if(isLoad){
     		mProxy.onResume();
     	}
     	if(isLoad){
     		mPlugin.game_plugin_onResume();
     	}
    }
    
    @Override 
    protected void onDestroy() 
    { 
    	super.onDestroy();
    	if(isLoad){
    		mProxy.onDestroy();
    	}
    	if(isLoad){
    		mPlugin.game_plugin_onDestory();
    	}
    }
    @Override
    protected void onStop(){
    	super.onStop();
    	if(isLoad){
    		mProxy.onStop();
    	}
    	if(isLoad){
         	mPlugin.game_plugin_onStop();
    	}
    }
     @Override
     protected void onNewIntent (Intent intent){
     	super.onNewIntent(intent);
     	if(isLoad){
     		mProxy.onNewIntent(intent);
     	}
     }
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 super.onActivityResult(requestCode, resultCode, data);
    	 // Once loaded, every result goes to the proxy; before that only AR_CHECK_UPDATE is
    	 // handled, rechecking the network and showing the settings prompt again until the device
    	 // is online or the player says no.
    	 if(isLoad){
    		 mProxy.onActivityResult(requestCode,resultCode,data);
    	 }else if(requestCode == AR_CHECK_UPDATE){
    		 if(!isOpenNetwork(this)){
    			 settingNetwork(this,AR_CHECK_UPDATE);
    		 }else{
    			 showPrivace();
    		 }
    	 }
     }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	if(isLoad){
    		mProxy.onConfigurationChanged(newConfig);
    	}
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    	if(isLoad){
    		mProxy.onRequestPermissionsResult(requestCode,permissions,grantResults);
    	}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	if(isLoad){
    		mProxy.onSaveInstanceState(outState);
    	}
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	if(isLoad){
    		mProxy.onWindowFocusChanged(hasFocus);
    	}
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The super result is discarded; the method returns false until the engine is loaded and
    	// the proxy's answer afterwards.
    	super.onKeyDown(keyCode, event);
    	boolean result=false;
    	if(isLoad){
    		result=mProxy.onKeyDown(keyCode,event);
    	}
    	return result;
    }
   
    // Suppresses the hidden API warning dialog on Android P and above via reflection
    private void disableAPIDialog() {
		// Returns at once below Android P.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
		try {
			Class<?> clazz = Class.forName("android.app.ActivityThread");
			Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
			currentActivityThread.setAccessible(true);
			Object activityThread = currentActivityThread.invoke(null);
			Field mHiddenApiWarningShown = null;
			String[] fieldNames = {"mHiddenApiWarningShown","sHiddenApiWarningShown","hiddenApiWarningShown","mHiddenApiWarning","sHiddenApiWarning","mIsHiddenApiWarningShown","SHOWN_HIDDEN_API_WARNING"};
			// Candidate field names are tried in order and the first one ActivityThread declares
			// is used; NoSuchFieldException just moves on to the next name.
			for (int i = 0; i < fieldNames.length; i ++) {
				String fieldName = fieldNames[i];
				try {
					mHiddenApiWarningShown = clazz.getDeclaredField(fieldName);
					break;
				} catch (NoSuchFieldException e) {
					
				}
			}
			// If no name matched, nothing is changed.
			if (mHiddenApiWarningShown == null) return;
			mHiddenApiWarningShown.setAccessible(true);
			// Writes true into the found field on the current ActivityThread obtained above.
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			// Any reflection failure is printed and onCreate carries on.
			System.out.println("错误" + e.getMessage());
		}
	}
}
