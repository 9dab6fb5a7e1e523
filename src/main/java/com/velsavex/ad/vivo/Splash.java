package com.velsavex.ad.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.jni.JNIHelper;

public class Splash extends Dialog {
	private int resId;
	private ProgressBar progressBar;
    private int progress;
    private Context mContext;

	public Splash(Context context, int layoutResID) {
        super(context);
        resId = layoutResID;
        mContext = context;
	}
	
  @Override
  protected void onCreate(Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The cast requires the constructor's context to be an Activity; any other context throws
    // ClassCastException here.
    JNIHelper.hideNavbar((Activity) mContext);

    AdConfig aConfig = JNIHelper.getAdConfig("VivoAd");
    View v = LayoutInflater.from(getContext()).inflate(resId, null);
    TextView cRight = v.findViewById(R.id.copyRight);
    TextView rNum = v.findViewById(R.id.registerNum);
    // The layout's text holds the literal placeholders "name" and "num", and String.replace swaps
    // every occurrence for the configured value.
    cRight.setText(cRight.getText().toString().replace("name", aConfig.copyright_owner));
    rNum.setText(rNum.getText().toString().replace("num", aConfig.register_num));
    LogUtil.debug(JNIHelper.getSdkConfig().adName, aConfig.copyright_owner+">>软著>>"+aConfig.register_num);

    RelativeLayout mainlayout = v.findViewById(R.id.mainlayout);

    progressBar = v.findViewById(R.id.progress_bar);
    ImageView toplogo = v.findViewById(R.id.logo);
    TextView text1 = v.findViewById(R.id.text1);
    TextView text6 = v.findViewById(R.id.text6);

    // Prefixes are tested in order, and the first match wins; a package matching none keeps the
    // logo set in the layout.
    if (mContext.getPackageName().startsWith("com.braretia")) {
    	toplogo.setImageResource(R.drawable.yh_logo);
    }
    else if (mContext.getPackageName().startsWith("com.qhwl")) {
    	toplogo.setImageResource(R.drawable.qh_logo);
    }
    else if (mContext.getPackageName().startsWith("com.jfwx")) {
    	toplogo.setImageResource(R.drawable.jf_logo);
    }
    
    

        // Only landscape gets these changes: 100 px left padding, plus top margins and bar width
        // given in dp and converted with dip2px.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        mainlayout.setPadding(100, 0, 0, 0);
          RelativeLayout.LayoutParams text1Params = (RelativeLayout.LayoutParams) text1.getLayoutParams();
          text1Params.topMargin = dip2px(mContext, 25);
          text1.setLayoutParams(text1Params);
          RelativeLayout.LayoutParams text6Params = (RelativeLayout.LayoutParams) text6.getLayoutParams();
          text6Params.topMargin = dip2px(mContext, 20);
          text6.setLayoutParams(text6Params);
          progressBar.getLayoutParams().width = dip2px(mContext, 450);
        }

    setContentView(v);

    WindowManager.LayoutParams params = getWindow().getAttributes();
    	params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    getWindow().setAttributes(params);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    // The message code 50 is also the tick delay, so the bar advances one step about every 50 ms.
    progressHandler.sendEmptyMessage(50);
  }

  /**
  * 延时关闭
  */
  public void show(int delayMilles) {
    show();
    progressHandler.sendEmptyMessage(50);
    // This Handler is bound to the calling thread's looper, so show(int) must be called from a
    // looper thread such as the UI thread.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            Splash.this.dismiss();
        }
    };
    handler.sendEmptyMessageDelayed(0, delayMilles);

    // Runs after show() so the window exists; the zero decor padding and MATCH_PARENT size make
    // the dialog fill the screen.
    WindowManager.LayoutParams p = this.getWindow().getAttributes();
    p.width = WindowManager.LayoutParams.MATCH_PARENT;
    p.height = WindowManager.LayoutParams.MATCH_PARENT;
    this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    this.getWindow().setAttributes(p);
  }

        private Handler progressHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // progress is never reset, so a second display continues from the previous value.
            progress = progress + 1;
            progressBar.setProgress(progress);
            // The message code doubles as the delay in milliseconds before the next tick; ticking
            // stops once the dialog is dismissed.
            if (isShowing()) {
                progressHandler.sendEmptyMessageDelayed(msg.what, msg.what);
            }

        }

    };

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse of dip2px: 69 px at density 2.75 gives 25.09 + 0.5, which truncates
        // to 25 dp.
        return (int) (pxValue / scale + 0.5f);
    }

}
